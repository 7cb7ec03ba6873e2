/*
 * Gson-mapped top level of a distance matrix reply. It holds the origin and destination address
 * lists, a status string, and rows whose elements carry the distance and duration for each pair.
 */
package com.android.americanassist.afiliado.general.distancematrix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DistanceMatrixResponse {
    /**
     * Every field stays null when its key is missing from the JSON, so readers must null-check
     * each one.
     */
    @SerializedName("destination_addresses")
    @Expose
    var destinationAddresses: List<String>? = null

    @SerializedName("origin_addresses")
    @Expose
    var originAddresses: List<String>? = null
    @SerializedName("rows")
    @Expose
    var rows: List<Row>? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
}
