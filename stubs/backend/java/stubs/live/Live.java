// Stand-in for the servers behind the fixed hosts the app names, all on one HTTPS server on 127.0.0.1:443 (stubs/hosts
// maps the names there, Certificates makes their certificate): the socket.io live channels (https://socket.example/,
// https://chat.example/ and the notifier /soaang-notifier/wss/ that TrackingFragment opens under the backend's base
// URL, which redirects it to https://app.socket-server.example/), Google's web APIs on https://maps.googleapis.com/
// (GoogleApis), the branding codes on https://customapp.example/ (Branding) and the image hosts logo-host.example and
// icons.example (Images). The backend stand-in calls emit() when its state changes.
package stubs.live;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpHandler;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class Live {

    /** The names the certificate covers; stubs/hosts maps each to 127.0.0.1. */
    static final String[] HOSTS = {"socket.example", "app.socket-server.example", "chat.example",
            "customapp.example", "maps.googleapis.com", "logo-host.example", "icons.example"};
    /** The socket.io path of the notifier, under the backend's base URL (TrackingFragment). */
    public static final String NOTIFIER_PATH = "/soaang-notifier/wss/";

    // Kept in the system properties so that every class loader of the JVM (Robolectric's sandboxes, plain tests)
    // shares the one server: the emitter takes an event and its JSON texts, the counter holds the connected sockets.
    private static final String EMITTER = "stubs.live.emitter";
    private static final String CLIENTS = "stubs.live.clients";
    private static final Gson GSON = new Gson();
    private static final String CHAT_PREFIX = "CHAT-ASSISTANCE-";

    private Live() {
    }

    /** Starts the server once per JVM: port -Dlive.port (443), data from -Dlive.data (stubs/live). */
    public static void start() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if (properties.get(EMITTER) != null) {
                return;
            }
            try {
                run(properties);
            } catch (Exception e) {
                throw new IllegalStateException("live stand-in: " + e, e);
            }
        }
    }

    /**
     * Sends an event to every connected socket. Each argument goes as JSON text, the form the app's listeners parse
     * (a String as it is, anything else through Gson), e.g.
     * {@code emit(notificationsChannel("CO", "1", "7", "1"), json)} with json holding tipo_msj, message,
     * idasistencia, idbeneficiario.
     */
    @SuppressWarnings("unchecked")
    public static void emit(String event, Object... args) {
        start();
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = args[i] instanceof String ? (String) args[i] : GSON.toJson(args[i]);
        }
        ((BiConsumer<String, String[]>) System.getProperties().get(EMITTER)).accept(event, texts);
    }

    /** The affiliate's notifications channel that BaseActivity listens on. */
    public static String notificationsChannel(String country, String idcuenta, String idafiliado, String cliente) {
        return String.format("notifications__%s__%s__%s__%s", country, idcuenta, idafiliado, cliente);
    }

    /** The affiliate's channel of its beneficiaries' coordinates that MapsBeneficiariesActivity listens on. */
    public static String coordinatesChannel(String country, String idafiliado) {
        return String.format("coordinates_beneficiary__%s__%s", country, idafiliado);
    }

    /** The tracking channel of a client and an affiliate that TrackingFragment listens on. */
    public static String trackingChannel(String clientId, String affKey) {
        return String.format("CLIENT-%s-AFFILIATE-%s", clientId, affKey);
    }

    /** The chat channel of an assistance that ChatActivity sends and listens on. */
    public static String chatChannel(String assistanceId) {
        return CHAT_PREFIX + assistanceId;
    }

    /** Waits until at least {@code count} sockets are connected; false when the time runs out. */
    public static boolean awaitClients(int count, long timeoutMillis) throws InterruptedException {
        start();
        AtomicInteger clients = (AtomicInteger) System.getProperties().get(CLIENTS);
        long end = System.currentTimeMillis() + timeoutMillis;
        while (clients.get() < count) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    /**
     * For the backend stand-in's server: answers the notifier path with a redirect to the same path on
     * https://app.socket-server.example/, where this server speaks socket.io (OkHttp follows it for WebSockets too).
     */
    public static HttpHandler notifierHandler() {
        return exchange -> {
            URI uri = exchange.getRequestURI();
            int port = Integer.getInteger("live.port", 443);
            String location = "https://app.socket-server.example" + (port == 443 ? "" : ":" + port)
                    + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
        };
    }

    private static void run(Properties properties) throws Exception {
        if (System.getProperty("org.eclipse.jetty.LEVEL") == null) {
            System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
        }
        String data = System.getProperty("live.data", "stubs/live");
        GoogleApis google = new GoogleApis(data + "/places.json");
        Branding branding = new Branding(data + "/branding.json");

        KeyStore keys = Certificates.setUp(HOSTS);

        EngineIoServer engine = new EngineIoServer(EngineIoServerOptions.newFromDefault());
        SocketIoNamespace namespace = new SocketIoServer(engine).namespace("/");
        AtomicInteger clients = new AtomicInteger();
        namespace.on("connection", args -> {
            clients.incrementAndGet();
            ((SocketIoSocket) args[0]).on("disconnect", reason -> clients.decrementAndGet());
            // the chat of an assistance (ChatActivity on https://chat.example/): what one side sends reaches all
            ((SocketIoSocket) args[0]).registerAllEventListener((event, sent) -> {
                if (event.startsWith(CHAT_PREFIX)) namespace.broadcast((String) null, event, sent);
            });
        });

        QueuedThreadPool threads = new QueuedThreadPool();
        threads.setDaemon(true);
        threads.setName("live");
        Server server = new Server(threads);
        SslContextFactory.Server ssl = new SslContextFactory.Server();
        ssl.setKeyStore(keys);
        ssl.setKeyStorePassword(Certificates.PASSWORD);
        ssl.setProvider("SunJSSE");
        HttpConfiguration https = new HttpConfiguration();
        https.addCustomizer(new SecureRequestCustomizer(false));
        ServerConnector connector = new ServerConnector(server, new SslConnectionFactory(ssl, "http/1.1"),
                new HttpConnectionFactory(https));
        connector.setHost("127.0.0.1");
        connector.setPort(Integer.getInteger("live.port", 443));
        server.addConnector(connector);

        ServletContextHandler context = new ServletContextHandler();
        ServletHolder socketIo = new ServletHolder(new SocketIoServlet(engine));
        socketIo.setAsyncSupported(true);
        context.addServlet(socketIo, "/socket.io/*");
        context.addServlet(socketIo, NOTIFIER_PATH + "*");
        context.addServlet(new ServletHolder(new HostsServlet(google, branding)), "/");
        server.setHandler(context);
        server.start();

        BiConsumer<String, String[]> emitter = (event, texts) -> namespace.broadcast((String) null, event, (Object[]) texts);
        properties.put(CLIENTS, clients);
        properties.put(EMITTER, emitter);
    }

    /** An answer of a host: status, content type and body. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(int status, JsonElement body) {
            return new Answer(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Answer png(byte[] body) {
            return new Answer(200, "image/png", body);
        }
    }

    /** Engine.IO polling through the servlet, WebSocket upgrades through Jetty's WebSocket factory. */
    private static final class SocketIoServlet extends WebSocketServlet {
        private final EngineIoServer engine;

        SocketIoServlet(EngineIoServer engine) {
            this.engine = engine;
        }

        @Override
        public void configure(WebSocketServletFactory factory) {
            factory.getPolicy().setIdleTimeout(5 * 60 * 1000);
            factory.setCreator((request, response) -> new JettyWebSocketHandler(engine));
        }

        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            if (request.getHeader("Upgrade") != null) {
                try {
                    super.service(request, response);
                } catch (javax.servlet.ServletException e) {
                    throw new IOException(e);
                }
                return;
            }
            engine.handleRequest(request, response);
        }
    }

    /** Answers the plain HTTPS requests by the host they name. */
    private static final class HostsServlet extends HttpServlet {
        private final GoogleApis google;
        private final Branding branding;

        HostsServlet(GoogleApis google, Branding branding) {
            this.google = google;
            this.branding = branding;
        }

        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            String host = request.getServerName();
            String path = request.getRequestURI();
            Answer answer;
            if (host.equals("maps.googleapis.com")) {
                answer = google.answer(path, request::getParameter, request.getHeader("Accept-Language"));
            } else if (host.equals("customapp.example")) {
                answer = branding.answer(path, request::getParameter);
            } else if (host.equals("logo-host.example") || host.equals("icons.example")) {
                answer = Answer.png(Images.placeholder(path));
            } else {
                answer = null;
            }
            if (answer == null) {
                response.sendError(404);
                return;
            }
            response.setStatus(answer.status);
            response.setContentType(answer.type);
            response.setContentLength(answer.body.length);
            response.getOutputStream().write(answer.body);
        }
    }
}
