package stubs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's socket.io client (io.socket 2.1.0) reaches the live channels over stubs/hosts and the trust store. */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelsTest {

    @BeforeClass
    public static void startLive() {
        Live.start();
    }

    private static void awaitConnected(Socket socket) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!socket.connected() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(socket.connected());
    }

    @Test
    public void notificationReachesTheSocketAsBaseActivityOpensIt() throws Exception {
        String channel = Live.notificationsChannel("CO", "1", "7", "1");
        BlockingQueue<Object> received = new ArrayBlockingQueue<>(1);
        Socket socket = new Manager(new URI("https://socket.example/")).socket("/");
        socket.on(channel, args -> received.offer(args[0]));
        socket.connect();
        socket.emit("connectUser", channel);
        try {
            awaitConnected(socket);
            JSONObject message = new JSONObject();
            message.put("tipo_msj", "asig_prov");
            message.put("message", "Proveedor asignado");
            message.put("idasistencia", "55");
            message.put("idbeneficiario", "");
            Live.emit(channel, message.toString());
            Object got = received.poll(10, TimeUnit.SECONDS);
            assertTrue(got instanceof String);
            assertEquals("asig_prov", new JSONObject((String) got).getString("tipo_msj"));
        } finally {
            socket.disconnect();
        }
    }

    @Test
    public void trackingEventFollowsTheNotifierRedirect() throws Exception {
        HttpServer backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext(Live.NOTIFIER_PATH, Live.notifierHandler());
        backend.start();
        String channel = Live.trackingChannel("3", "AFF-9");
        BlockingQueue<Object> received = new ArrayBlockingQueue<>(1);
        Map<String, List<String>> headers = Collections.singletonMap("Authorization", List.of("Bearer x"));
        IO.Options options = IO.Options.builder().setTransports(new String[]{"websocket"}).setPath(Live.NOTIFIER_PATH)
                .setSecure(false).setExtraHeaders(headers).build();
        Socket socket = IO.socket(URI.create("http://localhost:" + backend.getAddress().getPort() + "/"), options);
        socket.on(channel, args -> received.offer(args[0]));
        socket.connect();
        try {
            awaitConnected(socket);
            Live.emit(channel, "{\"Type\":\"arrival_request\",\"message\":\"Llegó\"}");
            Object got = received.poll(10, TimeUnit.SECONDS);
            assertEquals("arrival_request", new JSONObject(got.toString()).getString("Type"));
        } finally {
            socket.disconnect();
            backend.stop(0);
        }
    }
}
