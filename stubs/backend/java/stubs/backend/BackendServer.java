// Stand-in for the app's own backend server (the "type_url_server" base URL): a small HTTP server on
// loopback that keeps its data in memory, seeded from stubs/backend/seed.json, and answers the app's calls from it.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Answers one request; returns the JSON body of a 200 answer or throws {@link ApiError}. */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** An answer other than 200: status and JSON body. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final JsonElement body;

        public ApiError(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }

        /** An error answer with the body {"detail": message}, the shape the app's error path reads. */
        public static ApiError detail(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", message);
            return new ApiError(status, body);
        }
    }

    /** A file part of a multipart request: its field name, file name, content type and bytes. */
    public static final class FilePart {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: method, path variables, query, form fields (url-encoded or multipart), files, JSON body and headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> query;
        public final Map<String, String> form;
        /** In the order sent; the app sends several parts under one name ("files"). */
        public final List<FilePart> files = new ArrayList<>();
        public final JsonObject json;
        private final HttpExchange exchange;
        private FilePart answerFile;

        Request(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.query = decodeForm(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            this.form = type.startsWith("application/x-www-form-urlencoded") ? decodeForm(text) : new HashMap<>();
            if (type.startsWith("multipart/form-data")) readMultipart(type, body);
            JsonObject parsed = null;
            if (type.startsWith("application/json") && !text.isBlank()) {
                JsonElement element = JsonParser.parseString(text);
                parsed = element.isJsonObject() ? element.getAsJsonObject() : null;
            }
            this.json = parsed != null ? parsed : new JsonObject();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Makes the answer a file rather than JSON (an uploaded photo served back); the handler returns this. */
        public JsonElement answerFile(String contentType, byte[] bytes) {
            answerFile = new FilePart(null, null, contentType, bytes);
            return JsonNull.INSTANCE;
        }

        /** Splits a multipart body at its boundary: parts with a file name go to files, the others to form. */
        private void readMultipart(String type, byte[] body) {
            int at = type.indexOf("boundary=");
            if (at < 0) return;
            String boundary = type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the body.
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            int start = raw.indexOf(delimiter);
            while (start >= 0) {
                int headersStart = start + delimiter.length();
                if (raw.startsWith("--", headersStart)) break;
                int headersEnd = raw.indexOf("\r\n\r\n", headersStart);
                int next = raw.indexOf("\r\n" + delimiter, headersEnd < 0 ? headersStart : headersEnd);
                if (headersEnd < 0 || next < 0) break;
                String headers = raw.substring(headersStart, headersEnd);
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
                if (name != null && fileName != null) {
                    String partType = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
                    }
                    files.add(new FilePart(name, fileName, partType, content));
                } else if (name != null) {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next + 2;
            }
        }

        /** The first file part sent under that field name; null when none. */
        public FilePart file(String name) {
            for (FilePart part : files) {
                if (part.name.equals(name)) return part;
            }
            return null;
        }

        private static String headerParam(String headers, String key) {
            int at = headers.indexOf(" " + key + "=\"");
            if (at < 0) at = headers.indexOf(";" + key + "=\"");
            if (at < 0) return null;
            int from = at + key.length() + 3;
            int to = headers.indexOf('"', from);
            return to < 0 ? null : headers.substring(from, to);
        }

        /** A form field, else a query parameter, else a JSON string field; null when absent. */
        public String param(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (query.containsKey(name)) return query.get(name);
            return json.has(name) && json.get(name).isJsonPrimitive() ? json.get(name).getAsString() : null;
        }

        /** Like {@link #param} but answers 400 when the value is missing or empty. */
        public String required(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw ApiError.detail(400, "El campo " + name + " es requerido.");
            }
            return value;
        }
    }

    /** A login: access token (the "token_unico" of the older API), refresh token, whose it is, until when. */
    public static final class Session {
        public final String access;
        public final String refresh;
        public final String username;
        public final String affKey;
        public final long expiresAt;

        Session(String access, String refresh, String username, String affKey, long expiresAt) {
            this.access = access;
            this.refresh = refresh;
            this.username = username;
            this.affKey = affKey;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = trim(pattern).split("/");
            this.handler = handler;
        }

        boolean matches(Request request) {
            String[] given = trim(request.path).split("/");
            if (!method.equals(request.method) || given.length != parts.length) return false;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String value = URLDecoder.decode(given[i], StandardCharsets.UTF_8);
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), value);
                } else if (!parts[i].equals(value)) {
                    return false;
                }
            }
            request.vars.putAll(vars);
            return true;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer running;

    private final List<Route> routes = new ArrayList<>();
    private final List<Session> sessions = new ArrayList<>();
    private final HttpServer http;
    private JsonObject data;

    private BackendServer(int port) throws IOException {
        reset();
        SessionApi.register(this);
        AssistanceApi.register(this);
        TrackingApi.register(this);
        NotificationApi.register(this);
        VehicleApi.register(this);
        BeneficiaryApi.register(this);
        ProfileApi.register(this);
        RegisterApi.register(this);
        ShopApi.register(this);
        VideoApi.register(this);
        CustomAppApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext(stubs.live.Live.NOTIFIER_PATH, stubs.live.Live.notifierHandler());
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /**
     * Starts the server once (port from -Dbackend.port, default 8765), and the live channels its changes are
     * sent on (stubs.live.Live), and returns the running one.
     */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer(Integer.getInteger("backend.port", 8765));
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot listen", e);
            }
            stubs.live.Live.start();
        }
        return running;
    }

    public static void main(String[] args) {
        BackendServer server = start();
        System.out.println("Backend stand-in listening on http://localhost:" + server.http.getAddress().getPort() + "/");
    }

    /** Puts the state back to the seed (-Dbackend.seed, default stubs/backend/seed.json) and drops every session. */
    public synchronized void reset() {
        String seed = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try {
            data = JsonParser.parseString(Files.readString(Paths.get(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot read its seed " + seed, e);
        }
        sessions.clear();
    }

    /** The live state, one JSON array per collection of seed.json. */
    public synchronized JsonObject data() {
        return data;
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        Request request = null;
        try {
            request = new Request(exchange, exchange.getRequestBody().readAllBytes());
            synchronized (this) {
                Route route = null;
                for (Route candidate : routes) {
                    if (candidate.matches(request)) {
                        route = candidate;
                        break;
                    }
                }
                if (route == null) throw ApiError.detail(404, "No encontrado: " + request.method + " " + request.path);
                body = route.handler.handle(request);
            }
        } catch (ApiError e) {
            status = e.status;
            body = e.body;
        } catch (RuntimeException e) {
            status = 500;
            body = ApiError.detail(500, "Error interno: " + e).body;
        }
        FilePart file = status == 200 && request != null ? request.answerFile : null;
        byte[] bytes = file != null ? file.bytes : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? file.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // --- the operator's side, which no client here has (the app answers it)

    /** The operator assigns a provider to an assistance; the affiliate is told live. */
    public synchronized void assignProvider(String assId, String provId) {
        new Assistances(this).assign(find("assistances", "assId", assId), find("providers", "provId", provId));
    }

    /** The provider asks the affiliate to accept an extra cost of a type on an assistance, live. */
    public synchronized void raiseCost(String assId, String type, double amount) {
        new Assistances(this).raiseCost(find("assistances", "assId", assId), type, amount);
    }

    /** The provider reports the stage an assistance reached (its arrival, 5; its end, 9); the affiliate is told live. */
    public synchronized void reachStage(String assId, int sId) {
        new Assistances(this).moveTo(find("assistances", "assId", assId), sId);
    }

    // --- state helpers

    /** The array of a collection of the state, created empty when the seed has none. */
    public JsonArray collection(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first record of a collection whose field, read as text, equals value; null when none. */
    public JsonObject find(String collection, String field, String value) {
        if (value == null) return null;
        for (JsonElement element : collection(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull() && value.equals(record.get(field).getAsString())) {
                return record;
            }
        }
        return null;
    }

    public static String text(JsonObject record, String field) {
        return record != null && record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : null;
    }

    // --- sessions

    public Session openSession(String username, String affKey, boolean withRefresh) {
        long seconds = data.has("sessionSeconds") ? data.get("sessionSeconds").getAsLong() : 86400;
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""),
                withRefresh ? UUID.randomUUID().toString().replace("-", "") : null,
                username, affKey, System.currentTimeMillis() + seconds * 1000);
        sessions.add(session);
        return session;
    }

    /** The live session whose access or refresh token is the given one; null when unknown or expired. */
    public Session session(String token) {
        if (token == null || token.isEmpty()) return null;
        Session found = null;
        for (Iterator<Session> it = sessions.iterator(); it.hasNext(); ) {
            Session session = it.next();
            if (session.expiresAt <= System.currentTimeMillis()) {
                it.remove();
            } else if (token.equals(session.access) || token.equals(session.refresh)) {
                found = session;
            }
        }
        return found;
    }

    public void closeSession(Session session) {
        sessions.remove(session);
    }

    /** Closes every session of the user (the older API's "expired sessions"). */
    public void closeSessions(String username) {
        sessions.removeIf(session -> username != null && username.equals(session.username));
    }

    public boolean hasSession(String username) {
        for (Session session : sessions) {
            if (session.username != null && session.username.equals(username)
                    && session.expiresAt > System.currentTimeMillis()) return true;
        }
        return false;
    }

    /**
     * The idafiliado by which the affiliate's apps name its live channels, one per kind of live login: the password
     * login keeps the affiliate key (LoginViewModel.userSessionOf), the older logins (no refresh token) its number.
     */
    public Set<String> appAffiliateIds(JsonObject affiliate) {
        Set<String> ids = new LinkedHashSet<>();
        for (Session session : sessions) {
            if (text(affiliate, "affKey").equals(session.affKey) && session.expiresAt > System.currentTimeMillis()) {
                ids.add(text(affiliate, session.refresh != null ? "affKey" : "idafiliado"));
            }
        }
        return ids;
    }

    /** The session of the "Authorization: Bearer ..." header; answers 401 when missing, unknown or expired. */
    public Session bearer(Request request) {
        String header = request.header("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            throw ApiError.detail(401, "No se proporcionaron las credenciales de autenticación.");
        }
        Session session = session(header.substring("Bearer ".length()).trim());
        if (session == null || session.refresh == null) {
            throw ApiError.detail(401, "El token no es válido o ha expirado.");
        }
        return session;
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String trim(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) trimmed = trimmed.substring(1);
        while (trimmed.endsWith("/")) trimmed = trimmed.substring(0, trimmed.length() - 1);
        return trimmed;
    }
}
