/*
 * Holds one purchase as Gson reads it from JSON. The SerializedName on each field gives the JSON
 * key that fills it, and toString lists every field.
 */
package com.android.americanassist.afiliado.payment.internal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Purchase {

    /**
     * Shown in the adapter's type column rather than as a name.
     */
    @SerializedName("transactionid")
    @Expose
    public String numberTransaction;
    @SerializedName("costo")
    @Expose
    public String cost;
    @SerializedName("fecha")
    @Expose
    public String date;
    @SerializedName("nombre_cuenta")
    @Expose
    public String nameAccount;
    @SerializedName("nombre_servicio")
    @Expose
    public String service;
    @SerializedName("idservicio")
    @Expose
    public String idService;
    @SerializedName("estado_compra")
    @Expose
    public String status;

    /**
     * Being a primitive, codeState is 0 when the key is absent, which matches none of the
     * adapter's icon cases.
     */
    @SerializedName("codigo_estado")
    @Expose
    public int codeState;


    @Override
    public String toString() {
        return "Purchase{" +
                "numberTransaction='" + numberTransaction + '\'' +
                ", cost='" + cost + '\'' +
                ", date='" + date + '\'' +
                ", nameAccount='" + nameAccount + '\'' +
                ", service='" + service + '\'' +
                ", idService='" + idService + '\'' +
                ", status='" + status + '\'' +
                ", codeState=" + codeState +
                '}';
    }
}
