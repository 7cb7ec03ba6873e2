/*
 * Vehicle-list listener: the picked car's avId is stored as text in idCar of the shared
 * InformationAssistance, and then the presenter checks whether the service has questions.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.view

import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.vehicle.ItemCarFragment
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse

class ItemServiceFragmentDisplayCarClosure(private val informationAssistance: InformationAssistance,
                         private val fragment:ItemServiceFragment):
    ItemCarFragment.OnListCarsFragmentInteractionListener {


    override fun onListFragmentInteraction(item: GetVehiclesDataResponse) {
        informationAssistance.idCar = item?.avId.toString()
        // The question check's callback decides the next screen.
        fragment.mPresenter.getValidateQuestion(informationAssistance)
    }

}
