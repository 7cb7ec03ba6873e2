/*
 * Forwards a point chosen in SelectLocationDialog to ProfileFragment.setLatLng, using (0.0, 0.0)
 * for a null point and "" for a null address; reference and both entities are dropped.
 */
package com.android.americanassist.afiliado.perfil

import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.google.android.gms.maps.model.LatLng

class ProfileFragmentClickButtonClosure(private val profileFragment: ProfileFragment) : SelectLocationDialog.SelectLatLngListener{
    override fun selected(location: LatLng?, directionStr: String?, reference: String?, entity1: String, entity2: String) {
        profileFragment.setLatLng(location?:LatLng(0.0, 0.0),directionStr?:"")
    }
}
