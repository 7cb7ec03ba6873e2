/*
 * Handles the result of the app configuration request at login. On success the view model saves
 * the session data and then the user's language configuration, in that order. On failure the
 * message goes to the activity's displayToast.
 */
package com.android.americanassist.afiliado.login

import com.android.americanassist.afiliado.general.model.AppConfigurationResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.login.repository.UserSession

class LoginActivityObservablesClosure(private val activity: LoginActivity, private val userSession: UserSession) : ApiRestHelper.AppConfigurationCallback {
    override fun onSuccess(appConfigurationResponse: AppConfigurationResponse) {
        activity.mViewModel!!.savedData(activity, userSession)
        activity.mViewModel!!.saveLanguageUserConfiguration()
    }

    override fun onFailure(message: String) {
        activity.displayToast(message)
    }
}
