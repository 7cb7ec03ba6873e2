/*
 * Groups a parameter and description with a mutable list of GetDataTypeAssistance options.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model

data class GetTypeAssistance(
    val ptId: Int,
    val ptParameter: String,
    val ptDescription: String,
    val options: ArrayList<GetDataTypeAssistance>
)
