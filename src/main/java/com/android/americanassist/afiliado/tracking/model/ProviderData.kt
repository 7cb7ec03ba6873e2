/*
 * Gson model pairing a provider's numeric provId with its provTradeName string; DataAssistance
 * nests it under provider_data.
 */
package com.android.americanassist.afiliado.tracking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProviderData(@Expose
                   @SerializedName("provId")
                   val idProvider: Int,

                   @Expose
                   @SerializedName("provTradeName")
                   val providerName: String) : Serializable
