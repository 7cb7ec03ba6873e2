// Stand-in for the app's own backend server: the session endpoints (version gate, login, two-factor code,
// clients, password recovery, login from another app, logout, affiliate state, configuration, user language)
// and billing, answered from the stand-in's state.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;
import stubs.backend.BackendServer.Session;

final class SessionApi {

    private static final String[] USER_LISTS = {"notifications", "countries", "roles", "groups", "user_permissions",
            "notfId", "couId", "cltId", "rolId"};

    private final BackendServer server;

    private SessionApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        SessionApi api = new SessionApi(server);
        server.route("GET", "soaang-configurations-external/api/domain_user/info-version-app", api::versionGate);
        server.route("POST", "soaang-users/api/token/", api::login);
        server.route("POST", "soaang-users/api/twoFactorAuth/verify/", api::verifyTwoFactor);
        server.route("GET", "soaang-configurations-external/api/clients", api::clients);
        server.route("POST", "soaang-catalogs-external/api/email-recover-password/", api::recoverPassword);
        server.route("POST", "inicio_sesion_desde_otra_aplicacion", api::loginFromAnotherApp);
        server.route("POST", "logout", api::logoutByToken);
        server.route("POST", "soaang-users/api/logout/", api::logout);
        server.route("GET", "estado_afiliado", api::affiliateState);
        server.route("GET", "configuraciones_app_afiliado/", api::configuration);
        server.route("PATCH", "soaang-users/api/users/{id}/", api::userLanguage);
        server.route("POST", "pago/", api::payment);
    }

    /** The app's version records that match the app's device, version, app and type and are in force. */
    private JsonElement versionGate(Request request) {
        String device = request.required("vaDispositive");
        String version = request.required("vaVersion");
        String app = request.required("vaApp");
        String type = request.required("vaTypeApp");
        JsonArray results = new JsonArray();
        for (JsonElement element : server.collection("appVersions")) {
            JsonObject record = element.getAsJsonObject();
            if (device.equals(BackendServer.text(record, "vaDispositive"))
                    && version.equals(BackendServer.text(record, "vaVersionName"))
                    && app.equals(BackendServer.text(record, "vaApp"))
                    && type.equals(BackendServer.text(record, "vaTypeApp"))
                    && record.get("vaStatus").getAsBoolean()) {
                results.add(record);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", results.size());
        answer.add("results", results);
        return answer;
    }

    private JsonElement login(Request request) {
        String username = request.required("username");
        String password = request.required("password");
        JsonObject user = server.find("users", "username", username);
        if (user == null || !password.equals(BackendServer.text(user, "password"))
                || !user.get("is_active").getAsBoolean()) {
            throw ApiError.detail(401, "No se encontró una cuenta activa con las credenciales proporcionadas.");
        }
        user.addProperty("DeviceToken", request.param("DeviceToken"));
        user.addProperty("platform", request.param("platform"));
        if (user.get("two_factors_auth").getAsBoolean()) {
            user.addProperty("two_factors_pending", true);
            JsonObject answer = new JsonObject();
            answer.addProperty("username", username);
            answer.addProperty("DeviceToken", request.param("DeviceToken"));
            answer.addProperty("platform", request.param("platform"));
            answer.addProperty("twoFactorsAuth", true);
            answer.addProperty("message", "Se envió un código de verificación al correo " + BackendServer.text(user, "email"));
            return answer;
        }
        return openSession(user, "Inicio de sesión exitoso");
    }

    private JsonElement verifyTwoFactor(Request request) {
        String username = request.required("username");
        String code = request.required("code");
        JsonObject user = server.find("users", "username", username);
        if (user == null || !user.has("two_factors_pending")) {
            throw ApiError.detail(400, "No hay una verificación en curso para este usuario.");
        }
        if (!code.equals(BackendServer.text(user, "two_factors_code"))) {
            throw ApiError.detail(400, "El código de verificación no es válido.");
        }
        user.remove("two_factors_pending");
        return openSession(user, "Código verificado");
    }

    /** Opens a session for the user and answers it in the shape of the app's LoginSession. */
    private JsonObject openSession(JsonObject user, String message) {
        String username = BackendServer.text(user, "username");
        Session session = server.openSession(username, BackendServer.text(user, "affKey"), true);
        user.addProperty("last_login", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("refresh", session.refresh);
        answer.addProperty("access", session.access);
        answer.add("user", userJson(user));
        answer.addProperty("DeviceToken", BackendServer.text(user, "DeviceToken"));
        answer.addProperty("platform", BackendServer.text(user, "platform"));
        answer.addProperty("username", username);
        answer.addProperty("twoFactorsAuth", user.get("two_factors_auth").getAsBoolean());
        answer.addProperty("message", message);
        answer.addProperty("expireIn", (session.expiresAt - System.currentTimeMillis()) / 1000);
        return answer;
    }

    /** A user record in the shape of the app's UserLogin: no secrets, its clients joined in. */
    private JsonObject userJson(JsonObject user) {
        JsonObject json = user.deepCopy();
        json.remove("password");
        json.remove("two_factors_code");
        json.remove("two_factors_pending");
        json.remove("DeviceToken");
        json.remove("platform");
        for (String list : USER_LISTS) {
            if (!json.has(list)) json.add(list, new JsonArray());
        }
        JsonArray clients = new JsonArray();
        for (JsonElement id : json.getAsJsonArray("cltId")) {
            JsonObject client = server.find("clients", "cltId", id.getAsString());
            if (client != null) clients.add(client);
        }
        json.add("clients", clients);
        json.addProperty("login_active", server.hasSession(BackendServer.text(user, "username")));
        return json;
    }

    private JsonElement clients(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", server.collection("clients").size());
        answer.add("results", server.collection("clients"));
        return answer;
    }

    /** Records a recovery mail for a user of the client in the "client-id" header; the app's RecoveryPassResponse. */
    private JsonElement recoverPassword(Request request) {
        JsonObject client = server.find("clients", "cltId", request.header("client-id"));
        if (client == null) throw ApiError.detail(400, "El cliente no es válido.");
        String email = request.param("email") != null ? request.param("email") : request.required("mEmail");
        JsonObject found = null;
        for (JsonElement element : server.collection("users")) {
            JsonObject user = element.getAsJsonObject();
            if (email.equalsIgnoreCase(BackendServer.text(user, "email"))) {
                for (JsonElement id : user.getAsJsonArray("cltId")) {
                    if (id.getAsString().equals(BackendServer.text(client, "cltId"))) found = user;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("mStatus", found != null);
        if (found == null) {
            answer.addProperty("mMessage", "El correo " + email + " no está registrado para " + BackendServer.text(client, "cltName") + ".");
            return answer;
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("email", BackendServer.text(found, "email"));
        mail.addProperty("username", BackendServer.text(found, "username"));
        mail.addProperty("cltId", BackendServer.text(client, "cltId"));
        mail.addProperty("sentAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        server.collection("passwordRecoveries").add(mail);
        answer.addProperty("mMessage", "Se enviaron las instrucciones para recuperar la contraseña al correo " + email + ".");
        return answer;
    }

    /** The older login by affiliate key or document; the app's LoginOtherAppResponse with a "token_unico". */
    private JsonElement loginFromAnotherApp(Request request) {
        String key = request.required("cveafiliado");
        String country = request.param("idpais");
        JsonObject affiliate = server.find("affiliates", "affKey", key);
        if (affiliate == null) affiliate = server.find("affiliates", "document", key);
        JsonObject answer = new JsonObject();
        if (affiliate == null || (country != null && !country.equals(BackendServer.text(affiliate, "country")))) {
            answer.addProperty("error", true);
            answer.addProperty("mensaje", "No se encontró un afiliado con la identificación " + key + ".");
            return answer;
        }
        if (!affiliate.get("active").getAsBoolean()) {
            answer.addProperty("error", true);
            answer.addProperty("mensaje", "El afiliado " + key + " no se encuentra activo.");
            return answer;
        }
        String affKey = BackendServer.text(affiliate, "affKey");
        JsonObject user = server.find("users", "affKey", affKey);
        String username = BackendServer.text(user, "username");
        boolean duplicate = username != null && server.hasSession(username);
        Session session = server.openSession(username, affKey, false);
        affiliate.addProperty("DeviceToken", request.param("DeviceToken"));
        answer.addProperty("error", false);
        answer.addProperty("mensaje", "Bienvenido " + BackendServer.text(affiliate, "nombre"));
        answer.addProperty("telefono", BackendServer.text(affiliate, "telefono"));
        answer.addProperty("cveafiliado", affKey);
        answer.addProperty("idafiliado", BackendServer.text(affiliate, "idafiliado"));
        answer.addProperty("idcuenta", BackendServer.text(affiliate, "idcuenta"));
        answer.addProperty("idpais", BackendServer.text(affiliate, "country"));
        answer.addProperty("numero_cuenta", BackendServer.text(affiliate, "numero_cuenta"));
        answer.addProperty("edicion_vehiculo", BackendServer.text(affiliate, "edicion_vehiculo"));
        answer.addProperty("token_unico", session.access);
        answer.addProperty("duplicado_sesion", duplicate ? 1 : 0);
        answer.addProperty("nombre_afiliado", BackendServer.text(affiliate, "nombre"));
        answer.addProperty("foto_afiliado", BackendServer.text(affiliate, "foto"));
        answer.addProperty("beneficiario", affiliate.get("beneficiario").getAsInt());
        answer.addProperty("registro_beneficiario", affiliate.get("registro_beneficiario").getAsInt());
        answer.addProperty("idbeneficiario", BackendServer.text(affiliate, "idbeneficiario"));
        return answer;
    }

    /** The older logout (form token, country) that SplashActivity sends: closes that session. */
    private JsonElement logoutByToken(Request request) {
        Session session = server.session(request.param("token"));
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        if (session != null) {
            server.closeSession(session);
            answer.addProperty("mensaje", "Sesión cerrada correctamente.");
        } else {
            answer.addProperty("mensaje", "No había una sesión activa.");
        }
        return answer;
    }

    /** Logout with the refresh token: closes its session, so its access token stops working too. */
    private JsonElement logout(Request request) {
        String refresh = request.required("refresh");
        Session session = server.session(refresh);
        if (session == null || !refresh.equals(session.refresh)) {
            throw ApiError.detail(401, "El token no es válido o ha expirado.");
        }
        server.closeSession(session);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "Sesión cerrada correctamente.");
        return answer;
    }

    /** Whether the session of "token" is alive and the affiliate active; the app's StateAffiliateResponse. */
    private JsonElement affiliateState(Request request) {
        Session session = server.session(request.param("token"));
        JsonObject affiliate = server.find("affiliates", "affKey", request.param("cveafiliado"));
        JsonObject answer = new JsonObject();
        if (session == null || affiliate == null || !BackendServer.text(affiliate, "affKey").equals(session.affKey)) {
            answer.addProperty("error", true);
            answer.addProperty("mensaje", "Su sesión caducó, inicie sesión nuevamente.");
            return answer;
        }
        if (!affiliate.get("active").getAsBoolean()) {
            server.closeSession(session);
            answer.addProperty("error", true);
            answer.addProperty("mensaje", "Su afiliación no se encuentra activa.");
            return answer;
        }
        int scheduled = 0;
        for (JsonElement element : server.collection("assistances")) {
            JsonObject assistance = element.getAsJsonObject();
            if (session.affKey.equals(BackendServer.text(assistance, "affKey"))
                    && "programada".equals(BackendServer.text(assistance, "assType"))
                    && !"finalizada".equals(BackendServer.text(assistance, "status"))
                    && !"cancelada".equals(BackendServer.text(assistance, "status"))) {
                scheduled++;
            }
        }
        answer.addProperty("error", false);
        answer.addProperty("mensaje", "Afiliado activo.");
        answer.addProperty("asistencia_programada", scheduled);
        return answer;
    }

    /** The app's flags for the country, with the affiliate's names; the app's AppConfigurationResponse. */
    private JsonElement configuration(Request request) {
        String affiliateId = request.param("idafiliado");
        JsonObject answer = new JsonObject();
        JsonObject affiliate = null;
        if (affiliateId != null && !affiliateId.isEmpty()) {
            affiliate = ApiSupport.affiliate(server, affiliateId);
            if (affiliate == null) {
                answer.addProperty("error", true);
                answer.addProperty("mensaje", "No se encontró la configuración del afiliado " + affiliateId + ".");
                return answer;
            }
        }
        for (String key : server.data().getAsJsonObject("appConfiguration").keySet()) {
            answer.add(key, server.data().getAsJsonObject("appConfiguration").get(key).deepCopy());
        }
        answer.addProperty("error", false);
        answer.addProperty("mensaje", "Configuración cargada.");
        if (affiliate != null) {
            String[] names = BackendServer.text(affiliate, "nombre").split(" ", 2);
            answer.addProperty("first_name", names[0]);
            answer.addProperty("apellido", names.length > 1 ? names[1] : "");
            answer.addProperty("foto_perfil", BackendServer.text(affiliate, "foto"));
            answer.addProperty("iddocumento", BackendServer.text(affiliate, "document"));
            answer.addProperty("idprograma", BackendServer.text(affiliate, "idprograma"));
            answer.addProperty("idcuenta_asociada", BackendServer.text(affiliate, "idcuenta"));
        }
        return answer;
    }

    /** Sets the language of the signed-in user; answers the updated user (the app's UserLogin). */
    private JsonElement userLanguage(Request request) {
        Session session = server.bearer(request);
        JsonObject user = server.find("users", "id", request.vars.get("id"));
        if (user == null) throw ApiError.detail(404, "No encontrado.");
        if (!BackendServer.text(user, "username").equals(session.username)) {
            throw ApiError.detail(403, "No tiene permiso para realizar esta acción.");
        }
        user.addProperty("language", request.required("language"));
        user.addProperty("updated_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        user.addProperty("usermod", session.username);
        return userJson(user);
    }

    /** Billing stand-in: every card payment is answered as not paid. */
    private JsonElement payment(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", true);
        answer.addProperty("mensaje", "El pago no fue aprobado.");
        return answer;
    }
}
