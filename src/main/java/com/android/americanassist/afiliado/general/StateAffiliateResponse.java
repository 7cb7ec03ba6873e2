/*
 * Gson model of a JSON reply that holds an error flag, a message and a scheduled-assistance
 * integer, which toString prints under the label Detail.
 */
package com.android.americanassist.afiliado.general;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateAffiliateResponse {
    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;
    /**
     * Declared as a primitive int, so Gson leaves it 0 when the key is absent, while the Boolean
     * error field stays null.
     */
    @SerializedName("asistencia_programada")
    @Expose
    public int scheduleAssitance;

    @Override
    public String toString() {
        return "Detail{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", scheduleAssitance='" + scheduleAssitance + '\'' +
                '}';
    }
}
