/*
 * Listens to the client selector on the login screen. Picking an item stores the client id at that
 * position of the activity's client list in its view model; clearing the selection changes
 * nothing.
 */
package com.android.americanassist.afiliado.login

import android.view.View
import android.widget.AdapterView

import com.android.americanassist.afiliado.user.model.clientid.ClientResponse

class LoginActivityDisplayMessageDialogClosure(private val activity: LoginActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.mViewModel!!.mClientId = (activity.mClientResponse[position] as ClientResponse).cltId
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
