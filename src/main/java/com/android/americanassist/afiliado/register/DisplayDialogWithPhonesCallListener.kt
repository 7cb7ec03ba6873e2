/*
 * Passes a phone number picked in a CallDialog to the activity's call-permission request. The
 * number must not be null.
 */
package com.android.americanassist.afiliado.register

import com.android.americanassist.afiliado.dialogs.CallDialog

class DisplayDialogWithPhonesCallListener(private val activity: ValidateDocumentAndPoliceActivity) : CallDialog.CallListener {
    override fun call(phone: String?) {
       this.activity.requestCallPermissions(phone!!)
    }
}
