/*
 * Relationship option with an id and a display description.
 */
package com.android.americanassist.afiliado.beneficiary.detail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Relationship {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("descripcion")
    @Expose
    public String description;

    /**
     * Builds an entry with only a description; id is set to an empty string instead of being left
     * null.
     */
    public Relationship(String description) {
        this.description = description;
        this.id = "";
    }

    /**
     * Returns only the description, so widgets that render items through toString show the label.
     */
    @Override
    public String toString() {
        return this.description;
    }
}
