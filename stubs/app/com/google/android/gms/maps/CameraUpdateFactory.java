// Stand-in for Google Play services maps' CameraUpdateFactory (play-services-maps needs the Google
// Play services app this host lacks): makes the camera moves the app gives to GoogleMap.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, GoogleMap.clampZoom(zoom)));
    }

    @NonNull
    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int width, int height,
                                               int padding) {
        return CameraUpdate.fitting(bounds, width, height, padding);
    }
}
