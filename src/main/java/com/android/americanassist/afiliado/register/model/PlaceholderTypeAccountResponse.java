/*
 * Gson model of the account-types reply read by RegisterRepository.getPlaceholder: an error flag,
 * a server message and the list of client account types.
 */
package com.android.americanassist.afiliado.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceholderTypeAccountResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("cliente")
    @Expose
    public List<ClientTypeAccountResponse> client = null;
}
