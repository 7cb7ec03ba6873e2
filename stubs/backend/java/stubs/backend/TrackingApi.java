// Part of the stand-in for the app's own backend server: following assistances and their
// history: the active list, cancel, stage updates (arrival and end confirmations), the
// provider on the map, the satisfaction poll, the scheduled assistance's detail and trip start, the
// answers to extra costs and to the provider assignment, the history, an assistance's detail and its images.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;
import stubs.backend.BackendServer.Session;

final class TrackingApi {

    private static final String ASSISTANCES = "soaang-assistances/api/assistances/";
    private static final int TERM = 8;

    private final BackendServer server;
    private final Assistances state;

    private TrackingApi(BackendServer server) {
        this.server = server;
        this.state = new Assistances(server);
    }

    static void register(BackendServer server) {
        TrackingApi api = new TrackingApi(server);
        server.route("GET", ASSISTANCES + "list-afiliate-active-assistances", api::active);
        server.route("POST", ASSISTANCES + "assistance/cancel/", api::cancel);
        server.route("PATCH", ASSISTANCES + "stage-update/{assId}/", api::stageUpdate);
        server.route("GET", ASSISTANCES + "get-assistance-detail/", api::trackingDetail);
        server.route("GET", "locate_prov_ubigeo/", api::providerLocation);
        server.route("GET", "soaang-catalogs/api/services/polls/servicePlan/{spid}/", api::polls);
        server.route("POST", "soaang-assistances/api/poll-assist/poll-assist-create/", api::answerPoll);
        server.route("GET", "detalle_servicio_programada/", api::scheduledDetail);
        server.route("POST", "inicio_recorrido/", api::startTrip);
        server.route("POST", "aceptar_excedente_servicio_etapa1", request -> api.cost(request, "excedente_costo_asistencia_etapa1"));
        server.route("POST", "aceptar_excedente_servicio_etapa2", request -> api.cost(request, "excedente_costo_asistencia_etapa2"));
        server.route("POST", "aceptar_excedente_diagnostico", request -> api.cost(request, "serv_sin_cobertura"));
        server.route("POST", "excedente_conexion_soaang", request -> api.cost(request, "excedente_conexion_soaang"));
        server.route("POST", "aceptar_excedente_maniobras", request -> api.cost(request, "excedente_costo_maniobras"));
        server.route("POST", "config_servicio", api::providerAssignment);
        server.route("POST", "update_payment_type/", api::paymentType);
        server.route("GET", ASSISTANCES + "list-afiliate-assistances", api::history);
        server.route("GET", ASSISTANCES + "{assId}/info-app", api::detail);
        server.route("GET", "soaang-assistances/media/{name}", api::media);
    }

    /** AssistanceDataResponse: the affiliate's assistances that are neither ended nor cancelled. */
    private JsonElement active(Request request) {
        String affKey = request.required("affkey");
        state.owner(request, affKey);
        JsonArray results = new JsonArray();
        for (JsonObject assistance : of(affKey)) {
            if (state.active(assistance)) results.add(state.summary(assistance));
        }
        return page(results, results.size(), "", "");
    }

    private static JsonObject page(JsonArray results, int count, String next, String previous) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        answer.addProperty("next", next);
        answer.addProperty("previous", previous);
        answer.add("results", results);
        return answer;
    }

    /** The affiliate's assistances, newest first. */
    private List<JsonObject> of(String affKey) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.collection("assistances")) {
            if (Assistances.text(element.getAsJsonObject(), "affKey").equals(affKey)) found.add(element.getAsJsonObject());
        }
        found.sort(Comparator.comparing((JsonObject a) -> Assistances.text(a, "assCreatedAt"))
                .thenComparing(a -> a.get("assId").getAsInt()).reversed());
        return found;
    }

    private static JsonObject success(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", message);
        return answer;
    }

    /** Cancels an assistance (multipart assId, optional reason) while the provider has not arrived yet. */
    private JsonElement cancel(Request request) {
        Session session = server.bearer(request);
        JsonObject assistance = state.own(session, request.required("assId"));
        String id = Assistances.text(assistance, "assId");
        if (!state.active(assistance) || state.sId(assistance) > 3) {
            throw ApiError.detail(400, "La asistencia " + id + " ya no se puede cancelar.");
        }
        String reason = request.param("reason");
        assistance.addProperty("status", "cancelada");
        assistance.addProperty("assCanceledOn", Assistances.now());
        assistance.addProperty("cancelReason", reason != null ? reason : "");
        state.changed(assistance, "cancel_request", "cancelar", "Asistencia cancelada",
                "La asistencia " + id + " fue cancelada" + (reason != null && !reason.isEmpty() ? ": " + reason : "") + ".");
        return success("La asistencia " + id + " fue cancelada.");
    }

    /**
     * The affiliate's answer at a confirmation stage (multipart ssId, response): "1" moves the assistance to
     * the stage ssId names, which must be the next one ("" means the next one); "0" leaves it where it is.
     * The answer is taken only at a stage that waits for it: the confirmation of the arrival (5) or of the end
     * (9), or, once the trip of a scheduled assistance started, the arrival confirmed from its detail; a second
     * answer to one notice is stale.
     */
    private JsonElement stageUpdate(Request request) {
        Session session = server.bearer(request);
        JsonObject assistance = state.own(session, request.vars.get("assId"));
        String id = Assistances.text(assistance, "assId");
        if (!state.active(assistance)) throw ApiError.detail(400, "La asistencia " + id + " ya no está en curso.");
        int sId = state.sId(assistance);
        JsonObject next = state.stage(sId + 1);
        String wanted = request.param("ssId");
        boolean waits = sId == 5 || sId == 9 || assistance.has("tripStarted") && sId < 5;
        if (!waits || wanted != null && !wanted.isEmpty() && !wanted.equals(Assistances.text(next, "ssId"))) {
            throw ApiError.detail(400, "La etapa " + (wanted == null || wanted.isEmpty() ? Assistances.text(next, "ssId") : wanted)
                    + " no sigue a la etapa actual de la asistencia " + id + ".");
        }
        if ("0".equals(request.param("response"))) {
            state.changed(assistance, "update_request", "etapa", "Asistencia " + id,
                    "Se informó al proveedor que no confirmó la etapa " + Assistances.text(next, "ssName") + ".");
            return success("Se informó al proveedor de su respuesta.");
        }
        state.moveTo(assistance, next.get("sId").getAsInt());
        return success("La asistencia " + id + " pasó a la etapa " + Assistances.text(next, "ssName") + ".");
    }

    /** DetailAssitance: the provider, its contact and the addresses of one assistance. */
    private JsonElement trackingDetail(Request request) {
        Session session = state.owner(request, request.required("affkey"));
        JsonObject assistance = state.own(session, request.required("assid"));
        JsonObject provider = state.record("providers", "provId", Assistances.text(assistance, "provId"));
        JsonObject result = new JsonObject();
        result.addProperty("assId", Assistances.text(assistance, "assId"));
        JsonObject providerData = new JsonObject();
        providerData.addProperty("provId", provider != null ? provider.get("provId").getAsInt() : 0);
        providerData.addProperty("provTradeName", Assistances.text(provider, "provTradeName"));
        result.add("provider_data", providerData);
        JsonObject contact = new JsonObject();
        JsonObject person = contact(provider, Assistances.text(assistance, "provcId"));
        contact.addProperty("provcId", person != null ? person.get("provcId").getAsInt() : 0);
        contact.addProperty("provcName1", Assistances.text(person, "provcName1"));
        contact.addProperty("provcName2", Assistances.text(person, "provcName2"));
        contact.add("coordinate_data", Assistances.place(Assistances.text(provider, "address"),
                Assistances.text(assistance, "providerLatitude"), Assistances.text(assistance, "providerLongitude")));
        result.add("contact_data", contact);
        JsonObject addresses = new JsonObject();
        addresses.add("origin", assistance.get("origin"));
        addresses.add("final", assistance.get("destination"));
        result.add("data_address", addresses);
        result.addProperty("is_threepoints", assistance.get("destination") != null && !assistance.get("destination").isJsonNull());
        result.addProperty("stage", state.sId(assistance));
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", 1);
        answer.add("results", results);
        return answer;
    }

    private static JsonObject contact(JsonObject provider, String provcId) {
        if (provider == null) return null;
        for (JsonElement element : provider.getAsJsonArray("contacts")) {
            if (Assistances.text(element.getAsJsonObject(), "provcId").equals(provcId)) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * TrackingMapResponse: where the provider is. While on the way (monitoring) each call brings it a quarter
     * of the remaining distance nearer the assistance; from arrival on it is there.
     */
    private JsonElement providerLocation(Request request) {
        JsonObject assistance = state.record("assistances", "assId", request.param("idasistencia"));
        JsonObject answer = new JsonObject();
        JsonObject provider = assistance != null ? state.record("providers", "provId", Assistances.text(assistance, "provId")) : null;
        if (provider == null) {
            answer.addProperty("error", true);
            answer.addProperty("mensaje", "La asistencia no tiene un proveedor asignado.");
            return answer;
        }
        JsonObject origin = assistance.getAsJsonObject("origin");
        double toLat = Double.parseDouble(Assistances.text(origin, "latitude"));
        double toLng = Double.parseDouble(Assistances.text(origin, "longitude"));
        double lat = Double.parseDouble(Assistances.text(assistance, "providerLatitude"));
        double lng = Double.parseDouble(Assistances.text(assistance, "providerLongitude"));
        int sId = state.sId(assistance);
        if (sId == 3) {
            lat += (toLat - lat) / 4;
            lng += (toLng - lng) / 4;
        } else if (sId > 3) {
            lat = toLat;
            lng = toLng;
        }
        assistance.addProperty("providerLatitude", String.format(Locale.ROOT, "%.6f", lat));
        assistance.addProperty("providerLongitude", String.format(Locale.ROOT, "%.6f", lng));
        double km = kilometres(lat, lng, toLat, toLng);
        JsonObject person = contact(provider, Assistances.text(assistance, "provcId"));
        JsonObject destination = assistance.get("destination").isJsonObject() ? assistance.getAsJsonObject("destination") : null;
        answer.addProperty("error", false);
        answer.addProperty("mensaje", "");
        answer.addProperty("latitud_asistencia", Assistances.text(origin, "latitude"));
        answer.addProperty("longitud_asistencia", Assistances.text(origin, "longitude"));
        answer.addProperty("latitud_taller", Assistances.text(destination, "latitude"));
        answer.addProperty("longitud_taller", Assistances.text(destination, "longitude"));
        answer.addProperty("latitud", Assistances.text(assistance, "providerLatitude"));
        answer.addProperty("longitud", Assistances.text(assistance, "providerLongitude"));
        answer.addProperty("nombre_proveedor", Assistances.text(provider, "provTradeName"));
        answer.addProperty("nombre_contacto", (Assistances.text(person, "provcName1") + " " + Assistances.text(person, "provcName2")).trim());
        answer.addProperty("servicio", Assistances.text(state.record("services", "spId", Assistances.text(assistance, "spId")), "spLabelForUser"));
        answer.addProperty("tiempo", String.valueOf(Math.round(km / 30 * 60)));
        answer.addProperty("distancia", String.format(Locale.ROOT, "%.1f", km));
        answer.addProperty("foto", "");
        answer.addProperty("finalizo", !state.active(assistance));
        answer.addProperty("ruta1", "");
        answer.addProperty("ruta2", "");
        return answer;
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The active poll questions (QuestionQuiz) of a plan service. */
    private JsonElement polls(Request request) {
        server.bearer(request);
        JsonArray questions = new JsonArray();
        for (JsonElement element : server.collection("polls")) {
            JsonObject poll = element.getAsJsonObject();
            if (!"1".equals(Assistances.text(poll, "pollIsActive"))) continue;
            for (JsonElement spId : poll.getAsJsonArray("spIds")) {
                if (spId.getAsString().equals(request.vars.get("spid"))) {
                    JsonObject question = poll.deepCopy();
                    question.remove("spIds");
                    question.addProperty("spId", spId.getAsInt());
                    questions.add(question);
                }
            }
        }
        return questions;
    }

    /** Records the answers of a poll (JSON AnswersQuizResponse) for an assistance of the affiliate, once. */
    private JsonElement answerPoll(Request request) {
        Session session = server.bearer(request);
        JsonObject assistance = state.own(session, request.required("assId"));
        if (assistance.get("assMadePoll").getAsBoolean()) {
            throw ApiError.detail(400, "La encuesta de la asistencia " + Assistances.text(assistance, "assId") + " ya fue respondida.");
        }
        JsonArray answers = request.json.has("answers") && request.json.get("answers").isJsonArray()
                ? request.json.getAsJsonArray("answers") : new JsonArray();
        if (answers.size() == 0) throw ApiError.detail(400, "La encuesta no tiene respuestas.");
        for (JsonElement element : answers) {
            JsonObject given = element.getAsJsonObject();
            if (state.record("polls", "pollId", Assistances.text(given, "pollId")) == null) {
                throw ApiError.detail(400, "La pregunta " + Assistances.text(given, "pollId") + " no existe.");
            }
            JsonObject stored = given.deepCopy();
            stored.addProperty("assId", assistance.get("assId").getAsInt());
            stored.addProperty("smUserId", session.username);
            stored.addProperty("at", Assistances.now());
            server.collection("pollAnswers").add(stored);
        }
        assistance.addProperty("assMadePoll", true);
        return request.json;
    }

    /** AssistanceDetailTracking of a scheduled assistance: ET before its start window, EI in it, IN once started. */
    private JsonElement scheduledDetail(Request request) {
        JsonObject assistance = state.record("assistances", "assId", request.param("idasistance"));
        JsonObject answer = new JsonObject();
        if (assistance == null) {
            answer.addProperty("message", "No se encontró la asistencia.");
            return answer;
        }
        JsonObject service = state.record("services", "spId", Assistances.text(assistance, "spId"));
        JsonObject provider = state.record("providers", "provId", Assistances.text(assistance, "provId"));
        LocalDateTime at = LocalDateTime.parse(Assistances.text(assistance, "assSchedulingDate"), Assistances.STAMP);
        answer.addProperty("message", "");
        answer.addProperty("idasistance", Assistances.text(assistance, "assId"));
        answer.addProperty("name_service", Assistances.text(service, "spLabelForUser"));
        answer.addProperty("name_provider", Assistances.text(provider, "provTradeName"));
        answer.addProperty("longitude_provider", Assistances.text(provider, "longitude"));
        answer.addProperty("latitude_provider", Assistances.text(provider, "latitude"));
        answer.addProperty("address_provider", Assistances.text(provider, "address"));
        answer.addProperty("number_provider", Assistances.text(provider, "phone"));
        answer.addProperty("request_date", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        answer.addProperty("time_to_start", service.get("spMinutestoStartService").getAsInt());
        answer.addProperty("state", tripState(assistance, service));
        answer.addProperty("mostrar_arribo", state.sId(assistance) >= 5);
        return answer;
    }

    private String tripState(JsonObject assistance, JsonObject service) {
        if (assistance.has("tripStarted")) return "IN";
        LocalDateTime at = LocalDateTime.parse(Assistances.text(assistance, "assSchedulingDate"), Assistances.STAMP);
        return LocalDateTime.now().isBefore(at.minusMinutes(service.get("spMinutestoStartService").getAsInt())) ? "ET" : "EI";
    }

    private static JsonObject detail(boolean error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("mensaje", message);
        return answer;
    }

    /** The affiliate starts the trip of a scheduled assistance once its start window is open (Detail). */
    private JsonElement startTrip(Request request) {
        JsonObject assistance = state.record("assistances", "assId", request.param("idasistencia"));
        if (assistance == null || !state.active(assistance)) return detail(true, "No se encontró la asistencia en curso.");
        JsonObject service = state.record("services", "spId", Assistances.text(assistance, "spId"));
        if ("ET".equals(tripState(assistance, service))) {
            return detail(true, "Aún no puede iniciar el recorrido de la asistencia " + Assistances.text(assistance, "assId") + ".");
        }
        assistance.addProperty("tripStarted", Assistances.now());
        assistance.addProperty("affiliateLatitude", request.param("latitud"));
        assistance.addProperty("affiliateLongitude", request.param("longitud"));
        if (state.sId(assistance) < 3) {
            state.moveTo(assistance, 3);
        }
        return detail(false, "Recorrido iniciado.");
    }

    /**
     * The answer (respuesta 1/0) to the pending cost of the given type: accepted, the service goes on to its
     * end; refused, it ends without the extra (flag PR), or is cancelled when it was a service without
     * coverage. Answer 0 to the diagnostic while the arrival waits for confirmation means the provider has
     * not arrived: it goes back on the way.
     */
    private JsonElement cost(Request request, String type) {
        JsonObject assistance = state.record("assistances", "assId", request.param("idasistencia"));
        if (assistance == null || !state.active(assistance)) return detail(true, "No se encontró la asistencia en curso.");
        String id = Assistances.text(assistance, "assId");
        boolean accepted = "1".equals(request.param("respuesta"));
        JsonObject pending = assistance.has("pendingCost") ? assistance.getAsJsonObject("pendingCost") : null;
        if (pending == null || !type.equals(Assistances.text(pending, "type"))) {
            if ("serv_sin_cobertura".equals(type) && !accepted && state.sId(assistance) == 5) {
                state.moveTo(assistance, 3);
                return detail(false, "Se informó al proveedor que aún no ha llegado.");
            }
            return detail(true, "La asistencia " + id + " no tiene un costo pendiente de respuesta.");
        }
        assistance.remove("pendingCost");
        if (accepted) {
            assistance.addProperty("costAccepted", Assistances.text(pending, "amount"));
            if ("serv_sin_cobertura".equals(type)) assistance.addProperty("assServiceCondition", 2);
        } else if ("serv_sin_cobertura".equals(type)) {
            assistance.addProperty("status", "cancelada");
            assistance.addProperty("assCanceledOn", Assistances.now());
            assistance.addProperty("cancelReason", "Costo del servicio no aceptado");
            state.changed(assistance, "cancel_request", "cancelar", "Asistencia cancelada",
                    "La asistencia " + id + " fue cancelada: no aceptó el costo del servicio.");
            return detail(false, "La asistencia " + id + " fue cancelada.");
        } else {
            assistance.addProperty("costDeclined", Assistances.text(pending, "amount"));
        }
        state.moveTo(assistance, Math.max(state.sId(assistance), TERM));
        return detail(false, accepted ? "Costo aceptado." : "Costo rechazado; el servicio continúa sin el excedente.");
    }

    /** The affiliate acknowledges the provider assigned to the assistance (Detail). */
    private JsonElement providerAssignment(Request request) {
        JsonObject assistance = state.record("assistances", "assId", request.param("idasistencia"));
        JsonObject provider = assistance != null ? state.record("providers", "provId", Assistances.text(assistance, "provId")) : null;
        if (provider == null) return detail(true, "La asistencia no tiene un proveedor asignado.");
        assistance.addProperty("providerAcknowledged", Assistances.now());
        return detail(false, "Gracias, " + Assistances.text(provider, "provTradeName") + " atenderá su asistencia.");
    }

    /** Sets how an assistance is paid: CH (gateway) or EF (cash); ApiRestResponse. */
    private JsonElement paymentType(Request request) {
        JsonObject assistance = state.record("assistances", "assId", request.param("assistance_id"));
        String type = request.param("payment_type");
        JsonObject answer = new JsonObject();
        if (assistance == null || !("CH".equals(type) || "EF".equals(type))) {
            answer.addProperty("response_status", "MSG");
            answer.addProperty("details", "No se pudo cambiar el método de pago.");
            return answer;
        }
        assistance.addProperty("paymentType", type);
        answer.addProperty("response_status", "AC");
        answer.addProperty("details", "Método de pago actualizado.");
        return answer;
    }

    /** AssistanceHistoryResponse: all the affiliate's assistances, newest first, by limit/offset (or page). */
    private JsonElement history(Request request) {
        String affKey = request.required("affkey");
        state.owner(request, affKey);
        List<JsonObject> all = of(affKey);
        int limit = Math.max(1, Assistances.number(String.valueOf(request.param("limit")), 5));
        int offset = request.param("page") != null
                ? (Assistances.number(request.param("page"), 1) - 1) * limit
                : Assistances.number(String.valueOf(request.param("offset")), 0);
        offset = Math.max(0, offset);
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) results.add(state.summary(all.get(i)));
        String url = Assistances.base(request) + ASSISTANCES + "list-afiliate-assistances?affkey=" + affKey + "&limit=" + limit + "&offset=";
        return page(results, all.size(), offset + limit < all.size() ? url + (offset + limit) : "",
                offset > 0 ? url + Math.max(0, offset - limit) : "");
    }

    /** AssistanceDetailNew: one assistance with its additional data and its answers (images by media name). */
    private JsonElement detail(Request request) {
        Session session = server.bearer(request);
        JsonObject assistance = state.own(session, request.vars.get("assId"));
        JsonObject row = state.summary(assistance);
        JsonObject service = state.record("services", "spId", Assistances.text(assistance, "spId"));
        JsonObject affiliate = state.record("affiliates", "affKey", Assistances.text(assistance, "affKey"));
        JsonObject provider = state.record("providers", "provId", Assistances.text(assistance, "provId"));
        row.addProperty("affKey", Assistances.text(assistance, "affKey"));
        row.addProperty("family", Assistances.text(state.record("families", "fmId", Assistances.text(service, "familyId")), "fmDescription"));
        row.addProperty("showReasign", false);
        row.addProperty("spIdalgorithm", Assistances.text(service, "algorithm"));
        row.addProperty("assTypeId", "programada".equals(Assistances.text(assistance, "assType")) ? Assistances.PROGRAMMED : Assistances.EMERGENCY);
        row.addProperty("data_contact", (Assistances.text(provider, "provTradeName") + " " + Assistances.text(provider, "phone")).trim());
        row.addProperty("data_afiliate", Assistances.text(affiliate, "nombre"));
        row.addProperty("data_phone", Assistances.text(affiliate, "telefono"));
        JsonArray additional = new JsonArray();
        addData(additional, "Servicio", Assistances.text(service, "spLabelForUser"));
        addData(additional, "Etapa", Assistances.text(state.stage(state.sId(assistance)), "ssName"));
        addData(additional, "Dirección de origen", Assistances.text(assistance.get("origin").isJsonObject() ? assistance.getAsJsonObject("origin") : null, "address"));
        if (assistance.get("destination").isJsonObject()) {
            addData(additional, "Dirección de destino", Assistances.text(assistance.getAsJsonObject("destination"), "address"));
        }
        if (provider != null) addData(additional, "Proveedor", Assistances.text(provider, "provTradeName"));
        if (assistance.has("cancelReason")) addData(additional, "Motivo de cancelación", Assistances.text(assistance, "cancelReason"));
        row.add("data_additional", additional);
        JsonArray metadata = new JsonArray();
        for (JsonElement element : assistance.getAsJsonArray("values")) {
            JsonObject value = element.getAsJsonObject();
            JsonObject question = state.record("serviceQuestions", "smId", Assistances.text(value, "smId"));
            if (question == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("name", Assistances.text(question, "smName"));
            item.addProperty("value", Assistances.text(value, "sfvValue"));
            item.addProperty("type", Assistances.text(question, "smFieldType"));
            metadata.add(item);
        }
        row.add("data_metadata", metadata);
        row.addProperty("assCanceledOn", Assistances.text(assistance, "assCanceledOn"));
        return row;
    }

    private static void addData(JsonArray data, String name, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("value", value);
        data.add(item);
    }

    /** An image sent with an assistance's answers, to its affiliate only. */
    private JsonElement media(Request request) {
        Session session = server.bearer(request);
        JsonObject media = state.record("media", "path", "soaang-assistances/media/" + request.vars.get("name"));
        if (media == null || !Assistances.text(media, "affKey").equals(session.affKey)) {
            throw ApiError.detail(404, "No encontrado.");
        }
        return request.answerFile(Assistances.text(media, "type"), Base64.getDecoder().decode(Assistances.text(media, "base64")));
    }
}
