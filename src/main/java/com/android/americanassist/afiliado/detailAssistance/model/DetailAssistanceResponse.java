/*
 * Gson model for the assistance detail call: an error flag, a message, and the list of
 * AssistanceDetail entries under "asistencia".
 */
package com.android.americanassist.afiliado.detailAssistance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailAssistanceResponse {
    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("asistencia")
    @Expose
    public List<AssistanceDetail> assistanceDetail = null;

    @Override
    public String toString() {
        return "DetailAssistanceResponse{" +
                "error=" + error +
                "message=" + message +
                ", assistanceDetail='" + assistanceDetail + "'" +
                '}';
    }
}
