/*
 * Describes one account type with its id, type and placeholder; Gson fills it from the cliente
 * list of the account-types reply, or the factory below builds it from a JSONObject.
 */
package com.android.americanassist.afiliado.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientTypeAccountResponse {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("tipo")
    @Expose
    public String type;

    @SerializedName("placeholder")
    @Expose
    public String placeholder;

    /**
     * Any missing key throws JSONException, which is logged and produces null, so callers have to
     * check the result.
     */
    public static ClientTypeAccountResponse getAvailableAccountTypesJson(JSONObject json) {
        try {
            ClientTypeAccountResponse clientTypeAccountResponse = new ClientTypeAccountResponse();
            clientTypeAccountResponse.id = json.getString("id");
            clientTypeAccountResponse.type = json.getString("tipo");
            clientTypeAccountResponse.placeholder = json.getString("placeholder");
            return clientTypeAccountResponse;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
