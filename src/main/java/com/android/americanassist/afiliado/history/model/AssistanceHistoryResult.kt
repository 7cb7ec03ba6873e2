/*
 * Describes one past assistance record from the history list, with ids, plan and account, status
 * fields, people involved, dates and audit, poll and refund flags.
 */
package com.android.americanassist.afiliado.history.model

import com.google.gson.annotations.SerializedName

class AssistanceHistoryResult(

	val assId: Int,
	val account: String,
	val plan: String,
	val spId: String,
	val ssId: String,
	val assServiceCondition: String,
	val assStatus: String,
	val assCreatedAtProc: String,
	val assType: String,
	@SerializedName("afiliate_name")
	val affiliateName: String,
	@SerializedName("provider_name")
	val providerName: String,
	val assMadePoll: Boolean,
	val assMadeAudit: Boolean,
	val assRefund: Boolean,
	val assUserOpening: String,
	val assUserAttendant: String,
	val assUserAttendantId: Int,
	val assSchedulingDate: String,
	val assCreatedAt: String,
	val assProperty: String = "",
	val procId: Int
)
