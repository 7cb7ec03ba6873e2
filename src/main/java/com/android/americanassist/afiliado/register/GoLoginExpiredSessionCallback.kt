/*
 * Saves the session the expired-session login returns in ValidateDocumentAndPoliceActivity, which
 * opens the main screen; a failure shows its message as a toast before loading ends.
 */
package com.android.americanassist.afiliado.register

import android.widget.Toast
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.login.repository.UserSession

class GoLoginExpiredSessionCallback(private val activity: ValidateDocumentAndPoliceActivity) : ApiRestHelper.ExpiredSessionCallback {
    override fun onSuccess(session: UserSession?) { if (session?.token != null) activity.saveSession(session) else activity.isLoading(false) }
    override fun onFailure(message: String?) {
        Toast.makeText(activity.baseContext, message, Toast.LENGTH_SHORT).show()
        activity.isLoading(false)
    }
}
