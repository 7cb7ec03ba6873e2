/*
 * One vehicle brand: numeric id, name, active flag and a string coId.
 */
package com.android.americanassist.afiliado.vehicle.model

data class BrandsDataResponse(
    val vbId: Int,
    val vbName: String,
    val vbIsActive: Boolean,
    val coId: String
)
