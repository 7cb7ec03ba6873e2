/*
 * Loads a service's description, validates and creates an assistance service, and sends the user
 * to a phone call, a web page or another app according to the assistance type, publishing each
 * outcome through LiveData. setConnections must run first to build the repositories, context and
 * preferences, and the setters must fill the ids before getServiceInfoViewModel or sendData read
 * them, because unset lateinit fields throw. Each network call sets load to true and each callback
 * branch sets it back to false. For call_type, sendData chains into registerCallViewModel once
 * validation returns an assistance id. checkTracker should run before sendData, or empty
 * coordinates are sent.
 */
package com.android.americanassist.afiliado.assistance.servicedescription.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.assistance.servicedescription.model.ActionView
import com.android.americanassist.afiliado.assistance.servicedescription.model.ServiceInformation
import com.android.americanassist.afiliado.assistance.servicedescription.model.ServiceInformationRepository
import com.android.americanassist.afiliado.detailAssistance.model.ValidateServiceResponse
import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.UserUtils

class ServiceInformationViewModel: ViewModel() {

    // Declarations
    lateinit var mContext: Context

    private lateinit var mServiceInformationRepository: ServiceInformationRepository

    private lateinit var mAssistanceRepository: AssistanceRepository

    /**
     * Expected to hold one of the companion type constants; it picks the routing branch in
     * sendData and is sent with both service-info and call-registration requests.
     */
    private lateinit var mAssistanceType: String

    private lateinit var mServiceId: String
    private lateinit var mPlanId: String
    private lateinit var mProgramId: String
    private lateinit var mCarId: String
    private lateinit var mCosts: String
    /**
     * Stays empty until checkTracker obtains a location, and is sent to validation as it is.
     */
    private var mLatitude: String = ""
    private var mLongitude: String = ""

    /**
     * Backed by the "PamData" file; sendData requires its country, cliente and idcuenta entries to
     * be present.
     */
    lateinit var prefs: SharedPreferences

    var message: MutableLiveData<String> = MutableLiveData()
    var tocall: MutableLiveData<String?> = MutableLiveData()
    var toweb: MutableLiveData<String?> = MutableLiveData()
    /**
     * Carries the preferences object itself, not a string, for the observer to read from.
     */
    var toApp: MutableLiveData<SharedPreferences?> = MutableLiveData()
    var information: MutableLiveData<ServiceInformation> = MutableLiveData()
    var load: MutableLiveData<Boolean> = MutableLiveData()
    var createService: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the two hyphen-separated parts of a validation failure message.
     */
    var showCallCenter: MutableLiveData<ArrayList<String>> = MutableLiveData()

    companion object {
        const val ASSISTANCE_TO_NORMAL = "normal"
        const val ASSISTANCE_TO_CALL = "call_type"
        const val ASSISTANCE_TO_WEBVIEW = "web_type"
        const val ASSISTANCE_TO_OPEN_APP = "app_type"
        const val ASSISTANCE_TYPE = "assistance_type"
        const val PROGRAM_ID = "program_id"
        const val CAR_ID = "car_id"
        const val COSTS = "costs_event"
    }

    fun setConnections(context: Context){
        // The application context keeps this ViewModel, which outlives activities, from holding an
        // Activity.
        mServiceInformationRepository = ServiceInformationRepository(context.applicationContext)
        mAssistanceRepository = AssistanceRepository(context.applicationContext)
        mContext = context.applicationContext
        prefs = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE)
    }


    fun setAssistanceType(assistanceType: String) {
        mAssistanceType = assistanceType
    }

    fun setServiceId(serviceId: String) {
        mServiceId = serviceId
    }

    fun setPlanId(planId: String) {
        mPlanId = planId
    }

    fun setProgramId(id: String) {
        mProgramId = id
    }

    fun setCarId(carId: String) {
        mCarId = carId
    }

    fun setCosts(costs: String) {
        mCosts = costs
    }

    fun getServiceInfoViewModel(){

        load.value = true

        mServiceInformationRepository.getServiceInfoRepository(mServiceId,
            mAssistanceType,
            mProgramId,
            object: ApiRestHelper.GeneralResponseCallback<ServiceInformation> {
                override fun onSuccess(response: ServiceInformation?) {
                    // The non-null assertion throws if the callback delivers null; ACCEPTED
                    // publishes the information, MSG shows its detail, and any other status only
                    // stops loading.
                    when(response!!.status){
                        ApiRestResponse.Status.ACCEPTED -> {
                            information.value = response
                            load.value = false
                        }
                        ApiRestResponse.Status.MSG -> {
                            message.value = response.detail
                            load.value = false
                        }
                        else -> {
                            load.value = false
                        }
                    }
                }

                override fun onFailure(msg: String?) {
                    message.value = msg
                    load.value = false
                }

                // A failure without a message gives the user no text, only ends loading.
                override fun onFailure() { load.value = false }

            })
    }

    fun registerCallViewModel(action: ActionView, idAsistance: String){
        load.value = true

        mServiceInformationRepository.registerCallRepository(
            idAsistance,
            mAssistanceType,
            object: ApiRestHelper.GeneralResponseCallback<ApiRestResponse> {
                override fun onSuccess(response: ApiRestResponse?) {
                    when(response!!.status){
                        ApiRestResponse.Status.ACCEPTED -> {
                            // The number or target comes from the action, not the response, so the
                            // observer only gets it after the server accepts the registration.
                            tocall.value = action.info
                            load.value = false
                        }
                        ApiRestResponse.Status.MSG -> {
                            message.value = response.detail
                            load.value = false
                        }
                        else -> {
                            load.value = false
                        }
                    }
                }

                override fun onFailure(msg: String?) {
                    message.value = msg
                    load.value = false
                }

                override fun onFailure() { load.value = false }

            })
    }

    /**
     * Every branch is empty, so the only effect is an empty message when the type fails
     * ConfigUtils.validateString.
     */
    fun validateViewType(){
        if (ConfigUtils.validateString(mAssistanceType)) {
            when (mAssistanceType) {
                ASSISTANCE_TO_CALL -> {

                }
                ASSISTANCE_TO_WEBVIEW -> {

                }
                ASSISTANCE_TO_OPEN_APP -> {

                }
            }
        }else{
            message.value= ""
        }
    }

    fun sendData(action: ActionView){
        load.value = true

        // Any missing key throws here, before the request starts and after load was set to true,
        // so loading is never cleared.
        val country = prefs.getString("country",null)!!
        val client = prefs.getString("cliente",null)!!
        val accountId = prefs.getString("idcuenta",null)!!

        // Arguments are positional: "EME" and the empty strings fill fixed slots, so their order
        // must match the repository method exactly.
        mAssistanceRepository.getValidateService(client,
            accountId,
            mPlanId,
            mServiceId,
            "EME",
            "",
            mLatitude,
            mLongitude,
            "",
            country,
            "",
            mProgramId,
            "",
            mCarId,
            "",
            "",
            "",
            "",
            UserUtils.getTokenAuth(mContext),
            mCosts,
            "",
            "",
            "",
            "",
            "",
            object: ApiRestHelper.ValidateServiceCallback {
                override fun onSuccess(validateServiceResponse: ValidateServiceResponse?) {
                    // Compares against literal strings equal to the companion constants; "normal"
                    // or any other type emits nothing but still clears loading.
                    when (mAssistanceType) {
                        "call_type" -> {
                            createService.value = validateServiceResponse!!.message
                            if (ConfigUtils.validateString(action.info)){
                                if (ConfigUtils.validateString(validateServiceResponse.assistanceId)){
                                    // Only a non-blank assistance id lets the call be registered;
                                    // the phone data itself is emitted later by
                                    // registerCallViewModel.
                                    registerCallViewModel(action, validateServiceResponse.assistanceId)
                                }else{
                                    Toast.makeText(mContext, mContext.getString(R.string.ha_ocurrido_un_error_por_favor_vuelve_a_intentar), Toast.LENGTH_SHORT).show()
                                }
                            }else{
                                // The Toast joins the missing-phone message, a label and the
                                // account id, e.g. text plus "…" plus the idcuenta value.
                                Toast.makeText(mContext, mContext.getString(R.string.no_se_configura_telefono)+ mContext.getString(R.string.cuenta_puntos)+accountId, Toast.LENGTH_SHORT).show()
                            }
                        }
                        "web_type" -> {
                            createService.value = validateServiceResponse!!.message
                            if (ConfigUtils.validateString(action.info))
                                toweb.value = action.info
                            else
                                Toast.makeText(mContext, mContext.getString(R.string.no_se_configura_url)+mContext.getString(R.string.cuenta_puntos)+accountId, Toast.LENGTH_SHORT).show()
                        }
                        "app_type" -> {
                            createService.value =  validateServiceResponse!!.message
                            // Unlike the call and web branches, no check on action.info is made
                            // before routing.
                            toApp.value = prefs
                        }
                    }
                    load.value = false
                }

                override fun onFailure(msg: String) {
                    // The message is expected as two hyphen-joined parts: "A-B" yields [A, B],
                    // "A-B-C" keeps only A and B, and a message without a hyphen makes splits[1]
                    // throw.
                    val splits: List<String> = msg.split("-")
                    val list: ArrayList<String> = ArrayList()
                    list.add(splits[0])
                    list.add(splits[1])
                    showCallCenter.value = list
                    load.value = false
                }

            })
    }
    /**
     * Only overwrites the coordinates when a location is available; otherwise earlier values,
     * possibly empty, are kept.
     */
    fun checkTracker(gpsTracker: GPSTracker){

        if(gpsTracker.canGetLocation()) {
            mLatitude = gpsTracker.latitude.toString()
            mLongitude = gpsTracker.longitude.toString()
        }
    }
}
