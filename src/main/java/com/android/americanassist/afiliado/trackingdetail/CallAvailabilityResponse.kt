/*
 * Gson model holding one nullable flag, read from the JSON field "valid".
 */
package com.android.americanassist.afiliado.trackingdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CallAvailabilityResponse {

    @SerializedName("valid")
    @Expose
    var isValid: Boolean? = null
}
