/*
 * Holds validated affiliate data; each property is nullable, defaulting to null, with no Gson name
 * annotations.
 */
package com.android.americanassist.afiliado.register.model

class ValidateDataResponse (
        val name: String? = null,
        val affTelephoneNumber1: String? = null,
        val affEmail1: String? = null,
        val affdocumentType: String? = null,
        val affDocumentNumber: String? = null)
