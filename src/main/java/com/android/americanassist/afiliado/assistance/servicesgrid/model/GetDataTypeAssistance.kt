/*
 * Immutable holder pairing an option's name and value with a coverage flag.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model

data class GetDataTypeAssistance(
    val poId: Int,
    val name: String,
    val value: String,
    val coverage: Boolean
)
