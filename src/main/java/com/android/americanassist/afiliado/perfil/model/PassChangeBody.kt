/*
 * Holds the request body for a password change, with just the new password.
 */
package com.android.americanassist.afiliado.perfil.model

data class PassChangeBody (
        val password: String
    )
