/*
 * Continuing from the update dialog here runs nothing, so login does not resume.
 */
package com.android.americanassist.afiliado.login

import com.android.americanassist.afiliado.dialogs.UpdateDialog

class LoginActivityValidateVersionOnUpdateClosure : UpdateDialog.onContinueWithProcesses {
    override fun onContinueProcess() {
    }
}
