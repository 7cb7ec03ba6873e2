/*
 * Envelope of the coordinates endpoint; the repository forwards only the beneficiaries list, which
 * is null unless the "beneficiarios" key is present.
 */
package com.android.americanassist.afiliado.beneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoordinatesBeneficiariesResponse {


    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;
    @SerializedName("beneficiarios")
    @Expose
    public List<BeneficiaryCoordinate> beneficiaries = null;

}
