// Part of the stand-in for the app's own backend server: the affiliate's vehicles (list, create, disable, the
// list to pick one for a service), the brand and model catalogues, and the server's vehicle form (vehicle types
// and the fields each asks for).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;

final class VehicleApi {

    private final BackendServer server;

    private VehicleApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        VehicleApi api = new VehicleApi(server);
        server.route("GET", "soaang-catalogs/api/affiliate/list-affiliate-vehicles/{affkey}/", api::list);
        server.route("POST", "soaang-catalogs/api/affiliate/create-affiliate-vehicle/{affkey}/", api::create);
        server.route("DELETE", "soaang-catalogs/api/affiliate/disable-affiliate-vehicle/{avId}/", api::disable);
        server.route("GET", "soaang-catalogs/api/parameters/brands", api::brands);
        server.route("GET", "soaang-catalogs/api/parameters/models", api::models);
        server.route("GET", "api-python/affiliate/get_vehicle_form/", api::form);
        server.route("POST", "api-python/affiliate/validate_vehicle/", api::validate);
        server.route("GET", "cuentas_usuario/", api::accounts);
        server.route("GET", "get_info_vehiculos_registro/", api::registered);
    }

    /** The affiliate's accounts (idafiliado) to register a vehicle under; the app's AccountsResponse. */
    private JsonElement accounts(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        String affKey = BackendServer.text(affiliate, "affKey");
        JsonArray accounts = new JsonArray();
        for (JsonElement element : server.collection("accounts")) {
            JsonObject account = element.getAsJsonObject();
            for (JsonElement key : account.getAsJsonArray("affKeys")) {
                if (!key.getAsString().equals(affKey)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("idcuenta", BackendServer.text(account, "acId"));
                item.addProperty("descripcion", BackendServer.text(account, "acName"));
                item.addProperty("idafiliado", BackendServer.text(affiliate, "idafiliado"));
                accounts.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("cuentas", accounts);
        answer.addProperty("mensaje", accounts.size() == 0 ? "El afiliado no tiene cuentas." : "Cuentas del afiliado.");
        return answer;
    }

    /** The affiliate's active vehicles with their brand and model names. */
    private JsonArray active(String affKey) {
        JsonArray vehicles = new JsonArray();
        for (JsonElement element : server.collection("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            if (affKey.equals(BackendServer.text(vehicle, "affKey")) && vehicle.get("avIsActive").getAsBoolean()) {
                JsonObject json = vehicle.deepCopy();
                json.remove("affKey");
                json.addProperty("brand_name", BackendServer.text(server.find("vehicleBrands", "vbId", BackendServer.text(vehicle, "vbId")), "vbName"));
                json.addProperty("model_name", BackendServer.text(server.find("vehicleModels", "vmId", BackendServer.text(vehicle, "vmId")), "vmModel"));
                vehicles.add(json);
            }
        }
        return vehicles;
    }

    /** The affiliate's active vehicles with their brand and model names; the app's GetVehiclesResponseNew. */
    private JsonElement list(Request request) {
        String affKey = request.vars.get("affkey");
        ApiSupport.userOf(server, request, affKey);
        JsonArray vehicles = active(affKey);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", vehicles.size() == 0 ? "El afiliado no tiene vehículos registrados." : "Vehículos del afiliado.");
        answer.add("response", vehicles);
        return answer;
    }

    /**
     * The affiliate's (idafiliado) vehicles to pick for a service, and whether a new one may be registered there
     * (the affiliate's edicion_vehiculo); the app's GetVehiclesResponse.
     */
    private JsonElement registered(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado");
        JsonArray models = new JsonArray();
        for (JsonElement element : active(BackendServer.text(affiliate, "affKey"))) {
            JsonObject vehicle = element.getAsJsonObject();
            JsonObject model = new JsonObject();
            model.addProperty("descripcion", BackendServer.text(vehicle, "brand_name") + " " + BackendServer.text(vehicle, "model_name")
                    + " " + BackendServer.text(vehicle, "avPlateNumber"));
            model.addProperty("identificador", BackendServer.text(vehicle, "avId"));
            models.add(model);
        }
        JsonObject answer = ApiSupport.detail(false, models.size() == 0 ? "El afiliado no tiene vehículos registrados." : "Vehículos del afiliado.");
        answer.add("modelos", models);
        answer.addProperty("crear_vehiculos", "1".equals(BackendServer.text(affiliate, "edicion_vehiculo")));
        return answer;
    }

    /** Registers a vehicle (the app's CreateVehicle) for the affiliate; the app's CreateVehicleResponse. */
    private JsonElement create(Request request) {
        String affKey = request.vars.get("affkey");
        JsonObject user = ApiSupport.userOf(server, request, affKey);
        String plate = request.required("avPlateNumber");
        request.required("avTypeVehicle");
        JsonObject model = server.find("vehicleModels", "vmId", request.required("vmId"));
        JsonObject brand = server.find("vehicleBrands", "vbId", request.required("vbId"));
        if (brand == null || model == null || !BackendServer.text(brand, "vbId").equals(BackendServer.text(model, "vbId"))) {
            throw ApiError.detail(400, "La marca y el modelo del vehículo no son válidos.");
        }
        for (JsonElement element : server.collection("vehicles")) {
            JsonObject other = element.getAsJsonObject();
            if (plate.equalsIgnoreCase(BackendServer.text(other, "avPlateNumber")) && other.get("avIsActive").getAsBoolean()) {
                throw ApiError.detail(400, "Ya existe un vehículo registrado con la placa " + plate + ".");
            }
        }
        JsonObject vehicle = new JsonObject();
        long id = ApiSupport.nextId(server, "vehicles", "avId");
        vehicle.addProperty("avId", id);
        vehicle.addProperty("affKey", affKey);
        vehicle.addProperty("vbId", brand.get("vbId").getAsInt());
        vehicle.addProperty("vmId", model.get("vmId").getAsInt());
        for (String field : new String[]{"avVehicleColor", "avVehicleYear", "avTypeVehicle", "avPlateNumber",
                "avChasisNumber", "avMotorNumber"}) {
            vehicle.addProperty(field, ApiSupport.or(request.param(field), ""));
        }
        vehicle.addProperty("avIsActive", true);
        vehicle.addProperty("avUserMod", BackendServer.text(user, "username"));
        server.collection("vehicles").add(vehicle);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "Vehículo registrado correctamente.");
        answer.addProperty("avId", id);
        return answer;
    }

    /** Disables one of the affiliate's vehicles, so it leaves the list; the app's CreateVehicleResponse. */
    private JsonElement disable(Request request) {
        JsonObject vehicle = server.find("vehicles", "avId", request.vars.get("avId"));
        if (vehicle == null || !vehicle.get("avIsActive").getAsBoolean()) throw ApiError.detail(404, "No encontrado.");
        ApiSupport.userOf(server, request, BackendServer.text(vehicle, "affKey"));
        vehicle.addProperty("avIsActive", false);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "Vehículo eliminado correctamente.");
        return answer;
    }

    /** The active brands; the app's BrandsVehicleResponseNew. */
    private JsonElement brands(Request request) {
        server.bearer(request);
        JsonArray brands = new JsonArray();
        for (JsonElement element : server.collection("vehicleBrands")) {
            if (element.getAsJsonObject().get("vbIsActive").getAsBoolean()) brands.add(element);
        }
        return page(brands);
    }

    /** The active models of the brand vbId, with the brand's name; the app's GetModelsVehicles. */
    private JsonElement models(Request request) {
        server.bearer(request);
        JsonObject brand = server.find("vehicleBrands", "vbId", request.required("vbId"));
        if (brand == null) throw ApiError.detail(404, "La marca no existe.");
        JsonArray models = new JsonArray();
        for (JsonElement element : server.collection("vehicleModels")) {
            JsonObject model = element.getAsJsonObject();
            if (BackendServer.text(brand, "vbId").equals(BackendServer.text(model, "vbId")) && model.get("vmIsActive").getAsBoolean()) {
                JsonObject json = model.deepCopy();
                json.addProperty("brand_name", BackendServer.text(brand, "vbName"));
                models.add(json);
            }
        }
        return page(models);
    }

    private static JsonObject page(JsonArray results) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", results.size());
        answer.add("next", null);
        answer.add("previous", null);
        answer.add("results", results);
        return answer;
    }

    /** The register form: one selector field whose options are the vehicle types; the app's VehicleRegister. */
    private JsonElement form(Request request) {
        JsonArray options = new JsonArray();
        for (JsonElement element : server.collection("vehicleTypes")) {
            JsonObject option = new JsonObject();
            option.addProperty("idvh", BackendServer.text(element.getAsJsonObject(), "idvh"));
            option.addProperty("field", BackendServer.text(element.getAsJsonObject(), "field"));
            options.add(option);
        }
        JsonObject selector = new JsonObject();
        selector.addProperty("field", "TIPO_VEHICULO");
        selector.addProperty("placeholder", "Tipo de vehículo");
        selector.addProperty("is_required", 1);
        selector.add("options", options);
        JsonArray fields = new JsonArray();
        fields.add(selector);
        JsonObject answer = new JsonObject();
        answer.addProperty("response_status", "AC");
        answer.add("fields", fields);
        return answer;
    }

    /** The fields a vehicle type asks for (AC), or why the service doesn't take that type (MSG). */
    private JsonElement validate(Request request) {
        String typeId = request.required("vehicle_type");
        JsonObject type = server.find("vehicleTypes", "idvh", typeId);
        JsonObject answer = new JsonObject();
        if (type == null) {
            answer.addProperty("response_status", "MSG");
            answer.addProperty("message", "El tipo de vehículo " + typeId + " no es válido.");
        } else if (!type.get("cobertura").getAsBoolean()) {
            answer.addProperty("response_status", "MSG");
            answer.addProperty("message", "El servicio no tiene cobertura para vehículos de tipo " + BackendServer.text(type, "field") + ".");
        } else {
            answer.addProperty("response_status", "AC");
            answer.add("fields", type.get("fields").deepCopy());
        }
        return answer;
    }
}
