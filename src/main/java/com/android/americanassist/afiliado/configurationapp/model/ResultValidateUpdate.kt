/*
 * Holds one update validation record. All eight fields are required, non-null and fixed at
 * construction.
 */
package com.android.americanassist.afiliado.configurationapp.model

class ResultValidateUpdate(
    val vaId: Int,
    val vaDispositive: String,
    val vaVersion: Int,
    val vaApp: String,
    val vaTypeApp: String,
    val vaStatus: Boolean,
    val vaCreated: String,
    val vaUpdated: String
) {

}
