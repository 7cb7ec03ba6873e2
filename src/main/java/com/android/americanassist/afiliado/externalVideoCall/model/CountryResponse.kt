package com.android.americanassist.afiliado.externalVideoCall.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
 * One country of Webservice.getCountries: the code sent with the video-call requests and the name
 * shown in the country picker.
 */
class CountryResponse {

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("name")
    @Expose
    var countryName: String? = null
}
