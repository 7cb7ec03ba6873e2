/*
 * A logo entry with its own id, a file string and an account acId.
 */
package com.android.americanassist.afiliado.assistance.account.model

data class LogoListAccount(
    val aclId: Int,
    val aclFile: String,
    val acId: Int
)
