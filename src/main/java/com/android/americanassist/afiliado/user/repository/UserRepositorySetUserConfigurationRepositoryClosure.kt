/*
 * Passes the result of a user configuration change to a GeneralResponseCallback typed to
 * ApiRestResponse. A 2xx response with a body is forwarded whole, and no flag in it is checked.
 * onResponse does nothing for an unsuccessful status, while onError forwards whatever message it
 * receives. Retrofit failures become string resources read through the repository's mContext.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper

import java.io.IOException

import retrofit2.Call
import retrofit2.Response

/**
 * Object callback of the api to change the user configuration's.
 * @see CallBackCustom.class
 */
class UserRepositorySetUserConfigurationRepositoryClosure(
    private val callback: ApiRestHelper.GeneralResponseCallback<ApiRestResponse>,
    private val repository: UserRepository, context: Context) : CallBackCustom<ApiRestResponse>(context) {
    override fun onResponse(call: Call<ApiRestResponse>, response: Response<ApiRestResponse>) {
        // The base class sees the response first.
        super.onResponse(call, response)

        if (response.isSuccessful){
            // The body is handed over as it is, so the caller decides whether its contents mean
            // success. Only an empty body on a 2xx status is treated here as a failure.
            if (response.body() != null){
                callback.onSuccess(response.body())
            }else{
                callback.onFailure(repository.mContext.getString(R.string.intentalo_mas_tarde))
            }
        }
    }

    override fun onError(message: String) {
        super.onError(message)
        // The message from the base class goes to onFailure unchanged.
        callback.onFailure(message)
    }

    override fun onFailure(call: Call<ApiRestResponse>, t: Throwable) {
        super.onFailure(call, t)

        // IOException marks a network problem and gets the connection resource. Every other
        // throwable gets the generic retry resource.
        if (t is IOException) {
            callback.onFailure(repository.mContext.getString(R.string.error_conexion_internet))
        } else {
            callback.onFailure(repository.mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
        }
    }
}
