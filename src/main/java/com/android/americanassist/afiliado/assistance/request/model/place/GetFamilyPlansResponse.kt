/*
 * Plain reply holder with status, message and plan list; it is not Parcelable.
 */
package com.android.americanassist.afiliado.assistance.request.model.place

import java.util.ArrayList

data class GetFamilyPlansResponse(
    val status: Boolean,
    val message: String,
    val response: ArrayList<GetAffiliateFamilyListDataResponse>
)
