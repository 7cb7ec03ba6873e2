/*
 * Receives the place chosen in the location dialog and copies it into the assistance request. With
 * a location, it stores the reference, the two entity strings, the coordinates and the address on
 * the shared InformationAssistance. It then passes that object, together with the same dialog, to
 * the activity's validation step. Without a location it only shows a retry toast and leaves the
 * request unchanged.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.view

import android.widget.Toast

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.google.android.gms.maps.model.LatLng

class RegisterVehicleActivityGoMapClosure internal constructor(private val informationAssistance: InformationAssistance,
                                           private val activity: RegisterVehicleActivity,
                                           private val selectLocationDialog:
                                           SelectLocationDialog
) : SelectLocationDialog.SelectLatLngListener {

    override fun selected(location: LatLng?, directionStr: String?, reference: String?,
                          entity1: String, entity2: String) {
        if (location != null) {
            informationAssistance.reference = reference
            informationAssistance.entity1 = entity1
            informationAssistance.entity2 = entity2
            // Coordinates are kept as Double.toString text, e.g. 4.65 becomes "4.65".
            informationAssistance.latitude = location.latitude.toString()
            informationAssistance.longitude = location.longitude.toString()
            informationAssistance.address = directionStr
            activity.validationAssistanceEmergency(informationAssistance, selectLocationDialog)
        } else {
            Toast.makeText(activity, activity.getString(R.string.vuelve_intentar), Toast
                    .LENGTH_SHORT).show()
        }
    }
}
