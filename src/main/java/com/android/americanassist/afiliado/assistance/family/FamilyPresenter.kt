/*
 * Runs the family and assistance screens of the app. Each request method turns the view's loading
 * indicator on, calls a repository with an anonymous callback, and hands the result or the error
 * message to the view before turning loading off. Country, client key, beneficiary id and token
 * are read from the "PamData" preferences and the auth token once, when the presenter is built. A
 * service request moves through a chain: validateCost, then validateEmergencyService, then
 * validateVehicleService, then either getVehicles or getValidateQuestion, and from there possibly
 * executeValidateService. Two panic paths also exist: one validates a configured panic service,
 * and the other geocodes coordinates and posts an address.
 */
package com.android.americanassist.afiliado.assistance.family

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.model.place.GetAffiliateFamilyListDataResponse
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.assistance.request.repository.GoogleApiRepository
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ExistingQuestionsResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.Service
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ServicesResponse
import com.android.americanassist.afiliado.call.GetPhonesAndAccountsResponse
import com.android.americanassist.afiliado.detailAssistance.model.ValidateServiceResponse
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.model.DataPanicResponse
import com.android.americanassist.afiliado.general.repository.AppRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.UserUtils
import com.android.americanassist.afiliado.vehicle.connection.repository.VehicleRepository
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse
import com.google.android.gms.maps.model.LatLng

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity passed in must be a DrawerActivity, because getServices casts it to one to update
 * the action bar.
 */
class FamilyPresenter(context: Context, view: FamilyContract.View,activity: Activity) : FamilyContract.Presenter {
    internal var mView: FamilyContract.View = view
    internal var mContext: Context = context
    private var mActivity: Activity = activity
    private var mAssistanceRepository = AssistanceRepository(context)
    private var mServicesResponse: ServicesResponse? = null
    /**
     * The repositories are built once per presenter from the same context and are reused by every
     * request.
     */
    var mVehicleRepository: VehicleRepository = VehicleRepository(mContext)
    var mAppRepository: AppRepository = AppRepository(mContext)

    /**
     * The fields below keep the values they had at construction. getPhonesWithAccount and
     * createServiceButtonPanic read this file again on each call, so they see later changes.
     */
    internal var prefs: SharedPreferences = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE)
    var country: String? = prefs.getString("country", "")
    var cve : String?  = prefs.getString("cliente", "")
    var beneficiaryId: String?  = prefs.getString("idBeneficiary", "")
    /**
     * When no auth token is stored, the Elvis fallback stores an empty string, and
     * executeValidateService sends that instead of null.
     */
    var token:String? = UserUtils.getTokenAuth(mContext) ?: ""


    /**
     * Nothing is prepared here; every request starts only when the view calls one of the methods
     * below.
     */
    override fun start() {

    }

    /**
     * Fetches the services for the account and plan. It saves the response's event type and event
     * count in preferences and shows the available-events text in the drawer's action bar.
     */
    override fun getServices(accountId: String, planId: String ) {
        mView.isLoading(true)
        mAssistanceRepository.getServicesUser(country, cve, accountId, planId,
                object : ApiRestHelper.ServicesUserCallback {
                    override fun onSuccess(servicesResponse: ServicesResponse?) {
                        val listServices = ArrayList<Service>()
                        val mEventsService = Service()
                        val reset = Service()

                        if (servicesResponse?.service != null) {
                            val size = servicesResponse.service.size
                            var i = 0
                            for (service: Service in servicesResponse.service) {
                                listServices.add(service)
                                i++
                                if (i >= size) {
                                    break
                                }
                            }
                        }
                        // When the response is null, both keys are written with null, which
                        // SharedPreferences.Editor.putString treats the same as removing the key.
                        prefs.edit().putString("TIPO_EVENTO", servicesResponse?.typeEvent).apply()
                        prefs.edit().putString("NUM_EVENTO", if (servicesResponse != null) servicesResponse.numEvents else null).apply()
                        // Only a non-null response updates the action bar. For any event type
                        // other than "Compartido", getEventAvailable returns an empty string, and
                        // that is what the bar receives.
                        servicesResponse?.let { (mActivity as DrawerActivity).setEventAvailableActionBar(getEventAvailable(it)) }
                        mView.isLoading(false)
                    }

                    override fun onFailure(message: String) {
                        mView.displayError(message)
                        mView.isLoading(false)
                    }
                })
    }

    /**
     * The family list from the repository goes to the view exactly as returned, with no filtering
     * or sorting.
     */
    override fun getFamily(affKey: String, planId: Int) {
        mView.isLoading(true)
        mAssistanceRepository.getAffiliateFamilyAndServices(affKey, planId, object : ApiRestHelper.FamiliesAndServices {
            override fun onSuccess(getAffiliateFamilyListDataResponse: ArrayList<GetAffiliateFamilyListDataResponse>) {
                mView.displayFamilies(getAffiliateFamilyListDataResponse)
                mView.isLoading(false)
            }

            override fun onFailure(message: String) {
                mView.displayError(message)
                mView.isLoading(false)
            }

        })

    }

    override fun getValidateQuestion(informationAssistance: InformationAssistance) {

        mView.isLoading(true)
        // Asks the server whether this service has questions for the account. A true flag
        // continues to executeValidateService, and a false flag sends the view straight to the map
        // with the same assistance.
        mAssistanceRepository.validateQuestionToServiceRepository(informationAssistance.geAssistance().idService, informationAssistance.getIdAccount(), object : ApiRestHelper.ValidateQuestionsToServiceCallback {
            override fun onSuccess(existingQuestionsResponse: ExistingQuestionsResponse) {
                if (existingQuestionsResponse.questions!!) {
                    // executeValidateService turns loading on again and makes its own request, so
                    // displayQuestion or displayDialog only arrives from that later callback.
                    executeValidateService(informationAssistance)
                } else {
                    mView.goMap(informationAssistance)

                }

                mView.isLoading(false)
            }

            override fun onFailure(message: String) {
                mView.displayError(message)
                mView.isLoading(false)
            }

        })

    }

    /**
     * The car request takes no parameters. informationAssistance is carried through the closure so
     * that displayCar receives the same pending request.
     */
    override fun getVehicles(informationAssistance: InformationAssistance) {
        mView.isLoading(true)
        mVehicleRepository.getInformationCar(
                object : ApiRestHelper.CarInformationCallback {
                    override fun onSuccess(carInformationResponse: CarInformationResponse) {
                        mView.displayCar(carInformationResponse, informationAssistance)

                        mView.isLoading(false)
                    }

                    override fun onFailure(message: String) {
                        mView.displayError(message)
                        mView.isLoading(false)
                    }

                })

    }

    override fun executeValidateService(informationAssistance: InformationAssistance) {
        mView.isLoading(true)
        // The arguments are positional and must match the repository's parameter order. Longitude
        // is converted with toString while latitude is passed as returned, and the three empty
        // strings fill the slots just before the callback.
        mAssistanceRepository.getValidateService(cve, informationAssistance.getIdAccount(), informationAssistance.getIdPlan(),
                informationAssistance.geAssistance().idService,
                informationAssistance.getIsEmergency(),
                informationAssistance.getDateProgram(),
                informationAssistance.getLatitude(),
                informationAssistance.getLongitude().toString(),
                informationAssistance.getAddress(),
                country,
                informationAssistance.getReference(),
                informationAssistance.geAssistance().idProgramService,
                informationAssistance.getReference(),
                informationAssistance.getIdCar(),
                beneficiaryId,
                informationAssistance.getIsAccident(),
                informationAssistance.getEntity1(),
                informationAssistance.getEntity2(), token,
                informationAssistance.getCosts(),
                informationAssistance.getHourProgram(),
                informationAssistance.getPaymentType(),
                "", "", "",
                object : ApiRestHelper.ValidateServiceCallback {
                    override fun onSuccess(validateServiceResponse: ValidateServiceResponse) {
                        //If service need questions
                        if (!validateServiceResponse.questions.isEmpty()) {
                            mView.displayQuestion(validateServiceResponse.questions, informationAssistance)

                            //if service user does not need question
                        } else {
                            // "exito_una_opcion" is the key passed to displayDialog next to the
                            // message. validateCost and validateEmergencyService pass "excedente"
                            // and "urgente_dos_opciones" in the same position.
                            mView.displayDialog(validateServiceResponse.message, "exito_una_opcion", informationAssistance)

                        }
                        mView.isLoading(false)

                    }

                    override fun onFailure(message: String) {
                        mView.displayError(message)
                        mView.isLoading(false)
                    }

                })

    }

    /**
     * This is the first step of the request chain. Costs are reset to "0" on every call, so a
     * value from an earlier attempt does not carry into this request.
     */
    override fun validateCost(informationAssistance: InformationAssistance) {
        informationAssistance.setCosts("0")

        //a limited service without events left asks for confirmation first
        if (informationAssistance.geAssistance().availables != VALIDATE_ASSISTANCE_WITCH_COST && informationAssistance.geAssistance().events == "0") {
            mView.displayDialog(mContext.getString(R.string.message_service_alert), "excedente", informationAssistance)

        } else {
            validateEmergencyService(informationAssistance)
        }

    }

    override fun validateEmergencyService(informationAssistance: InformationAssistance) {
        // "EME" is set before the branch, so the request already carries it whether or not the
        // dialog appears.
        informationAssistance.setIsEmergency("EME")

        //services with status set ask whether it is an emergency
        if (informationAssistance.geAssistance().status) {
            mView.displayDialog(mContext.getString(R.string.indicanos_si_se_trata_de_una_emergencia), "urgente_dos_opciones", informationAssistance)

        } else {
            validateVehicleService(informationAssistance)
        }
    }

    override fun validateVehicleService(informationAssistance: InformationAssistance) {

        //validate if the service needs vehicle
        if (informationAssistance.getIdAccount() == "RAV") {
            getVehicles(informationAssistance)
        } else {
            getValidateQuestion(informationAssistance)
        }

    }

    override fun getPhonesWithAccount() {
        mView.isLoading(true)
        // Country and account id are read from preferences on each call, with "0" as the default
        // account.
        mAppRepository.getPhones(prefs.getString("country", ""), prefs.getString("idcuenta", "0"),
                object : ApiRestHelper.GetPhonesAndAccountsCallback {
                    override fun onSuccess(getPhonesResponse: GetPhonesAndAccountsResponse?) {

                        mView.displayCall(getPhonesResponse!!)
                        mView.isLoading(false)
                    }

                    override fun onFailure(message: String) {
                        mView.displayError(message)
                        mView.isLoading(false)
                    }
                })
    }


     /**
      * Sends a panic request in two steps. It first fetches the panic-button configuration for the
      * client, the country (default "CO") and the plan, then validates the configured service at
      * the given coordinates as "EME". Neither step touches the loading indicator, and failures
      * appear as short toasts instead of through displayError.
      */
     override  fun createServiceButtonPanic(mLatitude: String, mLongitude: String, planId: String){
        var battery = ""
        mAppRepository.getConfigurationButtonPanic(prefs.getString("cliente", "0"),
                prefs.getString("country", "CO"),planId,
                object : ApiRestHelper.GeneralResponseCallback<DataPanicResponse?>{
                    override fun onSuccess(response:DataPanicResponse?) {

                        // A null configuration ends the flow without a toast and without a
                        // request.
                        response?.let {
                            // The plan, service and program-service ids come from the
                            // configuration, not from the planId argument. The token is read again
                            // here rather than taken from the cached field, and most of the other
                            // slots are empty strings.
                            mAssistanceRepository .getValidateService(prefs.getString("cliente", ""), prefs.getString("idcuenta", "0"), it.planId,
                                    it.serviceId, "EME","", mLatitude,
                                    mLongitude, "", prefs.getString("country", "CO"), "",
                                    it.programServiceId, "", "", "", "",
                                    "","", UserUtils.getTokenAuth(mContext),
                                    "", "", "","","",battery ,
                                    object : ApiRestHelper.ValidateServiceCallback {
                                        override fun onSuccess(validateServiceResponse: ValidateServiceResponse) {
                                            // A successful validation is shown only through
                                            // displayDialogServiceRegistred with the server's
                                            // message.
                                            mView.displayDialogServiceRegistred(validateServiceResponse.message)
                                        }

                                        override fun onFailure(message: String) {
                                            Toast.makeText(mContext, message,Toast.LENGTH_SHORT).show()
                                        }

                                    }
                            )
                        }
                    }

                    override fun onFailure(message: String) {
                        Toast.makeText(mContext, message,Toast.LENGTH_SHORT).show()
                    }

                    // This no-argument failure variant has an empty body, so that failure gives
                    // the user no feedback.
                    override fun onFailure() {
                     }

                })
    }

    /**
     * Turns the coordinates into an address by reverse geocoding, and only then posts the panic
     * request. The same address string is used as both the address and the reference.
     */
    override  fun ServicePanic(affKey: String, lat: String, long: String, plid: String){
        val postParam = JSONObject()

        try {
            GoogleApiRepository(mContext).getDirectionGeocode(
                    LatLng(lat.toDouble(), long.toDouble()),
                    mContext.getString(R.string.api_key_map),

                    object : GoogleApiRepository.GeocodingListener {
                        // A geocoding failure shows a toast and no panic request is sent.
                        override fun failure(msg: String) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
                        }

                        override fun onSuccess(directionStr: String) {

                            postParam.put("asslAddress", directionStr)
                            postParam.put("asslReference", directionStr)
                            postParam.put("asslLatitude", lat)
                            postParam.put("asslLongitude", long)
                            postParam.put("asslIsDestinationAdress", "0")
                            postParam.put("asslIsOriginAdress", "1")
                            // No callback is passed, so the outcome of the panic request does not
                            // come back to the view through this method.
                            mAssistanceRepository .requestServicePanic(postParam.toString(), affKey, plid)

                        }


                    }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the action-bar text only when the event type is "Compartido"; any other type,
     * including null, returns an empty string. For example, numEvents "3" gives "3 eventos
     * disponibles", while "0" or a negative count gives the no-events string resource.
     */
    fun getEventAvailable(servicesResponse: ServicesResponse) : String{
        var message = ""
        if (servicesResponse.typeEvent.equals("Compartido")) {
            // Integer.valueOf throws NumberFormatException when numEvents is not an integer
            // string.
            val numEvent : Int = Integer.valueOf(servicesResponse.numEvents)
            message =  if (numEvent <= 0) mContext.getString(R.string.sin_evento_disponible) else servicesResponse.numEvents + " eventos disponibles";
        }
        return message
    }
    /**
     * validateCost compares each service's availables against this value. Services that do not
     * match it, and that have events "0", get the excess dialog.
     */
    companion object {
        //Availability value of services without an event limit
        const val VALIDATE_ASSISTANCE_WITCH_COST = "Ilimitado"
    }

}
