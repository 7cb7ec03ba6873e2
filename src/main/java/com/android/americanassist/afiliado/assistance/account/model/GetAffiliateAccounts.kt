/*
 * A response wrapper that holds a status flag, a message and the account entries.
 */
package com.android.americanassist.afiliado.assistance.account.model

class GetAffiliateAccounts(
    val status: Boolean,
    val message: String,
    val response: ArrayList<GetDataAccounts>
)
