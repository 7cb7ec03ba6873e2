/*
 * Pairs smId and smoId with a value, an isFile flag and filename.
 */
package com.android.americanassist.afiliado.questions.model

data class ValuesResponses(
        val smId: Int,
        val isFile: Boolean,
        val smoId: String,
        val sfvValue: String,
        val filename: String
)
