/*
 * Gson model that extends ApiRestResponse with a language field, which stays null when the JSON
 * has no language key.
 */
package com.android.americanassist.afiliado.user.model

import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseUserSetting : ApiRestResponse() {

    @SerializedName("language")
    @Expose
    var language: String? = null
}
