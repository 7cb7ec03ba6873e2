package com.android.americanassist.afiliado.videocall.model;

import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.VideoEncoderConfiguration.FRAME_RATE;
import io.agora.rtc.video.VideoEncoderConfiguration.VideoDimensions;

public class ConstantApp {

    /** Request code that opens CallActivity, and the result code it finishes with. */
    public static final Integer VIDEO_CALL = 100;

    /**
     * Encoder resolutions, indexed by the preference "pref_profile_index" (default 2). Entry i is
     * the item i of the resource arrays string_array_resolutions ("WxH") and
     * string_array_frame_rate.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            new VideoDimensions(120, 120),
            new VideoDimensions(160, 120),
            new VideoDimensions(180, 180),
            new VideoDimensions(240, 180),
            new VideoDimensions(320, 180),
            new VideoDimensions(240, 240),
            new VideoDimensions(320, 240),
            new VideoDimensions(424, 240),
            new VideoDimensions(360, 360),
            new VideoDimensions(480, 360),
            new VideoDimensions(640, 360),
            new VideoDimensions(480, 480),
            new VideoDimensions(640, 480),
            new VideoDimensions(840, 480),
            new VideoDimensions(960, 720),
            new VideoDimensions(1280, 720)
    };

    /** Encoder frame rates, indexed by the preference "pref_ENC_fps" (default 3, 15 fps). */
    public static final VideoEncoderConfiguration.FRAME_RATE[] VIDEO_FPS = {
            FRAME_RATE.FRAME_RATE_FPS_1,
            FRAME_RATE.FRAME_RATE_FPS_7,
            FRAME_RATE.FRAME_RATE_FPS_10,
            FRAME_RATE.FRAME_RATE_FPS_15,
            FRAME_RATE.FRAME_RATE_FPS_24,
            FRAME_RATE.FRAME_RATE_FPS_30
    };
}
