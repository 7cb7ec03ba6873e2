/*
 * Gson model for one document type entry: the JSON keys id and tipo fill id and type, and toString
 * prints both.
 */
package com.android.americanassist.afiliado.perfil.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("tipo")
    @Expose
    public String type;

    @Override
    public String toString() {
        return "Document{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
