/*
 * Holds a username and a verification code, both nullable strings.
 */
package com.android.americanassist.afiliado.doublefact.model

data class DoubleFactAuthBody (
        val username: String?,
        val code: String?
)
