// The phone's geocoder as the host gives it here (Robolectric's own finds no address): a point's address is the
// reverse geocode of the Google stand-in (stubs.live.GoogleApis), the nearest of the places of stubs/live/places.json.
// Registered for the tests and ./run in robolectric.properties.
package com.android.americanassist.afiliado.host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.live.GoogleApis;

@Implements(Geocoder.class)
public class PlacesGeocoder {

    private static GoogleApis places;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (places == null) places = new GoogleApis(System.getProperty("live.data", "stubs/live") + "/places.json");
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, places.geocode(latitude, longitude).get("formatted_address").getAsString());
        return Collections.singletonList(address);
    }
}
