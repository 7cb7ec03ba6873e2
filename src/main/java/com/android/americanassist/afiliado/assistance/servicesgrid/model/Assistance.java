/*
 * Models one assistance entry from the services API, with Gson mapping each JSON key onto a public
 * field, and turns the raw availability string into the text shown to the user. Instances are
 * Serializable so they can travel inside a Parcel through writeSerializable.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Assistance implements java.io.Serializable {

    @SerializedName("idprogramaservicio")
    @Expose
    public String idProgramService;
    @SerializedName("idservicio")
    @Expose
    public String idService;
    @SerializedName("etiqueta")
    @Expose
    public String label;
    @SerializedName("estado")
    @Expose
    public Boolean status;
    @SerializedName("eventos")
    @Expose
    public String events;
    @SerializedName("disponibles")
    @Expose
    public String availables;
    @SerializedName("usados")
    @Expose
    public String used;
    @SerializedName("urlicono")
    @Expose
    public String urlIcon;
    @SerializedName("idcuenta")
    @Expose
    public String accountId;
    @SerializedName("programado_medico")
    @Expose
    public Integer programedOld;
    @SerializedName("tipo_servicio")
    @Expose
    public String assistanceType;
    @SerializedName("video_call")
    @Expose
    public Integer isVideoCall;


    /**
     * Display texts returned by getAvailablesView; as non-static fields they belong to each
     * instance.
     */
    public String AVAILABLE_WITHOUT_LIMIT = "Ilimitado";
    public String AVAILABLES = "Disponibles";
    public String UNAVAILABLE = "Sin disponibilidad";

    @Override
    public String toString() {
        return "Assistance{" +
                "idProgramService='" + idProgramService + '\'' +
                ", idService='" + idService + '\'' +
                ", label='" + label + '\'' +
                ", status=" + status +
                ", events='" + events + '\'' +
                ", availables='" + availables + '\'' +
                ", used='" + used + '\'' +
                ", urlIcon='" + urlIcon + '\'' +
                ", accountId='" + accountId + '\'' +
                ", programedOld='" + programedOld + '\'' +
                ", assistanceType='" + assistanceType + '\'' +
                '}';
    }

    /**
     * Get information Available Services and No Available Services, from API response
     * @param availables information about api
     * @return String to show user
     */
    public String getAvailablesView(String availables) {

        // The argument must be non-null; the unlimited marker is matched exactly and returned
        // before any number parsing.
        if (availables.equals("Ilimitado")) {
            return AVAILABLE_WITHOUT_LIMIT;
        }

        try {
            // Positive counts get a prefix, e.g. "3" gives "Disponibles: 3"; "0" or a negative
            // number gives the unavailable text.
            return Integer.valueOf(availables) > 0 ? AVAILABLES + ": " + availables : UNAVAILABLE;
        } catch(NumberFormatException nfe) {
            return "";
        }

    }

}
