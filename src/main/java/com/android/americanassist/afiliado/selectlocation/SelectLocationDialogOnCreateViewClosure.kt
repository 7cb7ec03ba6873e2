/*
 * Receives the reverse geocoding answer started by SelectLocationDialog's select button and
 * decides how the pick ends.
 */
package com.android.americanassist.afiliado.selectlocation

import android.widget.Toast
import com.android.americanassist.afiliado.assistance.request.repository.GoogleApiRepository
import com.google.android.gms.maps.model.LatLng

@Suppress("DEPRECATION")
class SelectLocationDialogOnCreateViewClosure(
    private val dialog: SelectLocationDialog,
    private val latLng: LatLng
): GoogleApiRepository.GeocodingListener {
    override fun onSuccess(directionStr: String) {
        // With reference, the geocoded text is not used: consultEntitiesReference geocodes again
        // and keeps the progress shown until it answers. Without reference, the address goes
        // straight to the listener with empty reference and entities, and the dialog closes.
        if(dialog.mWithReference!!){
            dialog.consultEntitiesReference(latLng)
        } else{
            dialog.displayProgress(false)
            dialog.listener?.selected(latLng, directionStr, "", "", "")
            dialog.dismiss()
        }
    }
    override fun failure(msg: String) {
        // On failure the dialog stays open for another try; the toast is shown only while the
        // dialog is still attached.
        dialog.displayProgress(false)
        if (dialog.context != null) {
            Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
