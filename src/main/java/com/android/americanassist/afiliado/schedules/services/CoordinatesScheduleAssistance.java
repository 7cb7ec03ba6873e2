/*
 * Background service that sends the device's position once and then stops. listen asks a provider
 * for a single fix. The first fix that reaches onLocationChanged unregisters this listener and is
 * sent through ScheduleAssistanceRepository.sendCoordinates, and both outcomes of that call stop
 * the service.
 */
package com.android.americanassist.afiliado.schedules.services;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.services.CoordinatesService;
import com.android.americanassist.afiliado.schedules.ScheduleAssistanceRepository;

/**
 * Sends the device's coordinates once for the affiliate's scheduled assistance: the newest location the GPS or the
 * network provider knows, else the next one they report; then the service stops.
 */
public class CoordinatesScheduleAssistance extends CoordinatesService {

    private static final String TAG = "CoordinatesSchedule";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Not sticky: if the system kills the service before it finishes, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    protected void listen(String provider) {
        // Asks for a single update from this provider, delivered on the main looper, so no handler
        // thread is needed.
        mLocationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Removes this listener from every provider first, so a later fix from another provider
        // does not send a second time.
        mLocationManager.removeUpdates(this);
        // Coordinates go out as decimal text, for example 4.6097 becomes "4.6097".
        new ScheduleAssistanceRepository(this).sendCoordinates(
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
                        // A failure is only logged; the service stops in both outcomes, so it
                        // never waits for another fix.
                        stopSelf();
                    }
                });
    }
}
