package com.android.americanassist.afiliado.tracking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is to represent the data model used in the layer in the persistence
 * this helps because even if the API change, you just have to reflect those changes
 * on this class and the view layers are not affected.
 */
public class AssistanceResponse {

    /**
     * Here are declared all the fields that the API Rest returns,
     * each of them are annotated using the library Gson,
     * with this it maps the JSON to Java object,
     * it is not recommended  use  other name in the class, it requires consistency.
     */

    @Expose
    @SerializedName("nombre_usuario_solicito")
    public String userName;

    @Expose
    @SerializedName("url_pago")
    public String urlOfCostsToPay;

    @Expose
    @SerializedName("fecha_programada")
    public String dateSchedule;

    @Expose
    @SerializedName("prioridad_atencion")
    public String priorityOfAttention;

    @Expose
    @SerializedName("servicio")
    public String service;

    @Expose
    @SerializedName("fecharegistro")
    public String dateRegister;

    @Expose
    @SerializedName("foto")
    public String photo;

    @Expose
    @SerializedName("proveedor")
    public String provider;

    @Expose
    @SerializedName("longitud_taller")
    public String longitudeWorkshop;

    @Expose
    @SerializedName("latitud_taller")
    public String latitudeWorkshop;

    @Expose
    @SerializedName("tipo_usuario")
    public String typeUser;

    @Expose
    @SerializedName("longitud")
    public Double longitude;

    @Expose
    @SerializedName("latitud")
    public Double latitude;

    @Expose
    @SerializedName("idcontacto")
    public String idContact;

    @Expose
    @SerializedName("idasistencia")
    public String idAssistance;

    @Expose
    @SerializedName("idproveedor")
    public String idProvider;

    @Expose
    @SerializedName("flag_status")
    public String flagStatus;

    @Expose
    @SerializedName("assistance_type")
    public String assistanceType;

    @Expose
    @SerializedName("video_call")
    public int showCall;

    @Expose
    @SerializedName("numero_telefono")
    public String phone;

    @Expose
    @SerializedName("payment_type")
    public String paymentType;

    @Expose
    @SerializedName("mostrar_mapa")
    public boolean showMap;

    @Expose
    @SerializedName("tipo_programada")
    public int typeProgrammed;

    /**
     * This method maps the fields of the object
     * to a string, it mainly helps to debug.
     *
     * @return in response format
     */
    @Override
    public String toString() {
        return "TrackingResponse{" +
                "flagStatus=" + flagStatus +
                ", idAssistance='" + idAssistance + '\'' +
                ", dateRegister='" + dateRegister + '\'' +
                ", photo='" + photo + '\'' +
                ", provider='" + provider + '\'' +
                ", idProvider='" + idProvider + '\'' +
                ", idContact='" + idContact + '\'' +
                ", userName='" + userName + '\'' +
                ", showMap='" + showMap + '\'' +
                ", service='" + service + '\'' +
                ", priorityOfAttention='" + priorityOfAttention + '\'' +
                ", dateSchedule='" + dateSchedule + '\'' +
                ", showCall='" + showCall + '\'' +
                ", urlOfCostsToPay='" + urlOfCostsToPay + '\'' +
                ", assistanceType='" + assistanceType + '\'' +
                ", phone='" + phone +'\'' +
                '}';
    }
}
