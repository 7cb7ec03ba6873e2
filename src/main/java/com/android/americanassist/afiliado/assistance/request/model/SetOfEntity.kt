/*
 * Gson maps the JSON keys entity1 and entity2 onto these two strings, which stay null when absent.
 */
package com.android.americanassist.afiliado.assistance.request.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetOfEntity {
    @SerializedName("entity1")
    @Expose
    var entityOne: String? = null

    @SerializedName("entity2")
    @Expose
    var entityTwo: String? = null
}
