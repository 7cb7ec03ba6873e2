/*
 * Reports a password recovery request whose body is a Detail. The body's error flag chooses
 * failure or success, and the body's message is the text in both cases. onResponse does nothing
 * for a non-2xx status, and onError forwards whatever message it is given. Retrofit failures
 * become string resources read through the repository's mContext.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.server.ApiRestHelper

import java.io.IOException

import retrofit2.Call
import retrofit2.Response

/**
 * Object callback of the api to recovery password.
 * @see CallBackCustom.class
 */
class UserRepositoryRecoveryPasswordClosure(private val generalCallback: ApiRestHelper.GeneralCallback,
                               private val repository: UserRepository, context: Context) : CallBackCustom<Detail> (context){

    override fun onResponse(call: Call<Detail>, response: Response<Detail>) {
        // The base class processes the response before the GeneralCallback is called.
        super.onResponse(call, response)


        if (response.isSuccessful){
            if (response.body() != null){
                // error true means the server rejected the request, and its message goes to
                // onFailure. error false sends that same field to onSuccess.
                if (response.body()!!.error){
                    generalCallback.onFailure(response.body()!!.message)
                }else{
                    generalCallback.onSuccess(response.body()!!.message)
                }
            }else{
                // A 2xx status with an empty body is reported as a failure using
                // intentalo_mas_tarde.
                generalCallback.onFailure(repository.mContext.getString(R.string.intentalo_mas_tarde))
            }
        }
    }

    /**
     * The base class's message is passed straight to onFailure without changes.
     */
    override fun onError(message: String) {
        super.onError(message)
        generalCallback.onFailure(message)
    }

    override fun onFailure(call: Call<Detail>, t: Throwable) {
        super.onFailure(call, t)

        // IOException means a network problem and gets the connection resource. Any other
        // throwable gets the generic retry resource.
        if (t is IOException) {
            generalCallback.onFailure(repository.mContext.getString(R.string.error_conexion_internet))
        } else {
            generalCallback.onFailure(repository.mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
        }
    }
}
