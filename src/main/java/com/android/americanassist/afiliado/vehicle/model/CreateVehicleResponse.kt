/*
 * Result of creating a vehicle: a success flag and a message.
 */
package com.android.americanassist.afiliado.vehicle.model

data class CreateVehicleResponse(
    val status: Boolean,
    val message:String
)
