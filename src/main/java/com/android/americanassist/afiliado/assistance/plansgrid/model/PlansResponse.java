/*
 * Gson model for the plans service reply. It carries an error flag, a message, the plan list, and
 * the affiliate key and account id the reply refers to.
 */
package com.android.americanassist.afiliado.assistance.plansgrid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlansResponse {

    /**
     * Boxed Boolean, so it is null when the key is absent; unboxing it directly would then throw.
     */
    @Expose
    @SerializedName("error")
    public Boolean error;

    @Expose
    @SerializedName("mensaje")
    public String message;

    /**
     * Stays null when the JSON has no "plan" key.
     */
    @Expose
    @SerializedName("plan")
    public List<Plan> plan = null;
    /**
     * Same JSON key as Plan.cveAffiliate, here at the response level.
     */
    @Expose

    @SerializedName("cveafiliado")
    public String cveAffiliate;

    @Expose
    @SerializedName("idcuenta")
    public String idAccount;

    @Override
    public String toString() {
        return "PlansResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", plan=" + plan +
                ", cveAffiliate='" + cveAffiliate + '\'' +
                ", idAccount='" + idAccount + '\'' +
                '}';
    }
}
