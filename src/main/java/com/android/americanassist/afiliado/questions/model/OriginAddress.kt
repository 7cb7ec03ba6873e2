/*
 * Holds a location's text, reference and coordinates; the origin and destination flags are typed
 * as Double.
 */
package com.android.americanassist.afiliado.questions.model

data class OriginAddress(
        val asslAddress: String,
        val asslReference: String,
        val asslLatitude: Double,
        val asslLongitude: Double,
        val asslIsDestinationAdress: Double,
        val asslIsOriginAdress: Double
)
