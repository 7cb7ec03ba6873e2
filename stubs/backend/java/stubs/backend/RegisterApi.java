// Part of the stand-in for the app's own backend server: sign-up (an affiliate key's status and the account it
// creates; sign-up by document and policy) and the older login by user and password that sign-up ends with,
// for affiliates' users and for beneficiaries.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;
import stubs.backend.BackendServer.Session;

final class RegisterApi {

    private final BackendServer server;

    private RegisterApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        RegisterApi api = new RegisterApi(server);
        server.route("GET", "soaang-catalogs-external/api/validate-affiliate-status/{affkey}/", api::affiliateStatus);
        server.route("POST", "soaang-catalogs-external/api/validate-affiliate/{affkey}/", api::createAccount);
        server.route("GET", "api-python/affiliate/document_validate/", api::documentAccounts);
        server.route("GET", "api-python/affiliate/register_validate/", api::policyValidate);
        server.route("POST", "api-python/affiliate/sign_up/", api::signUp);
        server.route("POST", "inicio_sesion/", api::login);
        server.route("POST", "sesiones_caducadas/", api::loginClosingOthers);
    }

    /** Whether an affiliate key may open an account, with the affiliate's data; the app's ValidateResponse. */
    private JsonElement affiliateStatus(Request request) {
        client(request);
        JsonObject affiliate = server.find("affiliates", "affKey", request.vars.get("affkey"));
        String refusal = refusal(affiliate, request.vars.get("affkey"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", refusal == null);
        if (refusal != null) {
            answer.addProperty("message", refusal);
            answer.add("response", null);
            return answer;
        }
        JsonObject profile = server.find("affiliateProfiles", "affKey", BackendServer.text(affiliate, "affKey"));
        JsonObject data = new JsonObject();
        data.addProperty("name", BackendServer.text(affiliate, "nombre"));
        data.addProperty("affTelephoneNumber1", BackendServer.text(affiliate, "telefono"));
        data.addProperty("affEmail1", BackendServer.text(profile, "affEmail1"));
        data.addProperty("affdocumentType", BackendServer.text(profile, "affdocumentType"));
        data.addProperty("affDocumentNumber", BackendServer.text(affiliate, "document"));
        answer.addProperty("message", "Afiliado válido, complete su registro.");
        answer.add("response", data);
        return answer;
    }

    /** Creates the affiliate's user (the app's CreateAccountAffiliate); the app's EditProfileResponse. */
    private JsonElement createAccount(Request request) {
        JsonObject client = client(request);
        JsonObject affiliate = server.find("affiliates", "affKey", request.vars.get("affkey"));
        String refusal = refusal(affiliate, request.vars.get("affkey"));
        if (refusal != null) throw ApiError.detail(400, refusal);
        String username = request.required("username");
        String password = request.required("password");
        if (password.length() < 8) throw ApiError.detail(400, "La contraseña debe tener mínimo 8 caracteres.");
        if (usernameTaken(username)) throw ApiError.detail(400, "El usuario " + username + " ya existe.");
        String clientId = ApiSupport.or(request.param("client_id"), BackendServer.text(client, "cltId"));
        JsonObject user = newUser(affiliate, username, password, request.param("email"), Integer.parseInt(clientId));
        JsonObject profile = server.find("affiliateProfiles", "affKey", BackendServer.text(affiliate, "affKey"));
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("affKey", BackendServer.text(affiliate, "affKey"));
            server.collection("affiliateProfiles").add(profile);
        }
        if (request.param("address") != null) profile.addProperty("affAddress", request.param("address"));
        if (request.param("email") != null) profile.addProperty("affEmail1", request.param("email"));
        if (request.param("phone") != null && !request.param("phone").isEmpty()) affiliate.addProperty("telefono", request.param("phone"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "Cuenta creada correctamente para " + BackendServer.text(user, "username") + ". Ya puede iniciar sesión.");
        return answer;
    }

    /** The policies held under a document in a country; the app's ValidateDocumentResponse. */
    private JsonElement documentAccounts(Request request) {
        String document = request.required("document");
        String country = request.required("country");
        JsonArray accounts = new JsonArray();
        for (JsonElement element : server.collection("policies")) {
            JsonObject policy = element.getAsJsonObject();
            if (document.equals(BackendServer.text(policy, "document")) && country.equalsIgnoreCase(BackendServer.text(policy, "country"))) {
                JsonObject account = new JsonObject();
                for (String field : new String[]{"account", "policy", "visible", "message", "idcuenta"}) {
                    account.add(field, policy.get(field));
                }
                accounts.add(account);
            }
        }
        JsonObject answer = signUpAnswer(accounts.size() > 0 ? "AC" : "MSG",
                accounts.size() > 0 ? "Seleccione su póliza." : "No tiene cuentas asociadas al documento " + document + ".", null);
        answer.add("accounts", accounts);
        return answer;
    }

    /** Whether the document may sign up with the policy: AC, MSG (why not) or ALE (call us). */
    private JsonElement policyValidate(Request request) {
        String[] check = checkPolicy(request);
        JsonObject answer = signUpAnswer(check[0], check[1], null);
        answer.add("accounts", new JsonArray());
        return answer;
    }

    /** Signs the document's affiliate up with a user and password; the app's RegisterResponse. */
    private JsonElement signUp(Request request) {
        String[] check = checkPolicy(request);
        if (!"AC".equals(check[0])) return signUpAnswer(check[0], check[1], null);
        String username = request.required("username");
        String password = request.required("password");
        if (password.length() < 8) return signUpAnswer("MSG", "La contraseña debe tener mínimo 8 caracteres.", null);
        if (usernameTaken(username)) return signUpAnswer("MSG", "El usuario " + username + " ya existe.", null);
        JsonObject affiliate = server.find("affiliates", "document", request.required("document"));
        JsonObject client = server.collection("clients").get(0).getAsJsonObject();
        newUser(affiliate, username, password, null, client.get("cltId").getAsInt());
        return signUpAnswer("AC", "Registro exitoso, ya puede iniciar sesión.", "login");
    }

    /** The older login by user and password; the app's UserSession (duplicado_sesion 1 when one is open). */
    private JsonElement login(Request request) {
        return oldLogin(request, false);
    }

    /** The older login that first closes the user's open sessions; the app's UserSession. */
    private JsonElement loginClosingOthers(Request request) {
        return oldLogin(request, true);
    }

    private JsonElement oldLogin(Request request, boolean closeOthers) {
        String username = request.required("usuario");
        String password = request.required("clave");
        JsonObject user = server.find("users", "username", username);
        JsonObject beneficiary = null;
        if (user == null) {
            for (JsonElement element : server.collection("beneficiaries")) {
                JsonObject candidate = element.getAsJsonObject();
                if (username.equals(BackendServer.text(candidate, "usuario")) && candidate.get("activo").getAsBoolean()) {
                    beneficiary = candidate;
                }
            }
        }
        String expected = user != null ? BackendServer.text(user, "password") : BackendServer.text(beneficiary, "contrasena");
        JsonObject affiliate = ApiSupport.affiliate(server, BackendServer.text(user != null ? user : beneficiary, "affKey"));
        if (expected == null || !expected.equals(password) || affiliate == null
                || (user != null && !user.get("is_active").getAsBoolean())) {
            return ApiSupport.detail(true, "Usuario o contraseña incorrectos.");
        }
        if (!affiliate.get("active").getAsBoolean()) {
            return ApiSupport.detail(true, "El afiliado " + BackendServer.text(affiliate, "affKey") + " no se encuentra activo.");
        }
        String name = beneficiary != null
                ? BackendServer.text(beneficiary, "nombre") + " " + BackendServer.text(beneficiary, "apellido")
                : BackendServer.text(affiliate, "nombre");
        JsonObject answer = ApiSupport.detail(false, "Bienvenido " + name);
        if (closeOthers) server.closeSessions(username);
        boolean duplicate = server.hasSession(username);
        answer.addProperty("duplicado_sesion", duplicate ? 1 : 0);
        answer.addProperty("idpais", BackendServer.text(affiliate, "country"));
        answer.addProperty("beneficiario", beneficiary != null ? 1 : 0);
        if (duplicate) return answer;
        Session session = server.openSession(username, BackendServer.text(affiliate, "affKey"), false);
        if (user != null) user.addProperty("last_login", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        answer.addProperty("cveafiliado", BackendServer.text(affiliate, "affKey"));
        answer.addProperty("idafiliado", BackendServer.text(affiliate, "idafiliado"));
        answer.addProperty("idcuenta", BackendServer.text(affiliate, "idcuenta"));
        answer.addProperty("numero_cuenta", BackendServer.text(affiliate, "numero_cuenta"));
        answer.addProperty("edicion_vehiculo", BackendServer.text(affiliate, "edicion_vehiculo"));
        answer.addProperty("token_unico", session.access);
        answer.addProperty("nombre_afiliado", name);
        answer.addProperty("foto_afiliado", BackendServer.text(affiliate, "foto"));
        answer.addProperty("telefono", beneficiary != null ? BackendServer.text(beneficiary, "telefono") : BackendServer.text(affiliate, "telefono"));
        answer.addProperty("numero_telefono", BackendServer.text(affiliate, "telefono"));
        answer.addProperty("registro_beneficiario", BackendServer.text(affiliate, "registro_beneficiario"));
        answer.addProperty("idbeneficiario", beneficiary != null ? BackendServer.text(beneficiary, "idbeneficiario") : "0");
        return answer;
    }

    /** The client of the "client-id" header; answers 400 when it is not one. */
    private JsonObject client(Request request) {
        JsonObject client = server.find("clients", "cltId", request.header("client-id"));
        if (client == null) throw ApiError.detail(400, "El cliente no es válido.");
        return client;
    }

    /** Why an affiliate can't open an account (unknown, inactive, already has one); null when it can. */
    private String refusal(JsonObject affiliate, String key) {
        if (affiliate == null) return "No se encontró un afiliado con la clave " + key + ".";
        if (!affiliate.get("active").getAsBoolean()) return "El afiliado " + key + " no se encuentra activo.";
        if (server.find("users", "affKey", BackendServer.text(affiliate, "affKey")) != null) {
            return "El afiliado " + key + " ya tiene una cuenta registrada, inicie sesión.";
        }
        return null;
    }

    /** Checks the document, account type and policy of a document sign-up: {status, detail}. */
    private String[] checkPolicy(Request request) {
        String document = request.required("document");
        String account = request.required("account");
        String policyNumber = ApiSupport.or(request.param("policy"), "");
        String country = request.required("country");
        JsonObject policy = null;
        for (JsonElement element : server.collection("policies")) {
            JsonObject candidate = element.getAsJsonObject();
            if (document.equals(BackendServer.text(candidate, "document")) && account.equals(BackendServer.text(candidate, "account"))
                    && country.equalsIgnoreCase(BackendServer.text(candidate, "country"))
                    && ("RAB".equals(account) || policyNumber.equals(BackendServer.text(candidate, "policy")))) {
                policy = candidate;
            }
        }
        if (policy == null) return new String[]{"MSG", "La póliza " + policyNumber + " no corresponde al documento " + document + "."};
        JsonObject affiliate = server.find("affiliates", "document", document);
        if (affiliate == null || !affiliate.get("active").getAsBoolean()) {
            return new String[]{"MSG", "La póliza no se encuentra activa."};
        }
        if (server.find("users", "affKey", BackendServer.text(affiliate, "affKey")) != null) {
            return new String[]{"ALE", "Ya existe un usuario registrado para este documento, comuníquese con nosotros."};
        }
        return new String[]{"AC", "Póliza válida, cree su usuario."};
    }

    private static JsonObject signUpAnswer(String status, String detail, String action) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response_status", status);
        answer.addProperty("detail", detail);
        answer.addProperty("response_action", action);
        return answer;
    }

    private boolean usernameTaken(String username) {
        if (server.find("users", "username", username) != null) return true;
        for (JsonElement element : server.collection("beneficiaries")) {
            JsonObject beneficiary = element.getAsJsonObject();
            if (username.equals(BackendServer.text(beneficiary, "usuario")) && beneficiary.get("activo").getAsBoolean()) return true;
        }
        return false;
    }

    /** Adds an app user for the affiliate, in the shape of the seed's users. */
    private JsonObject newUser(JsonObject affiliate, String username, String password, String email, int clientId) {
        String[] names = BackendServer.text(affiliate, "nombre").split(" ", 2);
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        JsonObject user = new JsonObject();
        user.addProperty("id", ApiSupport.nextId(server, "users", "id"));
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("first_name", names[0]);
        user.addProperty("last_name", names.length > 1 ? names[1] : "");
        user.addProperty("email", ApiSupport.or(email, ""));
        user.addProperty("is_active", true);
        user.addProperty("is_staff", false);
        user.addProperty("is_superuser", false);
        user.addProperty("user_app", true);
        user.addProperty("user_app_affiliate", true);
        user.addProperty("two_factors_auth", false);
        user.addProperty("password_change", false);
        user.addProperty("language", "es");
        user.addProperty("date_joined", now);
        user.addProperty("updated_at", now);
        user.addProperty("usermod", username);
        user.addProperty("init_date_validity", LocalDate.now().toString());
        user.addProperty("end_date_validity", LocalDate.now().plusYears(1).toString());
        JsonArray countries = new JsonArray();
        countries.add(BackendServer.text(affiliate, "country"));
        user.add("countries", countries);
        JsonArray clients = new JsonArray();
        clients.add(clientId);
        user.add("cltId", clients);
        user.addProperty("affKey", BackendServer.text(affiliate, "affKey"));
        server.collection("users").add(user);
        return user;
    }
}
