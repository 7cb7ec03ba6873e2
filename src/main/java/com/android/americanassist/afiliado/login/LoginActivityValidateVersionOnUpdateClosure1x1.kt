package com.android.americanassist.afiliado.login

import com.android.americanassist.afiliado.dialogs.UpdateDialog

class LoginActivityValidateVersionOnUpdateClosure1x1 : UpdateDialog.onContinueWithProcesses {
    override fun onContinueProcess() {
    }
}
