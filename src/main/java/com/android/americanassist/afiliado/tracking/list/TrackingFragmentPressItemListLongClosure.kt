/*
 * Receives the answer to an assistance cancellation request made from the tracking list. On
 * success it reloads the fragment's list and shows the server's message as a toast. On failure it
 * shows the message twice: once as a toast and once in a dialog.
 */
package com.android.americanassist.afiliado.tracking.list

import android.app.AlertDialog
import android.widget.Toast
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.tracking.model.DetailResponse

class TrackingFragmentPressItemListLongClosure(
    private val fragment: TrackingFragment
): ApiRestHelper.CanceledAssistance {
    override fun onSuccess(canceledAssistanceResponse: DetailResponse) {
        fragment.refreshList()
        Toast.makeText(fragment.context, canceledAssistanceResponse.message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(message: String) {
        val activity = fragment.activity
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        val builder = AlertDialog.Builder(
            fragment.activity
        )
        builder.setMessage(message)
        // With setCancelable(false), the back key and taps outside the dialog do not close it, so
        // only the OK button dismisses it.
        builder.setCancelable(false)
        builder.setPositiveButton(
            fragment.getString(R.string.ok)
        ) { dialog, _ ->
            dialog.cancel()
        }
        builder.create().show()
    }

}
