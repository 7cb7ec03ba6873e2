/*
 * Holds one page of assistance-history results as Gson reads them: a total count, next and
 * previous page strings, and the list of result records.
 */
package com.android.americanassist.afiliado.history.model

import com.google.gson.annotations.Expose

import java.util.ArrayList

class AssistanceHistoryResponse {


	@JvmField
	@Expose
	var count: Int = 0
	@JvmField
	@Expose
	var next: String = ""
	@JvmField
	@Expose
	var previous: String = ""
	@JvmField
	@Expose
	var results: ArrayList<AssistanceHistoryResult> = ArrayList()



	override fun toString(): String {
		return "AssistanceHistoryResponse{" +
			"error=" + count +
			", message='" + next + '\'' +
			", asistances=" + previous +
			", increment=" + results +
			'}'
	}
}
