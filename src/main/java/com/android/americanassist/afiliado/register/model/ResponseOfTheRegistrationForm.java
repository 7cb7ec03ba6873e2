/*
 * Gson model of the registration form reply; RegisterRepository.receiveDataRegister passes the
 * whole object on success, or only its message, recovery flag and phone when the error flag is
 * set.
 */
package com.android.americanassist.afiliado.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseOfTheRegistrationForm {

    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("idafiliado")
    @Expose
    public String affiliateId;

    @SerializedName("registro_vehiculo")
    @Expose
     public int vehicleRegister;

    @SerializedName("idpais")
    @Expose
    public String countryId;

    /**
     * Primitive booleans default to false when their key is missing, whereas the Boolean error
     * stays null.
     */
    @SerializedName("recuperar")
    @Expose
    public boolean recoveryPassword;

    @SerializedName("auto_login")
    @Expose
    public boolean isAutoLogin;

    @SerializedName("telefono_call")
    @Expose
    public String phone;

    public ResponseOfTheRegistrationForm() {
    }

    @Override
    public String toString() {
        return "ResponseOfTheRegistrationForm{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", affiliateId='" + affiliateId + '\'' +
                ", vehicleRegister=" + vehicleRegister +
                ", countryId='" + countryId + '\'' +
                ", recoveryPassword=" + recoveryPassword +
                ", phone=" + phone +
                '}';
    }
}
