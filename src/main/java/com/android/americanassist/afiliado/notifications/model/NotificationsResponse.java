/*
 * Gson model of a notifications reply, holding an error flag, the notification count as a string,
 * and a message. Each field is marked @Expose.
 */
package com.android.americanassist.afiliado.notifications.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("num_notificaciones")
    @Expose
    public String numNotificaciones;
    @SerializedName("mensaje")
    @Expose
    public String mensaje;

    /**
     * Labels the output Detail and prints mensaje under the key message.
     */
    @Override
    public String toString() {
        return "Detail{" +
                "error=" + error +
                ", message='" + mensaje + '\'' +
                ", numNotificaciones='" + numNotificaciones + '\'' +
                '}';
    }
}
