/*
 * An immutable account record that holds an id, a name, a creation timestamp as text, pilot
 * numbers and status flags.
 */
package com.android.americanassist.afiliado.assistance.account.model

data class DataListAccount(
    val acId: Int,
    val acName: String,
    val acCreationDateUtc: String,
    val acPilotNumber: String,
    val acStatus: Boolean,
    val acIsVip: Boolean,
    val acHasBeneficiaries: Boolean,
    val acPilotProviderNumber: String
)
