/*
 * Callbacks reporting last-mile network quality and probe results, using Agora's
 * IRtcEngineEventHandler result type.
 */
package com.android.americanassist.afiliado.videocall.model;

import io.agora.rtc.IRtcEngineEventHandler;

public interface BeforeCallEventHandler extends AGEventHandler {
    void onLastmileQuality(int quality);
    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);
}
