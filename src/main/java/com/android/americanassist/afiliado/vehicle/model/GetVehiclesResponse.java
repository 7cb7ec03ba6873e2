/*
 * Maps the account's vehicle listing: an error flag, a message, the account id, VehicleModel
 * entries and a "crear_vehiculos" flag.
 */
package com.android.americanassist.afiliado.vehicle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVehiclesResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;
    @SerializedName("idcuenta")
    @Expose
    public String accountId;
    @SerializedName("modelos")
    @Expose
    public List<VehicleModel> models = null;
    @SerializedName("crear_vehiculos")
    @Expose
    public Boolean createVehicle=null;

    @Override
    public String toString() {
        return "GetVehiclesResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", accountId='" + accountId + '\'' +
                ", models=" + models +
                '}';
    }
}
