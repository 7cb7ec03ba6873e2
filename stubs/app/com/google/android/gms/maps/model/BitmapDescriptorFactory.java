// Stand-in for Google Play services maps' BitmapDescriptorFactory (play-services-maps needs the
// Google Play services app this host lacks): makes marker images from drawable resources.
package com.google.android.gms.maps.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    @NonNull
    public static BitmapDescriptor fromResource(@DrawableRes int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
