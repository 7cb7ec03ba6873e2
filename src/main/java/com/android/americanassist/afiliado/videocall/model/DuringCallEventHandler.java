/*
 * Callbacks for events during a call: joining the channel, remote users joining or going offline,
 * the first decoded remote video frame, and a generic extra callback.
 */
package com.android.americanassist.afiliado.videocall.model;

public interface DuringCallEventHandler extends AGEventHandler {
    void onUserOffline(int uid, int reason);

    void onExtraCallback(int type, Object... data);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid);
}
