// Stand-in for Google Play services' SettingsClient (play-services-location needs the Google Play
// services app this host lacks): the check passes when Android's LocationManager has a location
// provider switched on, and fails with RESOLUTION_REQUIRED when location is off.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final LocationManager manager;

    SettingsClient(@NonNull Context context) {
        manager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    @NonNull
    public Task<LocationSettingsResponse> checkLocationSettings(@NonNull LocationSettingsRequest request) {
        if (request.getRequests().isEmpty()) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                return Tasks.forResult(new LocationSettingsResponse());
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "La ubicación está desactivada")));
    }
}
