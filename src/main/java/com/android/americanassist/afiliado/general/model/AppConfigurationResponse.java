/*
 * Gson model for the app configuration reply: a server error flag and message, user name and
 * photo, ids, and integer display flags. AppRepository copies most of these fields into
 * ConfigUtils after a successful call. Gson leaves an absent int key at 0 and an absent object key
 * at null.
 */
package com.android.americanassist.afiliado.general.model;

import com.android.americanassist.afiliado.assistance.request.model.SetOfEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigurationResponse {

    /**
     * This is boxed, so it stays null when the key is absent; AppRepository reads it directly as a
     * condition.
     */
    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;
    @SerializedName("accidente")
    @Expose
    public int accident;
    /**
     * The repository uses only the first element's apiKey, and only when the list is non-null and
     * non-empty.
     */
    @SerializedName("api_key")
    @Expose
    public List<ApiKeyResponse> apiKey = null;
    @SerializedName("first_name")
    @Expose
    public String name;
    @SerializedName("apellido")
    @Expose
    public String lastName;
    @SerializedName("foto_perfil")
    @Expose
    public String photoUser;
    /**
     * The repository stores this only while ConfigUtils.displaySkipVehicle is false.
     */
    @SerializedName("completar_registro")
    @Expose
    public int requiredRegisterVehicle;
    @SerializedName("beneficiarios")
    @Expose
    public int beneficiaries;
    @SerializedName("vehiculos")
    @Expose
    public int vehicles;
    @SerializedName("lista_compras")
    @Expose
    public int shopping_list;
    @SerializedName("historial")
    @Expose
    public int history;
    @SerializedName("perfil")
    @Expose
    public int profile;
    @SerializedName("iddocumento")
    @Expose
    public String documentId;
    @SerializedName("idprograma")
    @Expose
    public String programId;
    /**
     * Gson accepts either idcuenta_asociada or idcuenta. If both appear, the one read last sets
     * the field.
     */
    @SerializedName(value = "idcuenta_asociada", alternate = {"idcuenta"})
    @Expose
    public String acccountAssociate;
    @SerializedName("boton_panico")
    @Expose
    public int showButtonPanic;
    @SerializedName("mostrar_pqr")
    @Expose
    public int show_fqr;
    @SerializedName("pqr")
    @Expose
    public String url_fqr;
    @SerializedName("entities")
    @Expose
    public List<SetOfEntity> entities = null;

    /**
     * The text leaves out show_fqr, url_fqr and entities.
     */
    @Override
    public String toString() {
        return "AppConfigurationResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", accident=" + accident +
                ", apiKey=" + apiKey +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", photoUser='" + photoUser + '\'' +
                ", requiredRegisterVehicle=" + requiredRegisterVehicle +
                ", beneficiaries=" + beneficiaries +
                ", vehicles=" + vehicles +
                ", shopping_list=" + shopping_list +
                ", history=" + history +
                ", profile=" + profile +
                ", documentId=" + documentId +
                ", programId=" + programId +
                ", acccountAssociate=" + acccountAssociate +
                ", showButtonPanic=" + showButtonPanic +
                '}';
    }
}
