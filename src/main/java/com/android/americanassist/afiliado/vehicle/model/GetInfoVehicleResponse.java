/*
 * Maps a reply with an error flag, a message, Vehicle entries under "modelos" and an "aniadir"
 * boolean read into add.
 */
package com.android.americanassist.afiliado.vehicle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetInfoVehicleResponse {

    @SerializedName("error")
    @Expose
    public boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;
    @SerializedName("modelos")
    @Expose
    public List<Vehicle> models = null;
    @SerializedName("aniadir")
    @Expose
    public boolean add;

    @Override
    public String toString() {
        return "GetInfoVehicleResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", models=" + models +
                ", add=" + add +
                '}';
    }
}
