/*
 * Reports an affiliate validation request to a ValidateAffiliateCallback. Every failure uses the
 * caller's messageError, so neither the status code nor the kind of exception changes the text the
 * caller gets.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.register.model.ValidateResponse

import retrofit2.Call
import retrofit2.Response

/**
 * Object callback to validate affiliate response.
 * @see CallBackCustom.class
 */
class UserRepositoryValidateAffiliateClosure(
    private val validateAffiliateCallback: ApiRestHelper.ValidateAffiliateCallback,
    private val messageError: String,
    context: Context
) : CallBackCustom<ValidateResponse> (context) {

    override fun onResponse(call: Call<ValidateResponse>, response: Response<ValidateResponse>) {
        super.onResponse(call, response)

        // For a non-2xx response Retrofit leaves body() null. The value read here is therefore
        // only used inside the success branch.
        val response1 = response.body()
        if (response.isSuccessful){
            // A 2xx response with no body, such as a 204, calls neither onSuccess nor onFailure.
            if (response1 != null){
                validateAffiliateCallback.onSuccess(response1)
            }
        }else{
            // Every non-2xx code, for example 400 or 500, gets the same messageError.
            validateAffiliateCallback.onFailure(messageError)
        }
    }

    override fun onFailure(call: Call<ValidateResponse>, t: Throwable) {
        super.onFailure(call, t)
        // Network and non-network throwables are not told apart. Both report messageError.
        validateAffiliateCallback.onFailure(messageError)
    }
}
