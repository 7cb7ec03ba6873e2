/*
 * Holds an account record that Gson fills from the serialized keys, plus id, type and placeholder
 * fields that only the JSON factory below fills.
 */
package com.android.americanassist.afiliado.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Account {

	@SerializedName("account")
    @Expose
	public String account;

    @SerializedName("policy")
    @Expose
	public String policy;

	@SerializedName("visible")
    @Expose
	public Boolean visible;

	@SerializedName("message")
    @Expose
	public String message;

    @SerializedName("idcuenta")
    @Expose
	public String acocuntId;

    /**
     * Private, so other code obtains instances only from the factory or through reflection, which
     * Gson uses.
     */
    private Account()
	{
	}

    public String id;
    public String type;
    public String placeholder;

    /**
     * Reads id, tipo and placeholder; any missing key throws JSONException, which is logged and
     * turns into a null return.
     */
    public static Account getAvailableAccountTypesJson(JSONObject json) {
        try {
            Account accountCard = new Account();
            accountCard.id = json.getString("id");
            accountCard.type = json.getString("tipo");
            accountCard.placeholder = json.getString("placeholder");
            return accountCard;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
