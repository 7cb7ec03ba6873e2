/*
 * Retrofit callback of the login request. After the base CallBackCustom handling has run, it turns
 * each outcome into one call on the LoginCallbackNew. A successful answer with a body is passed on
 * and then saved through ConfigUtils as JSON plus first and last name, in repository.mContext.
 * Every other outcome becomes a localized failure message.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.login.model.LoginSession
import com.google.gson.Gson

import java.io.IOException
import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.Response

/**
 * Object callback of the api to login into the app.
 * On success it stores the login data and the user's display names.
 * @see CallBackCustom.class
 */
class UserRepositoryLogInNewClosure(private val callback: ApiRestHelper.LoginCallbackNew,
                       private val repository: UserRepository, context: Context) : CallBackCustom<LoginSession>(context){

    override fun onResponse(call: Call<LoginSession>, response: Response<LoginSession>) {
        // The base class handles the answer first, then the result is reported here.
        super.onResponse(call, response)
        if (response.isSuccessful){
            if (response.body() != null){
                // The callback is told before the session is saved, so anything it reads from
                // ConfigUtils synchronously is still the earlier data.
                callback.onSuccess(response.body())
                ConfigUtils.setDataLogin(
                    Gson().toJson(response.body()),
                    repository.mContext)
                ConfigUtils.setDisplayNameUser(
                    repository.mContext,
                    response.body()?.user?.firstName )
                ConfigUtils.setDisplayLastNameUser(
                    repository.mContext,
                    response.body()?.user?.lastName )
            }else{
                // A 2xx answer without a body reports the HTTP reason phrase.
                callback.onFailure(response.message())
            }
        }else{
            // 400 maps to error_cuatroscientos and 500 to error_quinientos. Any other unsuccessful
            // code, for example 401 or 404, is reported as cuenta_no_encontrada.
            when(response.code()){
                HttpURLConnection.HTTP_BAD_REQUEST ->{
                    callback.onFailure(repository.mContext.getString(R.string.error_cuatroscientos))
                }

                HttpURLConnection.HTTP_INTERNAL_ERROR ->{
                    callback.onFailure(repository.mContext.getString(R.string.error_quinientos))
                }

                else -> {
                    callback.onFailure(repository.mContext.getString(R.string.cuenta_no_encontrada))
                }
            }
        }
    }

    override fun onFailure(call: Call<LoginSession>, t: Throwable) {
        super.onFailure(call, t)
        // IOException covers network trouble such as timeouts or no connection; any other
        // throwable gets the generic message.
        if (t is IOException) {
            callback.onFailure(repository.mContext.getString(R.string.error_conexion_internet))
        } else {
            callback.onFailure(repository.mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
        }
    }
}
