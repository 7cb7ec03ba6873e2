/*
 * Holds the response of the login from another application as Gson fields, each mapped from a
 * Spanish JSON key by @SerializedName and marked @Expose for Gson setups that handle only exposed
 * fields. The repository reads error to choose between its failure and success callbacks, and on
 * failure may pass message on. The whole object reaches the caller through the success callback.
 * Some fields have accessors and some are only public, while four are private with no accessor, so
 * toString is the only shown way to read those four.
 */
package com.android.americanassist.afiliado.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginOtherAppResponse {

    /**
     * Boxed, so it stays null when the key is absent from the JSON; the repository unboxes it
     * directly.
     */
    @Expose
    @SerializedName("error")
    public Boolean error;

    @Expose
    @SerializedName("mensaje")
    public String message;

    @Expose
    @SerializedName("telefono")
    public String phone;

    @Expose
    @SerializedName("cveafiliado")
    public String cveAffiliate;

    @Expose
    @SerializedName("idafiliado")
    public String idAffiliate;

    @Expose
    @SerializedName("idcuenta")
    public String idAccount;

    @Expose
    @SerializedName("idpais")
    public String idCountry;

    @Expose
    @SerializedName("numero_cuenta")
    public String numberAccount;

    /**
     * Private with no getter or setter; Gson fills it by reflection and only toString reads it.
     */
    @Expose
    @SerializedName("edicion_vehiculo")
    private String editCar;

    /**
     * Public with no accessor, so callers read it straight from the field.
     */
    @Expose
    @SerializedName("token_unico")
    public String uniqueToken;

    @Expose
    @SerializedName("duplicado_sesion")
    private Integer sessionDuplicate;

    @Expose
    @SerializedName("nombre_afiliado")
    private String nameAffiliate;

    @Expose
    @SerializedName("foto_afiliado")
    public String photoAffiliate;

    @Expose
    @SerializedName("beneficiario")
    public Integer beneficiary;

    @Expose
    @SerializedName("registro_beneficiario")
    private Integer registerBeneficiary;

    @Expose
    @SerializedName("idbeneficiario")
    public String idBeneficiary;

    /**
     * Empty no-argument constructor that Gson can use to create the object before setting its
     * fields.
     */
    public LoginOtherAppResponse() {
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCveAffiliate() {
        return cveAffiliate;
    }

    public void setCveAffiliate(String cveAffiliate) {
        this.cveAffiliate = cveAffiliate;
    }

    public String getIdAffiliate() {
        return idAffiliate;
    }

    public void setIdAffiliate(String idAffiliate) {
        this.idAffiliate = idAffiliate;
    }

    public String getIdAccount() {
        return idAccount;
    }

    public void setIdAccount(String idAccount) {
        this.idAccount = idAccount;
    }

    public Integer getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(Integer beneficiary) {
        this.beneficiary = beneficiary;
    }

    public String getIdBeneficiary() {
        return idBeneficiary;
    }

    public void setIdBeneficiary(String idBeneficiary) {
        this.idBeneficiary = idBeneficiary;
    }

    /**
     * Prints all sixteen fields, including the unique token and the private ones that have no
     * accessor.
     */
    @Override
    public String toString() {
        return "LoginOtherAppResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", phone='" + phone + '\'' +
                ", cveAffiliate='" + cveAffiliate + '\'' +
                ", idAffiliate='" + idAffiliate + '\'' +
                ", idAccount='" + idAccount + '\'' +
                ", idCountry='" + idCountry + '\'' +
                ", numberAccount='" + numberAccount + '\'' +
                ", editCar='" + editCar + '\'' +
                ", uniqueToken='" + uniqueToken + '\'' +
                ", sessionDuplicate=" + sessionDuplicate +
                ", nameAffiliate='" + nameAffiliate + '\'' +
                ", photoAffiliate='" + photoAffiliate + '\'' +
                ", beneficiary=" + beneficiary +
                ", registerBeneficiary=" + registerBeneficiary +
                ", idBeneficiary='" + idBeneficiary + '\'' +
                '}';
    }
}
