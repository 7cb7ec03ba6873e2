/*
 * Gson response body for a beneficiary detail request: the message text, an error flag, and the
 * beneficiaries under the "beneficiario" key.
 */
package com.android.americanassist.afiliado.beneficiary.detail;

import com.android.americanassist.afiliado.beneficiary.detail.model.DetailBeneficiary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeneficiariesResponseDetail {

    @SerializedName("mensaje")
    @Expose
    public String message;
    @SerializedName("error")
    @Expose
    public Boolean error;
    /**
     * Stays null when the response has no "beneficiario" key.
     */
    @SerializedName("beneficiario")
    @Expose
    public List<DetailBeneficiary> beneficiaries = null;
}
