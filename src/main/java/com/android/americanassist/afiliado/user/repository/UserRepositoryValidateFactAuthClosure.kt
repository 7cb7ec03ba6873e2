/*
 * Handles the login session reply of a double-factor check. A successful reply whose user is
 * flagged userAppAffiliate goes to the DoubleFactAuthCallback and is then stored through
 * ConfigUtils. Errors and transport failures reach the same callback as a message. Each override
 * calls its CallBackCustom super method before its own handling.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.login.model.LoginSession
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Response

class UserRepositoryValidateFactAuthClosure (
    private val doubleFactAuthCallback: ApiRestHelper.DoubleFactAuthCallback,
    private val repository: UserRepository,
    context: Context
    ) : CallBackCustom<LoginSession>(context) {

    override fun onResponse(call: Call<LoginSession>, response: Response<LoginSession>) {
        super.onResponse(call, response)
        // Only successful replies reach the callback here. A body without a user, or whose user is
        // not an affiliate, ends in onFailure with the HTTP reason text.
        if (response.isSuccessful) {
            if (response.body() != null
                && response.body()?.user != null
                && (response.body()?.user)?.userAppAffiliate!!) {
                doubleFactAuthCallback.onSuccess(response.body())
                // The whole session is saved as Gson JSON, then the first and last names are saved
                // on their own, all under the repository's context.
                ConfigUtils.setDataLogin(
                    Gson().toJson(response.body()),
                    repository.mContext
                )
                ConfigUtils.setDisplayNameUser(
                    repository.mContext,
                    response.body()?.user?.firstName
                )
                ConfigUtils.setDisplayLastNameUser(
                    repository.mContext,
                    response.body()?.user?.lastName
                )
                return
            }
            doubleFactAuthCallback.onFailure(response.message())
        }
    }

    override fun onError(message: String?) {
        super.onError(message)
        doubleFactAuthCallback.onFailure(message)
    }

    override fun onFailure(call: Call<LoginSession>, t: Throwable) {
        super.onFailure(call, t)
        doubleFactAuthCallback.onFailure(t.message)
    }
}
