/*
 * Wraps one optional plan entry so it can travel inside a Parcel as a nested parcelable.
 * writeParcelable stores the entry with its class name, and a null plan is written as a null
 * marker, so it reads back as null.
 */
package com.android.americanassist.afiliado.assistance.request.model.place

import android.os.Parcel
import android.os.Parcelable

data class GetAffiliateFamilyPlansDataResponse(
    val plan: GetAffiliateFamilyListDataResponse?
) : Parcelable {
    /**
     * The entry class's own class loader is passed so readParcelable can find its CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<GetAffiliateFamilyListDataResponse>(GetAffiliateFamilyListDataResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(plan, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAffiliateFamilyPlansDataResponse> {
        override fun createFromParcel(parcel: Parcel): GetAffiliateFamilyPlansDataResponse {
            return GetAffiliateFamilyPlansDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetAffiliateFamilyPlansDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
