/*
 * Base class for server replies. Gson fills three raw strings, and the status and action getters
 * map the short codes to enums on every read. A null or unrecognised code falls back to UNKNOWN.
 * The class is open so subclasses can add their own payload.
 */
package com.android.americanassist.afiliado.general.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ApiRestResponse {
    @SerializedName("response_status")
    @Expose
    var responseStatus: String? = null

    /**
     * Reads either "details" or "detail"; if both appear, Gson keeps the one it reads last.
     */
    @SerializedName("details", alternate = ["detail"])
    @Expose
    var detail: String? = null

    @SerializedName("response_action")
    @Expose
    var responseAction: String? = null

    /**
     * Matching is exact and case-sensitive, so "ac" or " AC" maps to UNKNOWN.
     */
    val status: Status
        get() = when (responseStatus) {
            "AC" -> Status.ACCEPTED
            "ALE" -> Status.ALERT
            "RED" -> Status.REDIRECT
            "MSG" -> Status.MSG
            "ALP" -> Status.ALP
            else -> Status.UNKNOWN
        }

    enum class Status {
        ACCEPTED, ALERT, REDIRECT, MSG, ALP, UNKNOWN
    }

    val action: Action
        get() = when (responseAction) {
            "version_lock" -> Action.VERSION_LOCK
            "update_suggestion" -> Action.UPDATE_SUGGESTION
            else -> Action.UNKNOWN
        }

    enum class Action {
        VERSION_LOCK, UPDATE_SUGGESTION, UNKNOWN
    }
}
