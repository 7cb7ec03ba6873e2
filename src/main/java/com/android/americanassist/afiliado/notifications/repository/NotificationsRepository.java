/*
 * Fetches the affiliate's notification count from the web service and reports it through a
 * callback. The constructor builds the Webservice once for the configured server environment and
 * keeps the context for the language lookup made on each request. getCounterNotifications enqueues
 * an asynchronous call and reduces every outcome to either onSuccess with the count or a bare
 * onFailure.
 */
package com.android.americanassist.afiliado.notifications.repository;

import android.content.Context;

import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.notifications.model.NotificationsResponse;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsRepository {

    private Webservice mWebservice;
    private Context mContext;

    public NotificationsRepository(Context context){
        this.mContext = context;
        RetrofitManager manager = new RetrofitManager();
        // The environment is read from configuration under "type_url_server", so each instance
        // stays bound to the server chosen at construction.
        mWebservice = manager.create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
    }

    public void getCounterNotifications(String cveAffiliate, String beneficiaryId, String country, ApiRestHelper.NotificationsCountCallback responseServerCallback){
        // Arguments go to getNotifications as language, affiliate key, country, beneficiary id,
        // which is not this method's own parameter order.
        mWebservice.getNotifications(ConfigUtils.getLanguage(mContext), cveAffiliate, country, beneficiaryId).enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(@NonNull Call<NotificationsResponse> call, @NonNull Response<NotificationsResponse> response) {
                NotificationsResponse body = response.body();
                // Success needs an HTTP 2xx status, a non-null body and an error flag that is not
                // TRUE, so a null flag counts as success; a 500 reply or a 200 with error true
                // both end in onFailure.
                if (response.isSuccessful() && body != null && !Boolean.TRUE.equals(body.error)) {
                    responseServerCallback.onSuccess(body.numNotificaciones);
                } else {
                    responseServerCallback.onFailure();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotificationsResponse> call, @NonNull Throwable t) {
                // Network and parsing failures take the same path as a rejected reply, so the
                // caller cannot tell them apart.
                responseServerCallback.onFailure();
            }
        });
    }

}
