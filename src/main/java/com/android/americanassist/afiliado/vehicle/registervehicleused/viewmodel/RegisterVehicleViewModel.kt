/*
 * Drives the used-vehicle registration form: it loads the fields required for a chosen vehicle
 * type and turns the user's answers into a JSON array saved in SharedPreferences.
 * getFieldTextVehicle asks VehicleRepository for the type's fields and publishes the resulting
 * rows through showFieldTypeLiveData, toggles the save button through showButtonSave and reports
 * messages through showMessageLiveData. generateArrayJsonAnswer later reads the answers that
 * VehicleRegisterAdapter wrote into its items. setVehicleRepository must be called before
 * getFieldTextVehicle, and setActivity before generateArrayJsonAnswer for messages to include
 * localized text, because both fields are used through safe calls.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.viewmodel

import android.app.Activity
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.vehicle.connection.repository.VehicleRepository
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.VehicleRegister
import com.android.americanassist.afiliado.vehicle.registervehicleused.view.VehicleRegisterAdapter

import org.json.JSONArray
import org.json.JSONObject

class RegisterVehicleViewModel : ViewModel() {
    companion object {
        /**
         * This is the SharedPreferences key under which generateArrayJsonAnswer stores the answer
         * array.
         */
        const val DATA_VEHICLE = "data_new_vehicle"
        /**
         * This is the JSON key for the vehicle type id, which is appended as the last element of
         * that array.
         */
        const val TYPE_VEHICLE = "TIPO_VEHICULO"
    }

    var mActivity: Activity? = null

    /**
     * Holds the type id from the latest getFieldTextVehicle call; it is written into the saved
     * JSON.
     */
    var mTypeVehicle: String? = null

    var mVehicleRepository: VehicleRepository? = null

    /**
     * Carries the adapter position of a tapped type selector row.
     */
    var setTypeVehicleLiveData = MutableLiveData<Int>()
    var showFieldTypeLiveData = MutableLiveData<List<VehicleRegister>>()
    var showMessageLiveData = MutableLiveData<String>()
    var showProgressBar = MutableLiveData<Boolean>()
    var showButtonSave = MutableLiveData<Boolean>()

    /**
     * Holds the rows placed before the loaded fields in every ACCEPTED result; its index 0 is the
     * type selector.
     */
    val arrayForm = arrayListOf<VehicleRegister>()

    fun setVehicleRepository(vehicleRepository: VehicleRepository) {
        this.mVehicleRepository = vehicleRepository
    }

    fun setActivity(activity: Activity) {
        this.mActivity = activity
    }

    /**
     * Asks the server's register form; its first field (the vehicle type) becomes the selector row,
     * arrayForm[0], and is shown alone until a type is picked.
     */
    fun getDataFormVechicle() {
        mVehicleRepository?.getDataVehicleForm(object : ApiRestHelper.GeneralResponseCallback<VehicleRegister> {
            override fun onSuccess(response: VehicleRegister?) {
                arrayForm.clear()
                response?.field?.firstOrNull()?.let {
                    it.showForm = false
                    arrayForm.add(it)
                }
                showFieldTypeLiveData.value = ArrayList(arrayForm)
                showProgressBar.value = false
            }

            override fun onFailure(message: String?) {
                showProgressBar.value = false
                showMessageLiveData.value = message
            }

            override fun onFailure() {
                showProgressBar.value = false
            }
        })
    }

    /**
     * With no repository set, the call does nothing and no LiveData changes.
     */
    fun getFieldTextVehicle(typeVehicleId: String?, programServiceId: String?, typeVehicle: String?){
        mTypeVehicle = typeVehicleId
        mVehicleRepository?.getValidateDataTypeVehicle(
            programServiceId,
            typeVehicleId,
            object : ApiRestHelper.GeneralResponseCallback<VehicleRegister> {
                override fun onSuccess(response: VehicleRegister?) {
                    val listData: ArrayList<VehicleRegister> = arrayListOf()
                    // response must be non-null here, or the !! throws.
                    when (response!!.status) {
                        ApiRestResponse.Status.ACCEPTED -> {
                            // This step requires arrayForm to hold at least one row, because its
                            // first row shows the type name the user picked.
                            arrayForm[0].mTypeVehicle.typeVehicle = typeVehicle
                            listData.addAll(arrayForm)
                            // Every returned field is marked showForm = true so the adapter draws
                            // it as a text row. The same list is posted after each append, so the
                            // last post holds all the fields. With zero fields nothing is posted
                            // and the save button is left as it was.
                            response.field!!.forEachIndexed { index, _ ->
                                response.field!![index].showForm = true
                                listData.add(response.field!![index])
                                showFieldTypeLiveData.value = listData
                                showButtonSave.value = true
                            }
                        }

                        // MSG, any other status and onFailure() all replace the list with a single
                        // selector row showing typeVehicle and hide the save button; only MSG also
                        // shows the server message.
                        ApiRestResponse.Status.MSG -> {
                            val register = VehicleRegister()
                            register.showForm = false
                            register.mTypeVehicle.typeVehicle = typeVehicle

                            val listdata: ArrayList<VehicleRegister> = arrayListOf()
                            listdata.add(register)

                            showButtonSave.value = false
                            showMessageLiveData.value = response.message
                            showFieldTypeLiveData.value = listdata
                        }
                        else -> {
                            val response = VehicleRegister()
                            response.showForm = false
                            response.mTypeVehicle.typeVehicle = typeVehicle

                            val listdata: ArrayList<VehicleRegister> = arrayListOf()
                            listdata.add(response)

                            showButtonSave.value = false
                            showFieldTypeLiveData.value = listdata
                        }
                    }
                }

                // A failure with a message only shows that message; the current rows and the save
                // button stay as they are.
                override fun onFailure(message: String?) {
                    showMessageLiveData.value = message
                }

                override fun onFailure() {
                    val response = VehicleRegister()
                    response.showForm = false
                    response.mTypeVehicle.typeVehicle = typeVehicle

                    val listData: ArrayList<VehicleRegister> = arrayListOf()
                    listData.add(response)

                    showButtonSave.value = false
                    showFieldTypeLiveData.value = listData
                }
            })
    }


    /**
     * Returns true when a required field is missing; the array is saved to preferences either way.
     */
    fun generateArrayJsonAnswer(vehicleRegisterAdapter: VehicleRegisterAdapter, pref: SharedPreferences): Boolean{
        var messageError = false
        val dataField = vehicleRegisterAdapter.mValues
        val dataArrayJson = JSONArray()
        // The first item is the vehicle type selector, not a text field
        dataField.forEachIndexed { index, vehicleRegister ->
            if(index>0){
                val json = JSONObject()
                // For a required field, a missing answer leaves an empty object in that slot and
                // sets the message. If several fields are missing, the message names the last one,
                // because each assignment overwrites the one before.
                if(vehicleRegister.isRequired == 1){
                    if(ConfigUtils.validateString(vehicleRegister.mAnswer)){
                        json.put(vehicleRegister.descriptionField!!, vehicleRegister.mAnswer)
                    } else{
                        messageError = true
                        showMessageLiveData.value = "${mActivity?.getString(R.string.ingrese)} ${vehicleRegister.placeHolder}"
                    }
                } else{
                    // Optional answers are put as they are; org.json's put with a null value
                    // removes the key, so an unanswered optional field yields {}.
                    json.put(vehicleRegister.descriptionField!!, vehicleRegister.mAnswer)
                }
                dataArrayJson.put(json)
            }

        }

        // A final object carries the type id, or stays empty if no type was loaded. For example, a
        // selector row plus one required field PLACA answered ABC, with type id 5, saves [{PLACA:
        // ABC}, {TIPO_VEHICULO: 5}].
        val json = JSONObject()
        if(mTypeVehicle!=null) {
            json.put(TYPE_VEHICLE, mTypeVehicle)
        }

        dataArrayJson.put(json)

        val mEditRegister = pref.edit()
        mEditRegister.putString(DATA_VEHICLE, dataArrayJson.toString())
        // apply writes asynchronously, so the stored value is visible in memory at once but may
        // reach disk later.
        mEditRegister.apply()

        return messageError
    }

}
