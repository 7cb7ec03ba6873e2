// Stand-in for Google Play services' GoogleApiClient (com.google.android.gms:play-services-base,
// whose services need the Google Play services app this host lacks). The APIs it is built with are
// the stand-ins here, which need no connection: a client is connected from the start and never
// reports a failed connection.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    GoogleApiClient() {
    }

    public static final class Builder {

        public Builder(@NonNull Context context) {
        }

        /** Nothing to manage: the stand-in client never connects or fails. */
        @NonNull
        public Builder enableAutoManage(@NonNull FragmentActivity activity, int clientId,
                                        @Nullable OnConnectionFailedListener listener) {
            return this;
        }

        @NonNull
        public Builder addApi(@NonNull Api api) {
            return this;
        }

        @NonNull
        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
