package com.android.americanassist.afiliado.detailAssistance.model

import com.google.gson.annotations.Expose

/*
 * One answered field of AssistanceDetailNew.data_metadata. type is the question type
 * (TX, DI, IM, DT, LS) that picks the row DataMetaDataAdapter shows.
 */
class DataMetaData(
    @Expose
    val name: String?,
    @Expose
    val value: String?,
    @Expose
    val type: String?
) {
}
