package com.android.americanassist.afiliado.schedules.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  Obtiene la respuesta del servidor que se hace a la consultar de las franjas horarias disponibles para una
 *  reserva de asistencias futuras
 *
 **/

public class TimeZoneResponse {

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("franjas")
    @Expose
    public List<Integer> stripes = null;



    @Override
    public String toString() {
        return "TimeZoneResponse{" +
                "message='" + message + '\'' +
                ", stripes=" + stripes +
                '}';
    }
}
