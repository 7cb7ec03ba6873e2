/*
 * onCreate gets the location service and a BeneficiaryRepository. onStartCommand stops the service
 * unless it has the location service and a location permission. Otherwise it registers for
 * periodic updates from each enabled provider and sends the newest last known fix at once. Every
 * fix, the first one or a later one, goes through onLocationChanged. That method reads the stored
 * affiliate, beneficiary and country values from the "PamData" preferences and posts them with the
 * coordinates through the repository, only logging failures. onDestroy removes the listener from
 * every provider in one call.
 */
package com.android.americanassist.afiliado.general.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.beneficiary.repository.BeneficiaryRepository;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;

/**
 * Runs while a beneficiary is logged in: sends the device's coordinates to the server, the newest known one at start
 * and then each new one the GPS or the network provider reports, until the service is stopped.
 */
public class CoordinatesService extends Service implements LocationListener {

    private static final String TAG = "CoordinatesService";
    /** Least time, in milliseconds, and distance, in meters, between two updates. */
    private static final long MIN_TIME_UPDATES = 60000;
    private static final float MIN_DISTANCE_UPDATES = 10;

    protected LocationManager mLocationManager;
    private BeneficiaryRepository mBeneficiaryRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mBeneficiaryRepository = new BeneficiaryRepository(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Either the fine or the coarse permission is enough. With neither, the service ends at
        // once, and START_NOT_STICKY keeps the system from restarting it.
        if (mLocationManager == null
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        Location newest = null;
        // Each enabled provider is listened to, even when it has no last known fix to offer.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!mLocationManager.isProviderEnabled(provider)) {
                    continue;
                }
                listen(provider);
                Location known = mLocationManager.getLastKnownLocation(provider);
                // Only a strictly newer fix wins, so on equal times the GPS fix found first stays.
                // For example, GPS at 5000 ms and network at 7000 ms sends the network fix.
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // When neither provider knows a location, nothing is sent now, and the first fix sent
        // comes from the updates.
        if (newest != null) {
            onLocationChanged(newest);
        }
        // Being sticky, the service is recreated by the system after it is killed, and it then
        // gets a start command again; this method does not read the intent.
        return START_STICKY;
    }

    /** Asks the provider for the next locations. */
    protected void listen(String provider) {
        // Updates arrive on the main looper, so onLocationChanged and the repository call it makes
        // start on the main thread.
        mLocationManager.requestLocationUpdates(provider, MIN_TIME_UPDATES, MIN_DISTANCE_UPDATES, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(Location location) {
        // The stored values are read again for each fix, so a change to them shows up in the next
        // fix sent.
        SharedPreferences pref = getSharedPreferences("PamData", MODE_PRIVATE);
        // Latitude and longitude go as decimal text from String.valueOf; for example, -12.05 is
        // sent as "-12.05".
        mBeneficiaryRepository.sendCoordinatesBeneficiary(
                pref.getString("idafiliado", ""),
                pref.getString("idBeneficiary", ""),
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                pref.getString("country", ""),
                new ApiRestHelper.DetailCallback() {
                    // A successful send needs nothing further; the returned Detail is not used.
                    @Override
                    public void onSuccess(Detail detail) {
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Log.e(TAG, "coordinates not sent: " + errorMessage);
                    }

                    @Override
                    public void onFailure() {
                        Log.e(TAG, "coordinates not sent");
                    }
                });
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

    @Override
    public void onDestroy() {
        if (mLocationManager != null) {
            // One call drops this listener's requests on both providers.
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so it offers no binding interface.
        return null;
    }
}
