/*
 * Models the details of one assistance record, and every property is marked @Expose so Gson
 * includes it. Identifiers such as assId, assTypeId and procId are Int, while most other values,
 * dates included, are nullable strings. Additional data and metadata arrive as lists of
 * DataAdditional and DataMetaData.
 */
package com.android.americanassist.afiliado.detailAssistance.model

import com.google.gson.annotations.Expose

import java.util.ArrayList

/**
 * The class has no no-argument constructor, so Gson builds it without running this constructor,
 * and an Int missing from the JSON stays 0.
 */
class AssistanceDetailNew(
    @Expose
    val assId: Int,
    @Expose
    val account: String?,
    @Expose
    val plan: String?,
    @Expose
    val spId: String?,
    @Expose
    val ssId: String?,
    @Expose
    val assServiceCondition: String?,
    @Expose
    val assStatus: String?,
    @Expose
    val assCreatedAtProc: String?,
    @Expose
    val assType: String?,
    @Expose
    val affKey: String?,
    @Expose
    val family: String?,
    @Expose
    val showReasign: Boolean?,
    @Expose
    val spIdalgorithm: String?,
    @Expose
    val assTypeId: Int,
    @Expose
    val data_contact: String?,
    @Expose
    val data_afiliate: String?,
    @Expose
    val data_phone: String?,
    @Expose
    val data_additional: ArrayList<DataAdditional>,
    @Expose
    val data_metadata: ArrayList<DataMetaData>,
    @Expose
    val assMadePoll: Boolean?,
    @Expose
    val assMadeAudit: Boolean?,
    @Expose
    val assRefund: Boolean?,
    @Expose
    val assUserOpening: String?,
    @Expose
    val assUserAttendant: String?,
    @Expose
    val assUserAttendantId: Int,
    @Expose
    val assSchedulingDate: String?,
    @Expose
    val assCreatedAt: String?,
    @Expose
    val assDateManagement: String?,
    @Expose
    val assCanceledOn: String?,
    @Expose
    val assProperty: String?,
    @Expose
    val procId: Int
) {
}
