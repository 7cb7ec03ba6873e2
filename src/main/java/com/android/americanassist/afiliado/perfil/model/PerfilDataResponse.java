/*
 * Gson model of a profile reply: each field takes the value of the JSON key named in its
 * SerializedName annotation. Every field is a string except the boxed error flag.
 * PerfilRepository.getDataProfile reads error and message to choose between failure and success.
 * On success the whole object goes through PerfilPresenter to displayUserData.
 */
package com.android.americanassist.afiliado.perfil.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PerfilDataResponse {

    /**
     * Boxed, so it stays null when the key is absent from the JSON.
     */
    @SerializedName("error")
    @Expose
    public Boolean error;
    /**
     * Passed to the presenter as the failure text when error is true.
     */
    @SerializedName("mensaje")
    @Expose
    public String message;
    @SerializedName("correo")
    @Expose
    public String email;
    /**
     * Holds the document type identifier as a string, read from the id_tipo_documentacion key.
     */
    @SerializedName("id_tipo_documentacion")
    @Expose
    public String idTipyDocumentation;
    @SerializedName("identificacion")
    @Expose
    public String id;
    @SerializedName("telefono1")
    @Expose
    public String phone1;
    @SerializedName("telefono2")
    @Expose
    public String phone2;
    @SerializedName("nombre_afiliado")
    @Expose
    public String nameAffiliate;
    @SerializedName("apellido")
    @Expose
    public String lastName;
    @SerializedName("url_foto")
    @Expose
    public String urlPhoto;
    @SerializedName("direccion_residencia")
    @Expose
    public String directionHouse;
    /**
     * Both coordinates arrive as strings and are not parsed here.
     */
    @SerializedName("latitud")
    @Expose
    public String latitude;
    @SerializedName("longitud")
    @Expose
    public String longitude;

    @Override
    public String toString() {
        return "PerfilDataResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", email='" + email + '\'' +
                ", idTipyDocumentation='" + idTipyDocumentation + '\'' +
                ", id='" + id + '\'' +
                ", phone1='" + phone1 + '\'' +
                ", phone2='" + phone2 + '\'' +
                ", nameAffiliate='" + nameAffiliate + '\'' +
                ", lastName='" + lastName + '\'' +
                ", urlPhoto='" + urlPhoto + '\'' +
                ", directionHouse='" + directionHouse + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
