// Part of the stand-in for the app's own backend server: the affiliate's beneficiaries (list, detail, create,
// edit, delete), the relationships to choose from, and the last coordinates the beneficiaries' phones sent, which
// it also pushes to the affiliate's live channel.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.Request;
import stubs.live.Live;

final class BeneficiaryApi {

    private static final String[] EDITABLE = {"nombre_beneficiario:nombre", "apellido_beneficiario:apellido",
            "parentesco:idparentesco", "fecha_nacimiento:fecha_nacimiento", "genero:genero", "telefono:telefono",
            "usuario:usuario", "contrasena:contrasena"};

    private final BackendServer server;

    private BeneficiaryApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        BeneficiaryApi api = new BeneficiaryApi(server);
        server.route("GET", "obtener_beneficiarios/", api::list);
        server.route("GET", "obtener_detalle_beneficiario/", api::detail);
        server.route("GET", "obtener_parentescos/", api::relationships);
        server.route("POST", "crear_beneficiarios/", api::create);
        server.route("POST", "editar_beneficiario/", api::edit);
        server.route("POST", "eliminar_beneficiario/", api::delete);
        server.route("POST", "afiliado_ubigeo/", api::sendCoordinates);
        server.route("GET", "locate_afiliado_ubigeo/", api::coordinates);
    }

    /** The affiliate's active beneficiaries; the app's BeneficiariesResponse. */
    private JsonElement list(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        JsonArray list = new JsonArray();
        for (JsonObject beneficiary : beneficiaries(affiliate)) {
            JsonObject json = new JsonObject();
            json.addProperty("idbeneficiario", BackendServer.text(beneficiary, "idbeneficiario"));
            json.addProperty("nombre", BackendServer.text(beneficiary, "nombre"));
            json.addProperty("apellido", BackendServer.text(beneficiary, "apellido"));
            json.addProperty("parentesco", relationship(beneficiary));
            json.addProperty("fecha_nacimiento", BackendServer.text(beneficiary, "fecha_nacimiento"));
            list.add(json);
        }
        JsonObject answer = ApiSupport.detail(false, list.size() == 0 ? "No tiene beneficiarios registrados." : "Beneficiarios del afiliado.");
        answer.add("beneficiarios", list);
        return answer;
    }

    /** One beneficiary of the affiliate, without its password; the app's BeneficiariesResponseDetail. */
    private JsonElement detail(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        JsonObject beneficiary = beneficiary(affiliate, request.param("idbeneficiario"));
        if (beneficiary == null) return ApiSupport.detail(true, "No se encontró el beneficiario.");
        JsonObject json = new JsonObject();
        for (String field : new String[]{"idbeneficiario", "usuario", "nombre", "apellido", "idparentesco",
                "fecha_nacimiento", "telefono", "genero"}) {
            json.addProperty(field, BackendServer.text(beneficiary, field));
        }
        json.addProperty("parentesco", relationship(beneficiary));
        JsonArray list = new JsonArray();
        list.add(json);
        JsonObject answer = ApiSupport.detail(false, "Detalle del beneficiario.");
        answer.add("beneficiario", list);
        return answer;
    }

    /** The relationships a beneficiary can have; the app's RelationshipResponse. */
    private JsonElement relationships(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : server.collection("relationships")) {
            JsonObject json = new JsonObject();
            json.addProperty("id", BackendServer.text(element.getAsJsonObject(), "id"));
            json.addProperty("descripcion", BackendServer.text(element.getAsJsonObject(), "descripcion"));
            list.add(json);
        }
        JsonObject answer = ApiSupport.detail(false, "Parentescos.");
        answer.add("parentescos", list);
        return answer;
    }

    /** Adds a beneficiary with its own user and password; the app's Detail. */
    private JsonElement create(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        String relationshipId = request.required("parentesco");
        request.required("nombre_beneficiario");
        request.required("apellido_beneficiario");
        if (server.find("relationships", "id", relationshipId) == null) {
            return ApiSupport.detail(true, "El parentesco seleccionado no es válido.");
        }
        String user = request.required("usuario");
        request.required("contrasena");
        if (userTaken(user, null)) return ApiSupport.detail(true, "El usuario " + user + " ya está registrado.");
        JsonObject beneficiary = new JsonObject();
        beneficiary.addProperty("idbeneficiario", String.valueOf(ApiSupport.nextId(server, "beneficiaries", "idbeneficiario")));
        beneficiary.addProperty("affKey", BackendServer.text(affiliate, "affKey"));
        for (String pair : EDITABLE) {
            String[] names = pair.split(":");
            beneficiary.addProperty(names[1], ApiSupport.or(request.param(names[0]), ""));
        }
        beneficiary.addProperty("activo", true);
        server.collection("beneficiaries").add(beneficiary);
        return ApiSupport.detail(false, "Beneficiario registrado correctamente.");
    }

    /** Changes a beneficiary's data; an empty password keeps the one it had. The app's Detail. */
    private JsonElement edit(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        JsonObject beneficiary = beneficiary(affiliate, request.param("idbeneficiario"));
        if (beneficiary == null) return ApiSupport.detail(true, "No se encontró el beneficiario.");
        String relationshipId = request.param("parentesco");
        if (relationshipId != null && !relationshipId.isEmpty() && server.find("relationships", "id", relationshipId) == null) {
            return ApiSupport.detail(true, "El parentesco seleccionado no es válido.");
        }
        String user = request.param("usuario");
        if (user != null && !user.isEmpty() && userTaken(user, beneficiary)) {
            return ApiSupport.detail(true, "El usuario " + user + " ya está registrado.");
        }
        for (String pair : EDITABLE) {
            String[] names = pair.split(":");
            String value = request.param(names[0]);
            if (value != null && !value.isEmpty()) beneficiary.addProperty(names[1], value);
        }
        return ApiSupport.detail(false, "Beneficiario actualizado correctamente.");
    }

    /** Removes a beneficiary from the affiliate's list; the app's Detail. */
    private JsonElement delete(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        JsonObject beneficiary = beneficiary(affiliate, request.param("idbeneficiario"));
        if (beneficiary == null) return ApiSupport.detail(true, "No se encontró el beneficiario.");
        beneficiary.addProperty("activo", false);
        return ApiSupport.detail(false, "Beneficiario eliminado correctamente.");
    }

    /** Keeps the position a beneficiary's phone sends; the app's Detail. */
    private JsonElement sendCoordinates(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        JsonObject beneficiary = beneficiary(affiliate, request.param("idbeneficiario"));
        if (beneficiary == null) return ApiSupport.detail(true, "No se encontró el beneficiario.");
        try {
            double latitude = Double.parseDouble(request.required("latitud"));
            double longitude = Double.parseDouble(request.required("longitud"));
            beneficiary.addProperty("latitud", latitude);
            beneficiary.addProperty("longitud", longitude);
        } catch (NumberFormatException e) {
            return ApiSupport.detail(true, "Las coordenadas no son válidas.");
        }
        beneficiary.addProperty("ubicado_en", ApiSupport.now());
        // the affiliate's map (MapsBeneficiariesActivity) moves the beneficiary's marker live
        for (String idafiliado : server.appAffiliateIds(affiliate)) {
            Live.emit(Live.coordinatesChannel(BackendServer.text(affiliate, "country"), idafiliado), coordinate(beneficiary));
        }
        return ApiSupport.detail(false, "Ubicación registrada.");
    }

    /** The last known position of each of the affiliate's beneficiaries; the app's CoordinatesBeneficiariesResponse. */
    private JsonElement coordinates(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        JsonArray list = new JsonArray();
        for (JsonObject beneficiary : beneficiaries(affiliate)) {
            if (beneficiary.has("latitud") && beneficiary.has("longitud")) list.add(coordinate(beneficiary));
        }
        JsonObject answer = ApiSupport.detail(false, list.size() == 0 ? "Sin ubicaciones de beneficiarios." : "Ubicaciones de los beneficiarios.");
        answer.add("beneficiarios", list);
        return answer;
    }

    /** Where a beneficiary last was; the app's BeneficiaryCoordinate. */
    private static JsonObject coordinate(JsonObject beneficiary) {
        JsonObject json = new JsonObject();
        json.addProperty("idbeneficiario", BackendServer.text(beneficiary, "idbeneficiario"));
        json.add("latitud", beneficiary.get("latitud"));
        json.add("longitud", beneficiary.get("longitud"));
        json.addProperty("nombre_beneficiario", BackendServer.text(beneficiary, "nombre") + " " + BackendServer.text(beneficiary, "apellido"));
        return json;
    }

    private List<JsonObject> beneficiaries(JsonObject affiliate) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.collection("beneficiaries")) {
            JsonObject beneficiary = element.getAsJsonObject();
            if (BackendServer.text(affiliate, "affKey").equals(BackendServer.text(beneficiary, "affKey"))
                    && beneficiary.get("activo").getAsBoolean()) {
                list.add(beneficiary);
            }
        }
        return list;
    }

    private JsonObject beneficiary(JsonObject affiliate, String id) {
        for (JsonObject beneficiary : beneficiaries(affiliate)) {
            if (BackendServer.text(beneficiary, "idbeneficiario").equals(id)) return beneficiary;
        }
        return null;
    }

    private String relationship(JsonObject beneficiary) {
        return BackendServer.text(server.find("relationships", "id", BackendServer.text(beneficiary, "idparentesco")), "descripcion");
    }

    /** Whether a user name is already an app user's or another active beneficiary's. */
    private boolean userTaken(String user, JsonObject except) {
        if (server.find("users", "username", user) != null) return true;
        for (JsonElement element : server.collection("beneficiaries")) {
            JsonObject other = element.getAsJsonObject();
            if (other != except && other.get("activo").getAsBoolean() && user.equalsIgnoreCase(BackendServer.text(other, "usuario"))) {
                return true;
            }
        }
        return false;
    }
}
