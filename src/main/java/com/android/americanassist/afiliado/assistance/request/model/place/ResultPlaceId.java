/*
 * Gson model of a place lookup response: the result with its geometry, plus the status string.
 */
package com.android.americanassist.afiliado.assistance.request.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultPlaceId {

    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("status")
    @Expose
    public String status;
}
