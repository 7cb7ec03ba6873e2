// Stand-in for Google Play services maps' CameraUpdate (play-services-maps needs the Google Play
// services app this host lacks): a camera move, made by CameraUpdateFactory and given to GoogleMap.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(@NonNull CameraPosition position) {
        this.position = position;
    }

    /** The centre and zoom that show the box in a width x height view with padding on each side. */
    static CameraUpdate fitting(LatLngBounds bounds, int width, int height, int padding) {
        double west = GoogleMap.worldX(bounds.southwest.longitude);
        double east = GoogleMap.worldX(bounds.northeast.longitude);
        double north = GoogleMap.worldY(bounds.northeast.latitude);
        double south = GoogleMap.worldY(bounds.southwest.latitude);
        double spanX = Math.max(east - west, 1e-9);
        double spanY = Math.max(south - north, 1e-9);
        double roomX = Math.max(width - 2 * padding, 1);
        double roomY = Math.max(height - 2 * padding, 1);
        double zoom = Math.log(Math.min(roomX / spanX, roomY / spanY)) / Math.log(2);
        LatLng centre = GoogleMap.fromWorld((west + east) / 2, (north + south) / 2);
        return new CameraUpdate(new CameraPosition(centre, GoogleMap.clampZoom((float) zoom)));
    }

    CameraPosition position() {
        return position;
    }
}
