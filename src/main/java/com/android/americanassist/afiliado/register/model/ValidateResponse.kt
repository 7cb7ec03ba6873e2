/*
 * Gson model of a validation reply: a status flag, a message string and a nested
 * ValidateDataResponse under the key response.
 */
package com.android.americanassist.afiliado.register.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class ValidateResponse (
      @SerializedName("status")
      @Expose
      public val status: Boolean,
      @SerializedName("message")
      @Expose
      public val message: String,
      @SerializedName("response")
      @Expose
      public val response: ValidateDataResponse
)
