package com.android.americanassist.afiliado.perfil

import android.widget.Toast

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class ProfileFragmentShowDialogChancePasswordClosure(private val profileFragment: ProfileFragment, private val generalDialog: GeneralDialog) : ApiRestHelper.GeneralDialogFormularyThreeOptionCallback {
    override fun onAccept(option1: String, option2: String, option3: String) {
        if (!profileFragment.validatePassword(option2, option3)) {
            generalDialog.setErrorTextOptionTwo(true)
            generalDialog.setErrorTextOptionThree(true)
        } else if (option2 != option3) {
            Toast.makeText(
                profileFragment.activity,
                R.string.contrasennas_no_coinciden,
                Toast.LENGTH_SHORT
            ).show()
        } else if (option1.isEmpty()) {
            generalDialog.setErrorTextOptionOne(true)
        } else if (option2.isEmpty()) {
            generalDialog.setErrorTextOptionTwo(true)
        } else if (option3.isEmpty()) {
            generalDialog.setErrorTextOptionThree(true)
        } else {
            generalDialog.dismiss()
            profileFragment.mPresenter!!.changePassword(
                profileFragment.mToken,
                profileFragment.mClientId!!,
                profileFragment.mUserName,
                profileFragment.affkey,
                option2
            )
        }
    }

    override fun onCancel() {}
}
