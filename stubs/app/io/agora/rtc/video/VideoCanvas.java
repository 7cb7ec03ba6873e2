// Stand-in for the Agora RTC SDK 3.x VideoCanvas (io.agora.rtc:full-sdk; its native libraries cannot
// load on this host): the view a user's video is drawn in, how it is fitted, and whose video it is.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    /** Fills the view, cropping the video. */
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
