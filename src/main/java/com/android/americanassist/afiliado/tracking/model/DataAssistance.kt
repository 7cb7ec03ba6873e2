/*
 * Gson model for one assistance, nesting ProviderData, ContactData and DataAddress under their
 * JSON keys; Serializable so the whole tree can be passed at once.
 */
package com.android.americanassist.afiliado.tracking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DataAssistance(@Expose
                     @SerializedName("assId")
                     val id_assistance: String,
                     @Expose
                     @SerializedName("provider_data")
                     val provider_data: ProviderData,
                     @Expose
                     @SerializedName("contact_data")
                     val contact_data: ContactData,
                     @Expose
                     @SerializedName("data_address")
                     val data_address: DataAddress,
                     @Expose
                     @SerializedName("is_threepoints")
                     val is_threepoints: Boolean,
                     @Expose
                     @SerializedName("stage")
                     val stage_assitance: Int) : Serializable
