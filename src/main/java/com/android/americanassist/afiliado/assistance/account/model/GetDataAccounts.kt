/*
 * Pairs one account record with its list of logo entries.
 */
package com.android.americanassist.afiliado.assistance.account.model

data class GetDataAccounts(
    val account: DataListAccount,
    val accountLogo: ArrayList<LogoListAccount>
)
