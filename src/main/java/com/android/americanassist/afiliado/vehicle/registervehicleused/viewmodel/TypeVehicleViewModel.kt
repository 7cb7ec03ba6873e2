/*
 * Loads the list of vehicle types offered in the registration form and publishes it through
 * showDataTypeVehicle. getDataTypeVehicle asks VehicleRepository for the form data and, when the
 * response status is AC, gathers the type entries nested in every returned field into one flat
 * list. setVehicleRepository must run first, because the fetch is skipped through a safe call when
 * no repository is set.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.vehicle.connection.repository.VehicleRepository
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.TypeVehicle
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.VehicleRegister

class TypeVehicleViewModel : ViewModel() {

    var mVehicleRepository: VehicleRepository? = null

    var showDataTypeVehicle = MutableLiveData<List<TypeVehicle>>()

    fun setVehicleRepository(vehicleRepository: VehicleRepository){
        this.mVehicleRepository = vehicleRepository
    }

    fun getDataTypeVehicle(){
        // The list is built fresh on each call, so each fetch publishes only its own types.
        val arrayDataTypeVehicle = arrayListOf<TypeVehicle>()
        mVehicleRepository?.getDataVehicleForm(object :ApiRestHelper.GeneralResponseCallback<VehicleRegister>{
            override fun onSuccess(response: VehicleRegister?) {
                // Any status other than AC posts nothing; response must be non-null, or the !!
                // throws.
                if(response?.responseStatus!! == "AC"){
                    response.field!!.forEachIndexed { index, _ ->
                        response.dataTypeVehicle = response.field!![index].dataTypeVehicle
                        response.dataTypeVehicle!!.forEachIndexed { typeIndex, _ ->
                            val dataVehicle = response.dataTypeVehicle!![typeIndex]
                            arrayDataTypeVehicle.add(dataVehicle)
                            // The same list instance is posted after each add, so observers end up
                            // with every type.
                            showDataTypeVehicle.value = arrayDataTypeVehicle
                        }
                    }
                }
            }

            override fun onFailure(message: String?) {

            }

            override fun onFailure() {

            }
        })
    }
}
