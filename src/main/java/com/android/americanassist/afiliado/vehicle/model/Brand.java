/*
 * Holds one brand entry from a JSON reply, keyed by "nombre" and "id"; both getNombre and toString
 * return the raw name after passing it through Functions.toUpperLower.
 */
package com.android.americanassist.afiliado.vehicle.model;

import com.android.americanassist.afiliado.general.utils.Functions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {

    @SerializedName("nombre")
    @Expose
    public String name;

    @SerializedName("id")
    @Expose
    public int id;

    public String getNombre() {
        return Functions.toUpperLower(name);
    }

    @Override
    public String toString() {
        return Functions.toUpperLower(name);
    }

    public int getId() {
        return id;
    }
}
