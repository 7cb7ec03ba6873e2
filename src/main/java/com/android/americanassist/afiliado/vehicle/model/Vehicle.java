/*
 * Carries one vehicle record, filled either from JSON fields such as "anio", "placa" and
 * "nombrecuenta" or by the public constructor, and passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor form a pair that must stay in step,
 * since they write and then read the same seven strings in the same order. toString joins brand,
 * model, plate and account name for display.
 */
package com.android.americanassist.afiliado.vehicle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle implements Parcelable {

    @SerializedName("anio")
    @Expose
    public String year;

    @SerializedName("marca")
    @Expose
    public String brand;

    @SerializedName("modelo")
    @Expose
    public String model;

    @SerializedName("color")
    @Expose
    public String color;

    @SerializedName("placa")
    @Expose
    public String licensePlate;

    @SerializedName("nombrecuenta")
    @Expose
    public String nameAccount;

    @SerializedName("nombre_modelo")
    @Expose
    public String modelName;

    /**
     * Sets six of the seven fields; modelName stays null until it is filled from JSON or a parcel.
     */
    public Vehicle(String year, String brand, String model, String color, String licensePlate, String nameAccount) {
        this.year = year;
        this.brand = brand;
        this.model = model;
        this.color = color;
        this.licensePlate = licensePlate;
        this.nameAccount = nameAccount;
    }

    public String getMarca() {
        return brand;
    }

    /**
     * Returns the "nombre_modelo" text, which is separate from model, the "modelo" value.
     */
    public String getNombreModelo() {
        return modelName;
    }


    public String getModelo() {
        return model;
    }

    public void setModelo(String modelo) {
        this.model = modelo;
    }

    public String getNameAccount() {
        return nameAccount;
    }

    public void setNameAccount(String nameAccount) {
        this.nameAccount = nameAccount;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPlaca() {
        return licensePlate;
    }

    public void setPlaca(String placa) {
        this.licensePlate = placa;
    }

    @Override
    public String toString() {
        // Null fields print as "null", so brand "A" with a null model gives "A - null - ...".
        return brand + " - " + model + " - " + licensePlate + " - " + nameAccount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(color);
        dest.writeString(licensePlate);
        dest.writeString(nameAccount);
        dest.writeString(modelName);
    }

    /**
     * Android uses createFromParcel to rebuild an instance from a parcel, and newArray to create
     * typed arrays.
     */
    public static final Parcelable.Creator<Vehicle> CREATOR  = new Parcelable.Creator<Vehicle>(){
        @Override
        public Vehicle createFromParcel(Parcel source) {
            return new Vehicle(source);
        }
        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes; a mismatch would silently shift values into the
     * wrong fields.
     */
    private Vehicle(Parcel in){
        this.year = in.readString();
        this.brand = in.readString();
        this.model = in.readString();
        this.color = in.readString();
        this.licensePlate = in.readString();
        this.nameAccount = in.readString();
        this.modelName = in.readString();
    }
}
