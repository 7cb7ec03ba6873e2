/*
 * Gson model for one entry of an assistance detail response: a title, a type tag, a response and
 * the coordinates, which are kept as strings.
 */
package com.android.americanassist.afiliado.detailAssistance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistanceDetail {

    /**
     * Tag values that can appear in the type field; the JSON value must match these strings
     * exactly.
     */
    public static final String TYPE_DIRECTION = "Direction";
    public static final String TYPE_TEXT = "texto";
    public static final String TYPE_IMAGE = "Image";
    public static final String TYPE_DATETIME = "Datetime";
    public static final String TYPE_LIST = "List";
    public static final String TYPE_INPUT = "Iput";

    @SerializedName("titulo")
    @Expose
    public String tittle;

    @SerializedName("tipo")
    @Expose
    public String type;

    @SerializedName("respuesta")
    @Expose
    public String response;

    @SerializedName("latitud")
    @Expose
    public String latitude;

    @SerializedName("longitud")
    @Expose
    public String longitude;

    @Override
    public String toString() {
        return "AssistanceDetail{" +
                "tittle=" + tittle +
                "type=" + type +
                "response=" + response +
                "latitude=" + latitude +
                "longitude=" + longitude +
                "'}";
    }
}
