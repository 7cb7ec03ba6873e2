// Part of the stand-in for the app's own backend server: helpers that the endpoint classes share (finding
// the affiliate a request is about, the {"error", "mensaje"} answers of the older API, new ids, timestamps).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;
import stubs.backend.BackendServer.Session;

final class ApiSupport {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ApiSupport() {
    }

    /** The affiliate whose affiliate id, affiliate key or document is the given value; null when none. */
    static JsonObject affiliate(BackendServer server, String key) {
        if (key == null || key.isEmpty()) return null;
        JsonObject found = server.find("affiliates", "idafiliado", key);
        if (found == null) found = server.find("affiliates", "affKey", key);
        if (found == null) found = server.find("affiliates", "document", key);
        return found;
    }

    /**
     * The affiliate of an older-API request: the one of its Bearer session when it sends one, else the first
     * of the given parameters that names one. Answers 404 {"error", "mensaje"} when none does.
     */
    static JsonObject affiliateOf(BackendServer server, Request request, String... params) {
        String header = request.header("Authorization");
        if (header != null && header.startsWith("Bearer ")) {
            Session session = server.session(header.substring("Bearer ".length()).trim());
            if (session == null) throw ApiError.detail(401, "El token no es válido o ha expirado.");
            JsonObject affiliate = affiliate(server, session.affKey);
            if (affiliate != null) return affiliate;
        }
        for (String param : params) {
            JsonObject affiliate = affiliate(server, request.param(param));
            if (affiliate != null) return affiliate;
        }
        throw failure(404, "No se encontró el afiliado.");
    }

    /** The signed-in user of a Bearer request, checked against the affiliate key of the path. */
    static JsonObject userOf(BackendServer server, Request request, String affKey) {
        Session session = server.bearer(request);
        if (affKey != null && !affKey.equals(session.affKey)) {
            throw ApiError.detail(403, "No tiene permiso para realizar esta acción.");
        }
        JsonObject user = server.find("users", "username", session.username);
        if (user == null) throw ApiError.detail(404, "No encontrado.");
        return user;
    }

    /** The {"error": false|true, "mensaje": ...} answer of the older API (the app's Detail). */
    static JsonObject detail(boolean error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("mensaje", message);
        return answer;
    }

    /** An older-API error answer with the given status. */
    static ApiError failure(int status, String message) {
        return new ApiError(status, detail(true, message));
    }

    /** One more than the highest number in the field over the collection (ids kept as numbers or text). */
    static long nextId(BackendServer server, String collection, String field) {
        long max = 0;
        for (JsonElement element : server.collection(collection)) {
            String value = BackendServer.text(element.getAsJsonObject(), field);
            if (value != null && value.matches("\\d+")) max = Math.max(max, Long.parseLong(value));
        }
        return max + 1;
    }

    /** The given value, or the fallback when it is null or empty. */
    static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }
}
