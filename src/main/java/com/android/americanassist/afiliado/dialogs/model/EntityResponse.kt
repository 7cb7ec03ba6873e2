/*
 * Gson model that reads the "entidades" JSON array into a list of Entity.
 */
package com.android.americanassist.afiliado.dialogs.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EntityResponse {

    @SerializedName("entidades")
    @Expose
    val entities: List<Entity>? = null
}
