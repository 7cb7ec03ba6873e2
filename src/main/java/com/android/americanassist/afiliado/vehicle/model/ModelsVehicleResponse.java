/*
 * Maps the model-list reply: an error flag, a message and the Modelo entries read from "modelos".
 */
package com.android.americanassist.afiliado.vehicle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelsVehicleResponse {

    @SerializedName("error")
    @Expose
    public boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("modelos")
    @Expose
    public List<Modelo> models = null;

    @Override
    public String toString() {
        return "ModelsVehicleResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", models=" + models +
                '}';
    }
}
