/*
 * Holds a total count, next and previous strings that default to empty, and the list of
 * ResultAssistance entries; Serializable.
 */
package com.android.americanassist.afiliado.tracking.model

import java.io.Serializable

class AssistanceDataResponse(
    val count: Int,
    val next: String = "",
    val previous: String = "",
    val results: ArrayList<ResultAssistance>
) : Serializable
