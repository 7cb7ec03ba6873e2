/*
 * Gson request body for creating an affiliate account; clientId is written under the JSON key
 * client_id.
 */
package com.android.americanassist.afiliado.register.model

import com.google.gson.annotations.SerializedName

data class CreateAccountAffiliate (
        val username: String,
        val email: String,
        val address: String,
        val phone: String,
        val password: String,
        @SerializedName("client_id") val clientId: Int
)
