/*
 * Result of beneficiary write requests, filled by Gson from the "error" and "mensaje" keys; the
 * boxed error stays null when its key is missing.
 */
package com.android.americanassist.afiliado.beneficiary.detail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {
    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;

    @Override
    public String toString() {
        return "Detail{" +
                "error=" + error +
                ", message='" + message + '\'' +
                '}';
    }
}
