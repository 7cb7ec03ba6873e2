/*
 * Handles the web service reply to a tracking confirmation. Success re-runs the fragment's
 * onResume except for the "conf_termino_proveedor" type, while failure shows the message in a
 * toast and always re-runs it.
 */
package com.android.americanassist.afiliado.tracking.list

import android.widget.Toast
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class TrackingFragmentCheckTheConfirmationWebserviceClosure(
    private val type: String,
    private val fragment: TrackingFragment
): ApiRestHelper.AssistanceManagerCallback {
    override fun onSuccess(message: String) {
        // The type is compared ignoring case.
        if (!type.equals("conf_termino_proveedor", ignoreCase = true)) {
            fragment.onResume()
        }
        fragment.isLoading(false)
    }

    override fun onFailure(message: String) {
        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
        fragment.isLoading(false)
        fragment.onResume()
    }
}
