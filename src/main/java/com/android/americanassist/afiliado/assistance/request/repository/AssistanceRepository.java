/*
 * Each request is enqueued with an Answer, which turns the outcome into either a parsed body or a
 * failure message. Each public method then decides from that body whether the callback hears
 * onSuccess or onFailure, by a status flag, an error flag or a null field depending on the
 * endpoint. Requests authenticate in one of two ways. Some use a bearer token, client id and user
 * name read from the stored login session. Others use UserUtils' auth token with country and
 * affiliate ids from the "PamData" preferences. getTypeAssistance alone may call onSuccess several
 * times for one request.
 */
package com.android.americanassist.afiliado.assistance.request.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.account.AccountsResponse;
import com.android.americanassist.afiliado.assistance.account.model.GetAffiliateAccounts;
import com.android.americanassist.afiliado.assistance.plansgrid.model.GetPlansResponse;
import com.android.americanassist.afiliado.assistance.request.model.place.GetFamilyPlansResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ExistingQuestionsResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataTypeAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetServicesResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetTypeAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ServicesResponse;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.detailAssistance.model.AdressForServicePanic;
import com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew;
import com.android.americanassist.afiliado.detailAssistance.model.ValidateServiceResponse;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.model.ApiRestResponse;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.UserUtils;
import com.android.americanassist.afiliado.login.model.LoginSession;
import com.android.americanassist.afiliado.models.AssistanceDetailTracking;
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse;
import com.android.americanassist.afiliado.tracking.model.DetailResponse;
import com.android.americanassist.afiliado.trackingdetail.CallAvailabilityResponse;
import com.android.americanassist.afiliado.videocall.model.endpoints.RecordAuthorizationResponse;
import com.android.americanassist.afiliado.videocall.model.endpoints.RecordingPermissionVerificationResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Repository of the assistance flow: accounts, plans, families and services of the affiliate, the
 * questions and validation of a service, its creation, the detail and tracking of an assistance, the
 * answers the affiliate gives while it runs (costs, provider, stages) and the video-call checks.
 * Each method calls its Webservice endpoint on the "type_url_server" base and hands the parsed answer,
 * or the error message, to the callback it is given.
 */
public class AssistanceRepository {

    /**
     * Used for string resources, toasts and every session, language and preference lookup,
     * including inside Answer once the request returns.
     */
    private Context mContext;
    private Webservice mWebservice;
    private SharedPreferences mPreferences;

    public AssistanceRepository(Context context) {
        mContext = context;
        // The base URL is resolved once, when the repository is built, so a change of environment
        // only reaches repositories created after it.
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
        // Supplies country, idafiliado, idcuenta and cliente; a key never stored is sent as an
        // empty string rather than left out.
        mPreferences = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
    }

    /**
     * Accounts of the affiliate (soaang catalog).
     */
    public void getAffiliateAccounts(String affKey, final ApiRestHelper.FamilyAccountsCallback callback) {
        // The three leading arguments are read from the session while the call is built, so the
        // session must already hold a user with at least one client.
        mWebservice.getAffiliateAccounts(getBearer(), getClientId(), getUserName(), affKey)
                .enqueue(new Answer<GetAffiliateAccounts>(callback::onFailure) {
                    @Override
                    void onBody(GetAffiliateAccounts body) {
                        // A false status sends the server's own message to onFailure, so the
                        // caller handles business refusals and transport errors on one path.
                        if (body.getStatus()) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure(body.getMessage());
                        }
                    }
                });
    }

    /**
     * Plans of one account of the affiliate.
     */
    public void getAffiliatePlansByAccount(String affKey, int idAccount, final ApiRestHelper.FamilyPlansCallback callback) {
        mWebservice.getAffiliatePlans(getBearer(), getClientId(), getUserName(), affKey, idAccount)
                .enqueue(new Answer<GetPlansResponse>(callback::onFailure) {
                    @Override
                    void onBody(GetPlansResponse body) {
                        if (body.getStatus()) {
                            // Same status rule; this callback names its success method success
                            // rather than onSuccess.
                            callback.success(body);
                        } else {
                            callback.onFailure(body.getMessage());
                        }
                    }
                });
    }

    /**
     * Families of services of one plan.
     */
    public void getAffiliateFamilyAndServices(String affKey, int planId, final ApiRestHelper.FamiliesAndServices callback) {
        mWebservice.getAffiliateFamilyAndServices(getBearer(), getClientId(), getUserName(), affKey, planId)
                .enqueue(new Answer<GetFamilyPlansResponse>(callback::onFailure) {
                    @Override
                    void onBody(GetFamilyPlansResponse body) {
                        if (body.getStatus()) {
                            // Only the inner response payload is handed on, not the status
                            // envelope around it.
                            callback.onSuccess(body.getResponse());
                        } else {
                            callback.onFailure(body.getMessage());
                        }
                    }
                });
    }

    /**
     * Services of one family of a plan.
     */
    public void getAffiliateServices(String affKey, int planId, int familyId, final ApiRestHelper.FamiliesServices callback) {
        mWebservice.getAffiliateServices(getBearer(), getClientId(), getUserName(), affKey, planId, familyId)
                .enqueue(new Answer<GetServicesResponse>(callback::onFailure) {
                    @Override
                    void onBody(GetServicesResponse body) {
                        if (body.getStatus()) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure(body.getMessage());
                        }
                    }
                });
    }

    /**
     * Services of the user's account and plan, with the kind and number of events left.
     */
    public void getServicesUser(String country, String cveAffiliate, String accountId, String planId,
                                final ApiRestHelper.ServicesUserCallback callback) {
        // No bearer token here: language, country, affiliate key, account and plan travel as this
        // endpoint's parameters.
        mWebservice.getServicesUser(ConfigUtils.getLanguage(mContext), country, cveAffiliate, accountId, planId)
                .enqueue(new Answer<ServicesResponse>(callback::onFailure) {
                    @Override
                    void onBody(ServicesResponse body) {
                        // Boolean.TRUE.equals treats a missing error flag as success, so only an
                        // explicit true fails.
                        if (Boolean.TRUE.equals(body.error)) {
                            callback.onFailure(body.message);
                        } else {
                            callback.onSuccess(body);
                        }
                    }
                });
    }

    /**
     * Questions (metadata) of one service.
     */
    public void getQuestions(int ssId, final ApiRestHelper.GetQuestionCallback callback) {
        // No status check: any non-null list, an empty one included, is a success.
        mWebservice.getServiceQuestions(getBearer(), getClientId(), ssId)
                .enqueue(new Answer<List<QuestionsAssistance>>(callback::onFailure) {
                    @Override
                    void onBody(List<QuestionsAssistance> body) {
                        callback.onSuccess(body);
                    }
                });
    }

    /**
     * Types of assistance (emergency, programmed): the callback gets one onSuccess per option.
     */
    public void getTypeAssistance(final ApiRestHelper.TypesAssistance callback) {
        mWebservice.getTypeAssistance(getBearer(), getClientId())
                .enqueue(new Answer<GetTypeAssistance>(callback::onFailure) {
                    @Override
                    void onBody(GetTypeAssistance body) {
                        // Example: a body with two options gives two onSuccess calls and no
                        // closing signal, so the callback must gather them itself; a null or empty
                        // option list gives a single failure with the datos_no_encontrados string.
                        if (body.getOptions() == null || body.getOptions().isEmpty()) {
                            callback.onFailure(mContext.getString(R.string.datos_no_encontrados));
                            return;
                        }
                        for (GetDataTypeAssistance option : body.getOptions()) {
                            callback.onSuccess(option);
                        }
                    }
                });
    }

    /**
     * Creates an assistance with the values, images and addresses the screen collected.
     */
    public void createAssistanceWithoutQuestions(RequestBody affKey, RequestBody spId, RequestBody values,
                                                 RequestBody userMobile, RequestBody assType,
                                                 RequestBody serviceCondition, RequestBody schedulingDate,
                                                 RequestBody idVehicle, List<MultipartBody.Part> files,
                                                 RequestBody originAddress, RequestBody destinationAddress,
                                                 final ApiRestHelper.QuestionCallback callback) {
        // The multipart parts arrive already built from the caller and are passed through
        // unchanged.
        mWebservice.createAssistance(getBearer(), getClientId(), affKey, spId, values, userMobile, assType,
                serviceCondition, schedulingDate, idVehicle, files, originAddress, destinationAddress)
                .enqueue(new Answer<CreateAssistanceResponse>(callback::onFailure) {
                    @Override
                    void onBody(CreateAssistanceResponse body) {
                        callback.onSuccess(body);
                    }
                });
    }

    /**
     * Whether the service has coverage questions for the account and the affiliate's policy.
     */
    public void validateQuestionToServiceRepository(String serviceId, String accountId,
                                                    final ApiRestHelper.ValidateQuestionsToServiceCallback callback) {
        // This endpoint takes UserUtils' auth token instead of the bearer header, with country and
        // client read from preferences.
        mWebservice.validateQuestionToService(ConfigUtils.getLanguage(mContext), mPreferences.getString("country", ""),
                UserUtils.getTokenAuth(mContext), serviceId, accountId, mPreferences.getString("cliente", ""))
                .enqueue(new Answer<ExistingQuestionsResponse>(callback::onFailure) {
                    @Override
                    void onBody(ExistingQuestionsResponse body) {
                        callback.onSuccess(body);
                    }
                });
    }

    /**
     * Validates (and registers) a service request. When the server refuses it, the failure message is
     * the server's message and the call-centre number joined by "-", which ServiceInformationViewModel
     * splits to offer the call.
     */
    public void getValidateService(String cveAffiliate, String accountId, String planId, String serviceId,
                                   String isEmergency, String dateProgram, String latitude, String longitude,
                                   String address, String country, String description, String programServiceId,
                                   String reference, String vehicleId, String beneficiaryId, String isAccident,
                                   String entity1, String entity2, String token, String acceptCosts,
                                   String startHour, String paymentType, String infoVehicle, String usedVehicle,
                                   String battery, final ApiRestHelper.ValidateServiceCallback callback) {
        mWebservice.validateService(ConfigUtils.getLanguage(mContext), cveAffiliate, country, accountId, planId,
                isEmergency, dateProgram, serviceId, latitude, longitude, description, address, programServiceId,
                reference, vehicleId, token, acceptCosts, entity1, entity2, beneficiaryId, isAccident, startHour,
                paymentType, infoVehicle, usedVehicle, battery)
                .enqueue(new Answer<ValidateServiceResponse>(callback::onFailure) {
                    @Override
                    void onBody(ValidateServiceResponse body) {
                        // Example: message "No coverage" with numberPhone "123" gives "No
                        // coverage-123"; a null number gives "No coverage-", so the text before
                        // the dash is still the message.
                        if (Boolean.TRUE.equals(body.error)) {
                            callback.onFailure(body.message + "-" + (body.numberPhone != null ? body.numberPhone : ""));
                        } else {
                            // A null question list becomes an empty one, so onSuccess receivers
                            // can iterate it without a null check.
                            if (body.questions == null) {
                                body.questions = new ArrayList<>();
                            }
                            callback.onSuccess(body);
                        }
                    }
                });
    }

    /**
     * Whether the affiliate's payment information allows requesting a service.
     */
    public void validateInformationPaymentRepository(final ApiRestHelper.GeneralResponseCallback<ApiRestResponse> callback) {
        // Country and affiliate id come from preferences; the parsed body reaches the caller
        // whatever it says.
        mWebservice.validateInformationPaymentWebservice(ConfigUtils.getLanguage(mContext),
                mPreferences.getString("country", ""), mPreferences.getString("idafiliado", ""),
                UserUtils.getTokenAuth(mContext))
                .enqueue(new Answer<ApiRestResponse>(callback::onFailure) {
                    @Override
                    void onBody(ApiRestResponse body) {
                        callback.onSuccess(body);
                    }
                });
    }

    /**
     * Stores the affiliate's identification number.
     */
    public void updateDataUserRepository(String documentId, final ApiRestHelper.GeneralResponseCallback<ApiRestResponse> callback) {
        // Here the affiliate id is passed before the country, the reverse of the payment check
        // above.
        mWebservice.updateDataUserWebservice(ConfigUtils.getLanguage(mContext), mPreferences.getString("idafiliado", ""),
                mPreferences.getString("country", ""), UserUtils.getTokenAuth(mContext), documentId)
                .enqueue(new Answer<ApiRestResponse>(callback::onFailure) {
                    @Override
                    void onBody(ApiRestResponse body) {
                        callback.onSuccess(body);
                    }
                });
    }

    /**
     * Sends the panic request of a plan at the given address (JSON of the origin address); it has no
     * callback, so the outcome is shown as a toast.
     */
    public void requestServicePanic(String originAddress, String affKey, String planId) {
        // The user name goes once with the credentials and once as a form part; each part goes
        // through createPartFromString, so a null value becomes an empty part.
        mWebservice.panicButtonRequest(getBearer(), getClientId(), getUserName(), createPartFromString(affKey),
                createPartFromString(planId), createPartFromString(getUserName()), createPartFromString(originAddress))
                .enqueue(new Answer<AdressForServicePanic>(message -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()) {
                    @Override
                    void onBody(AdressForServicePanic body) {
                        // Any error text that validateString accepts is shown in place of the
                        // success string; the body never reaches a caller.
                        if (ConfigUtils.validateString(body.getError())) {
                            Toast.makeText(mContext, body.getError(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.proceso_exitoso, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Detail of one assistance (its data, additional data and answered metadata).
     */
    public void detailAssistance(int assistanceId, final ApiRestHelper.DetailAssistanceCallbackNew callback) {
        mWebservice.viewDetailAssistanceNew(getBearer(), getClientId(), getUserName(), assistanceId)
                .enqueue(new Answer<AssistanceDetailNew>(callback::onFailure) {
                    @Override
                    void onBody(AssistanceDetailNew body) {
                        // The callback takes a list, so the single detail is wrapped in a one-item
                        // list.
                        List<AssistanceDetailNew> details = new ArrayList<>();
                        details.add(body);
                        callback.onSuccess(details);
                    }
                });
    }

    /**
     * Accounts of the affiliate for the internal processes; vehicles is 1 to ask for the accounts that
     * take vehicles.
     */
    public void getAccountsForTheInternalProcess(int vehicles, final ApiRestHelper.AccountsListCallback callback) {
        // vehicles is passed through as given; account, affiliate and country come from
        // preferences.
        mWebservice.getAccounts(ConfigUtils.getLanguage(mContext), mPreferences.getString("idafiliado", ""),
                mPreferences.getString("idcuenta", ""), mPreferences.getString("country", ""), vehicles)
                .enqueue(new Answer<AccountsResponse>(callback::onFailure) {
                    @Override
                    void onBody(AccountsResponse body) {
                        // A present account list counts as success even when empty; a missing one
                        // fails with the server's message if validateString accepts it, else with
                        // the datos_no_encontrados string.
                        if (body.listAccounts != null) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure(ConfigUtils.validateString(body.message) ? body.message
                                    : mContext.getString(R.string.datos_no_encontrados));
                        }
                    }
                });
    }

    /**
     * Whether a video call with the agent can take place now for the assistance (connectPhone 1 from the
     * tracking screen), or whether the SMS code given is right (connectPhone 0).
     */
    public void callAvailabilityRepository(String country, String assistanceId, int connectPhone, int smsCode,
                                           final ApiRestHelper.GeneralCallback callback) {
        mWebservice.serviceToValidateCallAvailability(ConfigUtils.getLanguage(mContext), assistanceId, country,
                connectPhone, smsCode)
                .enqueue(new Answer<CallAvailabilityResponse>(callback::onFailure) {
                    @Override
                    void onBody(CallAvailabilityResponse body) {
                        // A null or false isValid fails with the fixed no_puedes_iniciar_llamada
                        // string; success carries proceso_exitoso rather than anything from the
                        // body.
                        if (Boolean.TRUE.equals(body.isValid())) {
                            callback.onSuccess(mContext.getString(R.string.proceso_exitoso));
                        } else {
                            callback.onFailure(mContext.getString(R.string.no_puedes_iniciar_llamada));
                        }
                    }
                });
    }

    /**
     * Detail of a programmed assistance for its tracking screen.
     */
    public void getAssistanceDetail(String assistanceId, final ApiRestHelper.DetailAssistanceTrackingCallback callback) {
        // Country comes from preferences and authentication from UserUtils' token; the body is
        // passed on without checks.
        mWebservice.getProgrammedAssistanceDetail(ConfigUtils.getLanguage(mContext), mPreferences.getString("country", ""),
                UserUtils.getTokenAuth(mContext), assistanceId)
                .enqueue(new Answer<AssistanceDetailTracking>(callback::onFailure) {
                    @Override
                    void onBody(AssistanceDetailTracking body) {
                        callback.onSuccess(body);
                    }
                });
    }

    /**
     * Starts the route of a programmed assistance from the given position.
     */
    public void startTrackingProgrammed(String latitude, String longitude, String assistanceId,
                                        final ApiRestHelper.GeneralCallback callback) {
        // The coordinates are sent as the caller's strings, without parsing, and the outcome
        // follows enqueueDetail's error-flag rule.
        enqueueDetail(mWebservice.startProgrammedAssistance(ConfigUtils.getLanguage(mContext), latitude, longitude,
                assistanceId, mPreferences.getString("country", ""), UserUtils.getTokenAuth(mContext)), callback);
    }

    /**
     * Whether the affiliate already allowed recording the video call of the assistance.
     */
    public void permissionRecordVideoCall(String assistanceId,
                                          final ApiRestHelper.GeneralResponseCallback<RecordingPermissionVerificationResponse> callback) {
        // Unlike the other bearer calls, this one sends no client id or user name; it sends an
        // explicit JSON content type and the country instead.
        mWebservice.checkRecordingPermissions(ConfigUtils.getLanguage(mContext), getBearer(), "application/json",
                assistanceId, mPreferences.getString("country", ""))
                .enqueue(new Answer<RecordingPermissionVerificationResponse>(callback::onFailure) {
                    @Override
                    void onBody(RecordingPermissionVerificationResponse body) {
                        callback.onSuccess(body);
                    }
                });
    }

    /**
     * Whether the video call of the room (country-assistance) may be recorded.
     */
    public void recordingAuthorization(String roomId,
                                       final ApiRestHelper.GeneralResponseCallback<RecordAuthorizationResponse> callback) {
        // Only the language and the room id are sent; this method attaches no credentials.
        mWebservice.recordAuthorization(ConfigUtils.getLanguage(mContext), roomId)
                .enqueue(new Answer<RecordAuthorizationResponse>(callback::onFailure) {
                    @Override
                    void onBody(RecordAuthorizationResponse body) {
                        callback.onSuccess(body);
                    }
                });
    }

    /**
     * Moves the assistance to its next stage (stageCode) with the affiliate's answer.
     */
    public void nextStage(String stageCode, String assistanceId, String answer, final ApiRestHelper.GeneralCallback callback) {
        // The form fields ssId and response carry the stage code and the answer; a null in either
        // is sent as an empty field rather than handed to the builder.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("ssId", stageCode != null ? stageCode : "")
                .addFormDataPart("response", answer != null ? answer : "")
                .build();
        mWebservice.updateStage(getBearer(), getClientId(), getUserName(), assistanceId, body)
                .enqueue(new Answer<DetailResponse>(callback::onFailure) {
                    @Override
                    void onBody(DetailResponse body) {
                        // The message is preferred; when it is null the detail text is used, which
                        // may itself be null.
                        callback.onSuccess(body.message != null ? body.message : body.detail);
                    }
                });
    }

    /**
     * Answer to the excess cost of stage one of the assistance.
     */
    public void sendAcceptanceOfCostsOne(String assistanceId, String country, String answer, final ApiRestHelper.GeneralCallback callback) {
        // The five cost answers differ only in their endpoint; the answer is sent exactly as
        // given, and the outcome follows enqueueDetail.
        enqueueDetail(mWebservice.aceptCostExcedentOne(ConfigUtils.getLanguage(mContext), assistanceId, country, answer), callback);
    }

    /**
     * Answer to the excess cost of stage two of the assistance.
     */
    public void sendAcceptanceOfCostsTwo(String assistanceId, String country, String answer, final ApiRestHelper.GeneralCallback callback) {
        enqueueDetail(mWebservice.aceptCostExcedentTwo(ConfigUtils.getLanguage(mContext), assistanceId, country, answer), callback);
    }

    /**
     * Answer to the cost of the diagnostic (a service without coverage).
     */
    public void sendAcceptanceOfCostsDiagnostic(String assistanceId, String country, String answer, final ApiRestHelper.GeneralCallback callback) {
        enqueueDetail(mWebservice.aceptCostExcedentDiagnostic(ConfigUtils.getLanguage(mContext), assistanceId, country, answer), callback);
    }

    /**
     * Answer to the excess cost of the connection.
     */
    public void sendAcceptanceOfCostsSoaang(String assistanceId, String country, String answer, final ApiRestHelper.GeneralCallback callback) {
        enqueueDetail(mWebservice.aceptCostExcedentSoaang(ConfigUtils.getLanguage(mContext), assistanceId, country, answer), callback);
    }

    /**
     * Answer to the excess cost of the maneuvers.
     */
    public void sendAcceptanceOfCostsManeuvers(String assistanceId, String country, String answer, final ApiRestHelper.GeneralCallback callback) {
        enqueueDetail(mWebservice.aceptCostExcedentManeuvers(ConfigUtils.getLanguage(mContext), assistanceId, country, answer), callback);
    }

    /**
     * Acknowledges the provider assigned to the assistance.
     */
    public void sendOkProviderAssignment(String assistanceId, String country, final ApiRestHelper.GeneralCallback callback) {
        // No answer value is sent: the request itself is the acknowledgement.
        enqueueDetail(mWebservice.aceptProviderAssignment(ConfigUtils.getLanguage(mContext), assistanceId, country), callback);
    }

    /**
     * Hands the message of a Detail answer to the callback: as a failure when its error flag is set.
     */
    private void enqueueDetail(Call<Detail> call, final ApiRestHelper.GeneralCallback callback) {
        // Transport and error-answer failures go to the callback's onFailure through Answer; only
        // a parsed Detail reaches the rule below.
        call.enqueue(new Answer<Detail>(callback::onFailure) {
            @Override
            void onBody(Detail body) {
                // A null error flag counts as success, so an answer that carries only a message is
                // reported as a success with that message.
                if (Boolean.TRUE.equals(body.error)) {
                    callback.onFailure(body.message);
                } else {
                    callback.onSuccess(body.message);
                }
            }
        });
    }

    private String getBearer() {
        // The session is read again on each call rather than cached, so each request uses whatever
        // token ConfigUtils returns at that moment.
        return "Bearer " + ConfigUtils.getDataLogin(mContext).getAccess();
    }

    private int getClientId() {
        // Always takes the user's first client; an empty client list makes this throw while the
        // call is built.
        return ConfigUtils.getDataLogin(mContext).getUser().getClients().get(0).getCltId();
    }

    private String getUserName() {
        LoginSession session = ConfigUtils.getDataLogin(mContext);
        return session.getUser().getUserName();
    }

    private RequestBody createPartFromString(String value) {
        // Each value becomes a multipart/form-data text part; a null becomes an empty part rather
        // than an error.
        return RequestBody.create(MultipartBody.FORM, value != null ? value : "");
    }

    /**
     * Receives an error message.
     */
    private interface FailureListener {
        void onFailure(String message);
    }

    /**
     * The answer of one call: a body goes to onBody; an empty body, an error answer (its message read by
     * CallBackCustom) or a failed connection go to the failure listener with a message.
     */
    private abstract class Answer<T> extends CallBackCustom<T> {

        /**
         * Lets each method send failures to its own callback or, as in the panic request, to a
         * toast.
         */
        private final FailureListener mFailureListener;

        Answer(FailureListener failureListener) {
            // A non-static inner class, so the strings below are read through the mContext of the
            // repository that created it.
            super(mContext);
            mFailureListener = failureListener;
        }

        abstract void onBody(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Super sees every answer first; this override adds handling only for successful
            // answers and leaves the rest to CallBackCustom and the onError override below.
            super.onResponse(call, response);
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    onBody(response.body());
                } else {
                    // A successful answer with no body, such as 204, becomes the
                    // intentalo_mas_tarde failure, so onBody implementations never receive null.
                    mFailureListener.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                }
            }
        }

        @Override
        public void onError(String message) {
            super.onError(message);
            // The message is forwarded unchanged, after CallBackCustom's own handling in super.
            mFailureListener.onFailure(message);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            super.onFailure(call, t);
            // IOException covers lost connections, timeouts and cancelled calls, which get the
            // error_conexion_internet message; any other throwable gets the generic retry message.
            if (t instanceof IOException) {
                mFailureListener.onFailure(mContext.getString(R.string.error_conexion_internet));
            } else {
                mFailureListener.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
            }
        }
    }
}
