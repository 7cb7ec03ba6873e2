/*
 * Holds one address text with latitude and longitude, all as strings.
 */
package com.android.americanassist.afiliado.detailAssistance.model

import java.io.Serializable

data class AddressOrigin(
    val address: String,
    val latitude: String,
    val longitude: String) : Serializable {

}
