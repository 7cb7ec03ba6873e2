/*
 * Handles the two-option dialog. Accepting a dialog of type "exito_dos_opciones" marks a pending
 * survey in the preferences and opens EncuestaActivity with the followed assistance id. After
 * that, either button finishes the map screen only when the dialog's assistance is the one being
 * followed.
 */
package com.android.americanassist.afiliado.tracking.map

import android.content.Intent
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.quiz.EncuestaActivity

class TrackingMapActivityDisplayDialogTwoOptionsLocalClosure(
    private val typeDialog: String?,
    private val activity: TrackingMapActivity,
    private val assistanceId: String?
) : ApiRestHelper.GeneralDialogTwoOptionCallback {

    override fun onAccept() {
        if (typeDialog.equals("exito_dos_opciones", ignoreCase = true)) {
            val editor = activity.pref?.edit()
            editor?.putBoolean("encuesta", true)
            editor?.putString("idAsistencia", activity.idAssistance)
            editor?.apply()
            val intent = Intent(activity.baseContext, EncuestaActivity::class.java)
            intent.putExtra("idAsistencia", activity.idAssistance)
            activity.startActivity(intent)
        }
        // equals on a nullable String is true when both ids are null, and otherwise compares them
        // ignoring case.
        if (assistanceId.equals(activity.idAssistance, ignoreCase = true)) {
            activity.finish()
        }
    }

    override fun onCancel() {
        if (assistanceId.equals(activity.idAssistance, ignoreCase = true)) {
            activity.finish()
        }
    }
}
