package com.android.americanassist.afiliado.tracking.model

import com.android.americanassist.afiliado.detailAssistance.model.AddressOrigin
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Pairs two AddressOrigin points read from the JSON keys "origin" and "final".
 */
class DataAddress(@Expose
                  @SerializedName("origin")
                  val origin: AddressOrigin,
                  @Expose
                  @SerializedName("final")
                  val destiny: AddressOrigin) : Serializable
