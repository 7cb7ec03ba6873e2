/*
 * Gson model for one vehicle-type option, pairing the "idvh" identifier with the "field" display
 * text.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TypeVehicle {
    @SerializedName("idvh")
    @Expose
    var typeVehicleId: String? = null

    @SerializedName("field")
    @Expose
    var typeVehicle: String? = null
}
