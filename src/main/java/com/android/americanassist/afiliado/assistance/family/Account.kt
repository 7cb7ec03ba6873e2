/*
 * Gson model of one account that reads accountId and programId from the idaccount and idprogram
 * keys, while nameFamily and imageFamily have no JSON mapping.
 */
package com.android.americanassist.afiliado.assistance.family

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Account {
    @SerializedName("idaccount")
    @Expose
    val accountId: String? = null
    @SerializedName("idprogram")
    @Expose
    val programId: String? = null
    var nameFamily: String? = null
    var imageFamily: Int = 0

}
