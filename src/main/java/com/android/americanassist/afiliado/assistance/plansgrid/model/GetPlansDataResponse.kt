/*
 * Describes one plan as Gson reads it, with each property bound to a JSON key by @SerializedName,
 * so a Kotlin name can change without changing the JSON it reads.
 */
package com.android.americanassist.afiliado.assistance.plansgrid.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings and are not parsed here. pLogo is the only var, so its logo list can
 * be replaced after parsing. Being a data class gives value equality and copy.
 */
data class GetPlansDataResponse (
    @SerializedName("plId")
    @Expose
    val plId : Int,

    @SerializedName("plName")
    @Expose
    val plName : String,

    @SerializedName("plIsVip")
    @Expose
    val plIsVip : Boolean,

    @SerializedName("plStatus")
    @Expose
    val plStatus : Boolean,

    @SerializedName("plStartDate")
    @Expose
    val plStartDate : String,

    @SerializedName("plDueDate")
    @Expose
    val plDueDate : String,

    @SerializedName("plDaysToDue")
    @Expose
    val plDaysToDue : Int,

    @SerializedName("plCreationDate")
    @Expose
    val plCreationDate : String,

    @SerializedName("plUpdatedAt")
    @Expose
    val plUpdatedAt : String,

    @SerializedName("plEventsShared")
    @Expose
    val plEventsShared : Boolean,

    @SerializedName("plnumEventsShared")
    @Expose
    val plnumEventsShared : Int,

    @SerializedName("plFileUploadPath")
    @Expose
    val plFileUploadPath : String,

    @SerializedName("acId")
    @Expose
    val acId : Int,

    @SerializedName("pLogo")
    @Expose
    var pLogo : ArrayList<PlanLogo>
    )
