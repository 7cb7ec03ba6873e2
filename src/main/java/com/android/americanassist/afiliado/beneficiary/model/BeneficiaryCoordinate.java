/*
 * Reported position of a beneficiary as parsed by Gson; a missing latitude or longitude reads as
 * 0.0 because both are primitive doubles.
 */
package com.android.americanassist.afiliado.beneficiary.model;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryCoordinate {

    @SerializedName("idbeneficiario")
    @Expose
    public String idBeneficiary;
    @SerializedName("latitud")
    @Expose
    public double latitude;
    @SerializedName("longitud")
    @Expose
    public double longitude;
    /**
     * Carries no Gson annotations; it holds a map Marker next to the parsed coordinates.
     */
    public Marker marker;
    @SerializedName("nombre_beneficiario")
    @Expose
    public String nombreBeneficiary;

}
