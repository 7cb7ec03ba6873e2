/*
 * Holds one shared, mutable list of account entries; loadPlan replaces the whole list with the
 * given accounts in their original order.
 */
package com.android.americanassist.afiliado.assistance.account.model

object AccountContent {

    val ITEMS: MutableList<GetDataAccounts> = ArrayList()

    init {
        val sizeData = ITEMS.size
        var posizeData = 0
        if (sizeData > 0) {
            do {
                posizeData++
                addItem(
                    DataAccount = ITEMS[posizeData - 1],

                    )
            } while (posizeData < sizeData)

        }
    }

    fun loadPlan(listAccounts: List<GetDataAccounts>) {

        // Clearing first makes each load a replacement, not an append, and an empty input leaves
        // ITEMS empty.
        ITEMS.clear()

        val sizeData = listAccounts.size
        var posizeData = 0

        if (sizeData > 0) {
            // posizeData is incremented before use, so index posizeData - 1 runs from 0 to
            // sizeData - 1; size 3 gives 0, 1, 2.
            do {
                posizeData++
                addItem(listAccounts[posizeData - 1])
            } while (posizeData < sizeData)
        }
    }

    private fun addItem(DataAccount: GetDataAccounts) {
        ITEMS.add(DataAccount)

    }


}
