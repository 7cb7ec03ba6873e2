/*
 * Fetches the unique services available at a position and reports them through
 * ApiRestHelper.UniqueServicesCallback. The Webservice is built once in the constructor for the
 * server type configured under type_url_server. getUniqueServices enqueues the request with the
 * configured language and the given coordinates, and hands the ServicePayResponse body to
 * onSuccess unless its error flag is set.
 */
package com.android.americanassist.afiliado.payment.repository;

import android.content.Context;

import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.payment.service.model.ServicePayResponse;

import retrofit2.Call;
import retrofit2.Response;

public class UniqueServicesRepository {
    private Webservice mWebservice;
    private Context mContext;

    public UniqueServicesRepository(Context context) {
        mContext = context;
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
    }

    public void getUniqueServices(String latitude, String longitude, ApiRestHelper.UniqueServicesCallback callback) {
        mWebservice.getUniqueServices(ConfigUtils.getLanguage(mContext), latitude, longitude).enqueue(new CallBackCustom<ServicePayResponse>(mContext) {
            @Override
            public void onResponse(Call<ServicePayResponse> call, Response<ServicePayResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        callback.onSuccess(response.body());
                    } else {
                        // Unlike the plans repository, the server message is passed on as is, with
                        // no fallback text.
                        callback.onFailure(response.body().message);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServicePayResponse> call, Throwable t) {
                super.onFailure(call, t);
            }

            // Errors reported by CallBackCustom through onError are forwarded to the callback as
            // failures.
            @Override
            public void onError(String message) {
                super.onError(message);
                callback.onFailure(message);
            }
        });
    }
}
