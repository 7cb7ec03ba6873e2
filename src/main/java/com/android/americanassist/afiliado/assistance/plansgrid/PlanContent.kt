package com.android.americanassist.afiliado.assistance.plansgrid

import com.android.americanassist.afiliado.assistance.plansgrid.model.GetListPlansResponse

/**
 * Holds one process-wide list of plans, which loadPlan replaces entirely by clearing it and then
 * copying the given plans in order. The init loop runs while the list is still empty, so it adds
 * nothing.
 */
object PlanContent {
    val ITEMS: MutableList<GetListPlansResponse> = ArrayList()

    init {
        for (i in 0 until ITEMS.size) {
            addItem(ITEMS[i])
        }
    }

    fun loadPlan(listAssistance:List<GetListPlansResponse>){
        ITEMS.clear()
        for (i in 0 until listAssistance.size) {
            addItem(listAssistance[i])
        }

    }

    private fun addItem(item: GetListPlansResponse) {
        ITEMS.add(item)
    }
}
