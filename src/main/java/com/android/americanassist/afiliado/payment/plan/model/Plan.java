/*
 * Gson model of one plan entry in PaymentResponseDetail.plan, holding its description, name,
 * account id and program id as strings mapped from the Spanish JSON keys.
 */
package com.android.americanassist.afiliado.payment.plan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plan {

    @SerializedName("descripcion")
    @Expose
    public String description;
    @SerializedName("nombre")
    @Expose
    public String name;
    @SerializedName("idcuenta")
    @Expose
    public String idAccount;
    @SerializedName("idprograma")
    @Expose
    public String idProgram;

    @Override
    public String toString() {
        // Output begins with the label Detail{, not the class name.
        return "Detail{" +
                "description=" + description +
                "name=" + name +
                "idAccount=" + idAccount +
                ", idProgram='" + idProgram + '\'' +
                '}';
    }
}
