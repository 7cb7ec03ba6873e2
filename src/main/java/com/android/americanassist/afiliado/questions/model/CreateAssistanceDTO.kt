/*
 * Plain class rather than data class, so equals and toString are not generated; originAddress
 * nests the location fields.
 */
package com.android.americanassist.afiliado.questions.model

class CreateAssistanceDTO(
        val affKey: String,
        val spId: Int,
        val values: String,
        val affUserMobile: String,
        val assType: Int,
        val assServiceCondition: Int,
        val assSchedulingDate: String,
        val vehicle: Int,
        val originAddress: OriginAddress
)
