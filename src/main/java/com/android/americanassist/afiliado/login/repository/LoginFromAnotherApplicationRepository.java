/*
 * Performs the login-from-another-application request through a Retrofit Webservice and reports
 * the outcome to an ApiRestHelper.LoginAnotherApp callback. The constructor picks the server from
 * the configured environment. getDataLogin adds the current language and enqueues the call. Its
 * CallBackCustom subclass runs the base handler first, then maps a body flagged error, a clean
 * body, an error message or a transport failure onto onFailure or onSuccess.
 */
package com.android.americanassist.afiliado.login.repository;

import android.content.Context;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.login.model.LoginOtherAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginFromAnotherApplicationRepository {

    private Context mContext;
    private Webservice mWebservice;

    public LoginFromAnotherApplicationRepository(Context context) {
        this.mContext = context;
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
    }

    /**
     * Sends the language from ConfigUtils ahead of the four arguments; enqueue returns at once and
     * the result arrives later on the callback.
     */
    public void getDataLogin(String cveAfilliate, String acId, String country, String token, final ApiRestHelper.LoginAnotherApp callbackLoginAnotherApp) {
        mWebservice.loginFromAnotherApplication(ConfigUtils.getLanguage(mContext), cveAfilliate, acId, country, token).enqueue(new CallBackCustom<LoginOtherAppResponse>(mContext) {

            @Override
            public void onResponse(Call<LoginOtherAppResponse> call, Response<LoginOtherAppResponse> response) {
                super.onResponse(call, response);
                // For an unsuccessful HTTP status this method makes no callback of its own.
                if (response.isSuccessful()) {
                    if (response.body().error) {
                        try {
                            // Retrofit sets errorBody only on unsuccessful responses, so in this
                            // branch the body's message is what normally reaches onFailure.
                            if (response.errorBody() != null) {
                                JSONObject jsonError = new JSONObject(response.errorBody().toString());
                                // Without a "mensaje" key the generic error_desconocido string is
                                // sent instead.
                                String messageError = jsonError.has("mensaje") ? jsonError.getString("mensaje") : LoginFromAnotherApplicationRepository.this.mContext.getString(R.string.error_desconocido);
                                callbackLoginAnotherApp.onFailure(messageError);
                            } else {
                                callbackLoginAnotherApp.onFailure(response.body().message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        callbackLoginAnotherApp.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                callbackLoginAnotherApp.onFailure(message);
            }

            @Override
            public void onFailure(Call<LoginOtherAppResponse> call, Throwable t) {
                super.onFailure(call, t);
                // The Throwable's detail is dropped, and the caller gets the generic error string.
                callbackLoginAnotherApp.onFailure(LoginFromAnotherApplicationRepository.this.mContext.getString(R.string.error_desconocido));
            }
        });
    }
}
