/*
 * Runs the service-grid screen's remote calls and the choices between them. Most methods turn the
 * view's loading state on, call an assistance, schedule or vehicle repository with a callback, and
 * then pass data or an error message to the view before clearing loading. Account values and login
 * data are read once at construction, from the "PamData" preferences and from ConfigUtils, and are
 * reused in later requests. Several methods call each other in a fixed order: validateCost, then
 * validateEmergencyService, then validateFlowEmergency, then validateVehicleService, which picks a
 * vehicle list, the description screen or question validation. The preferences also carry
 * new-vehicle data between the vehicle and validation calls, and that data is reset after certain
 * successful replies.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.presenter

import android.app.Activity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.assistance.servicedescription.view.ServiceDescriptionActivity
import com.android.americanassist.afiliado.assistance.servicedescription.viewmodel.ServiceInformationViewModel
import com.android.americanassist.afiliado.assistance.servicesgrid.model.Assistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataServicesResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataTypeAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetServicesResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance
import com.android.americanassist.afiliado.detailAssistance.model.ValidateServiceResponse
import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.UserUtils
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse
import com.android.americanassist.afiliado.schedules.ScheduleAssistanceRepository
import com.android.americanassist.afiliado.schedules.model.ResponseValidateScheduleAssistance
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.android.americanassist.afiliado.vehicle.connection.repository.VehicleRepository
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Presenter for ServiceGridContract. The login data read in init must list at least one client, or
 * construction throws.
 */
class ServiceGridPresenter(
    context: Context,
    view: ServiceGridContract.View,
    activity: Activity
) : ServiceGridContract.Presenter {
    /**
     * Holds "true" or "false", rebuilt from the "used_vehicle" preference at the start of
     * executeValidateService and sendValidationOfAScheduledService. As with any lateinit property,
     * reading it before either of those has run throws UninitializedPropertyAccessException.
     */
    lateinit var usedVehicle:String
    /**
     * Opened in init on the "PamData" file. It is read for account values and new-vehicle data,
     * and written by getVehicles(InformationAssistance) and by both validation calls.
     */
    internal var prefs:SharedPreferences
    /**
     * Replaced by a fresh prefs.edit() right before every write, so no pending edit carries over
     * between callbacks.
     */
    private var editor: SharedPreferences.Editor? = null


    /**
     * Set from the constructor argument. Callbacks reach the screen only through this reference,
     * some after an explicit null check and some through !!.
     */
    internal var mView: ServiceGridContract.View?

    private var mAssistanceRepository: AssistanceRepository
    /**
     * Used only by sendValidationOfAScheduledService.
     */
    private var mScheduleAssistanceRepository: ScheduleAssistanceRepository
    private var mContext: Context = context
    private var mActivity: Activity = activity
    /**
     * Serves both getVehicles overloads: registered vehicles by affiliate and program, and the
     * plain vehicle list.
     */
    var mVehicleRepository: VehicleRepository

    /**
     * country, cve and beneficiaryId are fixed at construction, so later changes to the
     * preferences are not seen by this presenter.
     */
    var country: String
    var cve : String
    var beneficiaryId : String
    var token = ""
    /**
     * These defaults are overwritten in init from the login data before any member method can run.
     */
    var mClientId: Int = 0
    var mUserName: String = ""
    var affKey: String = ""
    var mTokenNumber: String = ""
    var mToken: String = ""




    /**
     * Read from "idafiliado" with an empty default, so a missing key gives "" rather than "null".
     * getVehicles(InformationAssistance) sends it as the affiliate.
     */
    var affiliateId : String



    init {
        mView = view
        mAssistanceRepository = AssistanceRepository(context)
        mScheduleAssistanceRepository = ScheduleAssistanceRepository(mContext!!)
        mVehicleRepository = VehicleRepository(mContext)

        prefs = mContext.getSharedPreferences("PamData", MODE_PRIVATE)
        // "" + null yields the text "null". With "country" or "cliente" absent, these fields hold
        // "null", and requests send that text.
        country = "" + prefs.getString("country", null)
        cve = "" + prefs.getString("cliente", null)
        // Unlike country and cve, these two default to "", so a missing key leaves them empty.
        beneficiaryId = "" + prefs.getString("idBeneficiary", "")
        affiliateId = "" + prefs.getString("idafiliado", "")


        // mTokenNumber is the raw access value. mToken prefixes it with "Bearer " to form an
        // authorization value.
        mTokenNumber = ConfigUtils.getDataLogin(mContext!!).access
        mToken = "Bearer $mTokenNumber"
        // Only the first client is used. An empty clients list makes get(0) throw
        // IndexOutOfBoundsException.
        mClientId = ConfigUtils.getDataLogin(mContext!!).user.clients.get(0).cltId
        mUserName = ConfigUtils.getDataLogin(mContext!!).user.userName
        affKey = ConfigUtils.getDataLogin(mContext!!).user.affKey
    }

    /**
     * Nothing to prepare, because all state is set up in init.
     */
    override fun start() {}

    /**
     * Turns loading on, then hands familyId and this presenter to
     * ServiceGridPresenterGetServicesClosure, which receives the reply. The country and cve sent
     * are the values read in init.
     */
    override fun getServices(accountId: String, planId: String,familyId:String) {
        mView!!.isLoading(true)
        mAssistanceRepository.getServicesUser(
            country,
            cve,
            accountId,
            planId,
            ServiceGridPresenterGetServicesClosure(familyId, this)
        )
    }


    /**
     * The affKey parameter shadows the field of the same name, so the caller's key is sent, not
     * the one from the login data. On success the list is shown before loading is cleared. On
     * failure both view calls sit inside one null check.
     */
    override fun getAffiliateServices(affKey: String, planId: Int,familyId: Int) {

        // Without braces, each if covers only the next statement, so every view call needs its own
        // check.
        if(mView!=null)
        mView!!.isLoading(true)
        mAssistanceRepository.getAffiliateServices(affKey,planId,familyId,object: ApiRestHelper.FamiliesServices{
            override fun onSuccess(getServicesResponse: GetServicesResponse) {


                if(mView!=null)
                mView!!.displayAffiliateServices(getServicesResponse.response)

                if(mView!=null)
                mView!!.isLoading(false)
            }

            override fun onFailure(message: String) {
                if(mView!=null) {
                    mView!!.displayError(message)
                    mView!!.isLoading(false)
                }
            }
        })
    }


    /**
     * Picks the next screen from the question list for ssId. A non-empty list opens the question
     * flow. An empty list goes to map destination validation when spThreePoints is true, otherwise
     * to the emergency flow without questions. For example, zero questions with spThreePoints
     * false ends in displayFlowEmergencyWithoutQuestions.
     */
    override fun getQuestions(ssId: Int, getDataServicesResponse: GetDataServicesResponse) {


        if(mView!=null)
        mView!!.isLoading(true)

        mAssistanceRepository.getQuestions(ssId, object: ApiRestHelper.GetQuestionCallback{
            override fun onSuccess(questionsAssistance: MutableList<QuestionsAssistance>) {
                if(mView!=null)
                // Loading is turned on again before the chosen screen is shown, and turned off at
                // the end of this callback.
                mView!!.isLoading(true)

                if (questionsAssistance.isEmpty()) {
                    // spThreePoints must be non-null whenever the service has no questions, or the
                    // !! throws inside the callback.
                    if (getDataServicesResponse.spThreePoints!!) {
                        if(mView!=null)
                        mView!!.goMapValidateDestination(getDataServicesResponse)
                    } else if(mView!=null)
                    mView!!.displayFlowEmergencyWithoutQuestions(getDataServicesResponse)
                } else {
                    if(mView!=null)
                    mView!!.displayQuestionFlow(questionsAssistance,getDataServicesResponse)
                }


                if(mView!=null)
                mView!!.isLoading(false)
            }

            override fun onFailure(message: String) {

                if(mView!=null)
                mView!!.displayError(message)

                if(mView!=null)
                mView!!.isLoading(false)
            }

        })
    }

    /**
     * Every field arrives already wrapped as a request body, with files as multipart parts, and is
     * passed unchanged to createAssistanceWithoutQuestions.
     */
    override fun createAssistance(
        affKey:RequestBody,
        spId: RequestBody,
        values: RequestBody,
        userMobile: RequestBody,
        assType: RequestBody,
        serviceCondition: RequestBody,
        schedulingDate: RequestBody,
        idVehicle: RequestBody,
        files: List<MultipartBody.Part>,
        originAddress: RequestBody,
        destinationAddress: RequestBody
    ) {

        if(mView!=null)
        mView!!.isLoading(true)

        mAssistanceRepository.createAssistanceWithoutQuestions(
            affKey,
            spId,
            values,
            userMobile,
            assType,
            serviceCondition,
            schedulingDate,
            idVehicle,
            files,
            originAddress,
            destinationAddress,
            object : ApiRestHelper.QuestionCallback {

                override fun onSuccess(createAssistanceResponse: CreateAssistanceResponse) {

                    if(mView!=null)
                    // The view gets the success flag, the key "exito_una_opcion", the whole
                    // response and an empty string. Loading is cleared after the dialog call.
                    mView!!.displayDialog(createAssistanceResponse.success,"exito_una_opcion",createAssistanceResponse,"")

                    if(mView!=null)
                    mView!!.isLoading(false)
                }

                override fun onFailure(message: String) {
                    // This handler clears loading before showing the error, the reverse of the
                    // other failure handlers.
                    if(mView!=null)
                        mView!!.isLoading(false)

                    if(mView!=null)
                    mView!!.displayError(message)
                }

            })
    }

    /**
     * Sends the service and account ids. The reply goes to
     * ServiceGridPresenterGetValidateQuestionClosure along with informationAssistance and this
     * presenter. validateVehicleService reaches this for families other than "1" when the
     * description screen is not wanted.
     */
    override fun getValidateQuestion(informationAssistance: InformationAssistance) {

        mView!!.isLoading(true)

        mAssistanceRepository.validateQuestionToServiceRepository(
            informationAssistance.idService,
            informationAssistance.idAccount,
            ServiceGridPresenterGetValidateQuestionClosure(informationAssistance,this)
        )

    }

    override fun getTypeOfAssistance() {

        if(mView!=null)
        mView!!.isLoading(true)

        // On success the whole GetDataTypeAssistance goes to the view, and on failure the message
        // is shown. Both end by clearing loading.
        mAssistanceRepository.getTypeAssistance(object : ApiRestHelper.TypesAssistance{
            override fun onSuccess(getDataTypeAssistance: GetDataTypeAssistance) {

                if(mView!=null)
                mView!!.displayTypeOfAssistance(getDataTypeAssistance)

                if(mView!=null)
                mView!!.isLoading(false)
            }

            override fun onFailure(message: String) {

                if(mView!=null)
                mView!!.displayError(message)

                if(mView!=null)
                mView!!.isLoading(false)


            }

        })
    }


    /**
     * Requests the affiliate's registered vehicles for the service program, with 0 as the second
     * argument. This is the path validateVehicleService takes for family "1".
     */
    override fun getVehicles(informationAssistance: InformationAssistance) {

        mView!!.isLoading(true)

        mVehicleRepository.getRegisteredVehicles(
            affiliateId,
            0,
            informationAssistance.idProgramService,
            object : ApiRestHelper.GetVehiclesCallback {
                override fun onSuccess(getVehiclesResponse: GetVehiclesResponse?) {

                    editor = prefs.edit()
                    // The flag is written only when the reply carries it, so a missing
                    // createVehicle keeps the previously stored value. apply() writes in the
                    // background.
                    if (getVehiclesResponse?.createVehicle != null){
                        editor?.putBoolean(CREATE_VEHICLE, getVehiclesResponse.createVehicle)
                    }
                    editor?.apply()

                    // Only the models list is copied into a new CarInformationResponse, so the
                    // view sees nothing else from the reply. A null reply throws at the !! after
                    // the preference write.
                    val carInformationResponse = CarInformationResponse()
                    carInformationResponse.models = getVehiclesResponse!!.models


                    mView!!.displayCar(carInformationResponse,informationAssistance)

                    mView!!.isLoading(false)
                }

                override fun onFailure(message: String?) {

                    // The message must be non-null here. Loading is cleared only after the error
                    // is shown.
                    mView!!.displayError(message!!)

                    mView!!.isLoading(false)
                }
            })
    }

    /**
     * Overload for the service-data path. It loads the plain vehicle list and passes it to
     * displayCarNew together with the service data.
     */
    override fun getVehicles(getDataServicesResponse: GetDataServicesResponse) {

        if(mView!=null)
        mView!!.isLoading(true)

        mVehicleRepository.getVehicles(object : ApiRestHelper.GetVehiclesCallbackNew{
            override fun onSuccess(getVehiclesDataResponse: ArrayList<GetVehiclesDataResponse>) {

                if(mView!=null)
                mView!!.displayCarNew(getDataServicesResponse,getVehiclesDataResponse)

                if(mView!=null)
                mView!!.isLoading(false)

            }

            override fun onFailure(message: String) {

                if(mView!=null)
                mView!!.displayError(message)

                if(mView!=null)
                mView!!.isLoading(false)

                // After any failure, the view is also offered to create a new car, following the
                // error and the loading reset.
                if(mView!=null)
                mView!!.displayCreateNewCar()
            }

        })
    }
    /**
     * Validates the service using data from informationAssistance, plus cve, country and
     * beneficiaryId from init and the token from UserUtils.
     */
    override fun executeValidateService(informationAssistance: InformationAssistance) {

        mView!!.isLoading(true)

        var newVehicle =""
        // newVehicle is the stored "data_new_vehicle" text, or "" when the key is missing or
        // empty.
        if (prefs.getString("data_new_vehicle","")!!.length>0){
            newVehicle = prefs.getString("data_new_vehicle","")!!
        }
        usedVehicle = "" + prefs.getBoolean("used_vehicle",false)

         // The service and program ids come from geAssistance(), not from top-level fields.
         // reference is passed in two argument positions, and the last string argument is sent
         // empty.
         mAssistanceRepository.getValidateService(
            cve,
            informationAssistance.idAccount,
            informationAssistance.idPlan,
            informationAssistance.geAssistance().idService,
            informationAssistance.isEmergency,
            informationAssistance.dateProgram,
            informationAssistance.latitude,
            informationAssistance.longitude.toString(),
            informationAssistance.address,
            country,
            informationAssistance.reference,
            informationAssistance.geAssistance().idProgramService,
            informationAssistance.reference,
            informationAssistance.idCar,
             beneficiaryId,
             informationAssistance.isAccident ,
             informationAssistance.entity1 ,
             informationAssistance.entity2,
             UserUtils.getTokenAuth(mContext),
             informationAssistance.costs,
             informationAssistance.hourProgram,
             informationAssistance.paymentType,
             newVehicle,
             usedVehicle,
             "",
             object : ApiRestHelper.ValidateServiceCallback {
                override fun onSuccess(validateServiceResponse: ValidateServiceResponse?) {

                    // questions must be non-null. A non-empty list goes to the view together with
                    // informationAssistance.
                    if(!validateServiceResponse!!.questions.isEmpty()) {

                        mView!!.displayQuestion(validateServiceResponse!!.questions,informationAssistance)
                    }else{

                        // No pending questions: clear the stored new-vehicle data
                        editor = prefs.edit()
                        // After this reset the stored value is "[]", which is non-empty, so the
                        // next validation sends "[]" as newVehicle rather than "".
                        editor?.putString("data_new_vehicle","[]")
                        editor?.putBoolean("used_vehicle",false)
                        editor?.apply()
                    }

                    // Runs on both branches, after the questions are shown or after the
                    // preferences are reset.
                    mView!!.isLoading(false)

                }

                override fun onFailure(message: String?) {
                    mView!!.displayError(message!!)
                    mView!!.isLoading(false)
                }
            })
    }

    /**
     * Builds every form field from informationAssistance through createPartFromString, so a null
     * field becomes an empty body. answers is always empty, and the file list stays empty.
     */
    override fun sendValidationOfAScheduledService(mInformationAssistance: InformationAssistance) {

        val spIdEvent = createPartFromString(mInformationAssistance.idProgramService)
        val isAccident = createPartFromString(mInformationAssistance.isAccident)
        val lat = createPartFromString(mInformationAssistance.latitude)
        val lng = createPartFromString(mInformationAssistance.longitude)
        val address = createPartFromString(mInformationAssistance.address)
        val reference = createPartFromString(mInformationAssistance.reference)
        val serviceId = createPartFromString(mInformationAssistance.idService)
        val answers = createPartFromString("")
        val originAddress = createPartFromString(mInformationAssistance.entity1)
        val destinationAddress = createPartFromString(mInformationAssistance.entity2)
        val acceptCosts = createPartFromString(mInformationAssistance.costs)
        // idCar falls back to "", which gives the same empty body that createPartFromString
        // produces for null.
        val idVehicle = createPartFromString(mInformationAssistance.idCar ?: "")
        val schedulingDate = createPartFromString(mInformationAssistance.dateProgram)
        val hour = createPartFromString(mInformationAssistance.hourProgram.toString())
        val file: MutableList<MultipartBody.Part> = ArrayList()
        val paymentType = createPartFromString(mInformationAssistance.paymentType)

        var newVehicle =""
        if (prefs.getString("data_new_vehicle","")!!.length>0){
            newVehicle = prefs.getString("data_new_vehicle","")!!
        }
        // Reads the new-vehicle data the same way as executeValidateService and sends it as two
        // extra form fields.
        usedVehicle = "" + prefs.getBoolean("used_vehicle",false)
        val newVehicleReq = createPartFromString(newVehicle)
        val usedVehicleReq = createPartFromString(usedVehicle)



        mView!!.isLoading(true)

        mScheduleAssistanceRepository.sendScheduleAssistance(
            spIdEvent,
            isAccident,
            lat,
            lng,
            address,
            reference,
            serviceId,
            answers,
            originAddress,
            destinationAddress,
            acceptCosts,
            idVehicle,
            schedulingDate,
            hour,
            file,
            paymentType,
            newVehicleReq,
            usedVehicleReq,
            object : ApiRestHelper.SendAnswerQuestionsAndScheduleAssistanceCallback {
                // Success only clears loading and resets the new-vehicle preferences to "[]" and
                // false. The response is not passed on.
                override fun onSuccess(responseValidateScheduleAssistance: ResponseValidateScheduleAssistance) {

                    mView!!.isLoading(false)


                    editor = prefs.edit()
                    editor?.putString("data_new_vehicle","[]")
                    editor?.putBoolean("used_vehicle",false)
                    editor?.apply()


                }

                // Neither failure handler shows a message. Both only clear loading, and the error
                // code is not used.
                override fun onFailure(message: String) {

                    mView!!.isLoading(false)
                }

                override fun onFailureWithErrorCode(message: String, errorCode: Int) {
                    mView!!.isLoading(false)
                }

            })
    }

    /**
     * Routes by the payment check's status. ACCEPTED continues to validationAssistanceEmergency.
     * ALERT asks the view for an identification number, passing the same informationAssistance and
     * dialog that sendIdentificationNumber later takes back. MSG or any other status shows the
     * response detail, which must be non-null.
     */
    override fun validateInformationPayment(
        informationAssistance: InformationAssistance,
        selectLocationDialog: SelectLocationDialog
    ) {

        mView!!.isLoading(true)

        mAssistanceRepository.validateInformationPaymentRepository(object :
            ApiRestHelper.GeneralResponseCallback<ApiRestResponse> {

            override fun onSuccess(response: ApiRestResponse?) {

                if(response!!.status == ApiRestResponse.Status.ACCEPTED){
                    mView!!.validationAssistanceEmergency(informationAssistance,selectLocationDialog)
                }else if(response.status == ApiRestResponse.Status.ALERT){
                    mView!!.showDialogInputIdNumber(informationAssistance,selectLocationDialog)
                }else if(response.status == ApiRestResponse.Status.MSG){
                    mView!!.displayError(response.detail!!)
                }else{
                    mView!!.displayError(response.detail!!)
                }

                mView!!.isLoading(false)

            }

            override fun onFailure(message: String) {
                mView!!.displayError(message)
                mView!!.isLoading(false)
            }

            // The no-argument failure has no message of its own, so the string resource
            // error_desconocido is shown.
            override fun onFailure() {
                mView!!.displayError(mContext.getString(R.string.error_desconocido))
                mView!!.isLoading(false)
            }
        })
    }

    /**
     * An ACCEPTED reply resumes the same emergency validation that validateInformationPayment
     * would have started. Any other status shows its detail. Both failure callbacks only clear
     * loading.
     */
    override fun sendIdentificationNumber(
        informationAssistance: InformationAssistance,
        identificationNumber: String,
        selectLocationDialog: SelectLocationDialog
    ) {

        mView!!.isLoading(true)
        mAssistanceRepository.updateDataUserRepository(identificationNumber, object :
            ApiRestHelper.GeneralResponseCallback<ApiRestResponse> {

            override fun onSuccess(response: ApiRestResponse?) {

                if(response!!.status == ApiRestResponse.Status.ACCEPTED){
                    mView!!.validationAssistanceEmergency(informationAssistance,selectLocationDialog)
                }else if(response.status == ApiRestResponse.Status.MSG){
                    mView!!.displayError(response.detail!!)
                }else{
                    mView!!.displayError(response.detail!!)
                }

                mView!!.isLoading(false)
            }

            override fun onFailure(message: String?) {
                mView!!.isLoading(false)
            }

            override fun onFailure() {
                mView!!.isLoading(false)
            }
        })
    }

    /**
     * costs is forced to "0" before any check, so every later step sees "0". An assistance whose
     * availables equals UNAVAILABLE stops here with no view call.
     */
    override fun validateCost(informationAssistance: InformationAssistance, nameFamily: String) {

        informationAssistance.costs = "0"

        if(informationAssistance.geAssistance().availables != Assistance().UNAVAILABLE){

            // Shared events only continue while there are events left
            if (prefs.getString("TIPO_EVENTO","").equals("Compartido",false)){
                // The comparison with "Compartido" is case-sensitive. NUM_EVENTO must hold an
                // integer as text: "3" continues, "0" stops silently, and a missing or non-numeric
                // value makes toInt throw NumberFormatException.
                val valor : Int = prefs.getString("NUM_EVENTO","")!!.toInt()
                if (valor>0){
                    validateEmergencyService(informationAssistance, nameFamily)
                }
            }else{
                validateEmergencyService(informationAssistance, nameFamily)
            }

        }
    }

    /**
     * Marks the request as "EME" before the flow check, which may still change it to "PRO".
     */
    override fun validateEmergencyService(informationAssistance: InformationAssistance, nameFamily: String) {
        informationAssistance.isEmergency = "EME"
        validateFlowEmergency(informationAssistance, nameFamily)
    }

    /**
     * nameFamily is compared as the text "1", and that family loads registered vehicles. Other
     * families open the description screen when isViewServiceDescription is true, and otherwise
     * validate questions.
     */
    override fun validateVehicleService(informationAssistance: InformationAssistance, nameFamily: String, isViewServiceDescription : Boolean) {

        if (nameFamily == "1") {
            getVehicles(informationAssistance)
        } else {
            if (isViewServiceDescription)
                goViewServiceDescription(informationAssistance)
            else {
                getValidateQuestion(informationAssistance)
            }
        }
    }

    /**
     * Returns a form body for the given text; a null string gives an empty body.
     */
    private fun createPartFromString(data: String?): RequestBody {
        return data?.let { RequestBody.create(MultipartBody.FORM, it) }
            ?: RequestBody.create(MultipartBody.FORM, "")
    }

    /**
     * Starts ServiceDescriptionActivity from mContext with six extras taken from
     * informationAssistance. The receiving screen must read these exact keys, including the
     * escaped one.
     */
    override fun goViewServiceDescription(informationAssistance: InformationAssistance) {
        val intentServiceDescriptionActivity = Intent(
            mContext,
            ServiceDescriptionActivity::class.java
        )
        intentServiceDescriptionActivity.putExtra(
            "assistance_type",
            informationAssistance.geAssistance().assistanceType
        )
        intentServiceDescriptionActivity.putExtra(
            "identificaci\u00f3n_de_la_asistencia",
            informationAssistance.geAssistance().idService
        )
        intentServiceDescriptionActivity.putExtra(
            "program_id",
            informationAssistance.geAssistance().idProgramService
        )
        intentServiceDescriptionActivity.putExtra(
            "planId",
            informationAssistance.idPlan
        )
        intentServiceDescriptionActivity.putExtra(
            "car_id",
            informationAssistance.idCar
        )
        intentServiceDescriptionActivity.putExtra(
            "costs_event",
            informationAssistance.costs
        )
        mContext.startActivity(intentServiceDescriptionActivity)
    }

    /**
     * An isVideoCall value of 1 turns the request into "PRO" and asks the view for date and hour.
     * Otherwise status must be non-null, and only false continues. Example: isVideoCall null,
     * status false and assistanceType null gives validateVehicleService(..., false), which
     * validates questions unless the family is "1".
     */
    private fun validateFlowEmergency(informationAssistance: InformationAssistance, nameFamily: String) {
        if (informationAssistance.geAssistance().isVideoCall != null &&
            informationAssistance.geAssistance().isVideoCall!!.toInt() == 1
        ) {
            informationAssistance.isEmergency = "PRO"
            if (mView != null) mView!!.showDateHour()
        } else {
            val noQuestions = informationAssistance.geAssistance().status
            // A status of true ends the flow here with no view call.
            if (!noQuestions!!) {
                // a service with an action (call, web, other app) is shown with its description first
                val assistanceType = informationAssistance.geAssistance().assistanceType
                // A null assistanceType counts as normal and passes false.
                validateVehicleService(informationAssistance, nameFamily,
                    assistanceType != null && assistanceType != ServiceInformationViewModel.ASSISTANCE_TO_NORMAL)
            }
        }
    }

    /**
     * CREATE_VEHICLE is the key getVehicles writes. USED_VEHICLE has the same text as the
     * "used_vehicle" literal used directly elsewhere in this class, so changing the constant alone
     * does not move those reads and writes.
     */
    companion object {
        const val CREATE_VEHICLE = "create_vehicle"
        const val USED_VEHICLE = "used_vehicle"
    }
}
