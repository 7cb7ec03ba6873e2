/*
 * Short beneficiary record parsed by Gson from the beneficiaries list and made Parcelable so
 * Android can pass it between components. writeToParcel and the private Parcel constructor move
 * the same five strings in the same order, and CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.android.americanassist.afiliado.beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Beneficiary implements Parcelable {
    @SerializedName("idbeneficiario")
    @Expose
    public String idBeneficiary;
    @SerializedName("nombre")
    @Expose
    public String name;
    @SerializedName("apellido")
    @Expose
    public String lastName;
    @SerializedName("parentesco")
    @Expose
    public String relationship;
    /**
     * Private and without a getter, so outside this class the birth date is reachable only through
     * toString or a parcel round trip.
     */
    @SerializedName("fecha_nacimiento")
    @Expose
    private String birthdate;

    @Override
    public String toString() {
        return "Beneficiary{" +
                "idBeneficiary='" + idBeneficiary + '\'' +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", relationship='" + relationship + '\'' +
                ", birthdate='" + birthdate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor exactly; a Parcel stores
     * values by position, not by name, so swapping two writes silently swaps those fields on the
     * receiving side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(idBeneficiary);
        parcel.writeString(name);
        parcel.writeString(lastName);
        parcel.writeString(relationship);
        parcel.writeString(birthdate);
    }

    private Beneficiary(Parcel parcel) {
        idBeneficiary = parcel.readString();
        name = parcel.readString();
        lastName = parcel.readString();
        relationship = parcel.readString();
        birthdate = parcel.readString();
    }


    /**
     * Android finds this static field by name to recreate instances; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<Beneficiary> CREATOR = new Creator<Beneficiary>() {

        @Override
        public Beneficiary createFromParcel(Parcel parcel) {
            return new Beneficiary(parcel);
        }

        @Override
        public Beneficiary[] newArray(int i) {
            return new Beneficiary[i];
        }
    };

}
