/*
 * Immutable record of a string value, an active flag and related identifiers.
 */
package com.android.americanassist.afiliado.questions.model

data class AssistanceValuesResponse (
    val sfvId: Int,
    val assId: Int,
    val smId: Int,
    val smoId: String,
    val sfvIsActive: Boolean,
    val sfvValue: String
)
