/*
 * Holds one shared, mutable list of assistance service responses: loadAssistance replaces its
 * contents, and getITEMS returns that same live list, so callers see later reloads.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model

import java.util.ArrayList

object AssistanceContent {

    /**
     * A list of Assistance items.
     */
    @JvmField val ITEMS: MutableList<GetDataServicesResponse> = ArrayList()

    init {
        for (i in ITEMS.indices) {
            addItem(ITEMS[i])
        }
    }

    fun getITEMS(): MutableList<GetDataServicesResponse> {
        return ITEMS
    }

    /**
     * Carga los items
     */
    fun loadAssistance(listAssistance: List<GetDataServicesResponse>) {
        // Clearing first makes each load replace the list instead of appending to it.
        ITEMS.clear()
        for (i in listAssistance.indices) {
            addItem(listAssistance[i])
        }
    }

    private fun addItem(item: GetDataServicesResponse) {
        ITEMS.add(item)
    }
}
