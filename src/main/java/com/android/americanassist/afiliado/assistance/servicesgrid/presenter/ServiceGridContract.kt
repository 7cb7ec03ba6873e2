/*
 * Defines the model-view-presenter pairing for the assistance service grid: the Presenter takes
 * requests such as loading services, vehicles or questions and sending a new assistance, and the
 * View receives each result or error to show. One InformationAssistance object is handed between
 * both sides and filled in step by step. For example, the car picker sets its car id and then
 * calls getValidateQuestion, whose callback picks displayQuestion, goMap or
 * executeValidateService. The View's isLoading toggles the busy state, and the shown callbacks
 * turn it off on both success and failure.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.presenter

import com.android.americanassist.afiliado.assistance.servicesgrid.model.Assistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataServicesResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataTypeAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance
import com.android.americanassist.afiliado.general.BasePresenter
import com.android.americanassist.afiliado.general.BaseView
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse
import com.android.americanassist.afiliado.questions.model.Question
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ServiceGridContract {
    interface Presenter : BasePresenter {
        /**
         * Ids arrive as strings here, whereas getAffiliateServices takes integer plan and family
         * ids; the shown services callback compares familyId as a string to filter results.
         */
        fun getServices(accountId: String, planId: String, familyId: String)
        fun getAffiliateServices(affKey: String, planId: Int, familyId: Int)
        fun getQuestions(ssId: Int, getDataServicesResponse: GetDataServicesResponse)
        fun getTypeOfAssistance()
        /**
         * Two overloads: one starts from a grid entry, the other from the assistance already being
         * built.
         */
        fun getVehicles(getDataServicesResponse: GetDataServicesResponse)
        fun getVehicles(informationAssistance: InformationAssistance)
        /**
         * Every field is an OkHttp RequestBody and the files are MultipartBody.Part values, so
         * callers must wrap each plain value as a form part before calling.
         */
        fun createAssistance(affKey: RequestBody, spId: RequestBody, values: RequestBody, userMobile: RequestBody,
                             assType: RequestBody, serviceCondition: RequestBody, schedulingDate: RequestBody, idVehicle: RequestBody,
                             files: List<MultipartBody.Part>, originAddress: RequestBody, destinationAddress: RequestBody)

        fun getValidateQuestion(informationAssistance: InformationAssistance)
        fun validateCost(informationAssistance: InformationAssistance, nameFamily: String)
        fun validateVehicleService(informationAssistance: InformationAssistance, nameFamily: String, isViewServiceDescription: Boolean)
        fun validateEmergencyService(informationAssistance: InformationAssistance, nameFamily: String)
        fun executeValidateService(informationAssistance: InformationAssistance)
        /**
         * The SelectLocationDialog is passed along, matching the View's showDialogInputIdNumber
         * and validationAssistanceEmergency, which take the same pair.
         */
        fun sendIdentificationNumber(informationAssistance:InformationAssistance, identificationNumber:String, selectLocationDialog: SelectLocationDialog)
        fun goViewServiceDescription(informationAssistance: InformationAssistance)
        fun validateInformationPayment(informationAssistance: InformationAssistance, selectLocationDialog: SelectLocationDialog)
        fun sendValidationOfAScheduledService(informationAssistance: InformationAssistance)
    }

    interface View : BaseView<Presenter> {
        fun displayDialog(message: String, typeDialog: String, createAssistanceResponse: CreateAssistanceResponse, nameFamily: String)
        fun displayError(message: String)
        fun displayServices(listAssistances: List<Assistance>)
        fun displayAffiliateServices(listServices: List<GetDataServicesResponse>)
        /**
         * displayQuestionFlow takes grid-level QuestionsAssistance items, while displayQuestion
         * below takes Question items tied to an InformationAssistance; the validate-question
         * callback calls displayQuestion with an empty list.
         */
        fun displayQuestionFlow(list: List<QuestionsAssistance>, getDataServicesResponse: GetDataServicesResponse)
        fun displayQuestion(list: List<Question>, informationAssistance: InformationAssistance)
        fun displayTypeOfAssistance(typeOfAssistance: GetDataTypeAssistance)
        fun displayCar(carInformationResponse: CarInformationResponse, informationAssistance: InformationAssistance)
        fun displayCarNew(getDataServicesResponse: GetDataServicesResponse, getVehiclesDataResponse: List<GetVehiclesDataResponse>)
        fun displayCreateNewCar()
        fun displayFlowEmergencyWithoutQuestions(getDataServicesResponse: GetDataServicesResponse)
        fun goMap(informationAssistance: InformationAssistance)
        fun validationAssistanceEmergency(informationAssistance: InformationAssistance, selectLocationDialog: SelectLocationDialog)
        fun goMapValidateDestination(getDataServicesResponse: GetDataServicesResponse)
        fun showDialogInputIdNumber(informationAssistance: InformationAssistance, selectLocationDialog: SelectLocationDialog)
        fun showDateHour()
        fun displayFlowEmergencyThreePoint(getDataServicesResponse: GetDataServicesResponse)
        fun isLoading(isLoading:Boolean)

    }
}
