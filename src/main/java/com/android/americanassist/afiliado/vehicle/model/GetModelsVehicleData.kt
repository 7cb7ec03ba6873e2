/*
 * One vehicle model with its brand id; only brandName is read from a differently named JSON key.
 */
package com.android.americanassist.afiliado.vehicle.model

import com.google.gson.annotations.SerializedName

data class GetModelsVehicleData(
    val vmId: Int,
    @SerializedName("brand_name")
    val brandName: String,
    val vmModel: String,
    val vmIsActive: Boolean,
    val vbId: Int
)
