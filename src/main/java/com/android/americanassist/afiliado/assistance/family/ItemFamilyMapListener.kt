/*
 * Copies a place picked in the select-location dialog into the shared InformationAssistance
 * object, then asks the fragment's presenter to validate the service with it; entity1 and entity2
 * are ignored.
 */
package com.android.americanassist.afiliado.assistance.family

import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.google.android.gms.maps.model.LatLng

class ItemFamilyMapListener(private val informationAssistance: InformationAssistance,
                            private val fragment: ItemFamilyFragment)  : SelectLocationDialog.SelectLatLngListener {

    override fun selected(location: LatLng?, directionStr: String?, reference: String?, entity1: String, entity2: String) {
        informationAssistance.reference = reference
        // location is forced non-null, so a null pick throws; coordinates are kept as decimal
        // strings, e.g. 4.6 becomes "4.6".
        informationAssistance.latitude = location!!.latitude.toString()
        informationAssistance.longitude = location.longitude.toString()
        informationAssistance.address = directionStr
        fragment.mPresenter.executeValidateService(informationAssistance)
    }
}
