/*
 * Immutable value holding one address with reference text, coordinates kept as strings, and flags
 * for destination or origin role.
 */
package com.android.americanassist.afiliado.questions.model

data class AssistanceDestinationAddressResponse (

    val asslId: Int,
    val asslAddress: String,
    val asslReference: String,
    val asslLatitude: String,
    val asslLongitude: String,
    val asslIsDestinationAdress: Boolean,
    val asslIsOriginAdress: Boolean,
    val assId: Int,
    val leId: Int

)
