package com.android.americanassist.afiliado.videocall.view.layout;

import android.view.SurfaceView;

/** One user shown by a video view adapter: its uid and the surface its video is drawn in. */
public class UserStatusData {

    /** Values of the status map given to notifyUiChanged. */
    public static final int DEFAULT_STATUS = 0;
    public static final int VIDEO_MUTED = 1;
    public static final int AUDIO_MUTED = 2;

    public final int mUid;
    public final SurfaceView mView;

    public UserStatusData(int uid, SurfaceView view) {
        mUid = uid;
        mView = view;
    }
}
