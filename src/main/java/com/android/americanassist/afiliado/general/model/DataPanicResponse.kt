/*
 * Gson model of a panic request reply: an error flag, a message, and the service, program-service
 * and program ids, all nullable.
 */
package com.android.americanassist.afiliado.general.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataPanicResponse {

    @SerializedName("error")
    @Expose
    @JvmField
    var error: Boolean? = null

    @SerializedName("mensaje")
    @Expose
    @JvmField
    var message: String? = null

    @SerializedName("id_servicio")
    @Expose
    @JvmField
    var serviceId: String? = null

    @SerializedName("id_programa_servicio")
    @Expose
    @JvmField
    var programServiceId: String? = null

    @SerializedName("id_programa")
    @Expose
    @JvmField
    var planId: String? = null
}
