// Part of the stand-in for the app's own backend server: requesting an assistance: the
// affiliate's accounts, plans, families and services, the types of assistance, the questions of a
// service, the creation of an assistance (direct, from questions, scheduled or by the panic button),
// the older validation calls, schedules, entities, service descriptions and call-centre phones.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Request;

final class AssistanceApi {

    private static final String CATALOG = "soaang-catalogs/api/affiliate/";

    private final BackendServer server;
    private final Assistances state;

    private AssistanceApi(BackendServer server) {
        this.server = server;
        this.state = new Assistances(server);
    }

    static void register(BackendServer server) {
        AssistanceApi api = new AssistanceApi(server);
        server.route("GET", CATALOG + "get-affiliate-accounts/{affkey}/", api::accounts);
        server.route("GET", CATALOG + "get-affiliate-plans/{affkey}/{idaccount}/", api::plans);
        server.route("GET", CATALOG + "get-affiliate-family-services/{affkey}/{idplan}/", api::families);
        server.route("GET", CATALOG + "get-affiliate-plan-services/{affkey}/{idplan}/{idfamilia}", api::services);
        server.route("GET", "soaang-catalogs/api/parameters/types/10/", api::types);
        server.route("GET", "soaang-catalogs/api/services/metadata-service/{ssid}", api::questions);
        server.route("POST", "soaang-assistances/api/assistances/assistance-app/", api::create);
        server.route("POST", "soaang-assistances/api/assistances/assistance-app-panic/", api::panic);
        server.route("GET", "envio_datos_boton_panico/", api::panicData);
        server.route("GET", "api-python/affiliate/validate_question_cobertures/", api::hasQuestions);
        server.route("POST", "validar_servicio", api::validateService);
        server.route("GET", "api-python/affiliate/validate_information_payment/", api::paymentInformation);
        server.route("PATCH", "api-python/affiliate/update_data_user/{affiliateId}", api::updateDocument);
        server.route("GET", "api-python/obtener_franja_horario_servicio/", api::freeHours);
        server.route("POST", "validar_servicio_programadas/", api::schedule);
        server.route("GET", "catalogo_entidades/", api::entities);
        server.route("GET", "api-python/affiliate/get_info_assistance/", api::serviceInformation);
        server.route("POST", "api-python/affiliate/register_call/", api::registerCall);
        server.route("GET", "obtener_numero_call_center/", api::phones);
        server.route("GET", "soaang-catalogs/media/{name}", api::catalogMedia);
    }

    private static JsonObject answer(JsonArray response, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", message);
        answer.add("response", response);
        return answer;
    }

    /** GetAffiliateAccounts: the accounts the affiliate belongs to, each with its logo. */
    private JsonElement accounts(Request request) {
        String affKey = request.vars.get("affkey");
        state.owner(request, affKey);
        JsonArray response = new JsonArray();
        for (JsonElement element : server.collection("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (!state.hasAccount(affKey, account)) continue;
            JsonObject data = account.deepCopy();
            data.remove("affKeys");
            data.remove("logo");
            JsonObject logo = new JsonObject();
            logo.addProperty("aclId", account.get("acId").getAsInt());
            logo.addProperty("aclFile", Assistances.base(request) + Assistances.text(account, "logo"));
            logo.addProperty("acId", account.get("acId").getAsInt());
            JsonArray logos = new JsonArray();
            logos.add(logo);
            JsonObject item = new JsonObject();
            item.add("account", data);
            item.add("accountLogo", logos);
            response.add(item);
        }
        return answer(response, response.size() + " cuentas");
    }

    /** GetPlansResponse: the plans of one account, with days to due and the shared events left. */
    private JsonElement plans(Request request) {
        String affKey = request.vars.get("affkey");
        state.owner(request, affKey);
        JsonObject account = state.record("accounts", "acId", request.vars.get("idaccount"));
        if (!state.hasAccount(affKey, account)) throw ApiError.detail(404, "No se encontró la cuenta.");
        JsonArray response = new JsonArray();
        for (JsonElement element : server.collection("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (!Assistances.text(plan, "acId").equals(Assistances.text(account, "acId"))) continue;
            JsonObject data = new JsonObject();
            for (String key : new String[]{"plId", "plName", "plIsVip", "plStatus", "plStartDate", "plDueDate",
                    "plCreationDate", "plUpdatedAt", "plEventsShared", "plFileUploadPath", "acId"}) {
                data.add(key, plan.get(key));
            }
            data.addProperty("plDaysToDue", ChronoUnit.DAYS.between(LocalDate.now(),
                    LocalDate.parse(Assistances.text(plan, "plDueDate"))));
            data.addProperty("plnumEventsShared", plan.get("plEventsShared").getAsBoolean()
                    ? state.eventsLeft(affKey, plan, null) : 0);
            JsonObject logo = new JsonObject();
            logo.addProperty("ploId", Assistances.text(plan, "plId"));
            logo.addProperty("ploFile", Assistances.text(plan, "logo"));
            logo.addProperty("plId", Assistances.text(plan, "plId"));
            JsonArray logos = new JsonArray();
            logos.add(logo);
            data.add("pLogo", logos);
            JsonObject item = new JsonObject();
            item.add("plan", data);
            item.add("plan_logo", logos.deepCopy());
            response.add(item);
        }
        return answer(response, response.size() + " planes");
    }

    private JsonObject ownPlan(Request request) {
        String affKey = request.vars.get("affkey");
        state.owner(request, affKey);
        JsonObject plan = state.plan(affKey, request.vars.get("idplan"));
        if (plan == null) throw ApiError.detail(404, "No se encontró el plan.");
        return plan;
    }

    /** GetFamilyPlansResponse: the families of services of the plan. */
    private JsonElement families(Request request) {
        JsonObject plan = ownPlan(request);
        JsonArray response = new JsonArray();
        for (JsonElement id : plan.getAsJsonArray("families")) {
            JsonObject family = state.record("families", "fmId", id.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("pk", plan.get("plId").getAsInt() * 100 + family.get("fmId").getAsInt());
            item.addProperty("fmId", family.get("fmId").getAsInt());
            item.addProperty("fpLogo", Assistances.base(request) + Assistances.text(family, "logo"));
            item.addProperty("fmDescription", Assistances.text(family, "fmDescription"));
            response.add(item);
        }
        return answer(response, response.size() + " familias");
    }

    /** GetServicesResponse: the services of one family of the plan, with the events left to the affiliate. */
    private JsonElement services(Request request) {
        JsonObject plan = ownPlan(request);
        String affKey = request.vars.get("affkey");
        JsonArray response = new JsonArray();
        for (JsonElement element : server.collection("services")) {
            JsonObject service = element.getAsJsonObject();
            if (!Assistances.text(service, "plId").equals(Assistances.text(plan, "plId"))
                    || !Assistances.text(service, "familyId").equals(request.vars.get("idfamilia"))) continue;
            boolean shared = plan.get("plEventsShared").getAsBoolean();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"spId", "familyId", "algorithm", "spMinutestoStartService", "spCost",
                    "spVehicle", "spThreePoints", "spVideocall", "spLogoUploadPath", "spLabelForUser",
                    "spConditionsDescription", "servId", "plId", "ssId"}) {
                item.add(key, service.get(key));
            }
            item.addProperty("spNumberOfEvents", state.eventsLeft(affKey, plan, service));
            item.addProperty("spDataVehicular", service.get("spVehicle").getAsBoolean());
            item.addProperty("spServApp", true);
            item.addProperty("spGroupService", false);
            item.addProperty("spGroupEqualService", false);
            item.addProperty("spReAsignProvider", false);
            item.addProperty("spFrecuency", 0);
            item.addProperty("spDueDate", Assistances.text(plan, "plDueDate"));
            item.addProperty("spArrivalRadius", 0.5);
            item.addProperty("spIsActive", true);
            item.addProperty("spArrivalFinalRadius", 0.5);
            item.addProperty("spTypeCalculate", "evento");
            item.addProperty("spDataCalculate", 0);
            item.addProperty("spSharedEvents", shared ? "Compartido" : "Individual");
            item.addProperty("pId", plan.get("plId").getAsInt());
            response.add(item);
        }
        return answer(response, response.size() + " servicios");
    }

    /** GetTypeAssistance: emergency (22) and programmed (23). */
    private JsonElement types(Request request) {
        server.bearer(request);
        return server.data().get("assistanceTypes");
    }

    /** The questions (QuestionsAssistance) of a service by its ssId; [] when it has none. */
    private JsonElement questions(Request request) {
        server.bearer(request);
        JsonArray questions = new JsonArray();
        for (JsonElement element : server.collection("serviceQuestions")) {
            if (Assistances.text(element.getAsJsonObject(), "ssId").equals(request.vars.get("ssid"))) {
                JsonObject question = element.getAsJsonObject().deepCopy();
                question.remove("ssId");
                questions.add(question);
            }
        }
        return questions;
    }

    /** The plan service, if it is one of the affiliate's plans; 400 otherwise. */
    private JsonObject affiliateService(String affKey, String spId) {
        JsonObject service = state.record("services", "spId", spId);
        if (service == null || state.plan(affKey, Assistances.text(service, "plId")) == null) {
            throw ApiError.detail(400, "El servicio " + spId + " no está en los planes del afiliado.");
        }
        return service;
    }

    /** Creates an assistance (multipart, the app's CreateAssistanceResponse {success}). */
    private JsonElement create(Request request) {
        String affKey = request.required("affkey");
        state.owner(request, affKey);
        JsonObject service = affiliateService(affKey, request.required("spId"));
        JsonObject plan = state.record("plans", "plId", Assistances.text(service, "plId"));
        int type = Assistances.number(request.required("assType"), 0);
        if (type != Assistances.EMERGENCY && type != Assistances.PROGRAMMED) {
            throw ApiError.detail(400, "El tipo de asistencia " + request.param("assType") + " no es válido.");
        }
        int condition = Assistances.number(String.valueOf(request.param("assServiceCondition")), 1);
        if (state.eventsLeft(affKey, plan, service) <= 0 && condition != 2) {
            throw ApiError.detail(400, "No tiene eventos disponibles para " + Assistances.text(service, "spLabelForUser") + ".");
        }
        JsonObject origin = Assistances.address(request.param("originAddress"));
        if (origin == null) throw ApiError.detail(400, "La dirección de origen es requerida.");
        JsonObject destination = Assistances.address(request.param("destinationAddress"));
        if (service.get("spThreePoints").getAsBoolean() && destination == null) {
            throw ApiError.detail(400, "El servicio requiere una dirección de destino.");
        }
        JsonArray values = values(request.param("values"));
        for (JsonElement element : server.collection("serviceQuestions")) {
            JsonObject question = element.getAsJsonObject();
            if (question.get("smIsRequired").getAsBoolean()
                    && Assistances.text(question, "ssId").equals(Assistances.text(service, "ssId"))
                    && !answered(values, Assistances.text(question, "smId"))) {
                throw ApiError.detail(400, "Responda la pregunta: " + Assistances.text(question, "smName"));
            }
        }
        JsonObject assistance = state.create(affKey, service, type == Assistances.PROGRAMMED, condition,
                stamp(request.param("assSchedulingDate")), origin, destination, request.param("vehicle"), values,
                request, request.param("affUserMobile"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "Su asistencia " + Assistances.text(assistance, "assId") + " de "
                + Assistances.text(service, "spLabelForUser") + " fue registrada.");
        return answer;
    }

    private static JsonArray values(String json) {
        try {
            JsonElement parsed = JsonParser.parseString(json == null ? "[]" : json);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw ApiError.detail(400, "Las respuestas no son válidas.");
        }
    }

    private static boolean answered(JsonArray values, String smId) {
        for (JsonElement element : values) {
            JsonObject value = element.getAsJsonObject();
            String given = Assistances.text(value, "sfvValue");
            if (smId.equals(Assistances.text(value, "smId")) && !given.isEmpty() && !"No es requerida".equals(given)) {
                return true;
            }
        }
        return false;
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd" and an hour) as the stored timestamp; null when not a date. */
    private static String stamp(String shown) {
        if (shown == null || shown.isBlank()) return null;
        try {
            return LocalDateTime.parse(shown.trim().replace(' ', 'T')).format(Assistances.STAMP);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The panic button: an emergency of the plan's panic service at the given place (AdressForServicePanic). */
    private JsonElement panic(Request request) {
        String affKey = request.required("affkey");
        state.owner(request, affKey);
        JsonObject plan = state.plan(affKey, request.required("plId"));
        if (plan == null || Assistances.text(plan, "panicSpId").isEmpty()) {
            throw ApiError.detail(400, "El plan no tiene configurado el botón de pánico.");
        }
        JsonObject origin = Assistances.address(request.param("originAddress"));
        if (origin == null) throw ApiError.detail(400, "La dirección de origen es requerida.");
        JsonObject service = state.record("services", "spId", Assistances.text(plan, "panicSpId"));
        int condition = state.eventsLeft(affKey, plan, service) > 0 ? 1 : 2;
        JsonObject assistance = state.create(affKey, service, false, condition, null, origin, null, "0",
                new JsonArray(), request, request.param("affUserMobile"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "Se registró la asistencia de emergencia " + Assistances.text(assistance, "assId") + ".");
        return answer;
    }

    /** DataPanicResponse: the service the panic button of a plan requests. */
    private JsonElement panicData(Request request) {
        JsonObject plan = state.plan(request.param("cve"), request.param("plan"));
        JsonObject answer = new JsonObject();
        if (plan == null || Assistances.text(plan, "panicSpId").isEmpty()) {
            answer.addProperty("error", true);
            answer.addProperty("mensaje", "El plan no tiene configurado el botón de pánico.");
            return answer;
        }
        JsonObject service = state.record("services", "spId", Assistances.text(plan, "panicSpId"));
        answer.addProperty("error", false);
        answer.addProperty("mensaje", "Botón de pánico: " + Assistances.text(service, "spLabelForUser"));
        answer.addProperty("id_servicio", Assistances.text(service, "servId"));
        answer.addProperty("id_programa_servicio", Assistances.text(service, "spId"));
        answer.addProperty("id_programa", Assistances.text(plan, "plId"));
        return answer;
    }

    private static JsonObject restAnswer(String status, String detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response_status", status);
        answer.addProperty("details", detail);
        return answer;
    }

    /** ExistingQuestionsResponse: whether the service has questions. */
    private JsonElement hasQuestions(Request request) {
        JsonObject service = state.service(request.param("service"), request.param("service"), null);
        if (service == null) return restAnswer("MSG", "No se encontró el servicio.");
        boolean questions = false;
        for (JsonElement element : server.collection("serviceQuestions")) {
            questions |= Assistances.text(element.getAsJsonObject(), "ssId").equals(Assistances.text(service, "ssId"));
        }
        JsonObject answer = restAnswer("AC", "");
        answer.addProperty("questions", questions);
        return answer;
    }

    /**
     * The older request of a service (ValidateServiceResponse): registers it when the affiliate has events
     * left or accepts the cost, else answers the error with the call-centre number.
     */
    private JsonElement validateService(Request request) {
        String affKey = request.required("cveafiliado");
        JsonObject service = state.service(request.param("idprogramaservicio"), request.param("idservicio"),
                request.param("idplan"));
        JsonObject plan = service != null ? state.plan(affKey, Assistances.text(service, "plId")) : null;
        JsonObject answer = new JsonObject();
        answer.add("preguntas", new JsonArray());
        if (plan == null) {
            answer.addProperty("error", true);
            answer.addProperty("mensaje", "El servicio no está en los planes del afiliado.");
            answer.addProperty("numero_telefono", phone(request.param("country"), request.param("idcuenta")));
            return answer;
        }
        boolean costs = "1".equals(request.param("acepta_costos"));
        if (state.eventsLeft(affKey, plan, service) <= 0 && !costs) {
            answer.addProperty("error", true);
            answer.addProperty("mensaje", "No tiene eventos disponibles para " + Assistances.text(service, "spLabelForUser")
                    + ". Comuníquese con la central");
            answer.addProperty("numero_telefono", phone(request.param("country"), Assistances.text(plan, "acId")));
            return answer;
        }
        boolean programmed = "PRO".equals(request.param("esemergencia"));
        String date = programmed ? stamp(request.param("fechaprogramacion") + " " + hour(request.param("hora_inicio"))) : null;
        JsonObject origin = Assistances.place(given(request, "direccion"), given(request, "latitud"), given(request, "longitud"));
        JsonObject user = server.find("users", "affKey", affKey);
        JsonObject assistance = state.create(affKey, service, programmed, costs ? 2 : 1, date, origin, null,
                request.param("idvehiculo"), new JsonArray(), request, Assistances.text(user, "username"));
        // the data of a vehicle registered by the server's form (RegisterVehicleActivity) stays with the assistance
        JsonArray vehicleInfo = values(request.param("info_vehiculo"));
        if (vehicleInfo.size() > 0) assistance.add("vehicleInfo", vehicleInfo);
        answer.addProperty("error", false);
        answer.addProperty("mensaje", "Su asistencia " + Assistances.text(assistance, "assId") + " fue registrada.");
        answer.addProperty("idasistencia", Assistances.text(assistance, "assId"));
        answer.addProperty("numero_cuenta", Assistances.text(state.record("affiliates", "affKey", affKey), "numero_cuenta"));
        return answer;
    }

    private static String given(Request request, String name) {
        String value = request.param(name);
        return value != null ? value : "";
    }

    /** "10", "10:00" or "10:00:00" as "10:00:00". */
    private static String hour(String given) {
        return String.format("%02d:00:00", Assistances.number(String.valueOf(given).split(":")[0], 0));
    }

    /** ApiRestResponse: AC when the affiliate has an identification number on file, ALE to ask for it. */
    private JsonElement paymentInformation(Request request) {
        JsonObject affiliate = ApiSupport.affiliate(server, request.param("affiliate_id"));
        if (affiliate == null) return restAnswer("MSG", "No se encontró el afiliado.");
        return Assistances.text(affiliate, "document").isEmpty()
                ? restAnswer("ALE", "Ingrese su número de identificación para el pago electrónico.")
                : restAnswer("AC", "Información de pago completa.");
    }

    /** Stores the identification number of the affiliate (form iddocumento). */
    private JsonElement updateDocument(Request request) {
        JsonObject affiliate = ApiSupport.affiliate(server, request.vars.get("affiliateId"));
        if (affiliate == null) return restAnswer("MSG", "No se encontró el afiliado.");
        String document = request.param("iddocumento");
        if (document == null || document.isBlank()) return restAnswer("MSG", "El número de identificación es requerido.");
        affiliate.addProperty("document", document.trim());
        return restAnswer("AC", "Número de identificación actualizado.");
    }

    private JsonObject schedule(String serviceId) {
        JsonObject service = state.service(serviceId, serviceId, null);
        return service != null ? state.record("schedules", "spId", Assistances.text(service, "spId")) : null;
    }

    /** TimeZoneResponse: the free hours of the service's schedule on a day (booked and past hours left out). */
    private JsonElement freeHours(Request request) {
        JsonObject schedule = schedule(request.param("idservicio"));
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(request.param("fecha")));
        } catch (DateTimeParseException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "La fecha " + request.param("fecha") + " no es válida.");
            throw new ApiError(400, error);
        }
        JsonObject answer = new JsonObject();
        JsonArray free = new JsonArray();
        if (schedule == null) {
            answer.addProperty("message", "El servicio no tiene horarios para programar.");
        } else {
            for (JsonElement hour : schedule.getAsJsonArray("hours")) {
                if (works(schedule, day) && isFree(schedule, day, hour.getAsInt())
                        && day.atTime(hour.getAsInt(), 0).isAfter(LocalDateTime.now())) {
                    free.add(hour.getAsInt());
                }
            }
            answer.addProperty("message", free.size() == 0 ? "No hay horarios disponibles para el " + day + "." : "");
        }
        answer.add("franjas", free);
        return answer;
    }

    private static boolean works(JsonObject schedule, LocalDate day) {
        DayOfWeek weekDay = day.getDayOfWeek();
        for (JsonElement d : schedule.getAsJsonArray("days")) {
            if (d.getAsInt() == weekDay.getValue()) return true;
        }
        return false;
    }

    private boolean isFree(JsonObject schedule, LocalDate day, int hour) {
        String taken = day.atTime(hour, 0).format(Assistances.STAMP);
        for (JsonElement element : server.collection("assistances")) {
            JsonObject assistance = element.getAsJsonObject();
            if (state.active(assistance) && "programada".equals(Assistances.text(assistance, "assType"))
                    && Assistances.text(assistance, "spId").equals(Assistances.text(schedule, "spId"))
                    && taken.equals(Assistances.text(assistance, "assSchedulingDate"))) {
                return false;
            }
        }
        return true;
    }

    /** Registers a scheduled assistance in a free hour (ResponseValidateScheduleAssistance). */
    private JsonElement schedule(Request request) {
        String affKey = request.required("cveaffiliate");
        JsonObject service = state.service(request.param("idplanservice"), request.param("idservice"), request.param("idplan"));
        if (service == null || state.plan(affKey, Assistances.text(service, "plId")) == null) {
            throw scheduleError("El servicio no está en los planes del afiliado.", 0);
        }
        JsonObject schedule = state.record("schedules", "spId", Assistances.text(service, "spId"));
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(request.param("scheduledate")));
        } catch (DateTimeParseException e) {
            throw scheduleError("La fecha programada no es válida.", 0);
        }
        int hour = Assistances.number(String.valueOf(request.param("starttime")).split(":")[0], -1);
        if (schedule == null || !works(schedule, day) || !schedule.getAsJsonArray("hours").contains(new JsonPrimitive(hour))
                || !isFree(schedule, day, hour) || !day.atTime(Math.max(hour, 0), 0).isAfter(LocalDateTime.now())) {
            throw scheduleError("El horario elegido ya no está disponible, elija otro.", 15);
        }
        JsonObject plan = state.record("plans", "plId", Assistances.text(service, "plId"));
        boolean costs = "1".equals(request.param("acceptcosts"));
        if (state.eventsLeft(affKey, plan, service) <= 0 && !costs) {
            throw scheduleError("No tiene eventos disponibles para " + Assistances.text(service, "spLabelForUser") + ".", 0);
        }
        JsonObject origin = Assistances.place(given(request, "direction"), given(request, "latitude"), given(request, "longitude"));
        JsonObject user = server.find("users", "affKey", affKey);
        JsonObject assistance = state.create(affKey, service, true, costs ? 2 : 1,
                day.atTime(hour, 0).format(Assistances.STAMP), origin, null, request.param("idvehicle"),
                new JsonArray(), request, Assistances.text(user, "username"));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Su asistencia programada " + Assistances.text(assistance, "assId")
                + " quedó registrada para el " + day + " a las " + hour + ":00.");
        answer.addProperty("errorCode", "0");
        return answer;
    }

    private static ApiError scheduleError(String message, int code) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("detail", message);
        body.addProperty("errorCode", code);
        return new ApiError(400, body);
    }

    /** EntityResponse: the entities of a type (1, or 2 within the entidad1 given) of the country. */
    private JsonElement entities(Request request) {
        String type = String.valueOf(request.param("tipo_entidad"));
        String country = request.param("country");
        JsonArray found = new JsonArray();
        for (JsonElement element : server.collection("entities")) {
            JsonObject entity = element.getAsJsonObject();
            if (!type.equals(Assistances.text(entity, "tipo"))) continue;
            if (country != null && !country.isEmpty() && !country.equals(Assistances.text(entity, "country"))) continue;
            if ("2".equals(type) && !Assistances.text(entity, "entidad1").equals(request.param("entidad1"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", Assistances.text(entity, "id"));
            item.addProperty("descripcion", Assistances.text(entity, "descripcion"));
            found.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("entidades", found);
        return answer;
    }

    /** ServiceInformation: the service's title, conditions and its action (web, call, partner app). */
    private JsonElement serviceInformation(Request request) {
        JsonObject service = state.service(request.param("programServiceId"), request.param("serviceId"), null);
        if (service == null) return restAnswer("MSG", "No se encontró el servicio.");
        JsonObject answer = restAnswer("AC", "");
        answer.addProperty("title", Assistances.text(service, "spLabelForUser"));
        answer.addProperty("message", Assistances.text(service, "spConditionsDescription"));
        JsonObject action = new JsonObject();
        String type = Assistances.text(service, "actionType");
        String info = Assistances.text(service, "actionInfo");
        action.addProperty("type", type);
        action.addProperty("info", "web_type".equals(type) ? Assistances.base(request) + info : info);
        answer.add("action", action);
        return answer;
    }

    /** Records a call to the provider of an assistance. */
    private JsonElement registerCall(Request request) {
        JsonObject assistance = state.record("assistances", "assId", request.param("assistanceId"));
        if (assistance == null) return restAnswer("MSG", "No se encontró la asistencia.");
        JsonObject call = new JsonObject();
        call.addProperty("assId", assistance.get("assId").getAsInt());
        call.addProperty("serviceType", request.param("serviceType"));
        call.addProperty("at", Assistances.now());
        server.collection("calls").add(call);
        return restAnswer("AC", "Llamada registrada.");
    }

    private JsonObject phones(String country, String account) {
        JsonObject fallback = null;
        for (JsonElement element : server.collection("callCenterPhones")) {
            JsonObject phones = element.getAsJsonObject();
            if (!Assistances.text(phones, "country").equals(country)) continue;
            if (Assistances.text(phones, "acId").equals(account)) return phones;
            if ("0".equals(Assistances.text(phones, "acId"))) fallback = phones;
        }
        return fallback;
    }

    private String phone(String country, String account) {
        return Assistances.text(phones(country, account), "numero_general");
    }

    /** GetPhonesResponse: the call-centre numbers of the country and account. */
    private JsonElement phones(Request request) {
        JsonObject phones = phones(request.param("country"), request.param("cuenta"));
        JsonObject answer = new JsonObject();
        answer.addProperty("mensaje", phones != null ? "" : "No hay números configurados para el país.");
        answer.addProperty("numero_general", Assistances.text(phones, "numero_general"));
        answer.addProperty("numero_whastapp", Assistances.text(phones, "numero_whastapp"));
        answer.addProperty("numero_emergencia", Assistances.text(phones, "numero_emergencia"));
        return answer;
    }

    /** The logos of accounts, plans, families and services: a solid square of the colour the seed gives. */
    private JsonElement catalogMedia(Request request) {
        JsonObject media = state.record("media", "path", "soaang-catalogs/media/" + request.vars.get("name"));
        if (media == null) throw ApiError.detail(404, "No encontrado.");
        if (media.has("text")) {
            return request.answerFile(Assistances.text(media, "type"), Assistances.text(media, "text").getBytes(StandardCharsets.UTF_8));
        }
        return request.answerFile("image/png", Assistances.png(Assistances.text(media, "color")));
    }
}
