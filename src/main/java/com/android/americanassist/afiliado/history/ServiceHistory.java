/*
 * Holds one service-history entry as five nullable strings. Gson fills them from the JSON keys
 * named in the annotations, and Android can pass an entry between components through a Parcel.
 * Only estado can change after creation; the other values come from deserialization or from the
 * parcel constructor.
 */
package com.android.americanassist.afiliado.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceHistory implements Parcelable {

    @SerializedName("idexpediente")
    @Expose
    private String idExpediente;

    @SerializedName("idasistencia")
    @Expose
    private String idAsistencia;

    @SerializedName("fecha_solicitud")
    @Expose
    private String fechaSolicitud;

    @SerializedName("estado")
    @Expose
    private String estado;

    @SerializedName("descripcion_servicio")
    @Expose
    private String descripcionServicio;

    public String getIdAsistencia() {
        return idAsistencia;
    }

    public String getIdExpediente() {
        return idExpediente;
    }

    public String getFechaSolicitud() {
        return fechaSolicitud;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getDescripcionServicio() {
        return descripcionServicio;
    }

    @Override
    public String toString() {
        return "ServiceHistory{" +
                "idExpediente='" + idExpediente + '\'' +
                ", idAsistencia='" + idAsistencia + '\'' +
                ", fechaSolicitud='" + fechaSolicitud + '\'' +
                ", estado='" + estado + '\'' +
                ", descripcionServicio='" + descripcionServicio + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in the same order,
     * so adding or reordering a field means changing both or values land in the wrong field.
     * writeString accepts null, so missing values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idExpediente);
        dest.writeString(this.idAsistencia);
        dest.writeString(this.fechaSolicitud);
        dest.writeString(this.estado);
        dest.writeString(this.descripcionServicio);
    }

    private ServiceHistory(Parcel parcel) {
        this.idExpediente = parcel.readString();
        this.idAsistencia = parcel.readString();
        this.fechaSolicitud = parcel.readString();
        this.estado = parcel.readString();
        this.descripcionServicio = parcel.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray only allocates an array
     * filled with nulls.
     */
    public static final Creator<ServiceHistory> CREATOR = new Creator<ServiceHistory>() {
        @Override
        public ServiceHistory createFromParcel(Parcel source) {
            return new ServiceHistory(source);
        }

        @Override
        public ServiceHistory[] newArray(int size) {
            return new ServiceHistory[size];
        }
    };
}
