/*
 * Asks the server for the logged-in affiliate's status and reports either success or an expired
 * session through a GetUserStateCallback. Country, client key and account id are read once from
 * the "PamData" preferences when the object is built. The token and language are read on each
 * call. If any of the three values fails ConfigUtils.validateString, no request is made and the
 * callback is never invoked.
 */
package com.android.americanassist.afiliado.user.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.StateAffiliateResponse;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.UserUtils;

import retrofit2.Call;
import retrofit2.Response;

public class UserStatusRepository {

    /** The context of application. */
    private Context mContext;

    /** The webservice request to server. */
    private Webservice mWebservice;

    /**
     * Each of these three values is null when its key is absent; getStateAffiliate sends a request
     * only when all three pass validation.
     */
    private String mCountry;

    private String mAffiliateCve;

    private String mAccountId;

    public UserStatusRepository(Context mContext){
        this.mContext = mContext;
        this.mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
        SharedPreferences pref = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        this.mCountry     = pref.getString("country", null);
        this.mAffiliateCve = pref.getString("cliente", null);
        this.mAccountId    = pref.getString("idcuenta", null);
    }

    /**
     * This method gets the state of the affiliate;
     * when the service reports an error the session is treated as expired.
     * @param mCallback the callback with server response.
     */
    public void getStateAffiliate(final ApiRestHelper.GetUserStateCallback mCallback) {
        //Valida la información Para realizar la consulta del estado del usuario
        if (ConfigUtils.validateString(mCountry) &&
                ConfigUtils.validateString(mAffiliateCve)&&
                ConfigUtils.validateString(mAccountId)
        ) {
            // The language and auth token are fetched per call, so a token that changed after
            // construction is still used.
            String language = ConfigUtils.getLanguage(mContext);
            String token = UserUtils.getTokenAuth(mContext.getApplicationContext());
            mWebservice.getStateAffiliate(language,mCountry,token,mAffiliateCve, mAccountId).enqueue(new CallBackCustom<StateAffiliateResponse>(mContext) {
                @Override
                public void onResponse(Call<StateAffiliateResponse> call, Response<StateAffiliateResponse> response) {
                    super.onResponse(call, response);
                    if(response.isSuccessful()){
                        // A 2xx body whose error flag is set means the session is treated as
                        // expired, using the server message or the localized expiry text when the
                        // message is null or empty.
                        if(response.body().error){
                            if(response.body().message != null && !response.body().message.isEmpty()){
                                mCallback.onExpiredSession(response.body().message);
                            }else{
                                mCallback.onExpiredSession( mContext.getString(R.string.su_sesion_caduco));
                            }
                        }else{
                            // When the flag is clear, the body message goes to onSuccess as-is,
                            // and it may be null.
                            mCallback.onSuccess(response.body().message);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    // A reported error is also treated as an expired session; this is the only
                    // place where mCallback is checked for null.
                    if(mCallback!=null) mCallback.onExpiredSession(error);
                }

                @Override
                public void onFailure(Call<StateAffiliateResponse> call, Throwable t) {
                    // A transport failure runs only the base handling, and mCallback receives
                    // nothing.
                    super.onFailure(call, t);
                }
            });
        }
    }
}
