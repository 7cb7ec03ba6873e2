/*
 * Gson model for one account entry in the accounts response. @SerializedName maps the Spanish JSON
 * keys to these fields. @Expose only matters when Gson is built to skip fields that lack it.
 */
package com.android.americanassist.afiliado.assistance.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*Clase que representa el modelo objeto de la respuesta al servicio de cuentas*/
public class AccountForTheInternalProcess {
    @Expose
    @SerializedName("idcuenta")
   public String accountId;

    @Expose
    @SerializedName("descripcion")
   public String description;

    @Expose
    @SerializedName("idafiliado")
   public String affiliateId;

    @Override
    public String toString() {
        return "AccountForTheInternalProcess{" +
                "accountId='" + accountId + '\'' +
                ", description='" + description + '\'' +
                ", affiliateId='" + affiliateId + '\'' +
                '}';
    }
}
