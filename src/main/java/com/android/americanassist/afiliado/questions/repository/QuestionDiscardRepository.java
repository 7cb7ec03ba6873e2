/*
 * Wraps the Webservice calls of the questions flow: fetching the questions for a service type,
 * sending the answers either to the discard endpoint or to create an assistance, and sending the
 * answer to a cost question. The constructor reads the country, account id, tokens and client id
 * once, and every request reuses them. Each method enqueues an asynchronous Retrofit call with a
 * CallBackCustom subclass. Each overridden handler calls the base class first, then maps the HTTP
 * status, the body's error flag or the transport failure onto the caller's callback.
 */
package com.android.americanassist.afiliado.questions.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.ErrorUtils;
import com.android.americanassist.afiliado.general.utils.UserUtils;
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse;
import com.android.americanassist.afiliado.questions.model.Question;
import com.android.americanassist.afiliado.questions.model.QuestionDiscardResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class QuestionDiscardRepository {

    private Context mContext;
    private Webservice mWebservice;
    /**
     * These values are set only in the constructor, so a login change after construction needs a
     * new repository to take effect.
     */
    String idAccount, token, mToken, mTokenNumber, mUserName, mCountry;
    int mClientId = 0;

    public QuestionDiscardRepository(Context context) {
        this.mContext = context;
        RetrofitManager retrofitManager = new RetrofitManager();
        // The "type_url_server" configuration value selects what RetrofitManager.create builds the
        // Webservice against.
        mWebservice = retrofitManager.create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));

        // A missing country or account id falls back to an empty string, which is then sent
        // unchanged in the question and cost requests.
        SharedPreferences prefs = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        mCountry = prefs.getString("country", "");
        idAccount = prefs.getString("idcuenta", "");

        token = UserUtils.getTokenAuth(mContext.getApplicationContext());
        // token is passed as-is to getQuestions, while mToken adds the "Bearer " prefix for
        // createAssistance.
        token = UserUtils.getTokenAuth(mContext);
        mTokenNumber = ConfigUtils.getDataLogin(mContext).getAccess();
        mToken = "Bearer " + mTokenNumber;
        // With a logged-in user, the client id comes from the first client in the list, and an
        // empty list makes get(0) throw IndexOutOfBoundsException. With no user it is 1, so
        // mClientId never keeps its initial 0.
        if (ConfigUtils.getDataLogin(mContext).getUser() != null) {
            mClientId = ConfigUtils.getDataLogin(mContext).getUser().getClients().get(0).getCltId();
        } else {
            mClientId = 1;
        }
        mUserName = "affiliate";
    }


    /**
     * Sends the answers and photos as multipart parts together with the stored Bearer token and
     * client id, and reports the created assistance through callback.
     */
    public void sendAnswersQuestionsAndCreateAssistance(RequestBody affKey, RequestBody spId,
                                                        RequestBody answers,
                                                        RequestBody userName,
                                                        RequestBody assistanceType,
                                                        RequestBody serviceCondition,
                                                        RequestBody schedulingDate,
                                                        RequestBody vehicleId,
                                                        List<MultipartBody.Part> images,
                                                        RequestBody originAddress,
                                                        RequestBody destinationAddress,
                                                        final ApiRestHelper.QuestionCallback callback) {
        Call<CreateAssistanceResponse> call = mWebservice.createAssistance(mToken,
                mClientId,
                affKey,
                spId,
                answers,
                userName,
                assistanceType,
                serviceCondition,
                schedulingDate,
                vehicleId,
                images,
                originAddress,
                destinationAddress);
        call.enqueue(new CallBackCustom<CreateAssistanceResponse>(mContext) {
            @Override
            public void onResponse(Call<CreateAssistanceResponse> call, Response<CreateAssistanceResponse> response) {
                // The base handler runs before any callback so that CallBackCustom's own response
                // handling still happens.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // A successful reply with an empty body triggers neither onSuccess nor
                    // onFailure.
                    if (response.body() != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    // A non-successful status passes Retrofit's HTTP reason phrase, for example
                    // "Not Found" for 404, rather than a parsed error body.
                    callback.onFailure(response.message());
                }
            }
        });
    }

    /**
     * Submits the answers to the discard endpoint with the current language, and the caller
     * supplies every other field as a request part.
     */
    public void sendAnswersQuestions(RequestBody country,
                                     RequestBody authToken,
                                     RequestBody programServiceId,
                                     RequestBody accountId,
                                     RequestBody affiliateCode,
                                     RequestBody planId,
                                     RequestBody isEmergency,
                                     RequestBody isAccident,
                                     RequestBody latitude,
                                     RequestBody longitude,
                                     RequestBody address,
                                     RequestBody reference,
                                     RequestBody serviceId,
                                     RequestBody answers,
                                     RequestBody entity1,
                                     RequestBody entity2,
                                     RequestBody description,
                                     RequestBody acceptCosts,
                                     RequestBody vehicleId,
                                     RequestBody beneficiaryId,
                                     RequestBody scheduleDate,
                                     List<MultipartBody.Part> images,
                                     RequestBody startTime,
                                     RequestBody paymentType,
                                     RequestBody vehicleInfo,
                                     RequestBody usedVehicle,
                                     final ApiRestHelper.DiscardQuestionCallback callback) {
        // In the Webservice call, images is placed before scheduleDate, unlike in this method's
        // parameter list; any change must keep the argument order matching the Webservice
        // declaration.
        Call<QuestionDiscardResponse> call = mWebservice.sendAnswersQuestionsDiscard(ConfigUtils.getLanguage(mContext),
                country,
                authToken,
                programServiceId,
                accountId,
                affiliateCode,
                planId,
                isEmergency,
                isAccident,
                latitude,
                longitude,
                address,
                reference,
                serviceId,
                answers,
                entity1,
                entity2,
                description,
                acceptCosts,
                vehicleId,
                beneficiaryId,
                images,
                scheduleDate,
                startTime,
                paymentType,
                vehicleInfo,
                usedVehicle);
        call.enqueue(new CallBackCustom<QuestionDiscardResponse>(mContext) {
            @Override
            public void onResponse(Call<QuestionDiscardResponse> call, Response<QuestionDiscardResponse> response) {
                super.onResponse(call, response);
                // Only a successful status is handled here, and a rejection arrives in-band. If
                // error is true, the body's message goes to onFailure; otherwise the whole body
                // goes to onSuccess.
                if (response.isSuccessful()) {
                    if (response.body().error) {
                        callback.onFailure(response.body().message, "");
                    } else {
                        callback.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // The message is forwarded with an empty code string, because this callback does
                // not receive a numeric code.
                callback.onFailure(msg, "");
            }

            @Override
            public void onFailure(Call<QuestionDiscardResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure is reported with the error_preguntas resource, and the
                // throwable's detail is dropped.
                callback.onFailure(mContext.getString(R.string.error_preguntas), "");
            }
        });
    }

    /**
     * Sends the user's answer to a cost question for the given assistance id, along with the
     * current language and the country stored in preferences.
     */
    public void sendCosts(String idAssistance, int answer, final ApiRestHelper.GeneralCallback callback) {
        Call<Detail> call = mWebservice.sendCostQuestions(ConfigUtils.getLanguage(mContext), mCountry,
                idAssistance,
                answer);
        call.enqueue(new CallBackCustom<Detail>(mContext) {
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    // a failed answer is reported by onError
                    if (response.isSuccessful()) callback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    return;
                }
                // Detail's error flag picks the branch, and the server message goes out in both
                // cases.
                if (!response.body().error) {
                    callback.onSuccess(response.body().message);
                } else {
                    callback.onFailure(response.body().message);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                callback.onFailure(msg);
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // An IOException (no connection, timeout) gets the connectivity message, while any
                // other throwable gets the generic retry message.
                if (throwable instanceof IOException) {
                    callback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    callback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /***
     * Metodo que se encarga de conectarse con el web service, para traer preguntas
     * @param typeService recibe el idtypeService
     * @param callback recibe las respuesta si fue existosa y fallida
     */
    public void connectWithTheWebserviceToGetQuestions(String typeService, final ApiRestHelper.GetTheQuestionCallback callback) {
        // The raw token, account id and country captured in the constructor are sent with the
        // service type.
        Call<List<Question>> call = mWebservice.getQuestions(ConfigUtils.getLanguage(mContext),
                typeService, idAccount, token, mCountry);
        call.enqueue(new CallBackCustom<List<Question>>(mContext) {
            @Override
            public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Among success codes, only 200 delivers questions. A 206 reports a failure
                    // with both strings empty, and other 2xx codes such as 204 produce no
                    // callback.
                    switch (response.code()) {
                        case 200: {
                            callback.onSuccess(response.body());
                            break;
                        }
                        case 206: {
                            callback.onFailure("", "");
                            break;
                        }
                    }
                } else {
                    // The error body is parsed before the status is checked, even for codes that
                    // are not handled below.
                    ErrorUtils.ApiError error = ErrorUtils.parseError(mContext, response);
                    // Codes 503, 400 and 412 pass the parsed message and its error code as text,
                    // for example errorCode 7 becomes "7". Any other error status gives no
                    // callback from here.
                    switch (response.code()) {
                        case 503: {
                            callback.onFailure(error.getMessage(), String.valueOf(error.getErrorCode()));
                            break;
                        }
                        case 400: {
                            callback.onFailure(error.getMessage(), String.valueOf(error.getErrorCode()));
                            break;
                        }

                        case 412: {
                            callback.onFailure(error.getMessage(), String.valueOf(error.getErrorCode()));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                callback.onFailure(msg, "");
            }

            // This overload receives a numeric code, so a 500 becomes onFailure(msg, "500").
            @Override
            public void onError(String msg, int errorCode) {
                super.onError(msg, errorCode);
                // 403: token no disponible, no se notifica
                if (errorCode != 403) {
                    callback.onFailure(msg, String.valueOf(errorCode));
                }
            }

            @Override
            public void onFailure(Call<List<Question>> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // Transport failures are split the same way as in sendCosts, but an empty code
                // string is added for this two-argument callback.
                if (throwable instanceof IOException) {
                    callback.onFailure(mContext.getString(R.string.error_conexion_internet), "");
                } else {
                    callback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente), "");
                }
            }
        });
    }
}
