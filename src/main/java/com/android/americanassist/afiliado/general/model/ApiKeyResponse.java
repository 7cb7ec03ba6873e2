/*
 * Gson model for one API key entry, read from the JSON keys tipo and api_key.
 */
package com.android.americanassist.afiliado.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiKeyResponse {
    @SerializedName("tipo")
    @Expose
    public String type;
    @SerializedName("api_key")
    @Expose
    public String apiKey;

}
