/*
 * Wraps a count with a list of DataAssistance entries read from "count" and "results".
 */
package com.android.americanassist.afiliado.tracking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DetailAssitance(@Expose
                      @SerializedName("count")
                      val count: Int,
                      @Expose
                      @SerializedName("results")
                      val results: List<DataAssistance>?) : Serializable
