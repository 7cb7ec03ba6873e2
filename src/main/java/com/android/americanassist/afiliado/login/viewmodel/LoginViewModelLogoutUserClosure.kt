/*
 * Callback for the logout request. On success, it clears the stored affiliate only if login data
 * exists. On failure, it posts the server message to the view model's showToastLogin for observers
 * to show.
 */
package com.android.americanassist.afiliado.login.viewmodel

import android.content.Context
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils

class LoginViewModelLogoutUserClosure internal constructor(private val context: Context, private val viewModel: LoginViewModel) : ApiRestHelper.GeneralCallback {
    override fun onSuccess(message: String?) {
        val sharedPref = context.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // getDataLogin returning null means no login is stored, so the removal is skipped.
        val logged = ConfigUtils.getDataLogin(context) != null
        if (logged) {
            ConfigUtils.removeAffiliate(context)
        }
    }

    override fun onFailure(message: String?) {
        viewModel.showToastLogin.value = message
    }
}
