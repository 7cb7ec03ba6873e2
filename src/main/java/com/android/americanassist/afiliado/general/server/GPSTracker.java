/*
 * Reads the location once, at construction, and keeps the newest fix it hears of. getLocation
 * checks the context, the location service and the permissions. Then, for the GPS and network
 * providers in turn, and only when a provider is enabled, it marks the tracker usable, feeds that
 * provider's last known location to onLocationChanged and requests one more fix on the main
 * looper. onLocationChanged keeps a fix only when it is not older than the one already held. The
 * getters read that held fix.
 */
package com.android.americanassist.afiliado.general.server;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.android.americanassist.afiliado.R;

/**
 * The device's location from Android's LocationManager: the newest one the GPS or the network provider knows when it
 * is made, then refreshed once by each of them. Latitude and longitude stay 0.0 until a location is known.
 */
public class GPSTracker implements LocationListener {

    private final Context mContext;
    private LocationManager mLocationManager;
    private boolean mCanGetLocation = false;
    private Location mLocation;

    public GPSTracker(Context context) {
        mContext = context;
        getLocation();
    }

    private void getLocation() {
        // With no context, no location service, or neither location permission, getLocation
        // returns early and canGetLocation stays false.
        if (mContext == null) {
            return;
        }
        mLocationManager = (LocationManager) mContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return;
        }
        boolean permitted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted) {
            return;
        }
        // GPS goes first. Because onLocationChanged compares times, the order matters only when
        // two fixes carry the same time; then the later one, from the network, wins through the >=
        // test.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!mLocationManager.isProviderEnabled(provider)) {
                    continue;
                }
                // This is set as soon as one provider is enabled, even when that provider has no
                // last known location yet.
                mCanGetLocation = true;
                // getLastKnownLocation can give null; onLocationChanged ignores a null fix.
                onLocationChanged(mLocationManager.getLastKnownLocation(provider));
                // One more fix per provider, delivered on the main thread, later passes through
                // the same time check.
                mLocationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // A provider that the device lacks, or a permission revoked in between, only skips
                // that provider; the loop goes on to the next one.
                e.printStackTrace();
            }
        }
    }

    /** True when a location provider is on and the app may use it. */
    public boolean canGetLocation() {
        return mCanGetLocation;
    }

    public double getLatitude() {
        return mLocation != null ? mLocation.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return mLocation != null ? mLocation.getLongitude() : 0.0;
    }

    /** Asks the user to turn the location on, opening the location settings on accept. */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.gps_titulo)
                .setMessage(R.string.mensaje_ajustes)
                .setPositiveButton(R.string.aceptar, (dialog, which) ->
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancelar, (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // For example, while holding a fix timed 1000 ms, a fix timed 900 ms is dropped and
        // another fix timed 1000 ms replaces the one held.
        if (location != null && (mLocation == null || location.getTime() >= mLocation.getTime())) {
            mLocation = location;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
