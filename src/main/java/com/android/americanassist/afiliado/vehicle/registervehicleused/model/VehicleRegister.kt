/*
 * Gson model for the vehicle registration form and its server reply. One class serves both as the
 * response envelope and as a single form field: the top-level object carries the status code,
 * message and the nested "fields" list, and each entry in that list is itself a VehicleRegister
 * describing one question. A field can offer fixed choices through "options", parsed as
 * TypeVehicle items.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.model

import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class VehicleRegister {

    var mTypeVehicle = TypeVehicle()

    /**
     * The JSON key "field" is also read into TypeVehicle.typeVehicle; here it holds this entry's
     * description.
     */
    @SerializedName("field")
    @Expose
    var descriptionField: String? = null

    @SerializedName("is_required")
    @Expose
    var isRequired: Int? = null

    /**
     * Values of field response_status mapped to a status:
     *   - AC: ACCEPTED
     *   - ALE: ALERT
     *   - ALP: ALP
     *   - MSG: MSG
     *   - RED: REDIRECT
     *   - anything else: UNKNOWN
     */
    @SerializedName("response_status")
    @Expose
    var responseStatus: String? = null

    /**
     * Same type as the enclosing object, so a reply nests its questions one level down and each
     * may carry its own options.
     */
    @SerializedName("fields")
    @Expose
    var field: List<VehicleRegister>? = null

    @SerializedName("options")
    @Expose
    var dataTypeVehicle: List<TypeVehicle>? = null

    /**
     * Has no Gson annotations.
     */
    var showForm: Boolean? = null

    /**
     * Gets the status of this VehicleRegister.
     * @return The status.
     */
    val status: ApiRestResponse.Status
        get() = when (responseStatus) {
            "AC" -> ApiRestResponse.Status.ACCEPTED
            "ALE" -> ApiRestResponse.Status.ALERT
            "ALP" -> ApiRestResponse.Status.ALP
            "MSG" -> ApiRestResponse.Status.MSG
            "RED" -> ApiRestResponse.Status.REDIRECT
            else -> ApiRestResponse.Status.UNKNOWN
        }

    @SerializedName("placeholder")
    @Expose
    var placeHolder: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    var mAnswer: String? = null
}
