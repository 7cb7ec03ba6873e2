/*
 * A question entry that can be passed through a Parcel. Its constructor values describe the
 * question, and three mutable answer fields (text, calendar, filePicture) are marked @Expose.
 * writeToParcel writes every value in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR uses that constructor to rebuild instances.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import java.io.File
import java.util.Calendar

data class QuestionsAssistance(
    val smId: Int,
    val smName: String?,
    val smFieldType: String?,
    val smIsRequired: Boolean,
    val metadata_service_options: ArrayList<MetaDataServicesOptions>,
    val smPlatformType: String?
) : Parcelable {
    @Expose
    lateinit var text: String

    @Expose
    var calendar: Calendar? = null

    @Expose
    var filePicture: File? = null
    /**
     * Every read must follow the exact order of writeToParcel; a change to one side without the
     * other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(MetaDataServicesOptions.CREATOR) as ArrayList<MetaDataServicesOptions>,
        parcel.readString()
    ) {
        // When the text was written as null, text stays uninitialized, and reading it before
        // assignment throws.
        parcel.readString()?.let { text = it }
        // Calendar and File are carried with Java serialization, and a null written for either
        // reads back as null.
        calendar = parcel.readSerializable() as Calendar?
        filePicture = parcel.readSerializable() as File?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(smId)
        parcel.writeString(smName)
        parcel.writeString(smFieldType)
        parcel.writeByte(if (smIsRequired) 1 else 0)
        parcel.writeTypedList(metadata_service_options)
        parcel.writeString(smPlatformType)
        // The isInitialized check avoids throwing when no answer text was ever set; null marks the
        // unset case.
        parcel.writeString(if (::text.isInitialized) text else null)
        parcel.writeSerializable(calendar)
        parcel.writeSerializable(filePicture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionsAssistance> {
        override fun createFromParcel(parcel: Parcel): QuestionsAssistance {
            return QuestionsAssistance(parcel)
        }

        override fun newArray(size: Int): Array<QuestionsAssistance?> {
            return arrayOfNulls(size)
        }
    }
}
