/*
 * Callback that, on success, draws or moves the provider marker on the UI thread; failures are
 * ignored.
 */
package com.android.americanassist.afiliado.tracking.map

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.google.android.gms.maps.model.LatLng

class TrackingMapActivityOnNewMessageCoorClosure constructor(private val activity: TrackingMapActivity) : ApiRestHelper.GeneralCallback {

    override fun onSuccess(message: String) {
        activity.runOnUiThread {
            // The coordinates are read when the callback runs, not when it was created, so the
            // activity's latest stored values are used.
            val latLng = LatLng(activity.latitudeProvider!!.toDouble(), activity.longitudeProvider!!.toDouble())
            val markerName = activity.getString(R.string.ubicacion_proveedor)
            activity.drawMarker(latLng, markerName, activity.POINT_PROVIDER)
        }
    }

    override fun onFailure(message: String) {}

}
