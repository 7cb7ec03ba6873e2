/*
 * Ends the loading state of ValidateDocumentAndPoliceActivity when the expired-session callback
 * returns. The session passed in is ignored, and a failure shows its message as a toast before
 * loading ends.
 */
package com.android.americanassist.afiliado.register

import android.widget.Toast
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.login.repository.UserSession

class GoLoginExpiredSessionCallback(private val activity: ValidateDocumentAndPoliceActivity) : ApiRestHelper.ExpiredSessionCallback {
    override fun onSuccess(session: UserSession?) { activity.isLoading(false) }
    override fun onFailure(message: String?) {
        Toast.makeText(activity.baseContext, message, Toast.LENGTH_SHORT).show()
        activity.isLoading(false)
    }
}
