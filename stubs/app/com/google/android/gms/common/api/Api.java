// Stand-in for Google Play services' Api (com.google.android.gms:play-services-base, whose services
// need the Google Play services app this host lacks): names an API added to a GoogleApiClient.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public final class Api {

    private final String name;

    public Api(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
