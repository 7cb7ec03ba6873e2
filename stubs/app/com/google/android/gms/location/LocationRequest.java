// Stand-in for Google Play services' LocationRequest (com.google.android.gms:play-services-location
// needs the Google Play services app this host lacks): how often and how precisely to get locations.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = interval / 6;
    private int priority = PRIORITY_HIGH_ACCURACY;

    public LocationRequest() {
    }

    public long getInterval() {
        return interval;
    }

    @NonNull
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    @NonNull
    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    @NonNull
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
