/*
 * Location listener for the programmed flow that holds the chosen date. On a pick, it updates the
 * fragment's address when one is given. It then requests vehicles or the service's questions,
 * depending on validateVehicle. Finally, it records the location, date and programmed type in
 * Question's shared fields.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.view

import com.android.americanassist.afiliado.questions.model.Question
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.google.android.gms.maps.model.LatLng
import java.util.Date

class ItemServiceFragmentShowDateHourOnParametersClosure(private val fragment:ItemServiceFragment,
                           private val date:Date): SelectLocationDialog.SelectLatLngListener{

    override fun selected( location: LatLng?, directionStr: String?,
                           reference: String?, entity1: String, entity2: String) {
        if (directionStr != null) fragment.mDirection = directionStr
        if (fragment.validateVehicle) {
            fragment.mPresenter.getVehicles(fragment.getDataServicesResponse)

        }else {
            fragment.mPresenter.getQuestions(fragment.serviceId, fragment.getDataServicesResponse)

        }
        Question.mLatLng =location
        Question.date =date
        Question.idTypeService = fragment.idProgrammed
    }
}
