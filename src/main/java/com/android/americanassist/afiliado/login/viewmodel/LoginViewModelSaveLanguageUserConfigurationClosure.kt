/*
 * Callback for saving the user's language setting. On success, it reapplies the locale from the
 * stored language. Both failure paths do nothing, so the current locale stays as it is.
 */
package com.android.americanassist.afiliado.login.viewmodel

import android.app.Activity
import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils

class LoginViewModelSaveLanguageUserConfigurationClosure internal constructor(private val viewModel: LoginViewModel) : ApiRestHelper.GeneralResponseCallback<ApiRestResponse> {
    override fun onSuccess(response: ApiRestResponse?) {
        // viewModel.mContext must be an Activity, because the cast throws ClassCastException
        // otherwise.
        ConfigUtils.setLocale(viewModel.mContext as Activity, ConfigUtils.getLanguage(viewModel.mContext), false, viewModel.mContext)
    }

    override fun onFailure(message: String) {
    }

    override fun onFailure() {

    }
}
