/*
 * Gson model for the accounts service reply. It holds the account list and a message. toString
 * prints only the list.
 */
package com.android.americanassist.afiliado.assistance.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountsResponse {

    @Expose
    @SerializedName("cuentas")
    public List<AccountForTheInternalProcess> listAccounts = null ;

    @Expose
    @SerializedName("mensaje")
   public String message;

    @Override
    public String toString() {
        return "AccountsResponse{" +
                "listAccounts=" + listAccounts +
                '}';
    }
}
