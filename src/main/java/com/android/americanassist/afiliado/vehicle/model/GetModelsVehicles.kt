package com.android.americanassist.afiliado.vehicle.model

/*
 * Answer of Webservice.getModelsVehicleNew: the models of one brand, in the results list of the
 * catalog's paged answer (as BrandsVehicleResponseNew holds the brands).
 */
data class GetModelsVehicles(
    val results: ArrayList<GetModelsVehicleData>
)
