/*
 * Turns the result of a three-field login request into a LoginCallback call. On a 2xx status the
 * UserSession body's error flag chooses success or failure. Every unsuccessful status, whatever
 * its code, gets one fixed literal message instead of a string resource. Network and other
 * failures map to resources read through the repository's mContext.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.login.repository.UserSession

import java.io.IOException

import retrofit2.Call
import retrofit2.Response

/**
 * Object callback of the api to login into the app with three fields.
 * @see CallBackCustom.class
 *
 */

class UserRepositoryLoginWithThreeFieldsRepositoryClosure (private val callback: ApiRestHelper.LoginCallback,
                                    private val repository: UserRepository, context: Context) : CallBackCustom<UserSession>(context){


    override fun onResponse(call: Call<UserSession>, response: Response<UserSession>) {
        // The base class handles the response before the LoginCallback is told anything.
        super.onResponse(call, response)

        if (response.isSuccessful){
            if (response.body() != null){
                // A false error flag sends the whole session to onSuccess. A true one sends the
                // server's message as the failure text, with an empty second argument.
                if (!response.body()!!.error!!){
                    callback.onSuccess(response.body())
                }else{
                    callback.onFailure(response.body()!!.message, "")
                }

            }else{
                // A 2xx status with no body is reported as a failure using intentalo_mas_tarde.
                callback.onFailure(repository.mContext.getString(R.string.intentalo_mas_tarde), "")
            }
        }else{
            // No status mapping happens here. 400, 500 and any other non-2xx code all produce this
            // same literal text.
            callback.onFailure("Error distinto a 500, 400 y 200", "")
        }
    }

    override fun onFailure(call: Call<UserSession>, t: Throwable) {
        super.onFailure(call, t)

        // An IOException from Retrofit means a network problem and gets the connection resource.
        // Anything else gets the generic retry resource.
        if (t is IOException) {
            callback.onFailure(repository.mContext.getString(R.string.error_conexion_internet), "")
        } else {
            callback.onFailure(repository.mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente), "")
        }
    }
}
