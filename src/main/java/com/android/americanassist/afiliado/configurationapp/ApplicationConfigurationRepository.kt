/*
 * Issues three asynchronous Retrofit calls through two services: an application settings lookup,
 * an update check, and a custom-app code lookup. The main service takes its base URL from the
 * environment configuration, and the custom-app service has a fixed one. Each call's result is
 * mapped onto a GeneralResponseCallback. Each override calls super first so that CallBackCustom's
 * own handling runs, then reports the outcome. A successful response passes its body, a non-2xx
 * response calls onFailure with no message, and onError passes its message on.
 */
package com.android.americanassist.afiliado.configurationapp

import android.content.Context
import com.android.americanassist.afiliado.configurationapp.model.CustomAppResponse
import com.android.americanassist.afiliado.configurationapp.model.ResponseApplicationSetting
import com.android.americanassist.afiliado.configurationapp.model.ResponseValidateUpdate
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.connection.RetrofitManager
import com.android.americanassist.afiliado.general.connection.Webservice
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import retrofit2.Call
import retrofit2.Response

class ApplicationConfigurationRepository(private val mContext: Context) {
    /**
     * Base URL comes from the "type_url_server" environment setting and is resolved once, in init.
     */
    private val mWebService: Webservice
    private val mWebServiceCustomApp: Webservice


    init {
        mWebService = RetrofitManager()
                .create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"))

        mWebServiceCustomApp = RetrofitManager().create("https://customapp.example/")
    }

    fun appVersionRepository(callback: ApiRestHelper.GeneralResponseCallback<ResponseApplicationSetting>) {

        var mCountryCode = ""

        // The country code falls back to "CO" whenever ConfigUtils.validateString rejects the
        // current value.
        if (!ConfigUtils.validateString(mCountryCode)){
            mCountryCode = "CO"
        }

        val call = mWebService.appVersionApi(ConfigUtils.getLanguage(mContext),
                "BASE", 5,
                "android", mCountryCode)

        call.enqueue(object : CallBackCustom<ResponseApplicationSetting>(mContext) {
            override fun onResponse(call: Call<ResponseApplicationSetting>, response: Response<ResponseApplicationSetting>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    // The body is passed as it is, and Retrofit leaves it null for a successful
                    // response with no content.
                    callback.onSuccess(response.body())
                } else {
                    // A non-2xx status reaches the caller with no message, unlike the onError
                    // paths.
                    callback.onFailure()
                }
            }

            override fun onError(message: String?) {
                super.onError(message)
                callback.onFailure(message)
            }

            override fun onError(message: String?, codeStatus: Int) {
                super.onError(message, codeStatus)
                // Both onError overloads report the same way; codeStatus is not passed on to the
                // caller.
                callback.onFailure(message)
            }

            // Retrofit calls this for network and conversion errors; the Throwable is not passed
            // on.
            override fun onFailure(call: Call<ResponseApplicationSetting>, t: Throwable) {
                super.onFailure(call, t)
                callback.onFailure()
            }
        })
    }

    fun appVersionUpdate(callback: ApiRestHelper.GeneralResponseCallback<ResponseValidateUpdate>) {
        // Sends fixed arguments and maps the result the same way as appVersionRepository.
        val call = mWebService.validateUpdate("and", "1.1", "ikatech", "aff")

        call.enqueue(object : CallBackCustom<ResponseValidateUpdate>(mContext) {
            override fun onResponse(call: Call<ResponseValidateUpdate>, response: Response<ResponseValidateUpdate>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    callback.onSuccess(response.body())
                } else {
                    callback.onFailure()
                }
            }

            override fun onError(message: String?) {
                super.onError(message)
                callback.onFailure(message)
            }

            override fun onError(message: String?, codeStatus: Int) {
                super.onError(message, codeStatus)
                callback.onFailure(message)
            }

            override fun onFailure(call: Call<ResponseValidateUpdate>, t: Throwable) {
                super.onFailure(call, t)
                callback.onFailure()
            }

        })
    }

    /**
     * Uses the custom-app service and sends the device language along with the code.
     */
    fun customAppCodeRepository(code:String, callback: ApiRestHelper.GeneralResponseCallback<CustomAppResponse>) {
        val call = mWebServiceCustomApp.appCustomCode(ConfigUtils.getLanguage(mContext), code)

        call.enqueue(object : CallBackCustom<CustomAppResponse>(mContext) {
            override fun onResponse(call: Call<CustomAppResponse>, response: Response<CustomAppResponse>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    callback.onSuccess(response.body())
                } else {
                    callback.onFailure()
                }
            }

            // Only the one-argument onError is overridden here, so the two-argument onError and
            // onFailure use CallBackCustom's own implementations without reaching callback from
            // this class.
            override fun onError(message: String?) {
                super.onError(message)
                callback.onFailure(message)
            }
        })

    }

}
