package com.android.americanassist.afiliado.detailAssistance.model

import com.google.gson.annotations.Expose

/*
 * One name/value pair of AssistanceDetailNew.data_additional, shown by DataAdditionalAdapter.
 */
class DataAdditional(
    @Expose
    val name: String?,
    @Expose
    val value: String?
) {
}
