/*
 * Carries a client's account id, name and list of affiliate data entries, filled by Gson and
 * passed between Android components as a Parcelable.
 */
package com.android.americanassist.afiliado.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientResponse implements Parcelable {

    @SerializedName("idcuenta")
    @Expose
    public String idAccount;

    @SerializedName("nombre")
    @Expose
    public String name;

    @SerializedName("datos_afiliado")
    @Expose
    public List<DataAffiliate> dataAffiliates;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other corrupts every later field.
     */
    protected ClientResponse(Parcel in) {
        idAccount = in.readString();
        name = in.readString();
        // The DataAffiliate class loader lets the list's Parcelable entries be rebuilt; a null
        // list written by writeList reads back as null.
        dataAffiliates = in.readArrayList(DataAffiliate.class.getClassLoader());
    }

    public static final Creator<ClientResponse> CREATOR = new Creator<ClientResponse>() {
        @Override
        public ClientResponse createFromParcel(Parcel in) {
            return new ClientResponse(in);
        }

        @Override
        public ClientResponse[] newArray(int size) {
            return new ClientResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idAccount);
        dest.writeString(name);
        dest.writeList(dataAffiliates);
    }

    @Override
    public String toString() {
        return "ClientResponse{" +
                "idAccount='" + idAccount + '\'' +
                ", name='" + name + '\'' +
                ", dataAffiliates=" + dataAffiliates +
                '}';
    }
}
