/*
 * Fetches an affiliate's assistance history over Retrofit and reports each handled outcome to an
 * ApiRestHelper.AssistanceHistoryCallback as a single onSuccess or onFailure call. The constructor
 * reads country, client and beneficiary values from the "PamData" preferences, and the token,
 * client id and user name from the stored login, just once; later requests use these cached
 * values. One request method sends the preference values with a service id. The other sends the
 * bearer token, client id, user name, affiliate key and offset.
 */
package com.android.americanassist.afiliado.history;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.history.model.AssistanceHistoryResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

class ServiceHistoryRepository {
    private Webservice mWebservice;
    private Context mContext;
    private String mTokenNumber, mToken;
    private String mCountry;
    private String idAffiliate;
    private String mCveAffiliate;
    private String mIdBeneficiary, mUserName;
    int mClientId;
    private AssistanceHistoryResponse assistanceHistoryResponse = null;



    ServiceHistoryRepository(Context context){
        this.mContext = context;
        // The server base is chosen from the "type_url_server" environment setting when the
        // repository is constructed.
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(this.mContext, "type_url_server"));
        SharedPreferences pref = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        mCountry = pref.getString("country", null);
        idAffiliate = pref.getString("idafiliado", null);
        mCveAffiliate = pref.getString("cliente", null);
        mIdBeneficiary = pref.getString("idBeneficiary", "0");
        mTokenNumber = ConfigUtils.getDataLogin(mContext).getAccess();
        mToken = "Bearer " + mTokenNumber;
        // The login must hold at least one client, because get(0) takes the first one.
        mClientId = ConfigUtils.getDataLogin(mContext).getUser().getClients().get(0).getCltId();
        mUserName = ConfigUtils.getDataLogin(mContext).getUser().getUserName();
    }



    void getListAssistanceHistory(String idServices, String userName, final ApiRestHelper.AssistanceHistoryCallback historyCallback) {
        mWebservice.toListServices(ConfigUtils.getLanguage(mContext), mCountry, mCveAffiliate, idServices, userName, mIdBeneficiary).enqueue(new CallBackCustom<AssistanceHistoryResponse>(mContext) {
            @Override
            public void onResponse(@NonNull Call<AssistanceHistoryResponse> call, @NonNull Response<AssistanceHistoryResponse> response) {
                super.onResponse(call, response);
                // Only a successful status is handled here; for any other status this method calls
                // neither callback method after super.onResponse.
                if(response.isSuccessful()){
                    if(response.body() != null) {
                        historyCallback.onSuccess(response.body());
                    } else {
                        historyCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                historyCallback.onFailure(message);
            }

            @Override
            public void onFailure(@NonNull Call<AssistanceHistoryResponse> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                // An IOException covers network-level failures such as having no connection, and
                // it gets its own message; any other throwable gets a generic one.
                if( t instanceof IOException){
                    historyCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                }else {
                    historyCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /**
     * offset is passed through as given, and the fragment sends multiples of five.
     */
    void getListAssistanceHistoryNew(String affKey, String offset, final ApiRestHelper.AssistanceHistoryCallback historyCallback) {
        mWebservice.toListServicesNew(mToken, mClientId, mUserName, affKey, offset).enqueue(new CallBackCustom<AssistanceHistoryResponse>(mContext) {
            @Override
            public void onResponse(@NonNull Call<AssistanceHistoryResponse> call, @NonNull Response<AssistanceHistoryResponse> response) {
                super.onResponse(call, response);
                if(response.isSuccessful()){
                    if(response.body() != null) {
                        // The last successful body is also kept in assistanceHistoryResponse,
                        // which each successful call replaces.
                        assistanceHistoryResponse = response.body();
                        historyCallback.onSuccess(assistanceHistoryResponse);
                    } else {
                        // An empty body with a success status reports the HTTP status message,
                        // where the older method uses localized text.
                        historyCallback.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Errors that CallBackCustom reports through onError are passed on to the caller
                // unchanged.
                historyCallback.onFailure(message);
            }

            @Override
            public void onFailure(@NonNull Call<AssistanceHistoryResponse> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                if( t instanceof IOException){
                    historyCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                }else {
                    historyCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

}
