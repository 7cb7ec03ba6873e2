/*
 * Cancels an assistance through the web service. The constructor reads the stored login once to
 * build a bearer token and keep the affiliate. sendResponseCancelAssistance then posts a multipart
 * form with that token and reports to the given callback asynchronously, with the response body on
 * success or a message on failure.
 */
package com.android.americanassist.afiliado.assistance.request.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.login.model.LoginSession;
import com.android.americanassist.afiliado.tracking.model.DetailResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class CancelAssistanceRepository {


    private Webservice mWebservice;
    private Context mContext;
    private String tocken;
    private String accountId;
    private String benneficiryId;
    private String country;
    private String idAffiliate;
    private LoginSession mAffiliate;


    /**
     * Needs a stored login, since the token is built from its access value; the token is fixed at
     * construction, so every request from this instance sends the access value held at that
     * moment.
     */
    public CancelAssistanceRepository(Context context) {
        mContext = context;
        Webservice webservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
        mWebservice = webservice;

        // Each preference value defaults to null when its key was never saved.
        SharedPreferences shar = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        accountId = shar.getString("idcuenta", null);
        country = shar.getString("country", null);
        idAffiliate = shar.getString("idafiliado", null);
        benneficiryId = shar.getString("idBeneficiary", null);

        mAffiliate = ConfigUtils.getDataLogin(mContext);
        tocken = "Bearer " + mAffiliate.getAccess();

    }




    public void sendResponseCancelAssistance( String assistanceId, Context context,
                                              String clientId, ApiRestHelper.CanceledAssistance callbackCancel) {
        // The form holds assId and reason; a null clientId is sent as an empty reason, for example
        // reason="".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("assId", assistanceId)
                .addFormDataPart("reason", clientId != null ? clientId : "");

        // The first client of the logged-in user supplies the client id, so a user with no clients
        // makes get(0) throw before any request is sent; the user name is passed as well.
        Call<DetailResponse> call = mWebservice.cancelAssistanceNew(tocken, mAffiliate.getUser().getClients().get(0).getCltId(), mAffiliate.getUser().getUserName(), builder.build());

        call.enqueue(new CallBackCustom<DetailResponse>(mContext) {
            @Override
            public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
                // The parent handling runs before the assistance callback is told anything.
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    if(response.code()==400 || response.code()==404)
                    {
                        callbackCancel.onFailure(mContext.getString(R.string.error_cancelar_asistencia));
                    }else {
                        // Only a successful response with a non-null body reaches onSuccess.
                        if (response.body() != null)
                            callbackCancel.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);

                callbackCancel.onFailure(error);
            }

            @Override
            public void onFailure(Call<DetailResponse> call, Throwable t) {
                super.onFailure(call, t);

                // Transport failures, such as no connection, report a fixed localized message
                // instead of the throwable's text.
                callbackCancel.onFailure(mContext.getString(R.string.no_se_ha_podido_cancelar_asistencia));
            }
        });
    }
}
