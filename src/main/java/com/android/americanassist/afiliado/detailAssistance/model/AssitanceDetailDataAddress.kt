/*
 * Pairs an optional origin address with an optional final address; each stays null unless set.
 */
package com.android.americanassist.afiliado.detailAssistance.model

import com.google.gson.annotations.Expose

data class AssitanceDetailDataAddress(
    @Expose val address_origin: AddressOrigin? = null,
    @Expose val address_final: AddressOrigin? = null) {

}
