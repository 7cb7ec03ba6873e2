/*
 * Gson model for one service entry in the detail response. The Spanish JSON keys map onto English
 * field names, and every value is kept as a String.
 */
package com.android.americanassist.afiliado.payment.service.detailService.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceDetail {

    @SerializedName("descripcion")
    @Expose
    public String description;

    @SerializedName("idcuenta")
    @Expose
    public String idAccount;

    /**
     * The activity stores this value as the plan id it sends to payment.
     */
    @SerializedName("idprograma")
    @Expose
    public String idProgram;

    /**
     * Kept as text and shown exactly as received, with no parsing or formatting.
     */
    @SerializedName("precio")
    @Expose
    public String price;

    /**
     * Terms URL; seeTermsDetail treats a null or empty value as unavailable.
     */
    @SerializedName("url_condicionado")
    @Expose
    public String urlConditioned;

    @SerializedName("nombre_servicio")
    @Expose
    public String nameService;

    @Override
    public String toString() {
        return "ServiceDetail{" +
                "description=" + description +
                "idAccount=" + idAccount +
                "idProgram=" + idProgram +
                "price=" + price +
                "urlConditioned=" + urlConditioned +
                ", nameService='" + nameService + '\'' +
                '}';
    }
}
