/*
 * Holds one vehicle option from the account listing, made up of a description, an identifier and a
 * nullable "vehiculo_usado" flag, and can be written to an Android Parcel. toString returns only
 * the description, so any widget that renders objects as text shows that value.
 */
package com.android.americanassist.afiliado.vehicle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleModel implements Parcelable{

    @SerializedName("descripcion")
    @Expose
    public String description;

    @SerializedName("identificador")
    @Expose
    public String identifier;

    @SerializedName("vehiculo_usado")
    @Expose
    public Boolean usedVehicle = null;

    private VehicleModel(Parcel in){
        description = in.readString();
        identifier = in.readString();
        // readValue with the Boolean class loader undoes writeValue and keeps null as null; it
        // must stay third, after the two strings.
        usedVehicle = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getDescripcion() {
        return description;
    }

    public void setDescripcion(String descripcion) {
        this.description = descripcion;
    }

    public String getIdentificador() {
        return identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(identifier);
        // writeValue records the value's type, so null, true and false all come back unchanged.
        dest.writeValue(usedVehicle);
    }

    @Override
    public String toString() {
        return description;
    }

    public static final Parcelable.Creator<VehicleModel> CREATOR  = new Parcelable.Creator<VehicleModel>(){
        @Override
        public VehicleModel createFromParcel(Parcel source) {
            return new VehicleModel(source);
        }
        @Override
        public VehicleModel[] newArray(int size) {
            return new VehicleModel[size];
        }
    };
}
