/*
 * When the update dialog lets the process continue, login resumes through the view model's
 * dataLogin, which is passed the connected-to-internet flag and the activity's context.
 */
package com.android.americanassist.afiliado.login

import com.android.americanassist.afiliado.dialogs.UpdateDialog
import com.android.americanassist.afiliado.general.BaseActivity

class LoginActivityValidateVersionOnSuggestionClosure(private val activity: LoginActivity) : UpdateDialog.onContinueWithProcesses {
    override fun onContinueProcess() {
        activity.mViewModel!!.dataLogin(BaseActivity.CONECTED_TO_INTERNET, activity.context)
    }
}
