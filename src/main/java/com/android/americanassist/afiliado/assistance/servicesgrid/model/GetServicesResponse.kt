/*
 * Wraps a status flag and message around a list of service entries.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model

data class GetServicesResponse(
    val status: Boolean,
    val message: String,
    val response: ArrayList<GetDataServicesResponse>)
