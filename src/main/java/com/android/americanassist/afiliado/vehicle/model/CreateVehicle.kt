/*
 * Fields for a new vehicle: year is a String, while brand vbId and model vmId are Int ids.
 */
package com.android.americanassist.afiliado.vehicle.model

data class CreateVehicle(
    val avVehicleColor: String,
    val avVehicleYear: String,
    val avTypeVehicle: String,
    val avPlateNumber: String,
    val avChasisNumber: String,
    val avMotorNumber: String,
    val vbId: Int,
    val vmId: Int
)
