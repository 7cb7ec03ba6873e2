/*
 * Full beneficiary record that Gson fills from the detail endpoint, each field bound to the JSON
 * key in its annotation. All values, ids and birth date included, stay as the strings the server
 * sent, and the presenter hands the object to the view unchanged.
 */
package com.android.americanassist.afiliado.beneficiary.detail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailBeneficiary {
    

    @SerializedName("idbeneficiario")
    @Expose
    public String idbeneficiario;
    @SerializedName("usuario")
    @Expose
    public String user;
    @SerializedName("nombre")
    @Expose
    public String name;
    @SerializedName("apellido")
    @Expose
    public String lastName;
    @SerializedName("idparentesco")
    @Expose
    public String idRelationship;
    @SerializedName("fecha_nacimiento")
    @Expose
    public String birthdate;
    @SerializedName("telefono")
    @Expose
    public String telephone;
    @SerializedName("parentesco")
    @Expose
    public String relationship;
    @SerializedName("genero")
    @Expose
    public String gender;

}
