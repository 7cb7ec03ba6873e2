// Stand-in for Google Play services' LocationSettingsRequest (play-services-location needs the
// Google Play services app this host lacks): the location requests whose settings are checked.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = Collections.unmodifiableList(requests);
    }

    List<LocationRequest> getRequests() {
        return requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        @NonNull
        public Builder addLocationRequest(@NonNull LocationRequest request) {
            requests.add(request);
            return this;
        }

        @NonNull
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }
    }
}
