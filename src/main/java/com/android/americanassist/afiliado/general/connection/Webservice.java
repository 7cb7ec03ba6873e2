/*
 * Declares the Retrofit endpoint interface that the app's networking layer turns into an HTTP
 * client. Each method maps one request (verb, relative path, headers, query, form or multipart
 * fields) to a Call, and a converter turns the response body into the named model. Calling a
 * method sends nothing; the returned Call runs only when executed or enqueued, and a Call instance
 * runs once, so a retry needs a clone. Two conventions sit side by side: older endpoints send an
 * Accept-Language header and pass session tokens as fields or queries, while soaang-prefixed
 * endpoints send Authorization, client-id and username headers and often take JSON bodies. The
 * maps/api methods take an API key as a query parameter.
 */
package com.android.americanassist.afiliado.general.connection;

import com.android.americanassist.afiliado.assistance.account.AccountsResponse;
import com.android.americanassist.afiliado.assistance.account.model.GetAffiliateAccounts;
import com.android.americanassist.afiliado.assistance.plansgrid.model.GetPlansResponse;
import com.android.americanassist.afiliado.assistance.plansgrid.model.PlansResponse;
import com.android.americanassist.afiliado.assistance.request.model.AddressOfTheHouseResponse;
import com.android.americanassist.afiliado.assistance.request.model.directions.ResultDirections;
import com.android.americanassist.afiliado.assistance.request.model.place.AutocompleteResult;
import com.android.americanassist.afiliado.assistance.request.model.place.GetFamilyPlansResponse;
import com.android.americanassist.afiliado.assistance.request.model.place.ResultPlaceId;
import com.android.americanassist.afiliado.assistance.request.repository.GoogleApiRepository;
import com.android.americanassist.afiliado.assistance.servicedescription.model.ServiceInformation;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.CoverageCondition;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ExistingQuestionsResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetServicesResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetTypeAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ServicesResponse;
import com.android.americanassist.afiliado.beneficiary.detail.BeneficiariesResponseDetail;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.beneficiary.detail.model.RelationshipResponse;
import com.android.americanassist.afiliado.beneficiary.model.BeneficiariesResponse;
import com.android.americanassist.afiliado.beneficiary.model.CoordinatesBeneficiariesResponse;
import com.android.americanassist.afiliado.call.GetPhonesAndAccountsResponse;
import com.android.americanassist.afiliado.call.GetPhonesResponse;
import com.android.americanassist.afiliado.configurationapp.model.CustomAppResponse;
import com.android.americanassist.afiliado.configurationapp.model.ResponseApplicationSetting;
import com.android.americanassist.afiliado.configurationapp.model.ResponseValidateUpdate;
import com.android.americanassist.afiliado.detailAssistance.model.AdressForServicePanic;
import com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew;
import com.android.americanassist.afiliado.detailAssistance.model.DetailAssistanceResponse;
import com.android.americanassist.afiliado.detailAssistance.model.ValidateServiceResponse;
import com.android.americanassist.afiliado.dialogs.language.model.LanguageCustom;
import com.android.americanassist.afiliado.dialogs.model.EntityResponse;
import com.android.americanassist.afiliado.doublefact.model.DoubleFactAuthBody;
import com.android.americanassist.afiliado.externalVideoCall.model.CountryResponse;
import com.android.americanassist.afiliado.general.StateAffiliateResponse;
import com.android.americanassist.afiliado.general.distancematrix.DistanceMatrixResponse;
import com.android.americanassist.afiliado.general.model.ApiRestResponse;
import com.android.americanassist.afiliado.general.model.AppConfigurationResponse;
import com.android.americanassist.afiliado.general.model.DataPanicResponse;
import com.android.americanassist.afiliado.general.model.TokenRefreshResponse;
import com.android.americanassist.afiliado.history.model.AssistanceHistoryResponse;
import com.android.americanassist.afiliado.login.model.LoginOtherAppResponse;
import com.android.americanassist.afiliado.login.model.LoginSession;
import com.android.americanassist.afiliado.login.model.UserLogin;
import com.android.americanassist.afiliado.login.repository.UserSession;
import com.android.americanassist.afiliado.models.AssistanceDetailTracking;
import com.android.americanassist.afiliado.notifications.model.NotificationsResponse;
import com.android.americanassist.afiliado.payment.internal.model.ShoppingListResponse;
import com.android.americanassist.afiliado.payment.plan.detail.model.ProgramDetailResponse;
import com.android.americanassist.afiliado.payment.plan.model.PaymentResponseDetail;
import com.android.americanassist.afiliado.payment.service.detailService.model.ServiceDetailResponse;
import com.android.americanassist.afiliado.payment.service.model.ServicePayResponse;
import com.android.americanassist.afiliado.perfil.model.ClientProfile;
import com.android.americanassist.afiliado.perfil.model.EditProfileBody;
import com.android.americanassist.afiliado.perfil.model.EditProfileResponse;
import com.android.americanassist.afiliado.perfil.model.PassChangeBody;
import com.android.americanassist.afiliado.perfil.model.PassChangeResponse;
import com.android.americanassist.afiliado.perfil.model.PerfilDataResponse;
import com.android.americanassist.afiliado.perfil.model.TypeDocumentsBodyResponse;
import com.android.americanassist.afiliado.perfil.model.TypesDocumentResponse;
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse;
import com.android.americanassist.afiliado.questions.model.Question;
import com.android.americanassist.afiliado.questions.model.QuestionDiscardResponse;
import com.android.americanassist.afiliado.quiz.model.AnswersQuizResponse;
import com.android.americanassist.afiliado.quiz.model.GetQuestionsQuizResponse;
import com.android.americanassist.afiliado.quiz.model.QuestionQuiz;
import com.android.americanassist.afiliado.register.model.CreateAccountAffiliate;
import com.android.americanassist.afiliado.register.model.PlaceholderTypeAccountResponse;
import com.android.americanassist.afiliado.register.model.RegisterResponse;
import com.android.americanassist.afiliado.register.model.ResponseOfTheRegistrationForm;
import com.android.americanassist.afiliado.register.model.ValidateCveResponse;
import com.android.americanassist.afiliado.register.model.ValidateDocumentResponse;
import com.android.americanassist.afiliado.register.model.ValidateResponse;
import com.android.americanassist.afiliado.schedules.model.ResponseValidateScheduleAssistance;
import com.android.americanassist.afiliado.schedules.model.TimeZoneResponse;
import com.android.americanassist.afiliado.tracking.model.AssistanceDataResponse;
import com.android.americanassist.afiliado.tracking.model.DetailAssitance;
import com.android.americanassist.afiliado.tracking.model.DetailResponse;
import com.android.americanassist.afiliado.tracking.model.TrackingMapResponse;
import com.android.americanassist.afiliado.tracking.model.TrackingResponse;
import com.android.americanassist.afiliado.trackingdetail.CallAvailabilityResponse;
import com.android.americanassist.afiliado.user.model.RecoveryPass;
import com.android.americanassist.afiliado.user.model.RecoveryPassResponse;
import com.android.americanassist.afiliado.user.model.ResponseUserSetting;
import com.android.americanassist.afiliado.user.model.clientid.ClientBody;
import com.android.americanassist.afiliado.vehicle.model.BrandsVehicleResponse;
import com.android.americanassist.afiliado.vehicle.model.BrandsVehicleResponseNew;
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse;
import com.android.americanassist.afiliado.vehicle.model.CreateVehicle;
import com.android.americanassist.afiliado.vehicle.model.CreateVehicleResponse;
import com.android.americanassist.afiliado.vehicle.model.GetInfoVehicleResponse;
import com.android.americanassist.afiliado.vehicle.model.GetModelsVehicles;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesResponse;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesResponseNew;
import com.android.americanassist.afiliado.vehicle.model.ModelsVehicleResponse;
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.VehicleRegister;
import com.android.americanassist.afiliado.videocall.model.endpoints.FinishVideoCallRecordingResponse;
import com.android.americanassist.afiliado.videocall.model.endpoints.GetAgoraAppIdResponse;
import com.android.americanassist.afiliado.videocall.model.endpoints.RecordAuthorizationResponse;
import com.android.americanassist.afiliado.videocall.model.endpoints.RecordingPermissionVerificationResponse;
import com.android.americanassist.afiliado.videocall.model.endpoints.StartRequest;
import com.android.americanassist.afiliado.videocall.model.endpoints.StartVideoCallResponse;
import com.android.americanassist.afiliado.videocall.model.endpoints.StopRequest;
import com.android.americanassist.afiliado.videocall.model.endpoints.UpdateRecordingStatusRequest;
import com.android.americanassist.afiliado.videocall.model.endpoints.UpdateRecordingStatusResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path here is relative, so it resolves against the base URL of the Retrofit instance that
 * creates the proxy. A path that begins with a slash resolves against the host root instead and
 * drops any path segment of that base URL.
 */
@SuppressWarnings(value = {"unChecked"})
public interface Webservice {

    // Retrofit leaves out a query parameter whose value is null, so a caller without an account,
    // affiliate or beneficiary id can pass null and the server receives only the keys that have
    // values. The beneficiaryId argument goes out under the key idbeneficiario.
    @GET("configuraciones_app_afiliado/")
    Call<AppConfigurationResponse> appConfiguration(
            @Header("Accept-Language") String acceptLanguage,
            @Query("dispositivo") String dispositivo,
            @Query("version") String version,
            @Query("idpais") String idpais,
            @Query("idcuenta") String idcuenta,
            @Query("idafiliado") String idafiliado,
            @Query("idbeneficiario") String beneficiaryId
    );

    // Looks up configuration by a code, sending only the language header and no credentials, so it
    // can run before any session exists.
    @GET("api/configuration/code/")
    Call<CustomAppResponse> appCustomCode(
            @Header("Accept-Language") String acceptLanguage,
            @Query("code") String code
    );

    //App Version
    @GET("api-python/affiliate/application_settings/")
    Call<ResponseApplicationSetting> appVersionApi(
            @Header("Accept-Language") String acceptLanguage,
            @Query("application_name") String application_name,
            @Query("version") int version,
            @Query("device") String device,
            @Query("country") String country
    );

    //Configuration application user
    @GET("api-python/application/user_configurations/")
    Call<ResponseUserSetting> getUserConfiguration(
            @Header("Accept-Language") String acceptLanguage,
            @Query("identifier") String identifier,
            @Query("country") String country,
            @Query("user_type") String user_type
    );

    //Configuration application user
    @FormUrlEncoded
    @POST("api-python/application/user_configurations/")
    Call<ApiRestResponse> setUserConfiguration(
            @Header("Accept-Language") String acceptLanguage,
            @Field("identifier") String identifier,
            @Field("country") String country,
            @Field("user_type") String user_type,
            @Field("language") String language
    );

    // Retrofit substitutes idusuario into the URL and serializes LanguageCustom through the
    // configured converter as the PATCH body. The int client-id header is sent as its decimal
    // string, and because it is a primitive it is always present.
    @PATCH("soaang-users/api/users/{idusuario}/")
    Call<UserLogin> setUserLanguage(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("idusuario") int idusuario,
            @Body LanguageCustom languageCustom
    );

    // Form-encoded login. The password goes in the clave field and the push token in DialToken.
    // Null fields are skipped by Retrofit, so missing coordinates simply do not appear in the
    // body.
    @FormUrlEncoded
    @POST("inicio_sesion/")
    Call<UserSession> logIn(
            @Header("Accept-Language") String acceptLanguage,
            @Field("usuario") String numberAffiliate,
            @Field("country") String country,
            @Field("DialToken") String tokenFirebase,
            @Field("DeviceToken") String deviceId,
            @Field("latitud") String latitud,
            @Field("longitud") String longitud,
            @Field("clave") String password
    );

    // Sends no Accept-Language or Authorization header, because this request is what obtains the
    // tokens. It returns the same LoginSession model that validateFactAuth returns.
    @FormUrlEncoded
    @POST("soaang-users/api/token/")
    Call<LoginSession> logInNew(
            @Field("username") String username,
            @Field("password") String password,
            @Field("DialDevice") String dialDevice,
            @Field("DeviceToken") String deviceId,
            @Field("platform") String platform
    );

    // The body is serialized by the converter rather than form-encoded. It returns LoginSession,
    // the same type as logInNew, so callers can handle both responses with one code path.
    @POST("soaang-users/api/twoFactorAuth/verify/")
    Call<LoginSession> validateFactAuth(
            @Body DoubleFactAuthBody doubleFactAuthBody
    );

    // Signs in with phone, name and email instead of a user and password, along with the current
    // coordinates and the push and device tokens.
    @FormUrlEncoded
    @POST("login_app_eo/")
    Call<UserSession> loginWithThreeFields(
            @Header("Accept-Language") String acceptLanguage,
            @Field("telefono") String phone,
            @Field("nombre") String name,
            @Field("correo") String email,
            @Field("latitud") String latitude,
            @Field("longitud") String longitude,
            @Field("DialToken") String tokenFirebase,
            @Field("DeviceToken") String deviceToken
    );

    // The path is sent exactly as written, with no trailing slash, unlike most form posts here.
    // The cveafiliado and idpais fields identify the affiliate and country.
    @SuppressWarnings(value = "CheckResult")
    @FormUrlEncoded
    @POST("inicio_sesion_desde_otra_aplicacion")
    Call<LoginOtherAppResponse> loginFromAnotherApplication(
            @Header("Accept-Language") String acceptLanguage,
            @Field("cveafiliado") String cveafiliado,
            @Field("idpais") String idpais,
            @Field("DialToken") String DialToken,
            @Field("DeviceToken") String DeviceToken
    );

    // Every value, including card number, expiry, CVV, price and installments, is a String form
    // field, so the caller formats amounts and dates before the call. Any null argument is dropped
    // from the body instead of being sent empty.
    @FormUrlEncoded
    @POST("pago/")
    Call<Detail> getResponseFromTransaction(
            @Header("Accept-Language") String acceptLanguage,
            @Field("country") String country,
            @Field("idplan") String idplan,
            @Field("nombre_afiliado") String nombre_afiliado,
            @Field("usuario") String usuario,
            @Field("cveafiliado") String cveafiliado,
            @Field("password") String password,
            @Field("telefono") String telefono,
            @Field("correo") String correo,
            @Field("numero_tarjeta") String numero_tarjeta,
            @Field("fecha_tarjeta") String fecha_tarjeta,
            @Field("cvv_tarjeta") String cvv_tarjeta,
            @Field("precio") String precio,
            @Field("tipo_tarjeta") String tipo_tarjeta,
            @Field("cuotas_tarjeta") String cuotas_tarjeta,
            @Field("direccion") String direccion,
            @Field("nombre_comprador") String nombre_comprador,
            @Field("email_comprador") String email_comprador,
            @Field("telefono_comprador") String telefono_comprador,
            @Field("cedula_comprador") String cedula_comprador,
            @Field("direccion_comprador") String direccion_comprador,
            @Field("idprogramaservicio") String idprogramaservicio,
            @Field("idcuenta") String idcuenta,
            @Field("compra_interna") String compra_interna
    );

    // Google Places autocomplete path. The key travels with each call as a query parameter, so the
    // caller must supply it every time.
    @GET("maps/api/place/autocomplete/json")
    Call<AutocompleteResult> getAutoComplete(
            @Query("key") String key,
            @Query("input") String input
    );

    // sensor is a boxed Boolean, so passing null leaves the parameter out of the URL entirely,
    // while true or false is sent as text. The key is the last parameter, as in the other maps
    // calls.
    @GET("maps/api/directions/json")
    Call<ResultDirections> getDirection(
            @Query("origin") String origin,//Source
            @Query("destination") String destination,//Destinantion
            @Query("region") String region,
            @Query("language") String language,
            @Query("sensor") Boolean sensor,
            @Query("mode") String mode,
            @Query("key") String key
    );

    // The fixed units=metric query is part of the relative path, and Retrofit appends the
    // annotated parameters after it, so every request asks for metric distances.
    @GET("maps/api/distancematrix/json?units=metric")
    Call<DistanceMatrixResponse> getDistanceMatrix(
            @Header("Accept-Language") String acceptLanguage,
            @Query("origins") String origins,
            @Query("destinations") String destinations,
            @Query("mode") String mode,
            @Query("key") String key
    );

    // Reverse geocoding. latlng is one string holding both coordinates, for example "4.6,-74.08".
    // The response model is a nested type of GoogleApiRepository rather than a standalone class.
    @GET("maps/api/geocode/json")
    Call<GoogleApiRepository.ResultGeoCode> getDirectionGeocode(
            @Header("Accept-Language") String acceptLanguage,
            @Query("latlng") String latlng,
            @Query("key") String key
    );

    // Fetches place details by id. The Java parameter named token is sent as the key query
    // parameter.
    @GET("maps/api/place/details/json")
    Call<ResultPlaceId> getLocationByPlaceId(
            @Query("placeid") String placeId,
            @Query("key") String token
    );

    // Lists plans for the position given by latitude and longitude, which are passed as strings.
    // No affiliate identity is sent.
    @GET("planes_app/")
    Call<PaymentResponseDetail> getPlans(
            @Header("Accept-Language") String acceptLanguage,
            @Query("latitud") String latitud,
            @Query("longitud") String longitud
    );

    // Same shape as getPlans but hits a different path and parses into ServicePayResponse.
    @GET("servicios_unicos_app/")
    Call<ServicePayResponse> getUniqueServices(
            @Header("Accept-Language") String acceptLanguage,
            @Query("latitud") String latitud,
            @Query("longitud") String longitud
    );

    // Posts country, affiliate code and account as form fields to a path with no trailing slash.
    // It returns the plans tied to that affiliate and account.
    @FormUrlEncoded
    @POST("planes")
    Call<PlansResponse> getPlansUser(
            @Header("Accept-Language") String acceptLanguage,
            @Field("country") String country,
            @Field("cveafiliado") String cveafiliado,
            @Field("idcuenta") String idcuenta
    );

    // A plain GET keyed by plan, country and account. The response parses into
    // ProgramDetailResponse.
    @GET("servicios_app")
    Call<ProgramDetailResponse> getServices(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idplan") String idplan,
            @Query("country") String country,
            @Query("idcuenta") String idcuenta
    );

    // The form-encoded counterpart of getServices, scoped to one affiliate. It adds cveafiliado to
    // the plan, country and account and posts to the servicio path.
    @FormUrlEncoded
    @POST("servicio")
    Call<ServicesResponse> getServicesUser(
            @Header("Accept-Language") String acceptLanguage,
            @Field("country") String country,
            @Field("cveafiliado") String cveafiliado,
            @Field("idcuenta") String idcuenta,
            @Field("idplan") String idplan
    );

    // Fetches one program-service entry, identified by idprogramaservicio within a country.
    @GET("detalle_servicio_app/")
    Call<ServiceDetailResponse> getDetailService(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("idprogramaservicio") String idprogramaservicio
    );

    // paginador is a String query, so the caller decides how the page value is written. A null
    // value drops the parameter.
    @GET("listar_compras_afiliado/")
    Call<ShoppingListResponse> getShoppingListInformation(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idafiliado") String idafiliado,
            @Query("idcuenta") String idcuenta,
            @Query("country") String country,
            @Query("cveafiliado") String cveafiliado,
            @Query("paginador") String paginador
    );

    // Same path and parameters as getPhones. The two methods differ only in the model the
    // converter fills from the response.
    @GET("obtener_numero_call_center/")
    Call<GetPhonesResponse> getOnlyPhones(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("tipo_usuario") String tipo_usuario,
            @Query("cuenta") String cuenta
    );

    // Shares its endpoint with getOnlyPhones but parses into GetPhonesAndAccountsResponse, so the
    // same JSON can be read with or without the account data.
    @GET("obtener_numero_call_center/")
    Call<GetPhonesAndAccountsResponse> getPhones(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("tipo_usuario") String tipo_usuario,
            @Query("cuenta") String cuenta
    );

    // Carries the same credential, token and coordinate fields as logIn plus beneficiario. Each
    // field name is bound to its argument by annotation, not by position.
    @FormUrlEncoded
    @POST("sesiones_caducadas/")
    Call<UserSession> expiredSessions(
            @Header("Accept-Language") String acceptLanguage,
            @Field("usuario") String usuario,
            @Field("country") String country,
            @Field("DialToken") String tokenFirebase,
            @Field("DeviceToken") String deviceId,
            @Field("clave") String clave,
            @Field("latitud") String latitud,
            @Field("longitud") String longitud,
            @Field("beneficiario") String beneficiario
    );

    // Cancels a purchase identified by idtransaccion for the given affiliate and country.
    @FormUrlEncoded
    @POST("cancelar_pago_afiliado")
    Call<Detail> cancelPurchase(
            @Header("Accept-Language") String acceptLanguage,
            @Field("cveafiliado") String cveafiliado,
            @Field("country") String country,
            @Field("idtransaccion") String idtransaccion
    );

    // Older logout. The session token travels as a form field, not as a header.
    @FormUrlEncoded
    @POST("logout")
    Call<Detail> logout(
            @Header("Accept-Language") String acceptLanguage,
            @Field("token") String token,
            @Field("country") String country
    );

    // Newer logout. It posts only the refresh token and sends no headers.
    @FormUrlEncoded
    @POST("soaang-users/api/logout/")
    Call<DetailResponse> logoutNew(
            @Field("refresh") String refresh
    );

    // connect_phone is an int field sent as its decimal string. The quote value identifies what
    // the code is requested for.
    @FormUrlEncoded
    @POST("api/schedule/send_code_login/")
    Call<CallAvailabilityResponse> sendRequestCode(
            @Header("Accept-Language") String acceptLanguage,
            @Field("quote") String quote,
            @Field("country") String country,
            @Field("connect_phone") int connect_phone
    );

    // The same fields as sendRequestCode plus sms_code. Both ints are always present in the form
    // because primitives cannot be null.
    @FormUrlEncoded
    @POST("api/schedule/check_quote/")
    Call<CallAvailabilityResponse> serviceToValidateCallAvailability(
            @Header("Accept-Language") String acceptLanguage,
            @Field("quote") String quote,
            @Field("country") String country,
            @Field("connect_phone") int connect_phone,
            @Field("sms_code") int sms_code
    );

    // Lists account types for a location given as string coordinates.
    @GET("tipos_cuenta/")
    Call<PlaceholderTypeAccountResponse> getTypesAccounts(
            @Header("Accept-Language") String acceptLanguage,
            @Query("latitud") String latitud,
            @Query("longitud") String longitud
    );

    // The home position (latitud_casa, longitud_casa, ubicacion_casa) travels separately from the
    // current latitud and longitud, so the caller fills both pairs. Any null argument is left out
    // of the form.
    @FormUrlEncoded
    @POST("registro_mejorado/")
    Call<ResponseOfTheRegistrationForm> sendDataRegistrationForm(
            @Header("Accept-Language") String acceptLanguage,
            @Field("cveafiliado") String cveafiliado,
            @Field("latitud") String latitud,
            @Field("longitud") String longitud,
            @Field("cliente") String cliente,
            @Field("clave") String clave,
            @Field("telefono") String telefono,
            @Field("correo") String correo,
            @Field("usuario") String usuario,
            @Field("id_tipo_cuenta") String id_tipo_cuenta,
            @Field("latitud_casa") String latitud_casa,
            @Field("longitud_casa") String longitud_casa,
            @Field("ubicacion_casa") String ubicacion_casa,
            @Field("nombre_completo") String nombre_completo,
            @Field("apellido") String apellido
    );

    // Posts application type, account, view and country to the contador_mapas endpoint and parses
    // the reply as a Detail.
    @FormUrlEncoded
    @POST("contador_mapas/")
    Call<Detail> registerLoadedMap(
            @Header("Accept-Language") String acceptLanguage,
            @Field("tipo_aplicacion") String tipo_aplicacion,
            @Field("idcuenta") String idcuenta,
            @Field("vista") String vista,
            @Field("country") String country
    );

    // Older password recovery. It sends only the email address in the correo field.
    @FormUrlEncoded
    @POST("recuperar_contrasena/")
    Call<Detail> recoverPassword(
            @Header("Accept-Language") String acceptLanguage,
            @Field("correo") String correo
    );

    // Newer recovery. RecoveryPass is serialized as a JSON body, and the client-id header is sent
    // without an Authorization header because the user is not signed in.
    @POST("soaang-catalogs-external/api/email-recover-password/")
    Call<RecoveryPassResponse> newRecoverPassword(
            @Header("Accept-Language") String acceptLanguage,
            @Header("client-id") int clientId,
            @Body RecoveryPass recoveryPass
    );

    // Sends the user, the old and new passwords, and the session token together as form fields.
    @FormUrlEncoded
    @POST("modificar_contrasena")
    Call<Detail> changeOfPassword(
            @Header("Accept-Language") String acceptLanguage,
            @Field("usuario") String usuario,
            @Field("old_pass") String old_pass,
            @Field("new_pass") String new_pass,
            @Field("token") String token
    );

    // The raw RequestBody is passed through unchanged, so the caller chooses its content type and
    // serialization. Authorization, client-id and username headers authenticate the request.
    @POST("soaang-assistances/api/assistances/assistance/cancel/")
    Call<DetailResponse> cancelAssistanceNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Body RequestBody body
    );


    // Sends Authorization and client-id but no username header, unlike most soaang calls.
    @GET("soaang-catalogs/api/parameters/get-parameters-coverage/")
    Call<CoverageCondition> getCoverageCondition(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId
    );

    // The response is a top-level JSON array, so the converter produces a List directly rather
    // than a wrapper object.
    @GET("countries/")
    Call<List<CountryResponse>> getCountries(
            @Header("Accept-Language") String acceptLanguage
    );

    // spid is substituted into the path as a String. Retrofit rejects a null path value with an
    // exception before anything is sent.
    @GET("soaang-catalogs/api/services/polls/servicePlan/{spid}/")
    Call<List<QuestionQuiz>> getQuestionsPoll(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("spid") String spid
    );

    // AnswersQuizResponse serves as both the request body and the response type.
    @POST("soaang-assistances/api/poll-assist/poll-assist-create/")
    Call<AnswersQuizResponse> sendQuestionsPoll(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Body AnswersQuizResponse answers
    );

    // Fetches the rating quiz questions for a country.
    @GET("info_encuesta_rating/")
    Call<GetQuestionsQuizResponse> getQuestionsQuiz(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country
    );

    // All answers go in the single respuestas field, so the caller serializes them into one string
    // before the call.
    @FormUrlEncoded
    @POST("encuesta_generalizada/")
    Call<AnswersQuizResponse> sendQuiz(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("respuestas") String respuestas
    );

    // Older document-type catalog, filtered by country.
    @GET("tipos_documentos/")
    Call<TypesDocumentResponse> getTypesDocuments(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country
    );

    // The parameter type number is fixed in the path, so this call always fetches that one
    // catalog. It needs the three session headers.
    @GET("soaang-catalogs/api/parameters/types/5/")
    Call<TypeDocumentsBodyResponse> getTypesDocumentsNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username
    );

    // Validates an affiliate code together with a tipo value and the current coordinates.
    @GET("validar_cve_cuenta/")
    Call<ValidateCveResponse> validationCveAffiliate(
            @Header("Accept-Language") String acceptLanguage,
            @Query("latitud") String latitud,
            @Query("longitud") String longitud,
            @Query("cveafiliado") String cveafiliado,
            @Query("tipo") String tipo
    );

    // Headers and path are bound by annotation, so the leading-comma layout has no effect. Only
    // client-id is sent, with no Authorization header.
    @GET("soaang-catalogs-external/api/validate-affiliate-status/{affkey}/")
    Call<ValidateResponse> validateAffiliate(
            @Header("Accept-Language") String acceptLanguage
            , @Header("client-id") int clientId
            , @Path("affkey") String affkey
    );

    // Creates the account by posting CreateAccountAffiliate as JSON to the validate-affiliate
    // path, and parses the reply as EditProfileResponse.
    @POST("soaang-catalogs-external/api/validate-affiliate/{affkey}/")
    Call<EditProfileResponse> createAccountAffiliate(
            @Header("Accept-Language") String acceptLanguage,
            @Header("client-id") int clientId,
            @Path("affkey") String affkey,
            @Body CreateAccountAffiliate body
    );

    // Sends no headers at all. The device, version, app and app type go as query strings, and any
    // null one is omitted.
    @GET("soaang-configurations-external/api/domain_user/info-version-app")
    Call<ResponseValidateUpdate> validateUpdate(
            @Query("vaDispositive") String vaDispositive,
            @Query("vaVersion") String vaVersion,
            @Query("vaApp") String vaApp,
            @Query("vaTypeApp") String vaTypeApp
    );

    // Asks whether a video call identified by quote may be recorded.
    @GET("validate_recording_videocall/")
    Call<RecordAuthorizationResponse> recordAuthorization(
            @Header("Accept-Language") String acceptLanguage,
            @Query("quote") String quote
    );

    // Validates one document number for a country.
    @GET("api-python/affiliate/document_validate/")
    Call<ValidateDocumentResponse> validateDocument(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("document") String document
    );

    // Validates document, policy and account together. It shares ValidateDocumentResponse with
    // validateDocument, so both checks are read the same way.
    @GET("api-python/affiliate/register_validate/")
    Call<ValidateDocumentResponse> validateDocumentAndPolice(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("policy") String policy,
            @Query("account") String account,
            @Query("document") String document
    );

    // Form-encoded sign-up. The username and password are sent alongside document, policy, account
    // and position.
    @FormUrlEncoded
    @POST("api-python/affiliate/sign_up/")
    Call<RegisterResponse> registerDocument(
            @Header("Accept-Language") String acceptLanguage,
            @Field("document") String document,
            @Field("policy") String policy,
            @Field("username") String username,
            @Field("password") String password,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("account") String account,
            @Field("country") String country
    );

    // The affiliate key is both a path segment and the subject of the request, and the three
    // session headers authenticate it.
    @GET("soaang-catalogs/api/affiliate/get-affiliate-accounts/{affkey}/")
    Call<GetAffiliateAccounts> getAffiliateAccounts(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("affkey") String affkey
    );

    // tipo_entidad and entidad1 are ints, so they are always sent even when zero. A caller cannot
    // drop them the way a null String query is dropped.
    @GET("catalogo_entidades/")
    Call<EntityResponse> getEntities(
            @Header("Accept-Language") String acceptLanguage,
            @Query("tipo_entidad") int tipo_entidad,
            @Query("country") String country,
            @Query("entidad1") int entidad1
    );

    // Lists the affiliate's assistances, optionally narrowed by beneficiary. A null idbeneficiario
    // removes that filter parameter.
    @GET("listar_asistencias_afiliado/")
    Call<TrackingResponse> getListAssistants(
            @Header("Accept-Language") String acceptLanguage,
            @Query("cveafiliado") String cveafiliado,
            @Query("country") String country,
            @Query("idbeneficiario") String idbeneficiario
    );

    // A form-encoded PATCH. Country and token travel in the URL query while iddocumento goes in
    // the body. Retrofit requires at least one @Field for a form-encoded method, which this one
    // has.
    @FormUrlEncoded
    @PATCH("api-python/affiliate/update_data_user/{affiliateIdUrl}")
    Call<ApiRestResponse> updateDataUserWebservice(
            @Header("Accept-Language") String acceptLanguage,
            @Path("affiliateIdUrl") String affiliateIdUrl,
            @Query("country") String country,
            @Query("token") String token,
            @Field("iddocumento") String documentId
    );

    // Posts the assistance, affiliate, payment type and token as form fields.
    @FormUrlEncoded
    @POST("update_payment_type/")
    Call<ApiRestResponse> updatePaymentTypeWebservice(
            @Header("Accept-Language") String acceptLanguage,
            @Field("assistance_id") String assistance_id,
            @Field("country") String country,
            @Field("affiliate_id") String affiliate_id,
            @Field("payment_type") String payment_type,
            @Field("token") String token
    );

    // A GET that checks the affiliate's payment information. The token is sent as a query
    // parameter.
    @GET("api-python/affiliate/validate_information_payment/")
    Call<ApiRestResponse> validateInformationPaymentWebservice(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("affiliate_id") String affiliate_id,
            @Query("token") String token
    );

    // The wire names differ from the Java names: assistance_id goes out as assistanceId and
    // service_type as serviceType.
    @FormUrlEncoded
    @POST("api-python/affiliate/register_call/")
    Call<ApiRestResponse> registerCallWebservice(
            @Header("Accept-Language") String acceptLanguage,
            @Field("assistanceId") String assistance_id,
            @Field("country") String country,
            @Field("serviceType") String service_type
    );

    // Parses into VehicleRegister, the same model as getDataFormRegister, so validation and form
    // data share one type.
    @FormUrlEncoded
    @POST("api-python/affiliate/validate_vehicle/")
    Call<VehicleRegister> getValidateTypeVehicle(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idprogramaservicio") String program_service_id,
            @Field("vehicle_type") String vehicle_type,
            @Field("country") String country,
            @Field("token") String token
    );

    // Fetches the vehicle registration form for a country.
    @GET("api-python/affiliate/get_vehicle_form/")
    Call<VehicleRegister> getDataFormRegister(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country
    );

    // Fetches vehicle data for a policy. The token is sent as a query parameter.
    @GET("api-python/affiliate/car_information/")
    Call<CarInformationResponse> carInformationEndPoint(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("policy") String policy,
            @Query("token") String token
    );

    // Checks, per service, account and policy certificate, whether coverage questions exist for
    // the service.
    @GET("api-python/affiliate/validate_question_cobertures/")
    Call<ExistingQuestionsResponse> validateQuestionToService(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("token") String token,
            @Query("service") String service,
            @Query("account") String account,
            @Query("policy_certificate") String policy_certificate
    );

    // Fetches service information keyed by service, service type, account and program service.
    @GET("api-python/affiliate/get_info_assistance/")
    Call<ServiceInformation> getServiceInfoWebservice(
            @Header("Accept-Language") String acceptLanguage,
            @Query("serviceId") String serviceId,
            @Query("serviceType") String serviceType,
            @Query("country") String country,
            @Query("accountId") String accountId,
            @Query("programServiceId") String programServiceId
    );

    // Multipart upload. Each named RequestBody becomes a form part, and the Java parameter poliza
    // is sent under the name idafiliado. foto is a self-describing MultipartBody.Part, so its
    // annotation carries no name, and Retrofit skips it when null, which makes the photo optional.
    @Multipart
    @POST("editar_perfil")
    Call<Detail> sendUserProfileUpdate(
            @Header("Accept-Language") String acceptLanguage,
            @Part("idafiliado") RequestBody poliza,
            @Part("country") RequestBody country,
            @Part("telefono1") RequestBody telefono1,
            @Part("telefono2") RequestBody telefono2,
            @Part("correo") RequestBody correo,
            @Part("identificacion") RequestBody identificacion,
            @Part("id_tipo_documentacion") RequestBody id_tipo_documentacion,
            @Part("nombre") RequestBody nombre,
            @Part("apellido") RequestBody apellido,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud,
            @Part("token") RequestBody token,
            @Part("direccion") RequestBody direccion,
            @Part MultipartBody.Part foto);

    // The cuenta argument goes out as idafiliado and beneficiario as idbeneficiario.
    @GET("get_info_usuario/")
    Call<PerfilDataResponse> getDataProfile(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("idafiliado") String cuenta,
            @Query("idbeneficiario") String beneficiario
    );

    // userId is an int query, so it is always present in the URL.
    @GET("soaang-catalogs/api/users/get-profile/")
    Call<ClientProfile> getDataProfileNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Query("id") int userId
    );

    // Serializes EditProfileBody as the JSON body of a PATCH for the affiliate key in the path.
    @PATCH("soaang-catalogs/api/users/edit-profile/{affkey}/")
    Call<EditProfileResponse> updateProfile(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("affkey") String affkey,
            @Body EditProfileBody body
    );

    // Returns the app id used by the video-call service. The bearer value and the Content-Type
    // header are both supplied by the caller as header parameters.
    @GET("get-appid/{country}")
    Call<GetAgoraAppIdResponse> getAgoraAppId(
            @Header("Accept-Language") String acceptLanguage,
            @Header("Authorization") String token,
            @Header("Content-Type") String contentType,
            @Path("country") String country
    );

    // Sends only the StartRequest body, with no language or authorization header.
    @POST("recorder/v1/start/")
    Call<StartVideoCallResponse> startVideoCallRecording(
            @Body StartRequest body
    );

    // Stops recording with a StopRequest body and the language header.
    @POST("recorder/v1/stop/")
    Call<FinishVideoCallRecordingResponse> finishVideoCallRecording(
            @Header("Accept-Language") String acceptLanguage,
            @Body StopRequest body
    );

    // The caller passes the Content-Type header explicitly even though this GET has no body.
    @GET("api/schedule/check_permission_recording/")
    Call<RecordingPermissionVerificationResponse> checkRecordingPermissions(
            @Header("Accept-Language") String acceptLanguage,
            @Header("Authorization") String token,
            @Header("Content-Type") String contentType,
            @Query("quote") String quote,
            @Query("country") String country
    );

    // Retrofit takes a Content-Type header parameter as the media type of the converted body, so
    // the value the caller passes labels the serialized UpdateRecordingStatusRequest.
    @POST("api/schedule/update_permission_recording/")
    Call<UpdateRecordingStatusResponse> updateRecordingStatus(
            @Header("Accept-Language") String acceptLanguage,
            @Header("Authorization") String token,
            @Header("Content-Type") String contentType,
            @Body UpdateRecordingStatusRequest body
    );

    // The cveafiliado argument is sent under the key idafiliado.
    @GET("get_info_usuario_residencia/")
    Call<AddressOfTheHouseResponse> getTheAddressOfTheHouse(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("idafiliado") String cveafiliado
    );

    // One of several excess-cost answers that post the same three fields: assistance id, country
    // and response. Only the path differs between them.
    @FormUrlEncoded
    @POST("aceptar_excedente_diagnostico")
    Call<Detail> aceptCostExcedentDiagnostic(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("respuesta") String respuesta
    );

    // Multipart scheduling request. Retrofit writes parts in parameter order, so the unnamed image
    // list appears second in the body, right after scheduledate. Null RequestBody parts are
    // skipped, so optional fields can be left out by passing null.
    @Multipart
    @POST("validar_servicio_programadas/")
    Call<ResponseValidateScheduleAssistance> sendSchedyleAssistance(
            @Header("Accept-Language") String acceptLanguage,
            @Part("scheduledate") RequestBody scheduleDate,
            @Part List<MultipartBody.Part> image,
            @Part("cveaffiliate") RequestBody affiliateCode,
            @Part("country") RequestBody country,
            @Part("account") RequestBody accountId,
            @Part("idplan") RequestBody planId,
            @Part("starttime") RequestBody timeInitial,
            @Part("idservice") RequestBody services,
            @Part("latitude") RequestBody latitud,
            @Part("longitude") RequestBody longitud,
            @Part("direction") RequestBody direction,
            @Part("idplanservice") RequestBody programServiceId,
            @Part("reference") RequestBody reference,
            @Part("idvehicle") RequestBody vehicle_id,
            @Part("token") RequestBody token,
            @Part("acceptcosts") RequestBody acceptedPrice,
            @Part("entity1") RequestBody entity_1,
            @Part("entity2") RequestBody entity_2,
            @Part("beneficiary") RequestBody beneficiary,
            @Part("response") RequestBody response,
            @Part("isaccident") RequestBody isAccident,
            @Part("payment_type") RequestBody payment_type,
            @Part("info_vehiculo") RequestBody vehicleInfo,
            @Part("vehiculo_usado") RequestBody usedVehicle
    );

    // The first-stage excess-cost answer. It has the same fields as aceptCostExcedentDiagnostic,
    // posted to a different path.
    @FormUrlEncoded
    @POST("aceptar_excedente_servicio_etapa1")
    Call<Detail> aceptCostExcedentOne(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("respuesta") String respuesta
    );

    // Fetches additional information for one assistance by id and country.
    @GET("informacion_adicional_asistencia/")
    Call<DetailAssistanceResponse> viewDetailAssistance(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idasistencia") String idasistencia,
            @Query("country") String country
    );

    // ssid is an int path segment, and the path ends in info-app with no trailing slash.
    @GET("soaang-assistances/api/assistances/{ssid}/info-app")
    Call<AssistanceDetailNew> viewDetailAssistanceNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("ssid") int ssid
    );

    // The second-stage excess-cost answer, with the same three fields as the first stage.
    @FormUrlEncoded
    @POST("aceptar_excedente_servicio_etapa2")
    Call<Detail> aceptCostExcedentTwo(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("respuesta") String respuesta
    );

    // An excess-cost answer with the same form fields, posted to excedente_conexion_soaang.
    @FormUrlEncoded
    @POST("excedente_conexion_soaang")
    Call<Detail> aceptCostExcedentSoaang(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("respuesta") String respuesta
    );

    // An excess-cost answer for maneuvers, with the same form fields as the other excess-cost
    // calls.
    @FormUrlEncoded
    @POST("aceptar_excedente_maniobras")
    Call<Detail> aceptCostExcedentManeuvers(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("respuesta") String respuesta
    );

    // Unlike its neighbours it sends no respuesta field, only the assistance and the country.
    @FormUrlEncoded
    @POST("config_servicio")
    Call<Detail> aceptProviderAssignment(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country
    );

    // Sends the affiliate's response about the provider's arrival, in the respuesta field, for one
    // assistance.
    @FormUrlEncoded
    @POST("conf_afiliado")
    Call<Detail> confirmArrivalOfTheProvider(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("respuesta") String respuesta
    );

    // Sends the affiliate's response about the provider finishing, with the same fields as the
    // arrival confirmation.
    @FormUrlEncoded
    @POST("conf_termino_afiliado")
    Call<Detail> confirmTermOfTheProvider(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("respuesta") String respuesta
    );

    // respuesta is an int here, while the excess-cost calls send it as a String. The order of the
    // country and idasistencia fields is also reversed, which does not matter in a form body.
    @FormUrlEncoded
    @POST("aceptar_costo_servicio/")
    Call<Detail> sendCostQuestions(
            @Header("Accept-Language") String acceptLanguage,
            @Field("country") String country,
            @Field("idasistencia") String idasistencia,
            @Field("respuesta") int respuesta
    );

    // Fetches one beneficiary by affiliate and beneficiary id.
    @GET("obtener_detalle_beneficiario/")
    Call<BeneficiariesResponseDetail> getDetailBeneficiary(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idafiliado") String cveafiliado,
            @Query("idbeneficiario") String idbeneficiario,
            @Query("country") String country
    );

    // Creates a beneficiary. A username and password travel with the personal data, so each
    // beneficiary can have its own login.
    @FormUrlEncoded
    @POST("crear_beneficiarios/")
    Call<Detail> createBeneficiary(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idafiliado") String cuenta,
            @Field("nombre_beneficiario") String nombre_beneficiario,
            @Field("country") String country,
            @Field("apellido_beneficiario") String apellido_beneficiario,
            @Field("parentesco") String parentesco,
            @Field("fecha_nacimiento") String fecha_nacimiento,
            @Field("genero") String genero,
            @Field("telefono") String telefono,
            @Field("usuario") String usuario,
            @Field("contrasena") String contrasena
    );

    // Identical to createBeneficiary except for idbeneficiario, which selects the record to
    // change.
    @FormUrlEncoded
    @POST("editar_beneficiario/")
    Call<Detail> editBeneficiary(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idafiliado") String cuenta,
            @Field("idbeneficiario") String idbeneficiario,
            @Field("nombre_beneficiario") String nombre_beneficiario,
            @Field("country") String country,
            @Field("apellido_beneficiario") String apellido_beneficiario,
            @Field("parentesco") String parentesco,
            @Field("fecha_nacimiento") String fecha_nacimiento,
            @Field("genero") String genero,
            @Field("telefono") String telefono,
            @Field("usuario") String usuario,
            @Field("contrasena") String contrasena
    );

    // Deletes a beneficiary identified by affiliate and beneficiary id.
    @FormUrlEncoded
    @POST("eliminar_beneficiario/")
    Call<Detail> eliminateBeneficiaries(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idafiliado") String cuenta,
            @Field("idbeneficiario") String idbeneficiario,
            @Field("country") String country
    );

    // The cuenta argument is sent as idafiliado.
    @GET("obtener_beneficiarios/")
    Call<BeneficiariesResponse> getBeneficiaries(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idafiliado") String cuenta,
            @Query("country") String country
    );

    // Fetches the relationship catalog for a country.
    @GET("obtener_parentescos/")
    Call<RelationshipResponse> getRelationships(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country
    );

    // Fetches stored coordinates for the affiliate's beneficiaries.
    @GET("locate_afiliado_ubigeo/")
    Call<CoordinatesBeneficiariesResponse> getCoordinatesBeneficiaries(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idafiliado") String cveafiliado,
            @Query("country") String country
    );

    // Multipart form with the image list placed after idbeneficiario. Part order in the body
    // follows the parameter order, and null parts are omitted. Answers go as one respuestas part
    // that the caller builds.
    @Multipart
    @POST("guardar_pregunta_cobertura_afiliado/")
    Call<QuestionDiscardResponse> sendAnswersQuestionsDiscard(
            @Header("Accept-Language") String acceptLanguage,
            @Part("country") RequestBody country,
            @Part("token") RequestBody token,
            @Part("idprogramaservicio") RequestBody idprogramaservicio,
            @Part("idcuenta") RequestBody idcuenta,
            @Part("cveafiliado") RequestBody cveafiliado,
            @Part("idplan") RequestBody idplan,
            @Part("esemergencia") RequestBody esemergencia,
            @Part("esaccidente") RequestBody esaccidente,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud,
            @Part("direccion") RequestBody direccion,
            @Part("referencia") RequestBody referencia,
            @Part("idservicio") RequestBody idservicio,
            @Part("respuestas") RequestBody respuestas,
            @Part("entidad1") RequestBody entidad1,
            @Part("entidad2") RequestBody entidad2,
            @Part("descripcion") RequestBody descripcion,
            @Part("acepta_costos") RequestBody acepta_costos,
            @Part("idvehiculo") RequestBody idvehiculo,
            @Part("idbeneficiario") RequestBody idbeneficiario,
            @Part List<MultipartBody.Part> image,
            @Part("fechaprogramacion") RequestBody fechaprogramacion,
            @Part("hora_inicio") RequestBody hora_inicio,
            @Part("tipo_pago") RequestBody tipo_pago,
            @Part("info_vehiculo") RequestBody info_vehiculo,
            @Part("vehiculo_usado") RequestBody vehiculo_usado
    );

    // Posts the same fields to the same path as sendAffiliateCoordinatesForScheduledAttendances,
    // so the server cannot tell the two calls apart.
    @FormUrlEncoded
    @POST("afiliado_ubigeo/")
    Call<Detail> sendCoordinatesBeneficiary(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idafiliado") String cveafiliado,
            @Field("idbeneficiario") String idbeneficiario,
            @Field("country") String country,
            @Field("latitud") String latitud,
            @Field("longitud") String longitud
    );

    // Identical request to sendCoordinatesBeneficiary. Only the Java method name differs.
    @FormUrlEncoded
    @POST("afiliado_ubigeo/")
    Call<Detail> sendAffiliateCoordinatesForScheduledAttendances(
            @Header("Accept-Language") String acceptLanguage,
            @Field("idafiliado") String cveafiliado,
            @Field("idbeneficiario") String idbeneficiario,
            @Field("country") String country,
            @Field("latitud") String latitud,
            @Field("longitud") String longitud
    );

    // esaccidente is an int query and is always sent. idprogramaservicio narrows the vehicle list
    // to one program service.
    @GET("get_info_vehiculos_registro/")
    Call<GetVehiclesResponse> getVehicles(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("idafiliado") String cveafiliado,
            @Query("esaccidente") int esaccidente,
            @Query("idprogramaservicio") String idprogramaservicio
    );

    // The leading slash resolves this path against the host root, ignoring any path in the base
    // URL.
    @GET("/soaang-catalogs/api/affiliate/list-affiliate-vehicles/{affkey}/")
    Call<GetVehiclesResponseNew> getVehiclesNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("affkey") String affkey
    );

    // Posts CreateVehicle as JSON for the affiliate key in the path, resolved from the host root.
    @POST("/soaang-catalogs/api/affiliate/create-affiliate-vehicle/{affkey}/")
    Call<CreateVehicleResponse> createVehicle(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("affkey") String affkey,
            @Body CreateVehicle body
    );

    // Sends a DELETE with no body for the vehicle id in the path, and parses the reply with the
    // same model as createVehicle.
    @DELETE("/soaang-catalogs/api/affiliate/disable-affiliate-vehicle/{avId}/")
    Call<CreateVehicleResponse> deleteVehicle(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("avId") int avId
    );

    // Lists the affiliate's vehicles for display. It takes only country and affiliate.
    @GET("get_info_vehiculos/")
    Call<GetInfoVehicleResponse> getVehiclesSee(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("idafiliado") String cveafiliado
    );

    // Older brand catalog, filtered by country.
    @GET("info_marcas/")
    Call<BrandsVehicleResponse> getBrandVehicle(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country
    );

    // Newer brand catalog. The path has no trailing slash.
    @GET("soaang-catalogs/api/parameters/brands")
    Call<BrandsVehicleResponseNew> getBrandVehicleNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username
    );

    // All vehicles go in the single vehiculos field as a string the caller builds. version is an
    // int that is always sent.
    @FormUrlEncoded
    @POST("vehiculos_beneficiarios/")
    Call<Detail> addVehicleNew(
            @Header("Accept-Language") String acceptLanguage,
            @Field("country") String country,
            @Field("idafiliado") String cveafiliado,
            @Field("vehiculos") String vehiculos,
            @Field("version") int version
    );

    // Lists models for the brand given in marca.
    @GET("info_modelos/")
    Call<ModelsVehicleResponse> getModelsVehicle(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("marca") String marca
    );

    // vbId is an int query naming the brand whose models are returned.
    @GET("soaang-catalogs/api/parameters/models")
    Call<GetModelsVehicles> getModelsVehicleNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Query("vbId") int vbId
    );

    // Paginated by the paginador string and optionally narrowed by beneficiary. It shares
    // AssistanceHistoryResponse with toListServicesNew.
    @GET("listar_servicios_afiliados/")
    Call<AssistanceHistoryResponse> toListServices(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("cveafiliado") String cveafiliado,
            @Query("idcuenta") String idcuenta,
            @Query("paginador") String paginador,
            @Query("idbeneficiario") String idbeneficiario
    );

    // Paginated by the offset string. It parses into the same model as the older toListServices,
    // so both feed one screen type.
    @GET("soaang-assistances/api/assistances/list-afiliate-assistances")
    Call<AssistanceHistoryResponse> toListServicesNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Query("affkey") String affkey,
            @Query("offset") String offset
    );

    // Both affkey and assid are query strings, so a null one is dropped rather than rejected.
    @GET("soaang-assistances/api/assistances/get-assistance-detail/")
    Call<DetailAssitance> getDetailAssistance(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Query("affkey") String affkey,
            @Query("assid") String assid
    );

    // A PUT with PassChangeBody as JSON, resolved from the host root because of the leading slash.
    @PUT("/soaang-catalogs/api/users/edit-password/{affkey}/")
    Call<PassChangeResponse> changePassword(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("affkey") String affkey,
            @Body PassChangeBody passChangeBody
    );

    // Locates an assistance's provider from the assistance, provider and contact ids.
    @GET("locate_prov_ubigeo/")
    Call<TrackingMapResponse> getDataFromTheAssistanceProvider(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("idasistencia") String idasistencia,
            @Query("idproveedor") String idproveedor,
            @Query("idcontacto") String idcontacto
    );

    // Sends the country, cve and plan as queries to the panic-button data endpoint.
    @GET("envio_datos_boton_panico/")
    Call<DataPanicResponse> getDataButtonPanic(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idpais") String idpais,
            @Query("cve") String cve,
            @Query("plan") String plan
    );

    // fecha is a String, so the caller sets the date format. Time slots are requested per service.
    @GET("api-python/obtener_franja_horario_servicio/")
    Call<TimeZoneResponse> getTimeZone(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idservicio") String idservicio,
            @Query("fecha") String fecha,
            @Query("token") String token,
            @Query("country") String country
    );

    // Fetches the notification count for an affiliate, optionally for one beneficiary.
    @GET("obtener_numero_notificaciones/")
    Call<NotificationsResponse> getNotifications(
            @Header("Accept-Language") String acceptLanguage,
            @Query("cveafiliado") String cveafiliado,
            @Query("country") String country,
            @Query("idbeneficiario") String idbeneficiario
    );

    // The policy argument is sent under the key cveafiliado.
    @GET("estado_afiliado")
    Call<StateAffiliateResponse> getStateAffiliate(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("token") String token,
            @Query("cveafiliado") String policy,
            @Query("idcuenta") String idcuenta
    );

    // Lists active assistances for the affiliate key, authenticated by the three session headers.
    @GET("soaang-assistances/api/assistances/list-afiliate-active-assistances")
    Call<AssistanceDataResponse> getListAssistantsNew(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Query("affkey") String affkey
    );

    // The response is a top-level JSON array parsed into a List of Question.
    @GET("api-python/obtener_preguntas_cobertura/")
    Call<List<Question>> getQuestions(
            @Header("Accept-Language") String acceptLanguage,
            @Query("type_service") String type_service,
            @Query("account") String account,
            @Query("token") String token,
            @Query("country") String country
    );

    // Multipart creation resolved from the host root. It sends Authorization and client-id but no
    // username header, unlike panicButtonRequest. The image list is unnamed and sits between the
    // vehicle part and the address parts.
    @Multipart
    @POST("/soaang-assistances/api/assistances/assistance-app/")
    Call<CreateAssistanceResponse> createAssistance(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Part("affkey") RequestBody affkey,
            @Part("spId") RequestBody spId,
            @Part("values") RequestBody values,
            @Part("affUserMobile") RequestBody affUserMobile,
            @Part("assType") RequestBody assType,
            @Part("assServiceCondition") RequestBody assServiceCondition,
            @Part("assSchedulingDate") RequestBody assSchedulingDate,
            @Part("vehicle") RequestBody vehicle,
            @Part List<MultipartBody.Part> images,
            @Part("originAddress") RequestBody originAddress,
            @Part("destinationAddress") RequestBody destinationAddress
    );

    // A smaller multipart request than createAssistance: affiliate, plan id, mobile user and
    // origin address only.
    @Multipart
    @POST("/soaang-assistances/api/assistances/assistance-app-panic/")
    Call<AdressForServicePanic> panicButtonRequest(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Part("affkey") RequestBody affkey,
            @Part("plId") RequestBody plId,
            @Part("affUserMobile") RequestBody affUserMobile,
            @Part("originAddress") RequestBody originAddress
    );

    // Sends no headers. The caller builds the raw body, which carries the refresh token.
    @POST("soaang-users/api/token/refresh/")
    Call<TokenRefreshResponse> tokenRefresh(
            @Body RequestBody body
    );

    // A PATCH with a raw body the caller serializes. assId is a String path segment, resolved from
    // the host root.
    @PATCH("/soaang-assistances/api/assistances/stage-update/{assId}/")
    Call<DetailResponse> updateStage(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("assId") String assId,
            @Body RequestBody body
    );

    // Form post that starts a scheduled assistance, with the current coordinates and the session
    // token.
    @FormUrlEncoded
    @POST("inicio_recorrido/")
    Call<Detail> startProgrammedAssistance(
            @Header("Accept-Language") String acceptLanguage,
            @Field("latitud") String latitud,
            @Field("longitud") String longitud,
            @Field("idasistencia") String idasistencia,
            @Field("country") String country,
            @Field("token") String token
    );

    // The assistance id is sent under the query key idasistance.
    @GET("detalle_servicio_programada/")
    Call<AssistanceDetailTracking> getProgrammedAssistanceDetail(
            @Header("Accept-Language") String acceptLanguage,
            @Query("country") String country,
            @Query("token") String token,
            @Query("idasistance") String idasistance
    );

    // Returns a top-level JSON array of questions for the int service id in the path. The leading
    // slash resolves it from the host root.
    @GET("/soaang-catalogs/api/services/metadata-service/{ssid}")
    Call<List<QuestionsAssistance>> getServiceQuestions(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Path("ssid") int ssid
    );

    // The parameter type number is fixed in the path, so this call always returns that catalog.
    // Only Authorization and client-id are sent.
    @GET("soaang-catalogs/api/parameters/types/10/")
    Call<GetTypeAssistance> getTypeAssistance(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId
    );

    // vehiculos is an int and is always sent. The country goes under the key pais.
    @GET("cuentas_usuario/")
    Call<AccountsResponse> getAccounts(
            @Header("Accept-Language") String acceptLanguage,
            @Query("idafiliado") String idafiliado,
            @Query("cuenta") String cuenta,
            @Query("pais") String pais,
            @Query("vehiculos") int vehiculos
    );

    // Both ids are path segments, and idaccount is an int that is written as its decimal string.
    @GET("soaang-catalogs/api/affiliate/get-affiliate-plans/{affkey}/{idaccount}/")
    Call<GetPlansResponse> getAffiliatePlans(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("affkey") String affkey,
            @Path("idaccount") int idaccount
    );

    // The path nests affiliate key and plan id and returns the families for that plan.
    @GET("soaang-catalogs/api/affiliate/get-affiliate-family-services/{affkey}/{idplan}/")
    Call<GetFamilyPlansResponse> getAffiliateFamilyAndServices(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("affkey") String affkey,
            @Path("idplan") int idplan
    );

    // Nests affiliate key, plan and family in the path, with no trailing slash, and returns the
    // services for that family.
    @GET("soaang-catalogs/api/affiliate/get-affiliate-plan-services/{affkey}/{idplan}/{idfamilia}")
    Call<GetServicesResponse> getAffiliateServices(
            @Header("Authorization") String authorization,
            @Header("client-id") int clientId,
            @Header("username") String username,
            @Path("affkey") String affkey,
            @Path("idplan") int idplan,
            @Path("idfamilia") int idfamilia
    );

    // A long form post. The description field's name contains a non-ASCII letter, which form
    // encoding writes as percent-encoded UTF-8. Any null argument is left out of the body.
    @FormUrlEncoded
    @POST("validar_servicio")
    Call<ValidateServiceResponse> validateService(
            @Header("Accept-Language") String acceptLanguage,
            @Field("cveafiliado") String cveafiliado,
            @Field("country") String country,
            @Field("idcuenta") String idcuenta,
            @Field("idplan") String idplan,
            @Field("esemergencia") String esemergencia,
            @Field("fechaprogramacion") String fechaprogramacion,
            @Field("idservicio") String idservicio,
            @Field("latitud") String latitud,
            @Field("longitud") String longitud,
            @Field("descripción") String descripcion,
            @Field("direccion") String direccion,
            @Field("idprogramaservicio") String idprogramaservicio,
            @Field("referencia") String referencia,
            @Field("idvehiculo") String idvehiculo,
            @Field("token") String token,
            @Field("acepta_costos") String acepta_costos,
            @Field("entidad1") String entidad1,
            @Field("entidad2") String entidad2,
            @Field("idbeneficiario") String idbeneficiario,
            @Field("esaccidente") String esaccidente,
            @Field("hora_inicio") String hora_inicio,
            @Field("tipo_pago") String tipo_pago,
            @Field("info_vehiculo") String info_vehiculo,
            @Field("vehiculo_usado") String vehiculo_usado,
            @Field("bateria") String bateria
    );

    // Takes no parameters and sends no headers. It returns the client id list as a ClientBody.
    @GET("soaang-configurations-external/api/clients")
    Call<ClientBody> getListClientId();
}
