/*
 * Gson model for a phone lookup reply. It holds a message, a list of number and account pairs read
 * from numero_general, and one emergency number, and toString prints all three.
 */
package com.android.americanassist.afiliado.call;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPhonesAndAccountsResponse {

    @SerializedName("mensaje")
    @Expose
    public String message;
    /**
     * Stays null when the reply has no such key, rather than becoming an empty list.
     */
    @SerializedName("numero_general")
    @Expose
    public List<NumbersAccountsResponse> numbersAccountsResponses= null;
    @SerializedName("numero_emergencia")
    @Expose
    public String numberEmergency;

    @Override
    public String toString() {
        return "GetPhonesAndAccountsResponse{" +
                "message='" + message + '\'' +
                ", numbersAccountsResponses=" + numbersAccountsResponses +
                ", numberEmergency='" + numberEmergency + '\'' +
                '}';
    }
}
