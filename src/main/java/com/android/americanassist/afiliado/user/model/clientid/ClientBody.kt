/*
 * Gson model for a response whose results array is read into a list of ClientResponse entries.
 */
package com.android.americanassist.afiliado.user.model.clientid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ClientBody(
    @SerializedName("results")
    @Expose
    val results: ArrayList<ClientResponse>
)
