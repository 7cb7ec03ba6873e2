package com.android.americanassist.afiliado.assistance.servicesgrid.model

/**
 * Entidad de la condicion de cobertura.
 */
data class CoverageCondition (
    val poId: Int,
    val name: String,
    val value: String,
    val coverage: Boolean
)
