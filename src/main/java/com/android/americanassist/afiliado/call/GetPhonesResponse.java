/*
 * Gson model for a reply that carries a message plus general, WhatsApp and emergency numbers, each
 * a plain string read from the key named in its annotation.
 */
package com.android.americanassist.afiliado.call;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPhonesResponse {
    @SerializedName("mensaje")
    @Expose
    public String message;
    /**
     * A single string here, while GetPhonesAndAccountsResponse reads the same numero_general key
     * as a list of pairs.
     */
    @SerializedName("numero_general")
    @Expose
    public String numberGeneral;
    @SerializedName("numero_whastapp")
    @Expose
    public String numberWhatsapp;
    @SerializedName("numero_emergencia")
    @Expose
    public String numberEmergency;

    @Override
    public String toString() {
        return "GetPhonesResponse{" +
                "message='" + message + '\'' +
                ", numberGeneral='" + numberGeneral + '\'' +
                ", numberEmergency='" + numberEmergency + '\'' +
                '}';
    }
}
