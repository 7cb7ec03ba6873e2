/*
 * Routes the outcome of a confirmation webservice call back into TrackingMapActivity, choosing UI
 * by the type string. For "conf_termino_proveedor" it opens a two-option dialog: a survey dialog
 * on success, or an urgent dialog whose accept button calls activity.call() on failure. Any other
 * type, including a null type, gets a short toast instead. Each path except an empty failure
 * message ends by refreshing the activity's notification count.
 */
package com.android.americanassist.afiliado.tracking.map

import android.widget.Toast
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class TrackingMapActivityCheckTheConfirmationWebserviceLocalClosure(private val type: String?, private val activity: TrackingMapActivity, private val assistanceId: String?) : ApiRestHelper.AssistanceManagerCallback {

    override fun onSuccess(message: String) {
        if (type.equals("conf_termino_proveedor", ignoreCase = true)) {
            activity.displayDialogTwoOptionsLocal(activity.resources.getString(R.string.encuesta),
                        message,
                        activity.idAssistance,
                        "exito_dos_opciones")
        } else {
            Toast.makeText(activity.baseContext, message, Toast.LENGTH_SHORT).show()
            // Only closes the screen when the confirmed assistance is the one the map is currently
            // tracking, so confirming a different assistance leaves the map open.
            if (assistanceId.equals(activity.idAssistance,ignoreCase = true)) {
                activity.finish()
            }
        }
        activity.fillNumberNotifications()
    }

    override fun onFailure(message: String) {
        // An empty message falls back to a generic error toast and returns early, skipping the
        // notification refresh below.
        if (message.isEmpty()) {
            Toast.makeText(activity.baseContext, R.string.error_desconocido, Toast.LENGTH_SHORT).show()
            return
        }
        if (type.equals("conf_termino_proveedor", ignoreCase = true)) {
            activity.displayDialogTwoOptionsCallback("", message,
                        "urgente_dos_opciones", object : ApiRestHelper.GeneralDialogTwoOptionCallback {

                override fun onAccept() {
                    activity.call()
                }

                override fun onCancel() {}
            })
        } else {
            Toast.makeText(activity.baseContext, message, Toast.LENGTH_SHORT).show()
        }
        activity.fillNumberNotifications()
    }
}
