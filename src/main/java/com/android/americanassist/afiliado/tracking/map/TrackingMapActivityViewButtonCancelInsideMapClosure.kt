/*
 * Receives the answer to a cancellation sent from the map. Success shows the server's message and
 * closes the map screen. Failure only shows the message and leaves the screen open, so the user
 * can try again.
 */
package com.android.americanassist.afiliado.tracking.map

import android.widget.Toast
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.tracking.model.DetailResponse

class TrackingMapActivityViewButtonCancelInsideMapClosure(private val activity: TrackingMapActivity) : ApiRestHelper.CanceledAssistance {

    override fun onSuccess(canceledAssistanceResponse: DetailResponse) {
        Toast.makeText(activity.baseContext, canceledAssistanceResponse.message, Toast.LENGTH_SHORT).show()
        activity.finish()
    }

    override fun onFailure(message: String) {
        Toast.makeText(activity.baseContext, message, Toast.LENGTH_SHORT).show()
    }

}
