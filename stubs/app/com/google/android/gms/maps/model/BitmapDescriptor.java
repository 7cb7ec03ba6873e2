// Stand-in for Google Play services maps' BitmapDescriptor (play-services-maps needs the Google
// Play services app this host lacks): the image of a marker, kept as a drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
