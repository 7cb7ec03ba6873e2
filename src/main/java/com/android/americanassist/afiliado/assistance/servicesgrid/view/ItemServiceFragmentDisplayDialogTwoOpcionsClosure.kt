/*
 * Handles the emergency-or-programmed choice for an ItemServiceFragment. Emergency clears any
 * stored date and opens a full-screen location picker seeded with the fragment's position and
 * preferences. When a place is picked, it stores the place and the emergency type in Question's
 * shared fields and asks the presenter for vehicles or questions. Programmed hands over to the
 * fragment's date-and-hour flow and marks the type as programmed.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.view

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.questions.model.Question
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.google.android.gms.maps.model.LatLng

class ItemServiceFragmentDisplayDialogTwoOpcionsClosure(private val fragment:ItemServiceFragment):
    ApiRestHelper.GeneralDialogEmergencyOrProgrammed {

    override fun Emergency() {
        // Clears a date left by the programmed flow, so an emergency request carries none.
        Question.date = null
        val informationAssistance = InformationAssistance()
        fragment.selectLocationDialog = SelectLocationDialog()
        fragment.selectLocationDialog?.initialLatLng(fragment.mLatLng, true)
        fragment.selectLocationDialog?.setCustomTittle(fragment.getString(R.string.ubicacion_asistencia))
        fragment.selectLocationDialog?.setInformationAssistance(informationAssistance)
        fragment.selectLocationDialog?.setPrefs(fragment.pref)
        fragment.selectLocationDialog?.setSelectLatLngListener(object :SelectLocationDialog.SelectLatLngListener{
            override fun selected( location: LatLng?, directionStr: String?,
                                   reference: String?, entity1: String, entity2: String) {
                // A null address keeps the fragment's previous mDirection.
                if (directionStr != null) fragment.mDirection = directionStr
                // Without vehicle validation, questions are requested before the location and type
                // are stored; with it, they are stored before vehicles are requested.
                if (!fragment.validateVehicle) {
                    fragment.mPresenter.getQuestions(fragment.serviceId, fragment.getDataServicesResponse)
                    Question.mLatLng = location
                    Question.idTypeService = fragment.idEmergency

                }else {
                    Question.mLatLng = location
                    Question.idTypeService = fragment.idEmergency
                    fragment.mPresenter.getVehicles(fragment.getDataServicesResponse)
                }
            }
        })
        val supportFragmentManager = fragment.activity?.supportFragmentManager
        val transaction = supportFragmentManager?.beginTransaction()
        // The dialog shows only while the fragment has an activity; otherwise nothing opens.
        if (transaction != null) fragment.selectLocationDialog?.show(transaction, "FullScreenDialog")
    }

    override fun Programmed() {
        fragment.showDateHour()
        Question.idTypeService = fragment.idProgrammed
    }
}
