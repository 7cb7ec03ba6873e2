package com.android.americanassist.afiliado.detailAssistance.model

data class AddressOrigin(
    val address: String,
    val latitude: String,
    val longitude: String) {

}
