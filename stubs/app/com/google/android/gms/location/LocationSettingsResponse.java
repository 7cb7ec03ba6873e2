// Stand-in for Google Play services' LocationSettingsResponse (play-services-location needs the
// Google Play services app this host lacks): the answer of a successful settings check.
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
