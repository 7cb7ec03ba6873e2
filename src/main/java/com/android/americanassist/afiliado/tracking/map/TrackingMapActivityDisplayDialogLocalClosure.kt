/*
 * Turns the choice in a three-option confirmation dialog into a confirmation sent through the
 * activity. Positive sends "1" and negative sends "0", each with the assistance id and
 * notification type given at construction. Cancel sends nothing.
 */
package com.android.americanassist.afiliado.tracking.map

import com.android.americanassist.afiliado.general.server.ApiRestHelper

class TrackingMapActivityDisplayDialogLocalClosure(private val activity: TrackingMapActivity,
                                private val assistanceId: String?,
                                private val typeNotification: String?) : ApiRestHelper.GeneralDialogThreeOptionCallback {

    override fun onPossitive() {
        activity.checkTheConfirmationWebserviceLocal(assistanceId, "1",
                    typeNotification)
    }

    override fun onNegative() {
        activity.checkTheConfirmationWebserviceLocal(assistanceId, "0",
                    typeNotification)
    }

    override fun onCancel() {}
}
