/*
 * Maps the brand-list reply: an error flag, a message and the Brand entries read from "marcas".
 */
package com.android.americanassist.afiliado.vehicle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandsVehicleResponse {

    @SerializedName("error")
    @Expose
    public boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("marcas")
    @Expose
    public List<Brand> brands = null;

    @Override
    public String toString() {
        return "ModelsVehicleResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", brands=" + brands +
                '}';
    }
}
