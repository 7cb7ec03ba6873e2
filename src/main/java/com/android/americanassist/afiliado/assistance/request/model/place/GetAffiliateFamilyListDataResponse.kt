/*
 * Carries one plan entry (pk, fmId, logo and description) across an Android Parcel. The Parcel
 * constructor must read fields in the order writeToParcel writes them: int, int, string, string.
 * Changing one without the other shifts every later field.
 */
package com.android.americanassist.afiliado.assistance.request.model.place

import android.os.Parcel
import android.os.Parcelable

data class GetAffiliateFamilyListDataResponse(
    val pk: Int,
    val fmId: Int,
    val fpLogo: String?,
    val fmDescription:String?
) : Parcelable {
    /**
     * Called by CREATOR; a null string written out comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pk)
        parcel.writeInt(fmId)
        parcel.writeString(fpLogo)
        parcel.writeString(fmDescription)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAffiliateFamilyListDataResponse> {
        override fun createFromParcel(parcel: Parcel): GetAffiliateFamilyListDataResponse {
            return GetAffiliateFamilyListDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetAffiliateFamilyListDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
