/*
 * Gson model of one service family from the services response: its id, group name, icon URL and
 * the list of Assistance entries shown under it.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Service {

    @SerializedName("id_familia")
    @Expose
    public String familyId;
    @SerializedName("nombre_grupo")
    @Expose
    public String nameGroup;
    @SerializedName("url_icono")
    @Expose
    public String urlIcon;
    @SerializedName("asistencias")
    @Expose
    public List<Assistance> assistances = null;

}
