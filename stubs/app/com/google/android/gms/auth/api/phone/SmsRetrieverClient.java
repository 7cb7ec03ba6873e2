// Stand-in for Google Play services' SmsRetrieverClient (play-services-auth-api-phone needs the
// Google Play services app this host lacks). startSmsUserConsent listens for the device's incoming
// SMS for five minutes. The first message with a digit in it (from the given sender, when one is
// given) is announced to the app with an SMS_RETRIEVED_ACTION broadcast carrying a SUCCESS status
// and a consent intent for SmsConsentActivity, which hands the message back when the user allows
// it. When no message comes in time, the broadcast carries a TIMEOUT status. A new start replaces
// a wait that is still running.
package com.google.android.gms.auth.api.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    static final String EXTRA_SENDER = "sender";
    private static final long TIMEOUT_MILLIS = 5 * 60 * 1000L;
    /** The wait that is running, if any: its receiver, the context it is registered on, its timer. */
    private static BroadcastReceiver waiting;
    private static Context waitingContext;
    private static Handler waitingTimer;

    private final Context context;

    SmsRetrieverClient(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @NonNull
    public Task<Void> startSmsUserConsent(@Nullable String senderPhoneNumber) {
        stopWaiting();
        waiting = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ignored, Intent intent) {
                SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                if (parts == null || parts.length == 0) {
                    return;
                }
                StringBuilder body = new StringBuilder();
                for (SmsMessage part : parts) {
                    body.append(part.getMessageBody());
                }
                String sender = parts[0].getOriginatingAddress();
                if ((senderPhoneNumber != null && !senderPhoneNumber.equals(sender))
                        || !body.toString().matches("(?s).*\\d.*")) {
                    return;
                }
                stopWaiting();
                Intent consent = new Intent(context, SmsConsentActivity.class)
                        .putExtra(EXTRA_SENDER, sender)
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, body.toString());
                announce(new Status(CommonStatusCodes.SUCCESS), consent);
            }
        };
        waitingContext = context;
        waitingTimer = new Handler(Looper.getMainLooper());
        context.registerReceiver(waiting, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        waitingTimer.postDelayed(() -> {
            stopWaiting();
            announce(new Status(CommonStatusCodes.TIMEOUT), null);
        }, TIMEOUT_MILLIS);
        return Tasks.forResult(null);
    }

    private static void stopWaiting() {
        if (waiting != null) {
            waitingTimer.removeCallbacksAndMessages(null);
            try {
                waitingContext.unregisterReceiver(waiting);
            } catch (IllegalArgumentException ignored) {
                // already gone with its context
            }
            waiting = null;
            waitingContext = null;
            waitingTimer = null;
        }
    }

    private void announce(Status status, @Nullable Intent consent) {
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .setPackage(context.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, status);
        if (consent != null) {
            retrieved.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        }
        context.sendBroadcast(retrieved);
    }
}
