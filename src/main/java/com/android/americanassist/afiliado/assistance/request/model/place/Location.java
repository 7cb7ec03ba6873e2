/*
 * Gson model for a lat and lng pair read as doubles; missing keys leave them at zero.
 */
package com.android.americanassist.afiliado.assistance.request.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("lat")
    @Expose
    public double lat;
    @SerializedName("lng")
    @Expose
    public double lng;
}
