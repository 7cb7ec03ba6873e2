/*
 * Holds one service record that Gson fills from JSON through the SerializedName keys, and lets
 * that record be passed between Android components as a Parcelable. writeToParcel writes all 29
 * fields in constructor order, and the Parcel constructor reads them back in the same sequence, so
 * both lists must change together. Booleans travel as single bytes and nullable strings go through
 * writeString and readString. CREATOR is the entry point Android uses to rebuild instances from a
 * Parcel.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "spLogoUploadPath" lands in the property spUrlLogo, so searches by JSON key will
 * not find the Kotlin name. Only the String fields are nullable; every numeric and Boolean field
 * is declared non-null.
 */
data class GetDataServicesResponse(
    @SerializedName("spId")
    @Expose
    val spId: Int,
    @SerializedName("familyId")
    @Expose
    val familyId: Int,
    @SerializedName("algorithm")
    @Expose
    val algorithm: String?,
    @SerializedName("spNumberOfEvents")
    @Expose
    val spNumberOfEvents: Int,
    @SerializedName("spMinutestoStartService")
    @Expose
    val spMinutestoStartService: Int,
    @SerializedName("spCost")
    @Expose
    val spCost: Double,
    @SerializedName("spVehicle")
    @Expose
    val spVehicle: Boolean,
    @SerializedName("spDataVehicular")
    @Expose
    val spDataVehicular: Boolean,
    @SerializedName("spServApp")
    @Expose
    val spServApp: Boolean,
    @SerializedName("spThreePoints")
    @Expose
    val spThreePoints: Boolean,
    @SerializedName("spVideocall")
    @Expose
    val spVideocall: Boolean,
    @SerializedName("spGroupService")
    @Expose
    val spGroupService: Boolean,
    @SerializedName("spGroupEqualService")
    @Expose
    val spGroupEqualService: Boolean,
    @SerializedName("spReAsignProvider")
    @Expose
    val spReAsignProvider: Boolean,
    @SerializedName("spLogoUploadPath")
    @Expose
    val spUrlLogo: String?,
    @SerializedName("spLabelForUser")
    @Expose
    val spLabelForUser: String?,
    @SerializedName("spFrecuency")
    @Expose
    val spFrecuency: Int,
    @SerializedName("spDueDate")
    @Expose
    val spDueDate: String?,
    @SerializedName("spConditionsDescription")
    @Expose
    val spConditionsDescription: String?,
    @SerializedName("spArrivalRadius")
    @Expose
    val spArrivalRadius: Double,
    @SerializedName("spIsActive")
    @Expose
    val spIsActive: Boolean,
    @SerializedName("spArrivalFinalRadius")
    @Expose
    val spArrivalFinalRadius: Double,
    @SerializedName("spTypeCalculate")
    @Expose
    val spTypeCalculate: String?,
    @SerializedName("spDataCalculate")
    @Expose
    val spDataCalculate: Int,
    @SerializedName("spSharedEvents")
    @Expose
    val spSharedEvents: String?,

    @SerializedName("servId")
    @Expose
    val servId: Int,
    @SerializedName("plId")
    @Expose
    val plId: Int,
    @SerializedName("pId")
    @Expose
    val pId: Int,
    @SerializedName("ssId")
    @Expose
    val ssId: Int
) : Parcelable {

    // Values are read positionally, with no field tags. Reading one field out of order, or with
    // the wrong type, shifts every later value. For example, an Int read where a Double was
    // written misaligns the rest of the stream. Each Boolean is rebuilt as "byte is not zero", so
    // a stored 1 gives true and a stored 0 gives false.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    // The flags argument is ignored. The write order here is the contract that the Parcel
    // constructor depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(spId)
        parcel.writeInt(familyId)
        parcel.writeString(algorithm)
        parcel.writeInt(spNumberOfEvents)
        parcel.writeInt(spMinutestoStartService)
        parcel.writeDouble(spCost)
        // A Boolean is stored as one byte: true becomes 1 and false becomes 0. These match the
        // readByte() != 0 checks in the constructor.
        parcel.writeByte(if (spVehicle) 1 else 0)
        parcel.writeByte(if (spDataVehicular) 1 else 0)
        parcel.writeByte(if (spServApp) 1 else 0)
        parcel.writeByte(if (spThreePoints) 1 else 0)
        parcel.writeByte(if (spVideocall) 1 else 0)
        parcel.writeByte(if (spGroupService) 1 else 0)
        parcel.writeByte(if (spGroupEqualService) 1 else 0)
        parcel.writeByte(if (spReAsignProvider) 1 else 0)
        parcel.writeString(spUrlLogo)
        parcel.writeString(spLabelForUser)
        parcel.writeInt(spFrecuency)
        parcel.writeString(spDueDate)
        parcel.writeString(spConditionsDescription)
        // spArrivalRadius, spIsActive and spArrivalFinalRadius alternate Double, byte, Double. The
        // reader has to follow the same order, or the final radius is decoded from the wrong
        // bytes.
        parcel.writeDouble(spArrivalRadius)
        parcel.writeByte(if (spIsActive) 1 else 0)
        parcel.writeDouble(spArrivalFinalRadius)
        parcel.writeString(spTypeCalculate)
        parcel.writeInt(spDataCalculate)
        parcel.writeString(spSharedEvents)
        parcel.writeInt(servId)
        parcel.writeInt(plId)
        parcel.writeInt(pId)
        parcel.writeInt(ssId)
    }

    // Returns 0 because no field holds a file descriptor or another special object that would need
    // to be flagged.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR exposes it as the static CREATOR field that the
    // Parcelable framework looks up to recreate this class.
    companion object CREATOR : Parcelable.Creator<GetDataServicesResponse> {
        override fun createFromParcel(parcel: Parcel): GetDataServicesResponse {
            return GetDataServicesResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. The caller fills it; for
         * example, size 3 yields [null, null, null].
         */
        override fun newArray(size: Int): Array<GetDataServicesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
