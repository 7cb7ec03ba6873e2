/*
 * Holds a client record as read-only properties that Gson can build from JSON and that Java
 * serialization can carry as a whole.
 */
package com.android.americanassist.afiliado.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ClientUser(
    @SerializedName("cltId")
    @Expose
    val cltId: Int,
    @SerializedName("cltName")
    @Expose
    val cltName: String,
    val cltUserMod: String,
    val cltCreatedAt: String,
    val cltUpdatedAt: String,
    val cltTimeZone: String,
    val cltLanguage: String,
    val cltNitIdentifier: String,
    val cltIsActive: Boolean,
    val cltEntities: Int,
    val cltEmail: String,
    val cltCoordinates: String,
    @SerializedName("cltInfoApiKey")
    @Expose
    val cltInfoApiKey: String
) : Serializable
