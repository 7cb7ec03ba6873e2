/*
 * Turns the result of a password recovery request into a GeneralCallback call. The text comes from
 * the body, the HTTP reason phrase, a fixed literal or the exception's message. This closure reads
 * no string resources.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.user.model.RecoveryPassResponse

import retrofit2.Call
import retrofit2.Response

/**
 * Object callback of the api to recovery password.
 * @see CallBackCustom.class
 */
class UserRepositoryRecoveryPassNewClosure(private val generalCallback: ApiRestHelper.GeneralCallback,
                              context: Context) : CallBackCustom<RecoveryPassResponse> (context){

    override fun onResponse(
        call: Call<RecoveryPassResponse>,
        response: Response<RecoveryPassResponse>
    ) {
        super.onResponse(call, response)
        // When a body is present, its message goes to onSuccess, and nothing else in the body is
        // checked. When the body is empty, response.message() is the HTTP reason phrase, for
        // example "OK" for 200.
        if (response.isSuccessful){
            if (response.body() != null){
                generalCallback.onSuccess(response.body()!!.message)
            }else{
                generalCallback.onFailure(response.message())
            }
        }else{
            // Every non-2xx code, whatever its value, gets the same literal text.
            generalCallback.onFailure("Error distinto a 500, 400 y 200")
        }
    }

    override fun onFailure(call: Call<RecoveryPassResponse>, t: Throwable) {
        super.onFailure(call, t)
        // The throwable's own message is shown to the caller. The literal is used only when that
        // message is null.
        generalCallback.onFailure(t.message ?: "Error de conexión")
    }
}
