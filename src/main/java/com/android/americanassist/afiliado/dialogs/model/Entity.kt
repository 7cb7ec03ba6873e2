package com.android.americanassist.afiliado.dialogs.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
 * One entry of the entity catalog (Webservice.getEntities, EntityResponse.entities): the id sent as
 * entidad1/entidad2 and the description shown.
 */
class Entity {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("descripcion")
    @Expose
    var description: String? = null
}
