/*
 * Gson model of the plans response: the error flag, the list of Plan entries, the country id and a
 * server message, each bound to its JSON key by @SerializedName.
 */
package com.android.americanassist.afiliado.payment.plan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResponseDetail {

    /**
     * PlanRepository reads this flag to choose between the failure and success callbacks.
     */
    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("plan")
    @Expose
    public List<Plan> plan = null;
    @SerializedName("idpais")
    @Expose
    public String idCountry;
    @SerializedName("mensaje")
    @Expose
    public String message;

    @Override
    public String toString() {
        return "PaymentResponseDetail{" +
                "error=" + error +
                "plan=" + plan +
                "idCountry=" + idCountry +
                ", message='" + message + '\'' +
                '}';
    }
}
