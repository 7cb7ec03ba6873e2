/*
 * Holds one cell of a distance matrix reply. It reuses the Distance and Duration types nested in
 * ResultDirections, so both reply models share those shapes. The cell has its own status string,
 * separate from the top-level one.
 */
package com.android.americanassist.afiliado.general.distancematrix

import com.android.americanassist.afiliado.assistance.request.model.directions.ResultDirections.Distance
import com.android.americanassist.afiliado.assistance.request.model.directions.ResultDirections.Duration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Element {
    @SerializedName("distance")
    @Expose
    var distance: Distance? = null

    @SerializedName("duration")
    @Expose
    var duration: Duration? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

}
