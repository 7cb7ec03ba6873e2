/*
 * Gson model for one plan entry: program id, program name, affiliate key and icon URL. toString
 * leaves out the icon URL.
 */
package com.android.americanassist.afiliado.assistance.plansgrid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plan {

    @Expose
    @SerializedName("idprograma")
    public String idProgram;

    @Expose
    @SerializedName("programa")
    public String program;

    @Expose
    @SerializedName("cveafiliado")
    public String cveAffiliate;

    @Expose
    @SerializedName("url_icono")
    public String urlIconPlan;


    @Override
    public String toString() {
        return "Plan{" +
                "idProgram='" + idProgram + '\'' +
                ", program='" + program + '\'' +
                ", cveAffiliate='" + cveAffiliate + '\'' +
                '}';
    }
}
