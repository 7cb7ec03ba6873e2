package com.android.americanassist.afiliado.videocall.model.propeller;

import io.agora.rtc.video.BeautyOptions;

public class Constant {

    /** Whether the beauty filter is switched on when a channel is joined. */
    public static final boolean BEAUTY_EFFECT_ENABLED = true;

    public static final BeautyOptions BEAUTY_OPTIONS =
            new BeautyOptions(BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f);

    /** Whether the grid shows each user's video statistics over the video. */
    public static final boolean SHOW_VIDEO_INFO = false;
}
