/*
 * Turns an assistance's state code and call flags into the icon, colors and message passed to
 * displayAssistanceState, all decided once in the constructor. Video-call mode takes priority over
 * the state code. Otherwise only "EI" and "IN" change the defaults, and any other code keeps the
 * clock icon, gray colors, black icon and formatted start-time text.
 */
package com.android.americanassist.afiliado.trackingdetail

import android.content.Context

import com.android.americanassist.afiliado.R

import java.util.Date

class StateView(context: Context, var state: String?, val time: Int?, val date: Date?, arrivalConfirmed: Boolean?, showCall: Boolean?, isChronometerFinish: Boolean?) {
    var iconFab = R.drawable.ic_outline_access_time_24px
    var stateColor = R.color.gray_300
    var stateTextColor = R.color.gray_300
    var iconColor = R.color.black
    var stringState: String

    init {

        // The default message is the start-time format filled with time; every branch below except
        // the empty fallback replaces it.
        stringState = String.format(context.getString(R.string.formato_tiempo_inicio), time)

        if (showCall != null && showCall) {
            // With the call shown, the call stays blocked unless the state is "EI" or the
            // chronometer has finished; for example, state "IN" with isChronometerFinish null
            // lands here and keeps the clock icon.
            if (state != "EI" && (isChronometerFinish == null || !isChronometerFinish)) {
                stateColor = R.color.gray_300
                iconColor = R.color.white
                stringState = context.getString(R.string.no_puedes_iniciar_llamada)
            } else {
                iconFab = R.drawable.ic_videocall
                stateColor = R.color.green_700
                stateTextColor = R.color.green_700
                iconColor = R.color.white
                stringState = context.getString(R.string.dirigirte_video_llamada)
            }
        } else {
            when (state) {
                "EI" -> {
                    iconFab = R.drawable.ic_baseline_directions_24px
                    stateColor = R.color.color_yellow_1
                    stateTextColor = R.color.color_yellow_1
                    iconColor = R.color.white
                    stringState = context.getString(R.string.inicia_recorrido)
                }
                "IN" -> {
                    iconFab = R.drawable.ic_outline_done_all_24px
                    stateColor = R.color.green_700
                    stateTextColor = R.color.green_700
                    iconColor = R.color.white
                    stringState = context.getString(R.string.en_camino)

                    // A confirmed arrival keeps the done-all icon and green text but switches to a
                    // gray background, a black icon and the arrival message.
                    if (arrivalConfirmed != null && arrivalConfirmed) {
                        stateColor = R.color.gray_300
                        iconColor = R.color.black
                        stateTextColor = R.color.green_700
                        stringState = context.getString(R.string.confirmo_arribo)
                    }

                }
                else -> {
                }
            }

        }
    }
}
