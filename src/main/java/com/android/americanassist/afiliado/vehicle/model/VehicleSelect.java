/*
 * Holds a description and identifier pair that can be written to an Android Parcel. Its fields are
 * private and reachable only through getters and the description setter. toString returns the
 * description, so the object can be shown directly in text-based lists.
 */
package com.android.americanassist.afiliado.vehicle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleSelect implements Parcelable {

    @SerializedName("descripcion")
    @Expose
    private String descripcion;

    @SerializedName("identificador")
    @Expose
    private String identificador;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getIdentificador() {
        return identificador;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the private constructor: description first, then identifier.
        dest.writeString(descripcion);
        dest.writeString(identificador);
    }

    @Override
    public String toString() {
        return descripcion;
    }

    /**
     * Android calls createFromParcel to rebuild the object; because the only constructor is
     * private, instances come only from parcels or from reflection-based deserialization.
     */
    public static final Parcelable.Creator<VehicleSelect> CREATOR  = new Creator<VehicleSelect>(){
        @Override
        public VehicleSelect createFromParcel(Parcel source) {
            return new VehicleSelect(source);
        }
        @Override
        public VehicleSelect[] newArray(int size) {
            return new VehicleSelect[size];
        }
    };


    private VehicleSelect(Parcel in){
        this.descripcion = in.readString();
        this.identificador = in.readString();
    }
}
