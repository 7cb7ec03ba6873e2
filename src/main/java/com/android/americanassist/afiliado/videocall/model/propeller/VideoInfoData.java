package com.android.americanassist.afiliado.videocall.model.propeller;

import java.util.Locale;

/** Statistics of one user's video, shown over its view in the grid. */
public class VideoInfoData {
    public final int mWidth;
    public final int mHeight;
    public final int mDelay;
    public final int mFrameRate;
    public final int mBitRate;

    public VideoInfoData(int width, int height, int delay, int frameRate, int bitRate) {
        mWidth = width;
        mHeight = height;
        mDelay = delay;
        mFrameRate = frameRate;
        mBitRate = bitRate;
    }

    /** Example: "640x360 15fps 120ms 500kbps". */
    @Override
    public String toString() {
        return String.format(Locale.US, "%dx%d %dfps %dms %dkbps", mWidth, mHeight, mFrameRate, mDelay, mBitRate);
    }
}
