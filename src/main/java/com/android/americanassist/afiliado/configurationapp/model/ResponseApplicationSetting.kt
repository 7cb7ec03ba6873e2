/*
 * Adds the settings update time to the shared API response, taken from the JSON key update_at and
 * kept as a raw string.
 */
package com.android.americanassist.afiliado.configurationapp.model

import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseApplicationSetting : ApiRestResponse() {

    @SerializedName("update_at")
    @Expose
    var updateDate: String? = null
}
