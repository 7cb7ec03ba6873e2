/*
 * Forwards callbacks in three ways. Four callbacks call the matching DuringCallEventHandler method
 * directly. Eight are packed by relayExtra into onExtraCallback with an EXTRA_* type code and
 * their arguments. The two last-mile callbacks go to BeforeCallEventHandler. A listener that
 * implements neither sub-interface receives nothing, and one that implements both receives both
 * kinds.
 */
package com.android.americanassist.afiliado.videocall.model;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The event handler given to the RtcEngine. It relays each engine callback to the handlers added
 * to it: the call events to every DuringCallEventHandler, the network probe to every
 * BeforeCallEventHandler. The engine may call it from its own thread, so the list is safe to
 * change meanwhile.
 */
public class MyEngineEventHandler extends IRtcEngineEventHandler {

    /**
     * Each loop walks a snapshot, so adding or removing a handler during dispatch neither affects
     * the current loop nor throws.
     */
    private final CopyOnWriteArrayList<AGEventHandler> mEventHandlerList = new CopyOnWriteArrayList<>();

    public void addEventHandler(AGEventHandler handler) {
        if (handler != null) {
            // A null handler is ignored. Adding the same handler twice keeps one entry, so it gets
            // each event once.
            mEventHandlerList.addIfAbsent(handler);
        }
    }

    public void removeEventHandler(AGEventHandler handler) {
        // Removing a handler that was never added does nothing.
        mEventHandlerList.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (AGEventHandler handler : mEventHandlerList) {
            if (handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onJoinChannelSuccess(channel, uid, elapsed);
            }
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // The engine's elapsed time is not passed on; listeners get only the uid.
        for (AGEventHandler handler : mEventHandlerList) {
            if (handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onUserJoined(uid);
            }
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (AGEventHandler handler : mEventHandlerList) {
            if (handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onUserOffline(uid, reason);
            }
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (AGEventHandler handler : mEventHandlerList) {
            if (handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        // The data follows the order listed in AGEventHandler: uid first, then the message bytes.
        relayExtra(AGEventHandler.EXTRA_DATA_CHANNEL_MESSAGE, uid, data);
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        relayExtra(AGEventHandler.EXTRA_USER_VIDEO_MUTED, uid, muted);
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        relayExtra(AGEventHandler.EXTRA_USER_AUDIO_MUTED, uid, muted);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        // Without the cast, the array would be spread as the varargs themselves. With it, data
        // holds one element, the AudioVolumeInfo array; totalVolume is dropped.
        relayExtra(AGEventHandler.EXTRA_SPEAKER_STATS, (Object) speakers);
    }

    @Override
    public void onError(int err) {
        // For err = 5, data is {5, "Agora error 5"}.
        relayExtra(AGEventHandler.EXTRA_MEDIA_ERROR, err, "Agora error " + err);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        relayExtra(AGEventHandler.EXTRA_REMOTE_VIDEO_STATS, stats);
    }

    @Override
    public void onConnectionLost() {
        // A lost connection reaches listeners as an EXTRA_APP_ERROR carrying
        // APP_ERROR_NO_CONNECTION.
        relayExtra(AGEventHandler.EXTRA_APP_ERROR, AGEventHandler.APP_ERROR_NO_CONNECTION);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        relayExtra(AGEventHandler.EXTRA_AUDIO_ROUTE_CHANGED, routing);
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (AGEventHandler handler : mEventHandlerList) {
            if (handler instanceof BeforeCallEventHandler) {
                ((BeforeCallEventHandler) handler).onLastmileQuality(quality);
            }
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (AGEventHandler handler : mEventHandlerList) {
            if (handler instanceof BeforeCallEventHandler) {
                ((BeforeCallEventHandler) handler).onLastmileProbeResult(result);
            }
        }
    }

    /**
     * Primitives arrive boxed. Each call builds one array and hands it to every handler in turn,
     * so a handler that changes it changes what later handlers see.
     */
    private void relayExtra(int type, Object... data) {
        for (AGEventHandler handler : mEventHandlerList) {
            if (handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(type, data);
            }
        }
    }
}
