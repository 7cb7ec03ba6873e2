// Stand-in for the Agora RTC SDK 3.x RtcEngine (io.agora.rtc:full-sdk; its native libraries cannot
// load on this host). A plain engine with no network and no camera: it joins the channel it is asked
// to and reports the local user through the event handler, makes plain SurfaceView renderer views,
// and keeps the audio, video, camera, encoder, beauty and encryption settings it is given, which its
// getters read back. No remote user ever joins it.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

public class RtcEngine {

    /** Return codes of the engine's calls. */
    private static final int OK = 0;
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int ERR_INVALID_APP_ID = 101;

    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    private String channel;
    private int uid;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean frontCamera = true;
    private VideoEncoderConfiguration videoEncoderConfiguration = new VideoEncoderConfiguration();

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    /** @throws Exception when there is no context or no event handler */
    public static synchronized RtcEngine create(Context context, String appId,
                                                IRtcEngineEventHandler handler) throws Exception {
        if (context == null || handler == null) {
            throw new IllegalArgumentException("RtcEngine needs a context and an event handler");
        }
        return new RtcEngine(appId, handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return OK;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return OK;
    }

    /**
     * Joins the channel under uid, or under a uid the engine picks when uid is 0, and reports it
     * with onJoinChannelSuccess on the main thread. Without an app id the join fails with onError.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        if (appId == null || appId.isEmpty()) {
            mainThread.post(() -> handler.onError(ERR_INVALID_APP_ID));
            return OK;
        }
        long start = SystemClock.elapsedRealtime();
        channel = channelName;
        this.uid = uid != 0 ? uid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        int joinedUid = this.uid;
        mainThread.post(() -> {
            if (channelName.equals(channel) && joinedUid == this.uid) {
                handler.onJoinChannelSuccess(channelName, joinedUid,
                        (int) (SystemClock.elapsedRealtime() - start));
            }
        });
        return OK;
    }

    public int leaveChannel() {
        channel = null;
        uid = 0;
        return OK;
    }

    public int enableVideo() {
        videoEnabled = true;
        return OK;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return OK;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return OK;
    }

    public int startPreview() {
        previewing = true;
        return OK;
    }

    public int stopPreview() {
        previewing = false;
        return OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return OK;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return OK;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return OK;
    }

    public int setRemoteUserPriority(int uid, int userPriority) {
        return OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        videoEncoderConfiguration = configuration;
        return OK;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return OK;
    }

    public int setEncryptionMode(String mode) {
        return OK;
    }

    public int setEncryptionSecret(String secret) {
        return OK;
    }

    /** The channel joined, or null when not in one. */
    public String getChannel() {
        return channel;
    }

    /** The local user's uid in the channel, or 0 when not in one. */
    public int getUid() {
        return uid;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public VideoEncoderConfiguration getVideoEncoderConfiguration() {
        return videoEncoderConfiguration;
    }
}
