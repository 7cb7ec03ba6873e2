/*
 * Gson model that wraps the location object nested under a JSON geometry key.
 */
package com.android.americanassist.afiliado.assistance.request.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {
    @SerializedName("location")
    @Expose
    public Location location;
}
