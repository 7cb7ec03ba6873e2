// Stand-in for Google Play services' SmsRetriever (com.google.android.gms:play-services-auth-api-phone
// needs the Google Play services app this host lacks): the broadcast and extras of the SMS user
// consent flow, and the client that starts it.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import androidx.annotation.NonNull;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    @NonNull
    public static SmsRetrieverClient getClient(@NonNull Context context) {
        return new SmsRetrieverClient(context);
    }
}
