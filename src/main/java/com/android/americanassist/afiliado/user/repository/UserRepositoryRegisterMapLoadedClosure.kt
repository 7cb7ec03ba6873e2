/*
 * Receives the result of a request that reports the map as loaded, with a Detail body. Success is
 * ignored, and a failure only prints its stack trace.
 */
package com.android.americanassist.afiliado.user.repository

import com.android.americanassist.afiliado.beneficiary.detail.model.Detail

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements Retrofit's Callback directly, not CallBackCustom, so it needs no context and no
 * base-class handling runs.
 */
class UserRepositoryRegisterMapLoadedClosure : Callback<Detail> {
    override fun onResponse(call: Call<Detail>, response: Response<Detail>) {
        // The result of a successful response is not used
        if (response.isSuccessful){
        }
    }

    override fun onFailure(call: Call<Detail>, t: Throwable) {
        // The failure reaches only the standard error stream. No caller is notified.
        t.printStackTrace()
    }
}
