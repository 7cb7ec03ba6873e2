/*
 * Turns server timestamp strings into display text. A private parser turns "yyyy-MM-dd HH:mm:ss"
 * into epoch millis. Those millis feed a relative-span formatter and a full date-and-time
 * formatter. A separate helper rewrites 24-hour strings in 12-hour form.
 */
package com.android.americanassist.afiliado.general.utils

import android.content.Context
import android.text.format.DateUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

object DateFormat {
    /**
     * If parsing fails, the stack trace is printed and the current time is returned, because the
     * calendar still holds "now".
     */
    private fun getCurrentTime(time: String): Long {
        val calendar: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            val t = sdf.parse(time)
            calendar.time = t
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calendar.time.time
    }

    @JvmStatic
    fun convertTo12Hours(militaryTime: String?): String {
        val parser = SimpleDateFormat(
            "yyyy-MM-dd HH:mm",
            Locale.getDefault()
        )
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd hh:mm a",
            Locale.getDefault()
        )

        val now = Date()
        val date = parser.parse(militaryTime) ?: now
        return formatter.format(date)
    }

    @JvmStatic
    fun formatDateTime(time: String, context: Context?) = DateUtils.getRelativeTimeSpanString(
        context, getCurrentTime(time), false
    ).toString()

    @JvmStatic
    fun formatDateTimeFull(time: String, context: Context?): String {
        val startTime = getCurrentTime(time)
        val builder = StringBuilder()
        // Start and end are the same instant, so the range collapses to one date and time in the
        // device's default zone. The result is written into builder through the Formatter.
        DateUtils.formatDateRange(
            context, Formatter(builder), startTime, startTime, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE, TimeZone.getDefault().id
        )
        return builder.toString()
    }
}
