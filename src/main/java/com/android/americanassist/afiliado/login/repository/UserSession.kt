/*
 * Gson-mapped response for an affiliate's session, where Spanish JSON keys such as "mensaje" or
 * "idafiliado" map onto English property names. Every property is a nullable var that starts as
 * null. The class has a no-arg constructor, so any key missing from the payload stays null, and
 * callers must null-check each field. toString gives a readable dump of most fields for logging or
 * debugging.
 */
package com.android.americanassist.afiliado.login.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserSession {

    /**
     * A nullable Boolean has three states: true, false, or null when the key was absent. A check
     * such as `error == true` treats the absent case like false.
     */
    @SerializedName("error")
    @Expose
    var error: Boolean? = null
    @SerializedName("mensaje")
    @Expose
    var message: String? = null
    @SerializedName("cveafiliado")
    @Expose
    var cveAffiliate: String? = null
    @SerializedName("idafiliado")
    @Expose
    var affiliateId: String? = null
    @SerializedName("idcuenta")
    @Expose
    var accountId: String? = null
    @SerializedName("numero_cuenta")
    @Expose
    var accountNumber: String? = null
    @SerializedName("idpais")
    @Expose
    var country: String? = null
    @SerializedName("edicion_vehiculo")
    @Expose
    var editVehicle: String? = null
    @SerializedName("token_unico")
    @Expose
    var token: String? = null
    @SerializedName("nombre_afiliado")
    @Expose
    var affiliateName: String? = null
    @SerializedName("foto_afiliado")
    @Expose
    var affiliatePhoto: String? = null
    @SerializedName("telefono")
    @Expose
    var phone: String? = null
    @SerializedName("numero_telefono")
    @Expose
    var phoneNumber: String? = null
    /**
     * Numeric flag kept as Int rather than Boolean, so callers compare against the values the
     * server sends.
     */
    @SerializedName("duplicado_sesion")
    @Expose
    var sesionDuplicate: Int? = null
    @SerializedName("beneficiario")
    @Expose
    var beneficiary: Int? = null
    @SerializedName("registro_beneficiario")
    @Expose
    var beneficiaryRegister: String? = null
    @SerializedName("idbeneficiario")
    @Expose
    var beneficiaryId: String? = null

    /**
     * Builds a Java-style dump in which `'\''.toString()` appends a single quote around most
     * string values, and nulls print as the text "null". For example, error=true and message="ok"
     * start the output as "UserSession{error=true, message='ok', ...". phoneNumber and
     * sesionDuplicate are left out, and beneficiary and beneficiaryRegister print without quotes.
     */
    override fun toString(): String {
        return "UserSession{" +
                "error=" + error +
                ", message='" + message + '\''.toString() +
                ", phone='" + phone + '\''.toString() +
                ", affiliateCve='" + cveAffiliate + '\''.toString() +
                ", affiliateId='" + affiliateId + '\''.toString() +
                ", accountId='" + accountId + '\''.toString() +
                ", country='" + country + '\''.toString() +
                ", accountNumber='" + accountNumber + '\''.toString() +
                ", editVehicle='" + editVehicle + '\''.toString() +
                ", token='" + token + '\''.toString() +
                ", affiliateName='" + affiliateName + '\''.toString() +
                ", affiliatePhoto='" + affiliatePhoto + '\''.toString() +
                ", beneficiary=" + beneficiary +
                ", beneficiaryRegister=" + beneficiaryRegister +
                ", beneficiaryId='" + beneficiaryId + '\''.toString() +
                '}'.toString()
    }
}
