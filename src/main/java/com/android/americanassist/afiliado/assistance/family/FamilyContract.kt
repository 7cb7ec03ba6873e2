/*
 * Defines the two sides of the family screen: the Presenter requests family data, plans, phones
 * and service checks, and the View receives results through display and navigation methods.
 * Presenter checks take an InformationAssistance, and View methods such as displayCar,
 * displayQuestion, displayDialog and goMap carry one back, so the same object can pass from a
 * check into its result. isLoading reports request state, and displayError reports failures.
 */
package com.android.americanassist.afiliado.assistance.family

import com.android.americanassist.afiliado.assistance.request.model.place.GetAffiliateFamilyListDataResponse
import com.android.americanassist.afiliado.assistance.request.model.place.GetAffiliateFamilyPlansDataResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.call.GetPhonesAndAccountsResponse
import com.android.americanassist.afiliado.general.BasePresenter
import com.android.americanassist.afiliado.general.BaseView
import com.android.americanassist.afiliado.questions.model.Question
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse

/**
 * This specifies the contract between the family view and its presenter.
 */

interface FamilyContract {

    /**
     * Implemented by the screen, and typed through BaseView to this contract's Presenter.
     */
    interface View : BaseView<Presenter> {

        fun isLoading(isLoading: Boolean)

        fun displayFamilies(listFamilies: List<GetAffiliateFamilyListDataResponse>)

        /**
         * Takes an ArrayList rather than a List, so callers must pass that concrete type.
         */
        fun displayPlansItem(itemPlans: ArrayList<GetAffiliateFamilyPlansDataResponse>)

        /**
         * typeDialog is a free-form string that selects the kind of dialog, and
         * informationAssistance is passed along so the dialog can continue the same request.
         */
        fun displayDialog(message: String, typeDialog: String,informationAssistance : InformationAssistance)

        // detectar vehiculo
        fun displayCar(carInformationResponse: CarInformationResponse,informationAssistance : InformationAssistance)

        fun goMap(informationAssistance : InformationAssistance)

        // validate question
        fun displayQuestion(list: List<Question>,informationAssistance : InformationAssistance)

        fun displayError(message: String)

        fun displayDialogServiceRegistred(message:String)

        fun displayCall(getPhonesAndAccountsResponse: GetPhonesAndAccountsResponse)
    }

    /**
     * Extends BasePresenter. Apart from getFamily, whose planId is an Int, it passes identifiers
     * and coordinates as strings.
     */
    interface Presenter : BasePresenter {

        fun getFamily(affKey: String,planId: Int)

        fun getVehicles(informationAssistance : InformationAssistance)

        fun validateVehicleService(informationAssistance : InformationAssistance)

        fun validateCost(informationAssistance : InformationAssistance)

        // get question
        fun getValidateQuestion(informationAssistance: InformationAssistance)

        fun executeValidateService(informationAssistance: InformationAssistance)

        fun validateEmergencyService(informationAssistance: InformationAssistance)

        fun getServices(accountId: String, planId: String)

        /**
         * Takes the position as latitude and longitude strings plus a planId. ServicePanic below
         * also needs the affiliate key.
         */
        fun createServiceButtonPanic(mLatitude: String, mLongitude: String, planId : String)

        fun ServicePanic(affKey: String, latitude: String, longitude: String, planId: String)
        fun getPhonesWithAccount()

    }

}
