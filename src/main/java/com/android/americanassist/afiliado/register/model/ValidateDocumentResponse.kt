/*
 * Gson-read reply holding a list of Account entries plus detail, response_action and
 * response_status, each left null when its key is missing from the JSON.
 */
package com.android.americanassist.afiliado.register.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateDocumentResponse {

    @Expose
    @SerializedName("accounts")
    var accounts: List<Account>? = null
        private set
    @Expose
    @SerializedName("detail")
    var detail: String? = null
        private set
    @Expose
    @SerializedName("response_action")
    var responseAction: String? = null
        private set
    @Expose
    @SerializedName("response_status")
    var responseStatus: String? = null
        private set

}
