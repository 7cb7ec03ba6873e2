/*
 * Maps one logo JSON entry onto properties whose Kotlin names differ from their JSON keys.
 */
package com.android.americanassist.afiliado.assistance.plansgrid.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three values, including both ids, are strings.
 */
class PlanLogo (
    @SerializedName("ploId")
    @Expose
    val pLogoId : String,

    @SerializedName("ploFile")
    @Expose
    val pImageLogo : String,

    @SerializedName("plId")
    @Expose
    val planId : String
    )
