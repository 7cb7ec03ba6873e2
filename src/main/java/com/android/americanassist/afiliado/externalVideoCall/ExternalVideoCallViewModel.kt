/*
 * Holds the chosen country and assistance number and runs two repository requests: one loads the
 * country list and the other sends an assistance id and country code to request a code.
 * setConnections must run before consultCountries or sendData, because both use the repository and
 * the context it sets. Each request posts true to load, then false once its callback returns.
 * Results reach the view through showCountries, showMessage or goActivityValidateCode.
 */
package com.android.americanassist.afiliado.externalVideoCall

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.externalVideoCall.model.CountryResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.trackingdetail.CallAvailabilityResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.VideoCallRepository

class ExternalVideoCallViewModel : ViewModel() {

    /**
     * Used only to resolve string resources for showMessage; it is lateinit, so reading it before
     * setConnections throws.
     */
    lateinit var mContext: Context
    private var mVideoCallRepository: VideoCallRepository? = null

    /**
     * All four LiveData fields are updated with postValue, which lets the repository callbacks set
     * them from any thread.
     */
    val load = MutableLiveData<Boolean>()
    val goActivityValidateCode = MutableLiveData<Boolean>()
    val showMessage = MutableLiveData<String?>()
    val showCountries = MutableLiveData<List<CountryResponse>?>()

    /**
     * Holds an empty CountryResponse until saveSelectedCountry replaces it, so
     * correctlyValidatedCountryCode checks the default code until then.
     */
    var country: CountryResponse = CountryResponse()
    var assistanceNumber: String = ""

    fun setConnections(
        videoCallRepository: VideoCallRepository,
        context: Context
    ) {
        mVideoCallRepository = videoCallRepository
        mContext = context
    }

    fun consultCountries() {
        load.postValue(true)
        mVideoCallRepository!!.getCountriesRepository(object : ApiRestHelper.CountriesCallback {
            override fun onSuccess(response: List<CountryResponse>?) {
                load.postValue(false)
                // An empty list posts a message instead of showing the countries, so the view
                // never gets an empty country list.
                if (response!!.isNotEmpty()) {
                    showCountries.postValue(response)
                } else {
                    showMessage.postValue(mContext.getString(R.string.sin_datos_por_favor_intente_mas_tarde))
                }
            }
            override fun onFailure(message: String?) {
                load.postValue(false)
                showMessage.postValue(message)
            }
        })
    }

    fun sendData(assistanceId: String, codeCountry: String) {
        load.postValue(true)
        mVideoCallRepository!!.sendRequestCodeRepository(assistanceId, codeCountry, object : ApiRestHelper.CodeCallback {
                override fun onSuccess(response: CallAvailabilityResponse?) {
                    load.postValue(false)
                    // Comparing with true treats a null isValid the same as false, which posts the
                    // not-sent message.
                    if (response!!.isValid == true){
                        // Navigation is posted before the success message, so observers get both
                        // values from one response.
                        goActivityValidateCode.postValue(true)
                        showMessage.postValue(mContext.getString(R.string.se_ha_enviado_codigo_exitosamente))
                    } else{
                        showMessage.postValue(mContext.getString(R.string.no_se_ha_enviado_codigo))
                    }
                }
                override fun onFailure(message: String?) {
                    load.postValue(false)
                    showMessage.postValue(message)
                }
            })
    }

    fun saveSelectedCountry(countryValid: CountryResponse){
        country = countryValid
    }

    fun saveAssistanceNumber(assistanceNumberValid: String){
        assistanceNumber = assistanceNumberValid
    }

    fun correctlyValidatedAssistanceNumber(): Boolean{
        return ConfigUtils.validateString(assistanceNumber)
    }

    fun correctlyValidatedCountryCode(): Boolean{
        // Only the code of the selected country is checked, not its name.
        return ConfigUtils.validateString(country.code)
    }
}
