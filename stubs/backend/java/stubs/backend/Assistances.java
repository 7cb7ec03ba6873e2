// Part of the stand-in for the app's own backend server: the assistance state shared by AssistanceApi,
// TrackingApi and NotificationApi (catalog look-ups, events left, creating an assistance, moving it on,
// its notifications and the JSON shapes the app's models read).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;
import stubs.backend.BackendServer.Session;
import stubs.backend.BackendServer.FilePart;
import stubs.live.Live;

final class Assistances {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int EMERGENCY = 22;
    static final int PROGRAMMED = 23;

    private final BackendServer server;

    Assistances(BackendServer server) {
        this.server = server;
    }

    static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(STAMP);
    }

    static String text(JsonObject record, String field) {
        String value = BackendServer.text(record, field);
        return value != null ? value : "";
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** "http://host:port/" of the request, for the URLs the app loads as they are. */
    static String base(Request request) {
        return "http://" + request.header("Host") + "/";
    }

    JsonObject record(String collection, String field, String value) {
        return server.find(collection, field, value);
    }

    /** The session of the Bearer header, which must be the affiliate's whose key is given. */
    Session owner(Request request, String affKey) {
        Session session = server.bearer(request);
        if (affKey == null || !affKey.equals(session.affKey)) {
            throw ApiError.detail(403, "No tiene permiso para realizar esta acción.");
        }
        return session;
    }

    /** An assistance of the signed-in affiliate; 404 when it is someone else's or unknown. */
    JsonObject own(Session session, String assId) {
        JsonObject assistance = record("assistances", "assId", assId);
        if (assistance == null || !text(assistance, "affKey").equals(session.affKey)) {
            throw ApiError.detail(404, "No se encontró la asistencia " + assId + ".");
        }
        return assistance;
    }

    boolean hasAccount(String affKey, JsonObject account) {
        if (account == null) return false;
        for (JsonElement key : account.getAsJsonArray("affKeys")) {
            if (key.getAsString().equals(affKey)) return true;
        }
        return false;
    }

    /** The plan when it belongs to an account of the affiliate; null otherwise. */
    JsonObject plan(String affKey, String plId) {
        JsonObject plan = record("plans", "plId", plId);
        return plan != null && hasAccount(affKey, record("accounts", "acId", text(plan, "acId"))) ? plan : null;
    }

    /** The plan service by its spId, or by its service id within the plan when a plan is given. */
    JsonObject service(String spId, String servId, String plId) {
        JsonObject found = spId != null && !spId.isEmpty() ? record("services", "spId", spId) : null;
        if (found != null || servId == null) return found;
        for (JsonElement element : server.collection("services")) {
            JsonObject service = element.getAsJsonObject();
            if ((servId.equals(text(service, "spId")) || servId.equals(text(service, "servId")))
                    && (plId == null || plId.isEmpty() || plId.equals(text(service, "plId")))) {
                return service;
            }
        }
        return null;
    }

    /** Events left: the plan's shared events, or the service's, less the affiliate's assistances not cancelled. */
    int eventsLeft(String affKey, JsonObject plan, JsonObject service) {
        boolean shared = plan.get("plEventsShared").getAsBoolean();
        int used = 0;
        for (JsonElement element : server.collection("assistances")) {
            JsonObject assistance = element.getAsJsonObject();
            if (!text(assistance, "affKey").equals(affKey) || "cancelada".equals(text(assistance, "status"))) continue;
            JsonObject of = record("services", "spId", text(assistance, "spId"));
            if (shared ? of != null && text(of, "plId").equals(text(plan, "plId"))
                    : text(assistance, "spId").equals(text(service, "spId"))) {
                used++;
            }
        }
        int allowed = shared ? plan.get("plnumEventsShared").getAsInt() : service.get("spNumberOfEvents").getAsInt();
        return Math.max(0, allowed - used);
    }

    JsonObject stage(int sId) {
        return record("stages", "sId", String.valueOf(sId));
    }

    int sId(JsonObject assistance) {
        return assistance.get("sId").getAsInt();
    }

    boolean active(JsonObject assistance) {
        String status = text(assistance, "status");
        return !"finalizada".equals(status) && !"cancelada".equals(status);
    }

    /**
     * Registers an assistance of the affiliate for a plan service: origin and destination as
     * {address, latitude, longitude} (destination may be null), the answers, the files that go with them.
     */
    JsonObject create(String affKey, JsonObject service, boolean programmed, int condition, String schedulingDate,
                      JsonObject origin, JsonObject destination, String vehicle, JsonArray values, Request request,
                      String userMobile) {
        int assId = 9000;
        for (JsonElement element : server.collection("assistances")) {
            assId = Math.max(assId, element.getAsJsonObject().get("assId").getAsInt());
        }
        assId++;
        JsonObject assistance = new JsonObject();
        assistance.addProperty("assId", assId);
        assistance.addProperty("affKey", affKey);
        assistance.addProperty("spId", service.get("spId").getAsInt());
        assistance.addProperty("assType", programmed ? "programada" : "emergencia");
        assistance.addProperty("assServiceCondition", condition);
        assistance.addProperty("sId", 1);
        assistance.addProperty("status", "abierta");
        assistance.add("provId", null);
        assistance.add("provcId", null);
        assistance.add("origin", origin);
        assistance.add("destination", destination);
        assistance.addProperty("vehicle", vehicle == null || vehicle.isEmpty() ? "0" : vehicle);
        String created = now();
        assistance.addProperty("assCreatedAt", created);
        assistance.addProperty("assSchedulingDate", schedulingDate != null ? schedulingDate : created);
        assistance.addProperty("affUserMobile", userMobile);
        assistance.addProperty("assMadePoll", false);
        assistance.addProperty("paymentType", "EF");
        JsonArray stored = new JsonArray();
        for (JsonElement element : values) {
            if (!element.isJsonObject() || !element.getAsJsonObject().has("smId")) continue;
            JsonObject value = element.getAsJsonObject().deepCopy();
            if (value.has("isFile") && value.get("isFile").getAsBoolean()) {
                value.addProperty("sfvValue", keepFile(assId, affKey, text(value, "filename"), request));
            }
            stored.add(value);
        }
        assistance.add("values", stored);
        server.collection("assistances").add(assistance);
        changed(assistance, "update_request", "registro", "Asistencia registrada",
                "Su asistencia " + assId + " de " + text(service, "spLabelForUser") + " fue registrada.");
        return assistance;
    }

    /** Keeps the uploaded file of that name as soaang-assistances/media/{assId}-{name}; answers the stored name. */
    private String keepFile(int assId, String affKey, String filename, Request request) {
        for (FilePart upload : request.files) {
            if (upload.fileName.equals(filename)) {
                String name = assId + "-" + filename;
                JsonObject media = new JsonObject();
                media.addProperty("path", "soaang-assistances/media/" + name);
                media.addProperty("type", upload.contentType);
                media.addProperty("base64", Base64.getEncoder().encodeToString(upload.bytes));
                media.addProperty("affKey", affKey);
                server.collection("media").add(media);
                return name;
            }
        }
        return "No es requerida";
    }

    /**
     * Every change of an assistance passes here: it leaves the affiliate a notification of that type and sends
     * it live, on the tracking channel CLIENT-{cltId}-AFFILIATE-{affKey} that TrackingFragment acts on by its
     * Type (socketType), and on the affiliate's notifications channel that BaseActivity acts on by its tipo_msj.
     */
    void changed(JsonObject assistance, String socketType, String notificationType, String title, String message) {
        assistance.addProperty("assDateManagement", now());
        int id = 0;
        for (JsonElement element : server.collection("notifications")) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject notification = new JsonObject();
        notification.addProperty("id", id + 1);
        notification.addProperty("affKey", text(assistance, "affKey"));
        notification.addProperty("tipo_msj", notificationType);
        notification.addProperty("idasistencia", text(assistance, "assId"));
        notification.addProperty("titulo_notificacion", title);
        notification.addProperty("mensaje", message);
        notification.addProperty("fecha", LocalDateTime.now().format(SHOWN));
        notification.addProperty("numero", "");
        notification.addProperty("read", false);
        server.collection("notifications").add(notification);

        String affKey = text(assistance, "affKey");
        JsonObject user = record("users", "affKey", affKey);
        if (user != null && user.has("cltId") && user.getAsJsonArray("cltId").size() > 0) {
            String cltId = user.getAsJsonArray("cltId").get(0).getAsString();
            JsonObject event = new JsonObject();
            event.addProperty("message", message);
            event.addProperty("Type", socketType);
            event.addProperty("affkey", affKey);
            event.addProperty("client_id", cltId);
            event.addProperty("assistance_id", text(assistance, "assId"));
            // the stage the affiliate's answer moves it to, as the active list's nextStage_ssId
            event.addProperty("ssId", text(stage(sId(assistance) + 1), "ssId"));
            event.addProperty("spId", text(assistance, "spId"));
            Live.emit(Live.trackingChannel(cltId, affKey), event.toString());
        }

        JsonObject affiliate = record("affiliates", "affKey", affKey);
        if (affiliate != null) {
            int unread = 0;
            for (JsonElement element : server.collection("notifications")) {
                JsonObject each = element.getAsJsonObject();
                if (affKey.equals(text(each, "affKey")) && !each.get("read").getAsBoolean()) unread++;
            }
            JsonObject live = new JsonObject();
            // The inbox names the poll "encuesta"; the live channel opens it on EncuestaActivity's "abrir_encuesta".
            live.addProperty("tipo_msj", "encuesta".equals(notificationType) ? "abrir_encuesta" : notificationType);
            live.addProperty("titulo_notificacion", title);
            live.addProperty("message", message);
            live.addProperty("idasistencia", text(assistance, "assId"));
            live.addProperty("idbeneficiario", text(affiliate, "idbeneficiario"));
            live.addProperty("num_notificaciones", String.valueOf(unread));
            for (String idafiliado : server.appAffiliateIds(affiliate)) {
                Live.emit(Live.notificationsChannel(text(affiliate, "country"), text(affiliate, "idcuenta"),
                        idafiliado, affKey), live.toString());
            }
        }
    }

    /** The provider assigned to the assistance (its first contact, at its base); the affiliate is told ("asig_prov"). */
    void assign(JsonObject assistance, JsonObject provider) {
        assistance.addProperty("provId", provider.get("provId").getAsInt());
        assistance.add("provcId", provider.getAsJsonArray("contacts").get(0).getAsJsonObject().get("provcId"));
        assistance.addProperty("providerLatitude", text(provider, "latitude"));
        assistance.addProperty("providerLongitude", text(provider, "longitude"));
        assistance.addProperty("sId", Math.max(sId(assistance), 2));
        assistance.addProperty("status", "en_proceso");
        changed(assistance, "update_request", "asig_prov", "Proveedor asignado",
                text(provider, "provTradeName") + " atenderá su asistencia " + text(assistance, "assId") + ".");
    }

    /** An extra cost of a type (excedente_*, serv_sin_cobertura) that the affiliate is asked to accept. */
    void raiseCost(JsonObject assistance, String type, double amount) {
        JsonObject cost = new JsonObject();
        cost.addProperty("type", type);
        cost.addProperty("amount", amount);
        assistance.add("pendingCost", cost);
        changed(assistance, "update_request", type, "Costo excedente",
                String.format(Locale.US, "El servicio tiene un costo adicional de %,.2f. ¿Lo acepta?", amount));
    }

    /** Moves the assistance to the given stage (1..10); stage 10 ends it and asks for the poll. */
    void moveTo(JsonObject assistance, int sId) {
        assistance.addProperty("sId", sId);
        assistance.addProperty("status", sId >= 10 ? "finalizada" : sId > 1 ? "en_proceso" : "abierta");
        String id = text(assistance, "assId");
        if (sId >= 10) {
            changed(assistance, "poll_request", "encuesta", "Encuesta de satisfacción",
                    "Cuéntenos cómo le fue con la asistencia " + id + ".");
        } else {
            // the stages the affiliate confirms ask for it: TrackingFragment by Type, BaseActivity by tipo_msj
            changed(assistance, sId == 3 ? "monitoring" : sId == 5 ? "arrival_request" : sId == 9 ? "final_arrival" : "update_request",
                    sId == 5 ? "conf_llegada_proveedor" : sId == 9 ? "conf_termino_proveedor" : "etapa", "Asistencia " + id,
                    "Su asistencia " + id + " pasó a la etapa " + text(stage(sId), "ssName") + ".");
        }
    }

    /** An address the app sends as JSON {asslAddress, asslLatitude, asslLongitude, ...}; null when it has none. */
    static JsonObject address(String json) {
        if (json == null || json.isBlank()) return null;
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
        if (!parsed.isJsonObject() || !parsed.getAsJsonObject().has("asslAddress")) return null;
        JsonObject given = parsed.getAsJsonObject();
        if ("NO APLICA".equals(text(given, "asslAddress"))) return null;
        return place(text(given, "asslAddress"), text(given, "asslLatitude"), text(given, "asslLongitude"));
    }

    static JsonObject place(String address, String latitude, String longitude) {
        JsonObject place = new JsonObject();
        place.addProperty("address", address);
        place.addProperty("latitude", latitude);
        place.addProperty("longitude", longitude);
        return place;
    }

    /** The row of an assistance as the active list (ResultAssistance) and the history (AssistanceHistoryResult) read it. */
    JsonObject summary(JsonObject assistance) {
        JsonObject service = record("services", "spId", text(assistance, "spId"));
        JsonObject plan = record("plans", "plId", text(service, "plId"));
        JsonObject account = record("accounts", "acId", text(plan, "acId"));
        JsonObject affiliate = record("affiliates", "affKey", text(assistance, "affKey"));
        JsonObject provider = record("providers", "provId", text(assistance, "provId"));
        int sId = sId(assistance);
        JsonObject next = stage(sId + 1);
        JsonObject row = new JsonObject();
        row.addProperty("assId", assistance.get("assId").getAsInt());
        row.addProperty("account", text(account, "acName"));
        row.addProperty("plan", text(plan, "plName"));
        row.addProperty("name_spId", text(service, "spLabelForUser"));
        row.addProperty("spId", text(assistance, "spId"));
        row.addProperty("sId", String.valueOf(sId));
        row.addProperty("ssId", text(stage(sId), "ssId"));
        row.addProperty("nextStage_ssId", next != null && active(assistance) ? text(next, "ssId") : "");
        row.addProperty("assServiceCondition", assistance.get("assServiceCondition").getAsInt() == 2 ? "Con costo" : "Cubierto");
        row.addProperty("assStatus", statusLabel(assistance));
        row.addProperty("assType", "programada".equals(text(assistance, "assType")) ? "PROGRAMADA" : "EMERGENCIA");
        row.addProperty("afiliate_name", text(affiliate, "nombre"));
        row.addProperty("provider_name", text(provider, "provTradeName"));
        row.addProperty("mostrar_mapa", provider != null && sId >= 3 && sId <= 9 && active(assistance));
        row.addProperty("flag_status", assistance.has("pendingCost") ? "PP" : assistance.has("costDeclined") ? "PR" : "");
        row.addProperty("assMadePoll", assistance.get("assMadePoll").getAsBoolean());
        row.addProperty("assMadeAudit", false);
        row.addProperty("assRefund", false);
        row.addProperty("assUserOpening", text(assistance, "affUserMobile"));
        row.addProperty("assUserAttendant", provider != null ? "central" : "");
        row.addProperty("assUserAttendantId", 0);
        row.addProperty("assSchedulingDate", text(assistance, "assSchedulingDate"));
        row.addProperty("assCreatedAt", text(assistance, "assCreatedAt"));
        row.addProperty("assCreatedAtProc", text(assistance, "assCreatedAt"));
        row.addProperty("assDateManagement", assistance.has("assDateManagement")
                ? text(assistance, "assDateManagement") : text(assistance, "assCreatedAt"));
        row.addProperty("assProperty", "");
        row.addProperty("procId", 0);
        return row;
    }

    /** A 48x48 PNG of one solid colour ("#RRGGBB"), the placeholder art of a logo. */
    static byte[] png(String color) {
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int row = 0, i = 0; row < size; row++) {
            raw[i++] = 0;
            for (int col = 0; col < size; col++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    String statusLabel(JsonObject assistance) {
        switch (text(assistance, "status")) {
            case "finalizada":
                return "CONCLUIDA";
            case "cancelada":
                return "CANCELADA";
            case "abierta":
                return "ABIERTA";
            default:
                return "EN PROCESO";
        }
    }
}
