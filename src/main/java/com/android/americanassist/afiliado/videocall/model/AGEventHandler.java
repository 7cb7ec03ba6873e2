package com.android.americanassist.afiliado.videocall.model;

/**
 * Receiver of the engine events that MyEngineEventHandler relays. The call screens implement one
 * of its sub-interfaces: DuringCallEventHandler or BeforeCallEventHandler.
 */
public interface AGEventHandler {

    /** Types of DuringCallEventHandler.onExtraCallback, with the data each one carries. */
    int EXTRA_DATA_CHANNEL_MESSAGE = 3;   // uid: Integer, message: byte[]
    int EXTRA_USER_VIDEO_MUTED = 6;       // uid: Integer, muted: Boolean
    int EXTRA_USER_AUDIO_MUTED = 7;       // uid: Integer, muted: Boolean
    int EXTRA_SPEAKER_STATS = 8;          // speakers: AudioVolumeInfo[]
    int EXTRA_MEDIA_ERROR = 9;            // error: Integer, description: String
    int EXTRA_REMOTE_VIDEO_STATS = 10;    // stats: RemoteVideoStats
    int EXTRA_APP_ERROR = 13;             // error: Integer, one of APP_ERROR_*
    int EXTRA_AUDIO_ROUTE_CHANGED = 18;   // routing: Integer

    /** Error of EXTRA_APP_ERROR: the connection to the channel was lost. */
    int APP_ERROR_NO_CONNECTION = 3;
}
