/*
 * Keeps one process-wide list of vehicle responses, which loadVehicle replaces in place so every
 * holder of ITEMS sees the new contents.
 */
package com.android.americanassist.afiliado.vehicle.dummy

import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse

/**
 * Holds the list of vehicles shown in the vehicle list.
 */
object DummyContent {
    /**
     * Exposed as a MutableList, so code outside this object can change it too.
     */
    val ITEMS: MutableList<GetVehiclesDataResponse> = ArrayList()

    init {

        val count: Int = ITEMS.size

        if (count > 0) {
            var i = 0

                while (i < count) {
                    val item = ITEMS[i]
                    addItem(item)
                    i++

                }

            }

        }

    fun loadVehicle(list:List<GetVehiclesDataResponse>)
    {
        // Clearing first makes each call a replacement rather than an append, and an empty input
        // leaves ITEMS empty.
        ITEMS.clear()
        val count: Int = list.count()

        if (count > 0) {
            var i = 0

                while (i < count) {
                    val item = list[i]
                    addItem(item)
                    i++

                }

            }

        }

    private fun addItem(item: GetVehiclesDataResponse) {
        ITEMS.add(item)
    }

}
