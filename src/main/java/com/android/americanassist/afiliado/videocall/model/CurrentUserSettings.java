package com.android.americanassist.afiliado.videocall.model;

/**
 * The settings of the local user for a call, kept by BuildDataVideoCall and handed out through
 * the view model. The encoder settings themselves are read from the preferences
 * ("pref_profile_index", "pref_ENC_fps") against ConstantApp.
 */
public class CurrentUserSettings {
}
