/*
 * Carries only the optional error message Gson reads from the JSON "error" field.
 */
package com.android.americanassist.afiliado.detailAssistance.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdressForServicePanic {

    @Expose
    @SerializedName("error")
    private val _error: String? = null
    val error: String?
        get() = _error

}
