/*
 * Fetches payment plans for a position from the backend and reports the outcome through
 * ApiRestHelper.PlansCallback. The constructor builds a Webservice from RetrofitManager using the
 * server type configured under type_url_server. getPlans enqueues an asynchronous call that sends
 * the configured language with the latitude and longitude. The response handler turns a body
 * flagged with error into onFailure, and any other successful body into onSuccess.
 */
package com.android.americanassist.afiliado.payment.plan.repository;

import android.content.Context;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.payment.plan.model.PaymentResponseDetail;

import retrofit2.Call;
import retrofit2.Response;

public class PlanRepository {
    private Webservice mWebservice;
    private Context mContext;

    public PlanRepository(Context context) {
        mContext = context;
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
    }

    public void getPlans(String latitude, String longitude, ApiRestHelper.PlansCallback plansCallback) {
        mWebservice.getPlans(ConfigUtils.getLanguage(mContext), latitude, longitude).enqueue(new CallBackCustom<PaymentResponseDetail>(mContext) {
            @Override
            public void onResponse(Call<PaymentResponseDetail> call, Response<PaymentResponseDetail> response) {
                // The base CallBackCustom handling runs first; this override then reacts only to
                // responses whose HTTP status is successful.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body().error) {
                        String message;
                        // When the server flags an error without a message, the localized
                        // unknown-error string is sent instead, so the callback still gets text to
                        // show.
                        if (response.body().message != null) {
                            message = response.body().message;
                        } else {
                            message = mContext.getString(R.string.error_desconocido);
                        }

                        plansCallback.onFailure(message);
                    } else {
                        plansCallback.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentResponseDetail> call, Throwable t) {
                super.onFailure(call, t);
            }

            // Messages that CallBackCustom delivers through onError also reach the caller as
            // onFailure.
            @Override
            public void onError(String message) {
                super.onError(message);
                plansCallback.onFailure(message);
            }
        });
    }
}
