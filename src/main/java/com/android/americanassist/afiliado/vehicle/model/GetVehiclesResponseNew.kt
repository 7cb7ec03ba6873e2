package com.android.americanassist.afiliado.vehicle.model

/*
 * Answer of Webservice.getVehiclesNew: status and message as in CreateVehicleResponse, and the
 * affiliate's vehicles.
 */
data class GetVehiclesResponseNew(
    val status: Boolean,
    val message: String,
    val response: ArrayList<GetVehiclesDataResponse>
)
