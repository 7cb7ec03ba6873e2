// Stand-in for Google Play services maps' OnMapReadyCallback (play-services-maps needs the Google
// Play services app this host lacks): told when a map view's GoogleMap can be used.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
