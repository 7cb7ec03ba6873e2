// Stand-in for Google Play services maps' Marker (play-services-maps needs the Google Play services
// app this host lacks): a marker on a GoogleMap stand-in. Its fields are transient because the app
// keeps a Marker inside a class that Gson reads.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Marker {

    /** Told when the marker leaves its map. */
    public interface Owner {
        void onMarkerRemoved(@NonNull Marker marker);
    }

    private transient Owner owner;
    private final transient LatLng position;
    private final transient String title;
    private final transient BitmapDescriptor icon;

    /** Made by the map stand-in from the options given to addMarker. */
    public Marker(@NonNull Owner owner, @NonNull MarkerOptions options) {
        this.owner = owner;
        this.position = options.position != null ? options.position : new LatLng(0, 0);
        this.title = options.title;
        this.icon = options.icon;
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /** The drawable resource of the marker's icon, or 0 for the plain marker. */
    public int getIconResource() {
        return icon != null ? icon.resourceId : 0;
    }

    public void remove() {
        if (owner != null) {
            Owner leaving = owner;
            owner = null;
            leaving.onMarkerRemoved(this);
        }
    }
}
