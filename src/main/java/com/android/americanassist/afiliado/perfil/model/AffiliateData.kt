/*
 * Holds affiliate contact and document fields; only the document type is required.
 */
package com.android.americanassist.afiliado.perfil.model

class AffiliateData(
    val affTelephoneNumber1: String? = null,
    val affTelephoneNumber2: String? = null,
    val affdocumentType: String,
    val affDocumentNumber: String? = null,
    val affAddress: String? = null

) {
}
