/*
 * Holds an option's id, nullable name and active flag, plus a mutable checked flag, and can be
 * written to and rebuilt from an Android Parcel. The Parcel constructor and writeToParcel must use
 * the same field order: int, string, active byte, checked byte.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class MetaDataServicesOptions(
    val smoId: Int,
    val smoOptionName: String?,
    val smoIsActive: Boolean
) : Parcelable {
    @Expose
    var checked = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
        // checked is not a constructor parameter, so it is read last, after the delegated
        // constructor has taken the first three fields; any nonzero byte counts as true.
        checked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(smoId)
        parcel.writeString(smoOptionName)
        parcel.writeByte(if (smoIsActive) 1 else 0)
        parcel.writeByte(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero, as none of the written fields is a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaDataServicesOptions> {
        override fun createFromParcel(parcel: Parcel): MetaDataServicesOptions {
            return MetaDataServicesOptions(parcel)
        }

        override fun newArray(size: Int): Array<MetaDataServicesOptions?> {
            return arrayOfNulls(size)
        }
    }

}
