// Part of the stand-in for the app's own backend server: the custom app codes (branding: colours and logo of a
// code) that the app asks https://customapp.example/ for; the run's hosts file points that host here.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;

final class CustomAppApi {

    private final BackendServer server;

    private CustomAppApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        CustomAppApi api = new CustomAppApi(server);
        server.route("GET", "api/configuration/code/", api::code);
    }

    /** The branding of a custom app code, matched without regard to case; the app's CustomAppResponse. */
    private JsonElement code(Request request) {
        String code = request.required("code").trim();
        for (JsonElement element : server.collection("customAppCodes")) {
            JsonObject custom = element.getAsJsonObject();
            if (code.equalsIgnoreCase(BackendServer.text(custom, "code"))) return custom;
        }
        throw ApiError.detail(404, "El código " + code + " no corresponde a ninguna aplicación.");
    }
}
