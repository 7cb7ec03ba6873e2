/*
 * Keeps one shared, process-wide list of family entries: loadAssistance replaces the contents in
 * the given order, and readers use ITEMS directly.
 */
package com.android.americanassist.afiliado.assistance.family

import com.android.americanassist.afiliado.assistance.request.model.place.GetAffiliateFamilyListDataResponse

/**
 * Holds the family list currently loaded for display.
 */
object FamilyContent {
    /**
     * The loaded family items.
     */
    val ITEMS: MutableList<GetAffiliateFamilyListDataResponse> = ArrayList()

    init {
        val size = ITEMS.size
        if (size > 0) {
            var i = 0
            while (true) {
                addItem(ITEMS[i])
                i++
                if (i >= size) break
            }
        }
    }

    fun loadAssistance(listAssistance: List<GetAffiliateFamilyListDataResponse>) {

        // Clearing first makes each load replace the list rather than append to it, so loading the
        // same list twice still leaves one copy of each item.
        ITEMS.clear()

        val size = listAssistance.size
        // The size check guards the do-while style loop, which would otherwise read index 0 of an
        // empty list.
        if (size > 0) {
            var i = 0
            while (true) {
                addItem(listAssistance[i])
                i++
                if (i >= size) break
            }
        }
    }

    private fun addItem(item: GetAffiliateFamilyListDataResponse) {
        ITEMS.add(item)
    }

}
