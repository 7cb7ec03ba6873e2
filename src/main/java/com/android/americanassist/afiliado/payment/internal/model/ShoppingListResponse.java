/*
 * Gson model for the shopping-list reply: a message, the list of purchases and an increment value.
 */
package com.android.americanassist.afiliado.payment.internal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingListResponse {

    @SerializedName("mensaje")
    @Expose
    public String message;

    /**
     * Left null when the reply has no compras key.
     */
    @SerializedName("compras")
    @Expose
    public List<Purchase> payments = null;

    @SerializedName("incremento")
    @Expose
    public Integer increment;

    @Override
    public String toString() {
        return "ShoppingListResponse{" +
                "message='" + message + '\'' +
                ", payments=" + payments +
                ", increment=" + increment +
                '}';
    }

}
