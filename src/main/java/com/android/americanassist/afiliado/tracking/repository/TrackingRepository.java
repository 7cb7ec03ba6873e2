/*
 * Wraps the app's Retrofit Webservice to fetch an affiliate's assistance list, assistance detail,
 * poll availability and tracking-map data, and to update an assistance's payment type. The
 * constructor reads affiliate values from the "PamData" preferences and credentials from the
 * stored login data once, and most methods reuse those cached fields. Each method enqueues an
 * asynchronous call and converts the Retrofit response into onSuccess or onFailure on the
 * ApiRestHelper callback it was given. Because the constructor reads the first client of the login
 * data, a user must be logged in before this class is built.
 */
package com.android.americanassist.afiliado.tracking.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.model.ApiRestResponse;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.UserUtils;
import com.android.americanassist.afiliado.quiz.model.QuestionQuiz;
import com.android.americanassist.afiliado.tracking.model.AssistanceDataResponse;
import com.android.americanassist.afiliado.tracking.model.DetailAssitance;
import com.android.americanassist.afiliado.tracking.model.TrackingMapResponse;
import com.android.americanassist.afiliado.tracking.model.TrackingResponse;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingRepository {

    private Context mContext;
    private Webservice mWebservice;
    private SharedPreferences pref;
    /**
     * Affiliate values from preferences: mCountry falls back to "CO", mCveAffiliate to an empty
     * string, and affiliateId to null when the key is absent.
     */
    String affiliateId, mCveAffiliate, mCountry;
    public TrackingRepository(Context context){
        mContext = context;
        // The environment setting stored under "type_url_server" decides which server the
        // Webservice targets.
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server"));
        // UserStatusRepository reads its affiliate values from this same preferences file.
        pref = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        mCveAffiliate   = pref.getString("cliente", "");
        mCountry      = pref.getString("country", "CO");
        affiliateId    = pref.getString("idafiliado", null);

        // The credentials are captured only once, so a token refreshed later is not seen by
        // methods that use mToken; AsistanceIsPollRequest is the exception, because it reads the
        // login data again on each call.
        mTokenNumber = ConfigUtils.getDataLogin(mContext).getAccess();
        mToken = "Bearer "+mTokenNumber;
        // Takes the id of the first client, so the login data must list at least one client.
        mClientId = ConfigUtils.getDataLogin(mContext).getUser().getClients().get(0).getCltId();
        mUserName = ConfigUtils.getDataLogin(mContext).getUser().getUserName();
        mAffkey = ConfigUtils.getDataLogin(mContext).getUser().getAffKey();
    }


    /**
     * These fields have no initializers, so the values the constructor gives them are kept even
     * though they are declared after it.
     */
    String mTokenNumber,mToken;
    int mClientId;
    String mUserName;
    String mAffkey;

    public void getAssistances(String asistnc_id, String asistnc_type, String beneficiaryId, final ApiRestHelper.ListAssistancesFollowUpCallback listAssistancesFollowUpCallback){
        // The request uses the current language, the cached client key and country, and the
        // beneficiary id.
        mWebservice.getListAssistants(
                ConfigUtils.getLanguage(mContext), mCveAffiliate, mCountry, beneficiaryId
                ).enqueue(new CallBackCustom<TrackingResponse>(mContext) {
            @Override
            public void onResponse(Call<TrackingResponse> call, Response<TrackingResponse> response) {
                super.onResponse(call, response);
                if(response.isSuccessful()){
                    // In a 2xx response the body's error flag marks a failure the server reported;
                    // the message comes from the error payload, then the body message, then a
                    // generic retry string.
                    if(!response.body().error){
                        listAssistancesFollowUpCallback.onSuccess(response.body());
                    }else{
                        try {
                            if(response.errorBody() != null){
                                // Reads "mensaje" from the error payload and uses the localized
                                // unknown-error string when that key is absent.
                                JSONObject jObjError = new JSONObject(response.errorBody().toString());
                                String errorMessage = jObjError.has("mensaje")?
                                        jObjError.getString("mensaje") : mContext.getString(R.string.error_desconocido);
                                listAssistancesFollowUpCallback.onFailure(errorMessage);
                            }else{
                                if(response.body() != null){
                                    listAssistancesFollowUpCallback.onFailure(response.body().message);

                                }else{
                                    listAssistancesFollowUpCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                                }
                            }
                        } catch (JSONException e) {
                            // If parsing fails, only the stack trace is printed and neither
                            // callback method runs.
                            e.printStackTrace();
                        }
                    }
                }else{
                    // A non-2xx status passes the HTTP reason phrase, such as "Not Found", to the
                    // caller.
                    listAssistancesFollowUpCallback.onFailure(response.message());
                }
            }

            @Override
            public void onError(String error) {
                // Only the base handling runs here; nothing is forwarded to the caller.
                super.onError(error);
            }

            @Override
            public void onFailure(Call<TrackingResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Appending "" turns a null message into text, so an exception without a message
                // reaches the caller as "null" instead of a null reference.
                listAssistancesFollowUpCallback.onFailure(t.getMessage()+"");
            }
        });
    }

    public void getAssistantsNew(String affKey, final ApiRestHelper.ListAssistantsCallback listAssistantsCallback){
        // Sends the cached bearer token, client id and user name, but uses the affKey argument
        // instead of the stored mAffkey.
        mWebservice.getListAssistantsNew(mToken,mClientId,mUserName,affKey).enqueue(new CallBackCustom<AssistanceDataResponse>(mContext) {
            @Override
            public void onResponse(Call<AssistanceDataResponse> call, Response<AssistanceDataResponse> response) {
                super.onResponse(call, response);
                if(response.isSuccessful()) {
                    // A 2xx response with an empty body is still reported as a failure, using the
                    // reason phrase.
                    if (response.body() != null) {
                        AssistanceDataResponse assistanceDataResponse = response.body();
                        listAssistantsCallback.onSuccess(assistanceDataResponse);
                    } else {
                        listAssistantsCallback.onFailure(response.message());
                    }
                }else{
                    listAssistantsCallback.onFailure(response.message());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailure(Call<AssistanceDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                listAssistantsCallback.onFailure(t.getMessage()+"");
            }
        });


    }

    public void AsistanceIsPollRequest(final String mErrorMsg , String assistanceNumber, ApiRestHelper.AsistanceHaveAPollRequest asistanceHaveAPollRequest){
        // Builds the bearer header from the login data on each call, and takes the client from
        // getUser().getCltId(), not the getClients() path the constructor uses.
        mWebservice.getQuestionsPoll(
                "Bearer "+ConfigUtils.getDataLogin(mContext).getAccess(),
                ConfigUtils.getDataLogin(mContext).getUser().getCltId().get(0),
                ConfigUtils.getDataLogin(mContext).getUser().getUserName(),assistanceNumber
        ).enqueue(new CallBackCustom<List<QuestionQuiz>>(mContext) {
            @Override
            public void onResponse(Call<List<QuestionQuiz>> call, Response<List<QuestionQuiz>> response) {
                super.onResponse(call, response);
                if(response.isSuccessful()) {
                    // This is true only for a non-null, non-empty question list, so an empty list
                    // [] yields onSuccess(false) and not a failure.
                    boolean mtypeAnswer = response.body() != null && !response.body().isEmpty();
                    asistanceHaveAPollRequest.onSuccess(mtypeAnswer);
                }
                else
                    asistanceHaveAPollRequest.onFailure(mErrorMsg);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

        });
    }

    public void getDetailAssitance(final String mErrorMsg, String sNumberAssistance , final ApiRestHelper.GetDetailAssitanceCallback assistanceDetailCallback){
        // Uses a plain Retrofit Callback, so no CallBackCustom handling runs; every failure path
        // reports mErrorMsg.
        mWebservice.getDetailAssistance(mToken,mClientId,mUserName,mAffkey,sNumberAssistance).enqueue(new Callback<DetailAssitance>() {

            @Override
            public void onResponse(Call<DetailAssitance> call, Response<DetailAssitance> response) {

                if(response.isSuccessful()){
                    if(response.body() != null){
                        DetailAssitance assitance = response.body();
                        assistanceDetailCallback.onSuccess(assitance);

                    }else{
                        assistanceDetailCallback.onFailure( mErrorMsg);
                    }

                }else{
                    assistanceDetailCallback.onFailure(mErrorMsg);
                }
            }

            @Override
            public void onFailure(Call<DetailAssitance> call, Throwable t) {
                // Network or conversion failures end the same way as an unsuccessful response.
                assistanceDetailCallback.onFailure(mErrorMsg);
            }
        });
    }

    public void getTrackingMapData(String country, String assistanceId, String providerId, String contactId, final ApiRestHelper.TrackingMapCallback callback){
        // The country argument is used here in place of the cached mCountry, together with the
        // provider and contact ids.
        mWebservice.getDataFromTheAssistanceProvider(
                ConfigUtils.getLanguage(mContext),
                country,
                assistanceId,
                providerId,
                contactId
                ).enqueue(new CallBackCustom<TrackingMapResponse>(mContext) {
            @Override
            public void onResponse(Call<TrackingMapResponse> call, Response<TrackingMapResponse> response) {
                super.onResponse(call, response);
                if(response.isSuccessful()){
                    // The error flag is handled the same way as in getAssistances: error payload
                    // "mensaje", then body message, then the retry string.
                    if(!response.body().error){
                        callback.onSuccess(response.body());
                    }else{
                        try {
                            if(response.errorBody() != null){
                                JSONObject jObjError = new JSONObject(response.errorBody().toString());
                                String errorMessage = jObjError.has("mensaje")?
                                        jObjError.getString("mensaje") : mContext.getString(R.string.error_desconocido);
                                callback.onFailure(errorMessage);
                            }else{
                                if(response.body() != null){
                                    callback.onFailure(response.body().message);

                                }else{
                                    callback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure only prints the stack trace, and the callback is not
                            // called.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailure(Call<TrackingMapResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A null throwable message reaches the caller as the text "null".
                callback.onFailure(t.getMessage()+"");
            }
        });
    }

    public void updatePaymentTypeRepository(
            String assistanceId, String paymentType, final ApiRestHelper.GeneralCallback mCallback) {
        // Sends the cached country and affiliateId together with the auth token from UserUtils,
        // read at call time.
        mWebservice.updatePaymentTypeWebservice(ConfigUtils.getLanguage(mContext),assistanceId, mCountry,
                affiliateId, paymentType, UserUtils.getTokenAuth(mContext.getApplicationContext()))
                .enqueue(new CallBackCustom<ApiRestResponse>(mContext) {
            @Override
            public void onResponse(Call<ApiRestResponse> call, Response<ApiRestResponse> response) {
                super.onResponse(call, response);
                // A non-2xx response returns here without this method calling mCallback.
                if(!response.isSuccessful()){
                    return;
                }
                // The server's detail text is reported when ConfigUtils.validateString accepts it;
                // otherwise the localized success text is used, and both paths count as success.
                if(response.body() != null && ConfigUtils.validateString(response.body().getDetail())){
                    mCallback.onSuccess(response.body().getDetail());
                }else{
                    mCallback.onSuccess(mContext.getString(R.string.proceso_exitoso));
                }
            }

            @Override
            public void onFailure(Call<ApiRestResponse> call, Throwable t) {
                // Transport failures go straight to the caller and this override does not call the
                // base handling.
                mCallback.onFailure(t.getMessage()+"");
            }

            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                // For HTTP 400 the localized prefix is joined directly to the error, because
                // "%s%s" adds no separator; a prefix "Error: " and an error "bad id" give "Error:
                // bad id".
                if(code == HttpURLConnection.HTTP_BAD_REQUEST){
                    mCallback.onFailure(String.format("%s%s",
                            mContext.getString(R.string.error_cuatrocientos), error));
                }else{
                    mCallback.onFailure(error);
                }
            }
        });
    }
}
