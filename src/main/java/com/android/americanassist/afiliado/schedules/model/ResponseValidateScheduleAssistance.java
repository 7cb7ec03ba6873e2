/*
 * Holds the server's reply to a booking submission, read by Gson from the "message" and
 * "errorCode" keys and passed whole to the booking callback on a 200 or 203 status.
 */
package com.android.americanassist.afiliado.schedules.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Respuesta del servidor al enviar la reserva de una asistencia
 */
public class ResponseValidateScheduleAssistance {

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("errorCode")
    @Expose
    public String errorCode;

    @Override
    public String toString() {
        return "ResponseValidateScheduleAssistance{" +
                "message='" + message + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }
}
