/*
 * Callback for a three-option dialog where only the positive choice acts: it opens the fragment's
 * emergency-or-programmed dialog, while cancel and negative do nothing.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.view

import com.android.americanassist.afiliado.general.server.ApiRestHelper

class ItemServiceFragmentDisplayDialogCostClosure(private val fragment:ItemServiceFragment):
    ApiRestHelper.GeneralDialogThreeOptionCallback{


    override fun onCancel() {

    }

    override fun onPossitive() {
        fragment.displayDialogTwoOpcions()
    }

    override fun onNegative() {

    }


}
