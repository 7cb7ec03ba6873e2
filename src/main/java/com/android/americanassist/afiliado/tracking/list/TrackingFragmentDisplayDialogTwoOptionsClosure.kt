/*
 * Handles the two buttons of a tracking dialog shown for one assistance.
 */
package com.android.americanassist.afiliado.tracking.list

import android.content.Intent
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.quiz.EncuestaActivity

class TrackingFragmentDisplayDialogTwoOptionsClosure(
    private val typeDialog: String,
    private val fragment: TrackingFragment,
    private val idAssistance: String,
    private val spid: String
) : ApiRestHelper.GeneralDialogTwoOptionCallback {
    override fun onAccept() {
        // Only the exito_dos_opciones dialog, compared ignoring case, leads to the survey. Accept
        // marks a pending survey and the assistance id in the fragment's preferences, then opens
        // EncuestaActivity with that id and spid.
        if (typeDialog.equals("exito_dos_opciones", ignoreCase = true)) {
            // The fragment's pref must be set; !! throws otherwise.
            val preferences = fragment.pref!!
            val editor = preferences.edit()
            editor.putBoolean("encuesta", true)
            editor.putString("idAsistencia", idAssistance)
            editor.apply()
            val intent = Intent(fragment.context, EncuestaActivity::class.java)
            intent.putExtra("idAsistencia", idAssistance)
            intent.putExtra("spid", spid)
            fragment.startActivity(intent)
        }
        // Both buttons end by calling the fragment's onResume directly, after any activity start.
        fragment.onResume()
    }

    override fun onCancel() {
        fragment.onResume()
    }

}
