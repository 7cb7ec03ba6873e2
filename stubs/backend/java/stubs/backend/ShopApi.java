// Part of the stand-in for the app's own backend server: the shop (plans and single services on sale in the
// country of a position, their detail) and the affiliate's purchases (paged list, cancel). Payment itself is
// the billing stand-in in SessionApi, which answers unpaid.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.Request;

final class ShopApi {

    /** Purchases per page of listar_compras_afiliado, the page size of the app's purchase list. */
    private static final int PAGE_SIZE = 8;
    private static final int CANCELLED = 2;

    private final BackendServer server;

    private ShopApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        ShopApi api = new ShopApi(server);
        server.route("GET", "listar_compras_afiliado/", api::purchases);
        server.route("POST", "cancelar_pago_afiliado", api::cancelPurchase);
        server.route("GET", "planes_app/", api::plans);
        server.route("GET", "servicios_app", api::planServices);
        server.route("GET", "servicios_unicos_app/", api::singleServices);
        server.route("GET", "detalle_servicio_app/", api::serviceDetail);
    }

    /** One page of the affiliate's purchases, newest first, from offset "paginador"; the app's ShoppingListResponse. */
    private JsonElement purchases(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "idafiliado", "cveafiliado");
        int offset;
        try {
            offset = Math.max(0, Integer.parseInt(ApiSupport.or(request.param("paginador"), "0")));
        } catch (NumberFormatException e) {
            throw ApiSupport.failure(400, "El paginador no es válido.");
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : server.collection("purchases")) {
            if (BackendServer.text(affiliate, "affKey").equals(BackendServer.text(element.getAsJsonObject(), "affKey"))) {
                own.add(element.getAsJsonObject());
            }
        }
        own.sort((a, b) -> BackendServer.text(b, "fecha").compareTo(BackendServer.text(a, "fecha")));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(own.size(), offset + PAGE_SIZE); i++) {
            JsonObject json = own.get(i).deepCopy();
            json.remove("affKey");
            page.add(json);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("mensaje", own.isEmpty() ? "No tiene compras registradas." : "Compras del afiliado.");
        answer.add("compras", page);
        answer.addProperty("incremento", offset + page.size());
        return answer;
    }

    /** Cancels one of the affiliate's purchases; the app's Detail. */
    private JsonElement cancelPurchase(Request request) {
        JsonObject affiliate = ApiSupport.affiliateOf(server, request, "cveafiliado", "idafiliado");
        JsonObject purchase = server.find("purchases", "transactionid", request.required("idtransaccion"));
        if (purchase == null || !BackendServer.text(affiliate, "affKey").equals(BackendServer.text(purchase, "affKey"))) {
            throw ApiSupport.failure(404, "No se encontró la compra " + request.param("idtransaccion") + ".");
        }
        if (purchase.get("codigo_estado").getAsInt() == CANCELLED) {
            throw ApiSupport.failure(400, "La compra " + request.param("idtransaccion") + " ya fue cancelada.");
        }
        purchase.addProperty("codigo_estado", CANCELLED);
        purchase.addProperty("estado_compra", "Cancelada");
        purchase.addProperty("fecha_cancelacion", ApiSupport.now());
        return ApiSupport.detail(false, "La compra " + request.param("idtransaccion") + " fue cancelada.");
    }

    /** The plans on sale in the country of the position; the app's PaymentResponseDetail. */
    private JsonElement plans(Request request) {
        String country = countryAt(request);
        JsonArray plans = onSale("shopPlans", country, "descripcion", "nombre", "idcuenta", "idprograma");
        JsonObject answer = ApiSupport.detail(plans.size() == 0, plans.size() == 0 ? "No hay planes a la venta en su país." : "Planes disponibles.");
        answer.add("plan", plans);
        answer.addProperty("idpais", country);
        return answer;
    }

    /** The records of a shop collection on sale in the country, each with the given fields. */
    private JsonArray onSale(String collection, String country, String... fields) {
        JsonArray items = new JsonArray();
        for (JsonElement element : server.collection(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (country.equals(BackendServer.text(record, "country"))) {
                JsonObject json = new JsonObject();
                for (String field : fields) {
                    json.addProperty(field, BackendServer.text(record, field));
                }
                items.add(json);
            }
        }
        return items;
    }

    /** The services a plan covers, each with the plan's price and terms; the app's ProgramDetailResponse. */
    private JsonElement planServices(Request request) {
        JsonObject plan = server.find("shopPlans", "idprograma", request.required("idplan"));
        String account = request.param("idcuenta");
        if (plan == null || (account != null && !account.isEmpty() && !account.equals(BackendServer.text(plan, "idcuenta")))) {
            return ApiSupport.detail(true, "El plan " + request.param("idplan") + " no está disponible.");
        }
        JsonArray services = new JsonArray();
        for (JsonElement element : plan.getAsJsonArray("servicios")) {
            JsonObject json = new JsonObject();
            json.addProperty("nombre_servicio", BackendServer.text(element.getAsJsonObject(), "nombre_servicio"));
            json.addProperty("descripcion", BackendServer.text(element.getAsJsonObject(), "descripcion"));
            for (String field : new String[]{"idcuenta", "idprograma", "precio", "url_condicionado"}) {
                json.addProperty(field, BackendServer.text(plan, field));
            }
            services.add(json);
        }
        JsonObject answer = ApiSupport.detail(false, BackendServer.text(plan, "nombre"));
        answer.add("servicio", services);
        return answer;
    }

    /** The single services on sale in the country of the position; the app's ServicePayResponse. */
    private JsonElement singleServices(Request request) {
        String country = countryAt(request);
        JsonArray services = onSale("shopServices", country, "id", "descripcion", "nombre_servicio");
        JsonObject answer = ApiSupport.detail(services.size() == 0, services.size() == 0 ? "No hay servicios a la venta en su país." : "Servicios disponibles.");
        answer.addProperty("idpais", country);
        answer.add("servicio", services);
        return answer;
    }

    /** The detail of a single service on sale; the app's ServiceDetailResponse. */
    private JsonElement serviceDetail(Request request) {
        JsonObject service = server.find("shopServices", "id", request.required("idprogramaservicio"));
        String country = request.param("country");
        if (service == null || (country != null && !country.isEmpty() && !country.equals(BackendServer.text(service, "country")))) {
            return ApiSupport.detail(true, "El servicio " + request.param("idprogramaservicio") + " no está disponible.");
        }
        JsonObject json = new JsonObject();
        for (String field : new String[]{"descripcion", "idcuenta", "idprograma", "precio", "url_condicionado", "nombre_servicio"}) {
            json.addProperty(field, BackendServer.text(service, field));
        }
        JsonArray list = new JsonArray();
        list.add(json);
        JsonObject answer = ApiSupport.detail(false, BackendServer.text(service, "nombre_servicio"));
        answer.add("servicio", list);
        return answer;
    }

    /** The code of the country whose centre is nearest to the request's latitud and longitud. */
    private String countryAt(Request request) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(request.required("latitud"));
            longitude = Double.parseDouble(request.required("longitud"));
        } catch (NumberFormatException e) {
            throw ApiSupport.failure(400, "La ubicación no es válida.");
        }
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : server.collection("countries")) {
            JsonObject country = element.getAsJsonObject();
            double dLat = latitude - country.get("latitud").getAsDouble();
            double dLng = longitude - country.get("longitud").getAsDouble();
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = BackendServer.text(country, "code");
            }
        }
        return nearest;
    }
}
