/*
 * Mutable holder for a channel name and a user id.
 */
package com.android.americanassist.afiliado.videocall.model;

public class EngineConfig {

    public String mChannel;
    public int mUid;

    /**
     * Clears the channel only; mUid keeps its value.
     */
    public void reset() {
        mChannel = null;
    }
}
