// Stand-in for the Agora RTC SDK 3.x Constants (io.agora.rtc:full-sdk; its native libraries cannot
// load on this host): the constants the app passes to the RtcEngine stand-in.
package io.agora.rtc;

public final class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;

    private Constants() {
    }
}
