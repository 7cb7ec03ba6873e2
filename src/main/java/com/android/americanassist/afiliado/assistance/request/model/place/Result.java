/*
 * Gson model that reads only the geometry object of a place result.
 */
package com.android.americanassist.afiliado.assistance.request.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("geometry")
    @Expose
    public Geometry geometry;
}
