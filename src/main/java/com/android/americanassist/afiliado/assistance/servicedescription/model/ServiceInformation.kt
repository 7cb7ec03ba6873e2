/*
 * Gson model of a service's title, message and optional action. It extends ApiRestResponse, so it
 * also carries that type's shared response fields, and its private setters leave filling it to
 * deserialization.
 */
package com.android.americanassist.afiliado.assistance.servicedescription.model

import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceInformation: ApiRestResponse() {

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    @SerializedName("action")
    @Expose
    var actionView: ActionView? = null
        private set
}
