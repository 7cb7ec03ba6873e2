/*
 * Gson model of an action with a type and an info string; the private setters leave filling it to
 * deserialization.
 */
package com.android.americanassist.afiliado.assistance.servicedescription.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionView {
    @SerializedName("type")
    @Expose
    var type: String? = null
        private set

    @SerializedName("info")
    @Expose
    var info: String? = null
        private set

}
