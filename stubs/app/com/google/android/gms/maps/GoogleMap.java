// Stand-in for Google Play services maps' GoogleMap (play-services-maps needs the Google Play
// services app this host lacks): a plain map that keeps its markers, camera and listeners, and is
// shown by the MapView stand-in. Points are placed with the usual web Mercator projection.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Size in pixels of the whole world at zoom 0. */
    private static final double WORLD = 256.0;

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng point);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private MapView view;
    private final Marker.Owner owner = marker -> {
        markers.remove(marker);
        changed();
    };

    GoogleMap() {
    }

    void attach(@Nullable MapView view) {
        this.view = view;
        changed();
    }

    @NonNull
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(owner, options);
        markers.add(marker);
        changed();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        camera = update.position();
        changed();
    }

    /** The stand-in does not animate: the camera moves at once. */
    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The stand-in draws every map type the same plain way. */
    public void setMapType(int type) {
    }

    /** Shows or hides the my-location button on the map view. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (view != null) {
            view.showMyLocationButton(enabled);
        }
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(@Nullable OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    void onTap(@NonNull LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /**
     * Asks the listener first; when it does not consume the click, the camera moves to the
     * device's last known location, if there is one.
     */
    void onMyLocationButton(@NonNull Context context) {
        if (myLocationButtonClickListener != null && myLocationButtonClickListener.onMyLocationButtonClick()) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException ignored) {
            // no location permission: the camera stays
        }
        if (best != null) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(best.getLatitude(), best.getLongitude()), Math.max(camera.zoom, 15f)));
        }
    }

    /** Where a point falls in a width x height view showing the current camera. */
    @NonNull
    PointF toScreen(@NonNull LatLng point, int width, int height) {
        double scale = Math.pow(2, camera.zoom);
        double dx = worldX(point.longitude) - worldX(camera.target.longitude);
        if (dx > WORLD / 2) {
            dx -= WORLD;
        } else if (dx < -WORLD / 2) {
            dx += WORLD;
        }
        double dy = worldY(point.latitude) - worldY(camera.target.latitude);
        return new PointF((float) (width / 2.0 + dx * scale), (float) (height / 2.0 + dy * scale));
    }

    /** The point under pixel (x, y) of a width x height view showing the current camera. */
    @NonNull
    LatLng fromScreen(float x, float y, int width, int height) {
        double scale = Math.pow(2, camera.zoom);
        return fromWorld(worldX(camera.target.longitude) + (x - width / 2.0) / scale,
                worldY(camera.target.latitude) + (y - height / 2.0) / scale);
    }

    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * WORLD;
    }

    static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD;
    }

    static LatLng fromWorld(double x, double y) {
        double longitude = x / WORLD * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / WORLD))));
        return new LatLng(latitude, longitude);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private void changed() {
        if (view != null) {
            view.invalidate();
        }
    }
}
