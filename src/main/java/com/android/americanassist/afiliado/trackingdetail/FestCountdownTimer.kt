/*
 * Computes the milliseconds from now to a given local date and time, once, at construction; a
 * moment already past gives a negative interval.
 */
package com.android.americanassist.afiliado.trackingdetail

import java.util.Calendar

class FestCountdownTimer(second: Int, minute: Int, hour: Int, monthDay: Int, month: Int, year: Int) {
    val intervalMillis: Long

    init {

        val date = Calendar.getInstance()
        date.set(Calendar.YEAR, year)
        // Calendar months are zero-based, so December is 11.
        date.set(Calendar.MONTH, month)
        date.set(Calendar.DAY_OF_MONTH, monthDay)

        date.set(Calendar.HOUR_OF_DAY, hour)
        date.set(Calendar.MINUTE, minute)
        date.set(Calendar.SECOND, second)

        val today = Calendar.getInstance()

        intervalMillis = date.timeInMillis - today.timeInMillis
    }


}
