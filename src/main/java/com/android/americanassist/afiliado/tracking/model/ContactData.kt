/*
 * Gson model for a contact, mapping JSON keys such as provcId and provcName1 onto the properties
 * beside them; @Expose keeps each field when Gson is set to skip unannotated fields.
 */
package com.android.americanassist.afiliado.tracking.model

import com.android.americanassist.afiliado.detailAssistance.model.AddressOrigin
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactData(@Expose
                  @SerializedName("provcId")
                  val idContact: Int,
                  @Expose
                  @SerializedName("provcName1")
                  val ContactName1: String,
                  @Expose
                  @SerializedName("provcName2")
                  val ContactName2: String,
                  @Expose
                  @SerializedName("coordinate_data")
                  val coordinateData: AddressOrigin) : Serializable
