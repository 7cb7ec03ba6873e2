/*
 * Holds one field, success, typed as a String rather than a Boolean.
 */
package com.android.americanassist.afiliado.questions.model

data class CreateAssistanceResponse(
        val success: String
)
