/*
 * Builds a Retrofit client with a Gson converter and calls the detail endpoint asynchronously. The
 * result is passed to a ServiceDetailCallback. Each response ends in exactly one onSuccess or
 * onFailure call.
 */
package com.android.americanassist.afiliado.payment.service.detailService.repository;

import android.content.Context;

import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.payment.service.detailService.model.ServiceDetailResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceDetailRepository {

    private Context mContext;
    private Webservice mWebservice;

    public ServiceDetailRepository(Context context) {
        mContext = context;
        // The base URL is read from configuration under "type_url_server" each time a repository
        // is created.
        mWebservice = new Retrofit.Builder()
                .baseUrl(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Webservice.class);
    }

    public void getServiceDetail(String country, String idProgram, final ApiRestHelper.ServiceDetailCallback serviceDetailCallback) {
        // The app's configured language is sent with the country and program id.
        mWebservice.getDetailService(ConfigUtils.getLanguage(mContext), country, idProgram)
                .enqueue(new CallBackCustom<ServiceDetailResponse>(mContext) {
                    @Override
                    public void onResponse(Call<ServiceDetailResponse> call, Response<ServiceDetailResponse> response) {
                        // Lets the CallBackCustom base class handle the response before this code
                        // decides which callback to call.
                        super.onResponse(call, response);
                        // A 2xx response with error false goes to onSuccess, and error true sends
                        // the server's message. Any non-2xx response sends the HTTP reason phrase
                        // instead.
                        if (response.isSuccessful()) {
                            if (response.body().error) {
                                serviceDetailCallback.onFailure(response.body().message);
                            } else {
                                serviceDetailCallback.onSuccess(response.body());
                            }
                        } else {
                            serviceDetailCallback.onFailure(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceDetailResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        // Covers network and conversion failures; the throwable's message may be
                        // null.
                        serviceDetailCallback.onFailure(t.getMessage());
                    }
                });
    }
}
