/*
 * Keeps one process-wide holder whose RtcEngine slot starts null.
 */
package com.android.americanassist.afiliado.videocall.model

import io.agora.rtc.RtcEngine

class RtcEngineSingleton {
    var rtcEngine : RtcEngine? = null

    companion object {
        private var instance: RtcEngineSingleton? = null

        /**
         * Creates the holder on the first call, then returns that same holder on every later call.
         */
        fun getInstance(): RtcEngineSingleton = instance ?: RtcEngineSingleton().also { instance = it }
    }
}
