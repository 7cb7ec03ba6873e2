/*
 * Holds an affiliate's token, country and id, parsed from a JSON object with the keys
 * "token_unico", "country" and "idafiliado".
 */
package com.android.americanassist.afiliado.user.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Affiliate {
    public String token;
    public String country;
    public String idAffiliate;

    /**
     * If a key is missing, getString throws JSONException; the trace is printed and null is
     * returned, so callers must check the result.
     */
    public static Affiliate getAffiliateFromJson(JSONObject jsonObject){
        try {
            Affiliate affiliate = new Affiliate();
            affiliate.token = jsonObject.getString("token_unico");
            affiliate.country = jsonObject.getString("country");
            affiliate.idAffiliate = jsonObject.getString("idafiliado");
            return affiliate;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
