/*
 * Gson model of one client entry, mapped from cltId, cltName and cltIsActive. It is Serializable,
 * so it can be passed as an Intent extra.
 */
package com.android.americanassist.afiliado.user.model.clientid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientResponse(
    @SerializedName("cltId")
    @Expose
    val cltId: Int,
    @SerializedName("cltName")
    @Expose
    val cltName: String,
    @SerializedName("cltIsActive")
    @Expose
    val cltIsActive: Boolean
) : Serializable
