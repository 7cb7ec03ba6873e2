/*
 * Holds the result of a password change; data class equality compares the flag and the message.
 */
package com.android.americanassist.afiliado.perfil.model

data class PassChangeResponse (
    val status: Boolean,
    val message: String
)
