/*
 * Envelope of the relationships endpoint; the repository forwards only the list, which stays null
 * when the "parentescos" key is absent, and a missing error key reads as false.
 */
package com.android.americanassist.afiliado.beneficiary.detail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelationshipResponse {

    @SerializedName("error")
    @Expose
    public boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;
    @SerializedName("parentescos")
    @Expose
    public List<Relationship> relationships = null;

}
