/*
 * Describes one affiliate data entry (title, content, tipo_campo, nombre_campo, a requerido value
 * and maximum and minimum lengths), filled by Gson and carried through a Parcel. The Integer
 * fields can be null, so the parcel code adds a presence byte before each of them. Reading and
 * writing have to follow the same field order.
 */
package com.android.americanassist.afiliado.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataAffiliate implements Parcelable {

    @SerializedName("titulo")
    @Expose
    public String tittle;

    @SerializedName("contenido")
    @Expose
    public String contain;

    @SerializedName("tipo_campo")
    @Expose
    public String typeCountryside;

    @SerializedName("nombre_campo")
    @Expose
    public String nameCountryside;

    @SerializedName("requerido")
    @Expose
    public Integer required;

    @SerializedName("longitud_max")
    @Expose
    public Integer longitudeMax;

    @SerializedName("longitud_min")
    @Expose
    public Integer longitudeMin;

    /**
     * Reads in the same order writeToParcel uses: four strings, then three nullable integers.
     */
    protected DataAffiliate(Parcel in) {
        tittle = in.readString();
        contain = in.readString();
        typeCountryside = in.readString();
        nameCountryside = in.readString();
        // A 0 byte means the Integer was null and no int follows it; a 1 byte means an int
        // follows.
        if (in.readByte() == 0) {
            required = null;
        } else {
            required = in.readInt();
        }
        if (in.readByte() == 0) {
            longitudeMax = null;
        } else {
            longitudeMax = in.readInt();
        }
        if (in.readByte() == 0) {
            longitudeMin = null;
        } else {
            longitudeMin = in.readInt();
        }
    }

    public static final Creator<DataAffiliate> CREATOR = new Creator<DataAffiliate>() {
        @Override
        public DataAffiliate createFromParcel(Parcel in) {
            return new DataAffiliate(in);
        }

        @Override
        public DataAffiliate[] newArray(int size) {
            return new DataAffiliate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tittle);
        dest.writeString(contain);
        dest.writeString(typeCountryside);
        dest.writeString(nameCountryside);
        // Each Integer is written as a presence byte and then its value only when it is present,
        // so null survives the round trip; e.g. required null with longitudeMax 20 writes 0, then
        // 1 followed by 20.
        if (required == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(required);
        }
        if (longitudeMax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(longitudeMax);
        }
        if (longitudeMin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(longitudeMin);
        }
    }

    @Override
    public String toString() {
        return "DataAffiliate{" +
                "tittle='" + tittle + '\'' +
                ", contain='" + contain + '\'' +
                ", typeCountryside='" + typeCountryside + '\'' +
                ", nameCountryside='" + nameCountryside + '\'' +
                ", required=" + required +
                ", longitudeMax=" + longitudeMax +
                ", longitudeMin=" + longitudeMin +
                '}';
    }
}
