/*
 * Gson maps the questions, response_status and response_action JSON keys onto these fields, and
 * each field stays null when its key is absent.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExistingQuestionsResponse {

    @SerializedName("questions")
    @Expose
    val questions: Boolean? = null

    @SerializedName("response_status")
    @Expose
    val responseStatus: String? = null

    @SerializedName("response_action")
    @Expose
    val responseAction: String? = null
}
