/*
 * Top-level Gson model of the services API reply: an error flag and message, event type and count
 * kept as strings, and the list of Service families.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicesResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("tipo_evento")
    @Expose
    public String typeEvent;

    @SerializedName("num_eventos")
    @Expose
    public String numEvents;

    @SerializedName("servicio")
    @Expose
    public List<Service> service = null;

    /**
     * Builds a debug string; the service list is rendered through each Service's default toString,
     * since Service does not override it.
     */
    @Override
    public String toString() {
        return "ServicesResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", typeEvent='" + typeEvent + '\'' +
                ", numEvents='" + numEvents + '\'' +
                ", service=" + service +
                '}';
    }
}
