/*
 * Receives the place chosen in SelectLocationDialog. A non-null location copies reference, both
 * entities, latitude, longitude and address onto the shared InformationAssistance, with
 * coordinates stored as decimal strings. A null location only shows a short toast and leaves
 * earlier values untouched.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.view

import android.widget.Toast
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.questions.model.Question
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.google.android.gms.maps.model.LatLng

class ItemServiceFragmentGoMapClosure(private val informationAssistance:InformationAssistance,
                    private val fragment:ItemServiceFragment,
                    private val selectLocationDialog: SelectLocationDialog):
    SelectLocationDialog.SelectLatLngListener{

    override fun selected(location: LatLng?, directionStr: String?, reference: String?, entity1: String, entity2: String) {
        if (location != null) {
            informationAssistance.reference = reference
            informationAssistance.entity1 = entity1
            informationAssistance.entity2 = entity2
            informationAssistance.latitude = location.latitude.toString()
            informationAssistance.longitude = location.longitude.toString()
            informationAssistance.address = directionStr
            // Question.mLatLng is set through the class name, so it is held at class level and
            // shared rather than tied to one question.
            Question.mLatLng =location
        } else{
            Toast.makeText(fragment.activity,
                fragment.context!!.getString(R.string.vuelve_intentar),
                Toast.LENGTH_SHORT).show()
        }
    }
}
