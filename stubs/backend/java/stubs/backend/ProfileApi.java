// Part of the stand-in for the app's own backend server: the signed-in user's profile (view, document types,
// edit, password), the older multipart profile edit that carries the photo and the home coordinates, the home
// position, and the uploaded photos served back.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.concurrent.ThreadLocalRandom;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.FilePart;
import stubs.backend.BackendServer.Request;

final class ProfileApi {

    private static final String[] USER_FIELDS = {"last_login", "is_superuser", "username", "first_name", "last_name",
            "email", "is_staff", "is_active", "date_joined", "updated_at", "usermod", "password_change",
            "init_date_validity", "end_date_validity", "user_app", "language", "two_factors_auth"};

    private final BackendServer server;

    private ProfileApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        ProfileApi api = new ProfileApi(server);
        server.route("GET", "soaang-catalogs/api/users/get-profile/", api::profile);
        server.route("GET", "soaang-catalogs/api/parameters/types/5/", api::documentTypes);
        server.route("PATCH", "soaang-catalogs/api/users/edit-profile/{affkey}/", api::edit);
        server.route("PUT", "soaang-catalogs/api/users/edit-password/{affkey}/", api::password);
        server.route("POST", "editar_perfil", api::editWithPhoto);
        server.route("GET", "get_info_usuario_residencia/", api::home);
        server.route("GET", "media/perfil/{file}", api::photo);
    }

    /** The signed-in user's profile with the affiliate's data; the app's ClientProfile. */
    private JsonElement profile(Request request) {
        JsonObject user = ApiSupport.userOf(server, request, null);
        if (!BackendServer.text(user, "id").equals(request.required("id"))) {
            throw ApiError.detail(403, "No tiene permiso para realizar esta acción.");
        }
        String affKey = BackendServer.text(user, "affKey");
        JsonObject affiliate = ApiSupport.affiliate(server, affKey);
        JsonObject profile = affiliate != null ? profile(affKey) : null;
        JsonObject affData = new JsonObject();
        affData.addProperty("affTelephoneNumber1", BackendServer.text(affiliate, "telefono"));
        affData.addProperty("affTelephoneNumber2", BackendServer.text(profile, "affTelephoneNumber2"));
        affData.addProperty("affdocumentType", ApiSupport.or(BackendServer.text(profile, "affdocumentType"), ""));
        affData.addProperty("affDocumentNumber", BackendServer.text(affiliate, "document"));
        affData.addProperty("affAddress", BackendServer.text(profile, "affAddress"));
        JsonObject json = new JsonObject();
        json.add("id", user.get("id"));
        json.add("affData", affData);
        for (String field : USER_FIELDS) {
            json.add(field, user.has(field) ? user.get(field) : null);
        }
        json.addProperty("password", "");
        JsonArray results = new JsonArray();
        results.add(json);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    /** The document types; the app's TypeDocumentsBodyResponse. */
    private JsonElement documentTypes(Request request) {
        server.bearer(request);
        return server.data().get("documentTypes");
    }

    /** Keeps the profile changes of the app's EditProfileBody; the app's EditProfileResponse. */
    private JsonElement edit(Request request) {
        String affKey = request.vars.get("affkey");
        JsonObject user = ApiSupport.userOf(server, request, affKey);
        JsonObject affiliate = ApiSupport.affiliate(server, affKey);
        JsonObject profile = affiliate != null ? profile(affKey) : null;
        String documentType = request.param("documentType");
        if (documentType != null && !documentType.equals("0") && documentType(documentType) == null) {
            throw ApiError.detail(400, "El tipo de documento no es válido.");
        }
        String first = request.param("affFirstSurname");
        String second = request.param("affSecondSurname");
        if (first != null) {
            user.addProperty("last_name", second == null || second.isEmpty() ? first : first + " " + second);
        }
        set(user, "first_name", request.param("affName"));
        set(user, "email", request.param("email"));
        if (request.json.has("two_factors_auth")) twoFactors(user, request.json.get("two_factors_auth").getAsBoolean());
        set(profile, "affdocumentType", documentType);
        set(affiliate, "document", request.param("documentNumber"));
        set(profile, "affAddress", request.param("address"));
        set(affiliate, "telefono", request.param("phone"));
        set(profile, "affTelephoneNumber2", request.param("phone2"));
        touched(user, affiliate);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "Perfil actualizado correctamente.");
        return answer;
    }

    /** Sets the signed-in user's new password (the app's PassChangeBody); the old one stops working. */
    private JsonElement password(Request request) {
        JsonObject user = ApiSupport.userOf(server, request, request.vars.get("affkey"));
        String password = request.required("password");
        if (password.length() < 8) throw ApiError.detail(400, "La contraseña debe tener mínimo 8 caracteres.");
        user.addProperty("password", password);
        user.addProperty("password_change", false);
        user.addProperty("updated_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "Contraseña actualizada correctamente.");
        return answer;
    }

    /** The older multipart profile edit: data, home address and coordinates, and the photo ("foto"). */
    private JsonElement editWithPhoto(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        String affKey = BackendServer.text(affiliate, "affKey");
        JsonObject user = server.find("users", "affKey", affKey);
        JsonObject profile = profile(affKey);
        String documentType = request.param("id_tipo_documentacion");
        if (documentType != null && !documentType.isEmpty() && !documentType.equals("0") && documentType(documentType) == null) {
            return ApiSupport.detail(true, "El tipo de documento no es válido.");
        }
        set(affiliate, "telefono", request.param("telefono1"));
        set(profile, "affTelephoneNumber2", request.param("telefono2"));
        set(profile, "affEmail1", request.param("correo"));
        set(affiliate, "document", request.param("identificacion"));
        set(profile, "affdocumentType", documentType);
        set(profile, "affAddress", request.param("direccion"));
        set(profile, "latitud", request.param("latitud"));
        set(profile, "longitud", request.param("longitud"));
        if (user != null) {
            set(user, "email", request.param("correo"));
            set(user, "first_name", request.param("nombre"));
            set(user, "last_name", request.param("apellido"));
        }
        touched(user, affiliate);
        FilePart photo = request.file("foto");
        if (photo != null && photo.bytes.length > 0) {
            String extension = photo.fileName.contains(".") ? photo.fileName.substring(photo.fileName.lastIndexOf('.')) : ".jpg";
            long n = ApiSupport.nextId(server, "profilePhotos", "n");
            String file = affKey + "-" + n + extension;
            JsonObject stored = new JsonObject();
            stored.addProperty("n", n);
            stored.addProperty("file", file);
            stored.addProperty("affKey", affKey);
            String type = photo.contentType.startsWith("image/") && !photo.contentType.equals("image/*") ? photo.contentType
                    : extension.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg";
            stored.addProperty("contentType", type);
            stored.addProperty("data", Base64.getEncoder().encodeToString(photo.bytes));
            server.collection("profilePhotos").add(stored);
            affiliate.addProperty("foto", "http://" + ApiSupport.or(request.header("Host"), "localhost") + "/media/perfil/" + file);
        }
        JsonObject answer = ApiSupport.detail(false, "Perfil actualizado correctamente.");
        answer.addProperty("url_foto", BackendServer.text(affiliate, "foto"));
        return answer;
    }

    /** The coordinates of the affiliate's home; the app's AddressOfTheHouseResponse. */
    private JsonElement home(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        JsonObject profile = profile(BackendServer.text(affiliate, "affKey"));
        if (BackendServer.text(profile, "latitud") == null || BackendServer.text(profile, "longitud") == null) {
            return ApiSupport.detail(true, "No tiene una dirección de residencia registrada.");
        }
        JsonObject answer = ApiSupport.detail(false, ApiSupport.or(BackendServer.text(profile, "affAddress"), "Residencia"));
        answer.addProperty("latitud", BackendServer.text(profile, "latitud"));
        answer.addProperty("longitud", BackendServer.text(profile, "longitud"));
        return answer;
    }

    /** An uploaded profile photo. */
    private JsonElement photo(Request request) {
        JsonObject stored = server.find("profilePhotos", "file", request.vars.get("file"));
        if (stored == null) throw ApiError.detail(404, "No encontrado.");
        return request.answerFile(BackendServer.text(stored, "contentType"), Base64.getDecoder().decode(BackendServer.text(stored, "data")));
    }

    /** The profile record of an affiliate key, created empty the first time. */
    private JsonObject profile(String affKey) {
        JsonObject profile = server.find("affiliateProfiles", "affKey", affKey);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("affKey", affKey);
            server.collection("affiliateProfiles").add(profile);
        }
        return profile;
    }

    private JsonObject documentType(String poId) {
        for (JsonElement option : server.data().getAsJsonObject("documentTypes").getAsJsonArray("options")) {
            if (poId.equals(BackendServer.text(option.getAsJsonObject(), "poId"))) return option.getAsJsonObject();
        }
        return null;
    }

    /** Turns the user's two-factor login on or off; turning it on gives the user a code to verify with. */
    private static void twoFactors(JsonObject user, boolean on) {
        user.addProperty("two_factors_auth", on);
        if (on && BackendServer.text(user, "two_factors_code") == null) {
            user.addProperty("two_factors_code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        }
    }

    /** Sets a field when the request gives a non-empty value for it. */
    private static void set(JsonObject record, String field, String value) {
        if (record != null && value != null && !value.isEmpty()) record.addProperty(field, value);
    }

    /** After an edit: the affiliate's name follows the user's, and the user records the change. */
    private static void touched(JsonObject user, JsonObject affiliate) {
        if (user == null || affiliate == null) return;
        affiliate.addProperty("nombre", (BackendServer.text(user, "first_name") + " " + BackendServer.text(user, "last_name")).trim());
        user.addProperty("updated_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
    }
}
