// Part of the stand-in for Google Play services' SMS user consent (play-services-auth-api-phone
// needs the Google Play services app this host lacks): the screen the consent intent opens. It shows
// the sender and the message; "Permitir" returns RESULT_OK with the message in
// SmsRetriever.EXTRA_SMS_MESSAGE, "No permitir" returns RESULT_CANCELED.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmsConsentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
        String sender = getIntent().getStringExtra(SmsRetrieverClient.EXTRA_SENDER);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView question = new TextView(this);
        question.setText("¿Permitir que la aplicación lea este mensaje de " + sender + "?");
        layout.addView(question);
        TextView body = new TextView(this);
        body.setText(message);
        layout.addView(body);

        Button allow = new Button(this);
        allow.setText("Permitir");
        allow.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
            finish();
        });
        layout.addView(allow);
        Button deny = new Button(this);
        deny.setText("No permitir");
        deny.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(deny);

        setContentView(layout);
    }
}
