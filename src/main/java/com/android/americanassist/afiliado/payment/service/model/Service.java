/*
 * Gson model for one service entry in a list response, holding its id, description and name from
 * Spanish JSON keys.
 */
package com.android.americanassist.afiliado.payment.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("descripcion")
    @Expose
    public String description;

    @SerializedName("nombre_servicio")
    @Expose
    public String nameService;

    @Override
    public String toString() {
        return "Service{" +
                "id=" + id +
                "description=" + description +
                "nameService=" + nameService +
                '\'' + '}';
    }
}
