/*
 * Holds one assistance record read from JSON, where the annotated properties take their values
 * from wire keys with other names, such as assId or sId. It is Serializable, so the whole record
 * can be passed along as one object. The only behaviour it adds is getStatus, which turns the text
 * stage code sId into a typed stage.
 */
package com.android.americanassist.afiliado.tracking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ResultAssistance(
    @Expose @SerializedName("assId") val idAssistance: Int,
    val account: String,
    val plan: String,
    @Expose @SerializedName("name_spId") val spName: String,
    @Expose @SerializedName("spId") val spId: String,
    @Expose @SerializedName("sId") val sId: String,
    @Expose @SerializedName("ssId") val ssId: String,
    val assServiceCondition: String,
    @Expose @SerializedName("assStatus") val assServiceStatus: String,
    @Expose @SerializedName("assType") val priorityOfAttention: String,
    @Expose @SerializedName("nextStage_ssId") val serviceStageIdCode: String,
    @Expose @SerializedName("afiliate_name") val affiliateName: String,
    @Expose @SerializedName("provider_name") val providerName: String,
    @Expose @SerializedName("mostrar_mapa") val showMap: Boolean,
    @Expose @SerializedName("flag_status") val serviceStatus: String,
    val assMadePoll: Boolean,
    val assMadeAudit: Boolean,
    val assRefund: Boolean,
    val assUserOpening: String,
    val assUserAttendant: String,
    val assUserAttendantId: Int,
    @Expose @SerializedName("assSchedulingDate") val assSchedulingDate: String = "",
    @Expose @SerializedName("assCreatedAt") val createdService: String,
    val assDateManagement: String,
    val assProperty: String = "",
    val procId: Int
) : Serializable {

    /**
     * Constants follow the numeric stage codes in order, so each ordinal equals its sId code minus
     * one: OPENING is code 1 and ENDING is code 10. Reordering them breaks that match.
     */
    enum class AssistanceStatus {
        OPENING,
        ASSIGNMENT,
        MONITORING,
        ARRIVAL,
        CONFIRMATION_ARRIVAL,
        DIAGNOSIS,
        COST,
        TERM,
        CONFIRMATION_TERM,
        ENDING
    }

    /**
     * Matches sId as exact text, so "03" does not match "3". Any code outside "1" to "10", for
     * example "11", gives ENDING, the same result as "10".
     */
    fun getStatus(): AssistanceStatus {
        return when (this.sId) {
            "1" -> AssistanceStatus.OPENING
            "2" -> AssistanceStatus.ASSIGNMENT
            "3" -> AssistanceStatus.MONITORING
            "4" -> AssistanceStatus.ARRIVAL
            "5" -> AssistanceStatus.CONFIRMATION_ARRIVAL
            "6" -> AssistanceStatus.DIAGNOSIS
            "7" -> AssistanceStatus.COST
            "8" -> AssistanceStatus.TERM
            "9" -> AssistanceStatus.CONFIRMATION_TERM
            "10" -> AssistanceStatus.ENDING
            else -> AssistanceStatus.ENDING
        }

    }

}
