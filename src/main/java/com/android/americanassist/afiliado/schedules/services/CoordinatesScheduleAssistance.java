package com.android.americanassist.afiliado.schedules.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.schedules.ScheduleAssistanceRepository;

/**
 * Sends the device's coordinates once for the affiliate's scheduled assistance: the newest location the GPS or the
 * network provider knows, else the next one they report; then the service stops.
 */
public class CoordinatesScheduleAssistance extends Service implements LocationListener {

    private static final String TAG = "CoordinatesSchedule";

    private LocationManager mLocationManager;
    private ScheduleAssistanceRepository mScheduleAssistanceRepository;
    private boolean mWaitingLocation = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mScheduleAssistanceRepository = new ScheduleAssistanceRepository(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mWaitingLocation) {
            return START_NOT_STICKY;
        }
        if (mLocationManager == null
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        Location newest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!mLocationManager.isProviderEnabled(provider)) {
                    continue;
                }
                Location known = mLocationManager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
                if (newest == null) {
                    mLocationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                    mWaitingLocation = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (newest != null) {
            mLocationManager.removeUpdates(this);
            onLocationChanged(newest);
        } else if (!mWaitingLocation) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        mWaitingLocation = false;
        mLocationManager.removeUpdates(this);
        mScheduleAssistanceRepository.sendCoordinates(
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                new ApiRestHelper.GeneralCallback() {
                    @Override
                    public void onSuccess(String response) {
                        stopSelf();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Log.e(TAG, "coordinates not sent: " + errorMessage);
                        stopSelf();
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
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
