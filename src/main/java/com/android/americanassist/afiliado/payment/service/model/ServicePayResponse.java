/*
 * Gson envelope for a service list response, carrying an error flag, a message, a country id and
 * the list of Service entries.
 */
package com.android.americanassist.afiliado.payment.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicePayResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    /**
     * Country id, read from the "idpais" key.
     */
    @SerializedName("idpais")
    @Expose
    public String idCountry;

    @SerializedName("servicio")
    @Expose
    public List<Service> service = null;

    @Override
    public String toString() {
        // The list is printed through each Service's own toString.
        return "ServicePayResponse{" +
                "error=" + error +
                "service=" + service +
                "idCountry=" + idCountry +
                ", message='" + message + '\'' +
                '}';
    }
}
