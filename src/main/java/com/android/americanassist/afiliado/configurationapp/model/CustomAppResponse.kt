/*
 * Holds one custom app configuration as read by Gson. Each field is filled only from the JSON key
 * named in its annotation and stays null when that key is missing. The fields are private vals
 * behind plain getters, so callers can read the id, user, colours, code and logo but never change
 * them after parsing.
 */
package com.android.americanassist.afiliado.configurationapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomAppResponse {

    @SerializedName("id")
    @Expose
    private val id: Int? = null

    @SerializedName("user")
    @Expose
    private val user: Int? = null

    @SerializedName("primaryColor")
    @Expose
    private val primaryColor: String? = null

    @SerializedName("accentColor")
    @Expose
    private val accentColor: String? = null

    @SerializedName("code")
    @Expose
    private val code: String? = null

    @SerializedName("logo")
    @Expose
    private val logo: String? = null

    fun getId(): Int? {
        return id
    }

    fun getUser(): Int? {
        return user
    }

    fun getPrimaryColor(): String? {
        return primaryColor
    }

    fun getAccentColor(): String? {
        return accentColor
    }

    fun getCode(): String? {
        return code
    }

    fun getLogo(): String? {
        return logo
    }
}
