/*
 * Pairs one plan's data with a separate, untyped list of logo entries.
 */
package com.android.americanassist.afiliado.assistance.plansgrid.model

class GetListPlansResponse (
    val plan : GetPlansDataResponse,
    val plan_logo : ArrayList<*>
    )
