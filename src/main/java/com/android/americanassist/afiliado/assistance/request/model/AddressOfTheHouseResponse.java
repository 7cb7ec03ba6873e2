/*
 * Gson model of a response that carries an error flag, a message, and a latitude and longitude,
 * read from the keys error, mensaje, latitud and longitud; the coordinates stay strings.
 */
package com.android.americanassist.afiliado.assistance.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressOfTheHouseResponse {


    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;
    @SerializedName("latitud")
    @Expose
    public String latitude;
    @SerializedName("longitud")
    @Expose
    public String longitude;

    @Override
    public String toString() {
        return "AddressOfTheHouseResponse{" +
                "error=" + error +
                ", mensaje='" + message + '\'' +
                ", latitud='" + latitude + '\'' +
                ", longitud='" + longitude + '\'' +
                '}';
    }
}
