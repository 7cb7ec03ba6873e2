/*
 * Gson model of a validation reply carrying an error flag, a message, the matching clients and a
 * country id.
 */
package com.android.americanassist.afiliado.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateCveResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    /**
     * Each client is a Parcelable ClientResponse, so entries can be handed on to other components.
     */
    @SerializedName("cliente")
    @Expose
    public List<ClientResponse> client = null;

    @SerializedName("idpais")
    @Expose
    public String country;

    public ValidateCveResponse() {
    }

    @Override
    public String toString() {
        return "ValidateCveResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", client=" + client +
                ", country='" + country + '\'' +
                '}';
    }
}
