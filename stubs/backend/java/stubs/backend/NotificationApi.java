// Part of the stand-in for the app's own backend server: the notification inbox. The list is
// paged by offset ("limitador", answered back as "incremento"); the notifications it hands out count as
// read, so the unread count of the bell goes down as the affiliate reads them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.backend.BackendServer.Request;

final class NotificationApi {

    private static final int PAGE = 5;

    private final BackendServer server;

    private NotificationApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        NotificationApi api = new NotificationApi(server);
        server.route("POST", "listar_notificaciones", api::list);
        server.route("GET", "obtener_numero_notificaciones/", api::count);
    }

    /** The affiliate (by its key, or by its affiliate id) of the request's cveafiliado; null when unknown. */
    private JsonObject affiliate(Request request) {
        String key = request.param("cveafiliado");
        JsonObject affiliate = server.find("affiliates", "affKey", key);
        return affiliate != null ? affiliate : server.find("affiliates", "idafiliado", key);
    }

    /** The affiliate's notifications, newest first. */
    private List<JsonObject> of(JsonObject affiliate) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.collection("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (Assistances.text(notification, "affKey").equals(Assistances.text(affiliate, "affKey"))) {
                found.add(notification);
            }
        }
        found.sort(Comparator.comparing((JsonObject n) -> Assistances.text(n, "fecha"))
                .thenComparing(n -> n.get("id").getAsInt()).reversed());
        return found;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", true);
        answer.addProperty("mensaje", message);
        return answer;
    }

    /** One page of notifications from offset "limitador"; "incremento" is the offset of the next page. */
    private JsonElement list(Request request) {
        JsonObject affiliate = affiliate(request);
        if (affiliate == null) return error("No se encontró el afiliado.");
        List<JsonObject> all = of(affiliate);
        int offset = Math.max(0, Assistances.number(String.valueOf(request.param("limitador")), 0));
        if (offset >= all.size()) return error(all.isEmpty() ? "No tiene notificaciones." : "No hay más notificaciones.");
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + PAGE); i++) {
            JsonObject notification = all.get(i);
            notification.addProperty("read", true);
            JsonObject item = notification.deepCopy();
            item.remove("affKey");
            item.remove("read");
            page.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.addProperty("mensaje", "");
        answer.addProperty("incremento", offset + page.size());
        answer.add("notificaciones", page);
        return answer;
    }

    /** NotificationsResponse: how many of the affiliate's notifications are unread. */
    private JsonElement count(Request request) {
        JsonObject affiliate = affiliate(request);
        if (affiliate == null) return error("No se encontró el afiliado.");
        int unread = 0;
        for (JsonObject notification : of(affiliate)) {
            if (!notification.get("read").getAsBoolean()) unread++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.addProperty("num_notificaciones", String.valueOf(unread));
        answer.addProperty("mensaje", "");
        return answer;
    }
}
