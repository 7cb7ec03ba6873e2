/*
 * Parcel form of one listed vehicle. writeToParcel writes the id and then the eight strings in a
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR uses that
 * constructor to rebuild the object.
 */
package com.android.americanassist.afiliado.vehicle.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
 * One vehicle of the affiliate, as listed by Webservice.getVehiclesNew: the fields of CreateVehicle
 * plus its id and the names of its brand and model. Parcelable, because VehiclesFragment hands it
 * to AddVehicleActivity as the "vehicle" extra.
 */
data class GetVehiclesDataResponse(
    val avId: Int,
    @SerializedName("brand_name")
    val brandName: String?,
    @SerializedName("model_name")
    val modelName: String?,
    val avVehicleColor: String?,
    val avVehicleYear: String?,
    val avTypeVehicle: String?,
    val avPlateNumber: String?,
    val avChasisNumber: String?,
    val avMotorNumber: String?
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly. Adding or moving a field means changing
     * both, or values land in the wrong properties. A null string written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(avId)
        parcel.writeString(brandName)
        parcel.writeString(modelName)
        parcel.writeString(avVehicleColor)
        parcel.writeString(avVehicleYear)
        parcel.writeString(avTypeVehicle)
        parcel.writeString(avPlateNumber)
        parcel.writeString(avChasisNumber)
        parcel.writeString(avMotorNumber)
    }

    /**
     * 0 because the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR becomes the static field that Android looks up to unparcel this
     * class; newArray returns an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<GetVehiclesDataResponse> {
        override fun createFromParcel(parcel: Parcel): GetVehiclesDataResponse {
            return GetVehiclesDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetVehiclesDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
