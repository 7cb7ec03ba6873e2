/*
 * Gson model of a response holding two status strings, a message and a list of VehicleModel
 * entries. SerializedName maps each property from a different JSON key.
 */
package com.android.americanassist.afiliado.vehicle.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarInformationResponse {
    @SerializedName("response_action")
    @Expose
    val responseAction: String? = null

    @SerializedName("response_status")
    @Expose
    val responseStatus: String? = null

    @SerializedName("modelos")
    @Expose
    var models: List<VehicleModel>? = null

    @SerializedName("mensaje")
    @Expose
    val message: String? = null
    override fun toString(): String {
        return "CarInformationResponse{" +
                ", responseAction=" + responseAction +
                ", responseStatus=" + responseStatus +
                ", models='" + models +
                ", message='" + message +
                '}'
    }

}
