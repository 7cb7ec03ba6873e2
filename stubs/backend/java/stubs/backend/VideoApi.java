// Part of the stand-in for the app's own backend server: video calls with an agent (the countries, the SMS
// code of the external video call and its check, the Agora app id of a country, whether a call may be
// recorded, and the recordings started and stopped), answered from the video calls of the state.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;

final class VideoApi {

    private final BackendServer server;

    private VideoApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        VideoApi api = new VideoApi(server);
        server.route("GET", "countries/", api::countries);
        server.route("POST", "api/schedule/send_code_login/", api::sendCode);
        server.route("POST", "api/schedule/check_quote/", api::checkQuote);
        server.route("GET", "get-appid/{country}", api::agoraAppId);
        server.route("GET", "validate_recording_videocall/", api::recordAuthorization);
        server.route("GET", "api/schedule/check_permission_recording/", api::recordingPermission);
        server.route("POST", "api/schedule/update_permission_recording/", api::updateRecordingPermission);
        server.route("POST", "recorder/v1/start/", api::startRecording);
        server.route("POST", "recorder/v1/stop/", api::stopRecording);
    }

    /** The countries with video calls; a list of the app's CountryResponse. */
    private JsonElement countries(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : server.collection("countries")) {
            JsonObject country = new JsonObject();
            country.addProperty("code", BackendServer.text(element.getAsJsonObject(), "code"));
            country.addProperty("name", BackendServer.text(element.getAsJsonObject(), "name"));
            list.add(country);
        }
        return list;
    }

    /** Sends (keeps) a new SMS code for the assistance's video call; the app's CallAvailabilityResponse. */
    private JsonElement sendCode(Request request) {
        JsonObject call = call(request.required("quote"), request.required("country"));
        boolean valid = call != null && call.get("video_call").getAsInt() == 1;
        if (valid) {
            call.addProperty("sms_code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
            call.addProperty("sms_enviado", ApiSupport.now());
        }
        return valid(valid);
    }

    /**
     * With connect_phone 0, whether sms_code is the code last sent for the assistance's video call (it is
     * used up); with connect_phone 1, whether the assistance's video call is open now.
     */
    private JsonElement checkQuote(Request request) {
        JsonObject call = call(request.required("quote"), request.required("country"));
        if (call == null || call.get("video_call").getAsInt() != 1) return valid(false);
        if ("1".equals(request.param("connect_phone"))) return valid(true);
        String code = request.required("sms_code");
        boolean valid = code.equals(BackendServer.text(call, "sms_code"));
        if (valid) call.remove("sms_code");
        return valid(valid);
    }

    /** The Agora app id of the country; the app's GetAgoraAppIdResponse. */
    private JsonElement agoraAppId(Request request) {
        optionalSession(request);
        JsonObject app = server.find("agoraApps", "country", request.vars.get("country"));
        if (app == null) throw ApiError.detail(404, "No hay videollamadas disponibles para el país " + request.vars.get("country") + ".");
        JsonObject answer = new JsonObject();
        answer.addProperty("detail", "Aplicación de videollamada del país " + request.vars.get("country") + ".");
        answer.add("pk", app.get("pk"));
        answer.addProperty("appid", BackendServer.text(app, "appid"));
        return answer;
    }

    /** Whether the video call of a room ("{country}-{assistance}") may take place and be recorded; the app's RecordAuthorizationResponse. */
    private JsonElement recordAuthorization(Request request) {
        String quote = request.required("quote");
        String[] room = quote.split("-", 2);
        JsonObject call = room.length == 2 ? call(room[1], room[0]) : null;
        if (call == null) call = server.find("videoCalls", "quote", quote);
        JsonObject answer = new JsonObject();
        if (call == null) {
            answer.addProperty("response_status", "MSG");
            answer.addProperty("detail", "La asistencia " + quote + " no tiene videollamada.");
            return answer;
        }
        answer.addProperty("response_status", "AC");
        answer.addProperty("detail", "Videollamada de la asistencia " + BackendServer.text(call, "quote") + ".");
        for (String field : new String[]{"recording_videocall", "video_call", "fecha_programada", "duracion_servicio"}) {
            answer.add(field, call.get(field));
        }
        return answer;
    }

    /** The affiliate's answer on recording the assistance's call; the app's RecordingPermissionVerificationResponse. */
    private JsonElement recordingPermission(Request request) {
        optionalSession(request);
        JsonObject call = call(request.required("quote"), request.param("country"));
        if (call == null) throw ApiError.detail(404, "La asistencia " + request.param("quote") + " no tiene videollamada.");
        JsonObject user = server.find("users", "affKey", BackendServer.text(call, "affKey"));
        JsonObject answer = new JsonObject();
        answer.addProperty("client", BackendServer.text(user, "email"));
        answer.add("permission_recording", call.get("permission_recording"));
        return answer;
    }

    /** Keeps the affiliate's answer on recording ("1" yes, "2" no; the app's UpdateRecordingStatusRequest). */
    private JsonElement updateRecordingPermission(Request request) {
        optionalSession(request);
        JsonObject call = call(request.required("quote"), null);
        String permission = request.required("permission");
        JsonObject answer = new JsonObject();
        boolean success = call != null && (permission.equals("1") || permission.equals("2"));
        if (success) call.addProperty("permission_recording", Integer.parseInt(permission));
        answer.addProperty("success", success);
        return answer;
    }

    /** Starts recording a channel of a known app id (the app's StartRequest); the app's StartVideoCallResponse. */
    private JsonElement startRecording(Request request) {
        String appId = request.required("appid");
        String channel = request.required("channel");
        if (server.find("agoraApps", "appid", appId) == null) throw ApiError.detail(400, "La aplicación de videollamada no es válida.");
        JsonObject recording = new JsonObject();
        recording.addProperty("sid", UUID.randomUUID().toString().replace("-", ""));
        recording.addProperty("appid", appId);
        recording.addProperty("channel", channel);
        recording.addProperty("uid", request.param("uid"));
        recording.addProperty("estado", "grabando");
        recording.addProperty("inicio", ApiSupport.now());
        server.collection("recordings").add(recording);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("sid", BackendServer.text(recording, "sid"));
        return answer;
    }

    /** Stops a recording that is running (the app's StopRequest); the app's FinishVideoCallRecordingResponse. */
    private JsonElement stopRecording(Request request) {
        JsonObject recording = server.find("recordings", "sid", request.required("sid"));
        boolean success = recording != null && "grabando".equals(BackendServer.text(recording, "estado"));
        if (success) {
            recording.addProperty("estado", "finalizada");
            recording.addProperty("fin", ApiSupport.now());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        return answer;
    }

    /** The video call of an assistance number, in the country when one is given; null when none. */
    private JsonObject call(String quote, String country) {
        for (JsonElement element : server.collection("videoCalls")) {
            JsonObject call = element.getAsJsonObject();
            if (quote.equals(BackendServer.text(call, "quote"))
                    && (country == null || country.isEmpty() || country.equalsIgnoreCase(BackendServer.text(call, "country")))) {
                return call;
            }
        }
        return null;
    }

    /** A Bearer header is optional here (the external video call starts signed out) but must be a live session. */
    private void optionalSession(Request request) {
        String header = request.header("Authorization");
        if (header != null && header.startsWith("Bearer ") && server.session(header.substring("Bearer ".length()).trim()) == null) {
            throw ApiError.detail(401, "El token no es válido o ha expirado.");
        }
    }

    private static JsonObject valid(boolean valid) {
        JsonObject answer = new JsonObject();
        answer.addProperty("valid", valid);
        return answer;
    }
}
