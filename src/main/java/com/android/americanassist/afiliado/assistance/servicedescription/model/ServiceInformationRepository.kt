/*
 * Fetches service information and registers assistance calls through a Retrofit Webservice, and
 * reports each result asynchronously to a GeneralResponseCallback. The constructor reads the
 * country and account id once from the "PamData" shared preferences. Both requests reuse those
 * values together with the device language. Each request is enqueued with a CallBackCustom whose
 * base handlers run first. A successful response with a body goes to onSuccess, while an empty
 * body or an error goes to onFailure.
 */
package com.android.americanassist.afiliado.assistance.servicedescription.model

import android.content.Context

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.connection.RetrofitManager
import com.android.americanassist.afiliado.general.connection.Webservice
import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils

import retrofit2.Call
import retrofit2.Response

class ServiceInformationRepository(private val mContext: Context) {

    /**
     * The server environment comes from the "type_url_server" configuration, so it stays fixed for
     * the repository's lifetime.
     */
    private val mWebService: Webservice = RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"))
    private var mCountry:String
    private var mAccountId:String

    /**
     * Missing preferences become empty strings, so requests still go out with blank country or
     * account values. Changes made to the preferences later are not seen by an existing
     * repository.
     */
    init {
        val sharedPreferences = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        mCountry = sharedPreferences.getString("country", null) ?: ""
        mAccountId = sharedPreferences.getString("idcuenta", null)?: ""
    }

    fun getServiceInfoRepository(serviceId: String, serviceType: String, planId: String, mCallback: ApiRestHelper.GeneralResponseCallback<ServiceInformation>) {

        val call = mWebService.getServiceInfoWebservice(ConfigUtils.getLanguage(mContext), serviceId, serviceType, mCountry, mAccountId, planId)
        call.enqueue(object : CallBackCustom<ServiceInformation>(mContext){
            override fun onResponse(call: Call<ServiceInformation>, response:Response<ServiceInformation>) {
                super.onResponse(call, response)
                // A successful status with a null body, such as an empty 200 reply, is reported as
                // a failure using the intentalo_mas_tarde string resource.
                if (response.isSuccessful) {
                    val responseDetail = response.body()
                    if (responseDetail != null) {
                        mCallback.onSuccess(responseDetail)
                    } else
                        mCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde))
                }
            }

            // Failures reported through onError are passed on unchanged, including a null message.
            override fun onError(message: String?) {
                super.onError(message)
                mCallback.onFailure(message)
            }
        })
    }

    fun registerCallRepository(assistanceId: String,
                               assistanceType: String, mCallback: ApiRestHelper.GeneralResponseCallback<ApiRestResponse>) {

        // Unlike the service info request, this one sends neither an account id nor a plan id.
        val call = mWebService.registerCallWebservice(ConfigUtils.getLanguage(mContext), assistanceId, mCountry, assistanceType)
        call.enqueue(object : CallBackCustom<ApiRestResponse>(mContext){
            override fun onResponse(call: Call<ApiRestResponse>, response:Response<ApiRestResponse>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    val responseDetail = response.body()
                    if (responseDetail != null) {
                        mCallback.onSuccess(responseDetail)
                    } else
                        mCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde))
                }
            }

            override fun onError(message: String?) {
                super.onError(message)
                mCallback.onFailure(message)
            }
        })
    }
}
