/*
 * One page of brand results, with a total count and next and previous values.
 */
package com.android.americanassist.afiliado.vehicle.model

data class BrandsVehicleResponseNew(
    val count: Int,
    val next: String,
    val previous: String,
    val results: ArrayList<BrandsDataResponse>
)
