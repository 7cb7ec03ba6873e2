/*
 * Gson model that splits a prediction's name into main and secondary text, read from main_text and
 * secondary_text.
 */
package com.android.americanassist.afiliado.assistance.request.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StructuredFormatting {

    @Expose
    @SerializedName("main_text")
    public String mainText;

    @Expose
    @SerializedName("secondary_text")
    public String secondaryText;
}
