package com.android.americanassist.afiliado.tracking.model

import com.android.americanassist.afiliado.tracking.model.adress.Address
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DataAddress(@Expose
                  @SerializedName("origin")
                  val origin: Address,
                  @Expose
                  @SerializedName("final")
                  val destiny: Address) : Serializable
