/*
 * Text watcher for the identification number field: after every edit it runs
 * ConfigUtils.validateString on the text. On a pass it makes the confirm button fully opaque and
 * clears the field error; otherwise it dims the button to half opacity and shows the
 * campo_obligatorio message.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.google.android.material.textfield.TextInputLayout

class ItemServiceFragmentShowDialogInputIdNumberClosure(private val confirmButton: Button,
                          private val identificationIdTextInputLayout: TextInputLayout,
                          private val fragment:ItemServiceFragment):TextWatcher{

    override fun afterTextChanged(s: Editable?) {
        if (ConfigUtils.validateString(s.toString())) {
            confirmButton.alpha = 1.0f
            identificationIdTextInputLayout.isErrorEnabled = false
            identificationIdTextInputLayout.error = ""
        } else {
            // Only alpha changes here; this watcher does not touch the button's enabled state.
            confirmButton.alpha = 0.5f
            identificationIdTextInputLayout.isErrorEnabled = true
            identificationIdTextInputLayout.error = fragment.getString(R.string.campo_obligatorio)
        }
    }

    /**
     * Left empty; all checks run in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
