/*
 * Passes a phone number picked in the call dialog to the fragment's call-permission request, and
 * silently drops a null number.
 */
package com.android.americanassist.afiliado.assistance.family

import com.android.americanassist.afiliado.dialogs.CallDialog

class ItemFamilyCallListener(private val fragment: ItemFamilyFragment) : CallDialog.CallListener {
    override fun call(phone: String?) {
        with(phone){
            this?.let {
                fragment.requestCallPermissions(it)
            }
        }
    }

}
