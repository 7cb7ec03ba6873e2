package com.android.americanassist.afiliado.tracking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is to represent the data model used in the layer in the persistence
 * this helps because even if the API change, you just have to reflect those changes
 * on this class and the view layers are not affected.
 */
public class TrackingMapResponse {

    /**
     * Here are declared all the fields that the API Rest returns,
     * each of them are annotated using the library Gson,
     * with this it maps the JSON to Java object,
     * it is not recommended  use  other name in the class, it requires consistency.
     */


    @Expose
    @SerializedName("error")
    public Boolean error;

    @Expose
    @SerializedName("mensaje")
    public String message;

    @Expose
    @SerializedName("latitud_asistencia")
    public String latitudeAssistance;

    @Expose
    @SerializedName("longitud_asistencia")
    public String longitudeAssistance;

    @Expose
    @SerializedName("latitud_taller")
    public String latitudeWorkshop;

    @Expose
    @SerializedName("longitud_taller")
    public String longitudeWorkshop;

    @Expose
    @SerializedName("latitud")
    public String latitude;

    @Expose
    @SerializedName("longitud")
    public String longitude;

    @Expose
    @SerializedName("nombre_proveedor")
    public String nameProvider;

    @Expose
    @SerializedName("nombre_contacto")
    public String nameContact;

    @Expose
    @SerializedName("servicio")
    public String service;

    @Expose
    @SerializedName("tiempo")
    public String time;

    @Expose
    @SerializedName("distancia")
    public String distance;

    @Expose
    @SerializedName("foto")
    public String photo;

    @Expose
    @SerializedName("finalizo")
    public Boolean finish;

    @Expose
    @SerializedName("ruta1")
    public String route1;

    @Expose
    @SerializedName("ruta2")
    public String route2;



    /**
     * This method maps the fields of the object
     * to a string, it mainly helps to debug.
     *
     * @return in response format
     */
    @Override
    public String toString() {
        return "TrackingMapResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", latitudeAssistance='" + latitudeAssistance + '\'' +
                ", longitudeAssistance='" + longitudeAssistance + '\'' +
                ", latitudeWorkshop='" + latitudeWorkshop + '\'' +
                ", longitudeWorkshop='" + longitudeWorkshop + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", nameProvider='" + nameProvider + '\'' +
                ", nameContact='" + nameContact + '\'' +
                ", service='" + service + '\'' +
                ", time=" + time +
                ", distance=" + distance +
                ", photo='" + photo + '\'' +
                ", finish=" + finish +
                ", route1='" + route1 + '\'' +
                ", route2='" + route2 + '\'' +
                '}';
    }
}
