/*
 * Validates the three fields of the change-password dialog on accept and, when all pass, closes
 * the dialog and asks the fragment's presenter to change the password. Cancel does nothing.
 */
package com.android.americanassist.afiliado.perfil

import android.widget.Toast

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class ProfileFragmentShowDialogChancePasswordClosure(private val profileFragment: ProfileFragment, private val generalDialog: GeneralDialog) : ApiRestHelper.GeneralDialogFormularyThreeOptionCallback {
    override fun onAccept(currentPassword: String, newPassword: String, confirmation: String) {
        // Checks run in order and stop at the first failure, so one tap flags one problem; a
        // validatePassword failure marks both the new and confirmation fields.
        if (!profileFragment.validatePassword(newPassword, confirmation)) {
            generalDialog.setErrorTextOptionTwo(true)
            generalDialog.setErrorTextOptionThree(true)
        } else if (newPassword != confirmation) {
            Toast.makeText(
                profileFragment.activity,
                R.string.contrasennas_no_coinciden,
                Toast.LENGTH_SHORT
            ).show()
        } else if (currentPassword.isEmpty()) {
            generalDialog.setErrorTextOptionOne(true)
        } else if (newPassword.isEmpty()) {
            generalDialog.setErrorTextOptionTwo(true)
        } else if (confirmation.isEmpty()) {
            generalDialog.setErrorTextOptionThree(true)
        } else {
            generalDialog.dismiss()
            // Only the new password is sent, together with the fragment's token, client id, user
            // name and affkey; the current one is checked just for emptiness.
            profileFragment.mPresenter!!.changePassword(
                profileFragment.mToken,
                profileFragment.mClientId!!,
                profileFragment.mUserName,
                profileFragment.affkey,
                newPassword
            )
        }
    }

    override fun onCancel() {}
}
