/*
 * Shows either the plans screen or the services screen, picked by the TYPE_OF_VIEW string in the
 * launching intent, and keeps a connection banner up to date while the activity is in the
 * foreground. onResume registers a connectivity receiver and onPause removes it. The receiver
 * tracks whether the connection was lost, so the banner flips to a failure state on each drop and
 * back to a connected state only on the first reconnect after a drop. The layout and the banner
 * view are set up once in onCreate, before any broadcast can arrive.
 */
package com.android.americanassist.afiliado.assistance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;

/**
 * <p>
 * <h1>AssistanceRequestActivity</h1>
 * <p>
 * Activity to view the plans or services for an assistance request
 *
 */

public class AssistanceRequestActivity extends BaseActivity {


    /**
     * Banner view used by both connection callbacks; it is found only in initializeWidgets, after
     * one of the two layouts is set.
     */
    TextView mStateConnectWirelessTextView;


    /**
     * Set on every lost-connection broadcast and cleared on the first connected broadcast after
     * it. A connected broadcast with no drop before it leaves the banner alone.
     */
    private boolean isWaitingForConnection;

    /**
     * Broadcast escuchando el cambio de estado de la conexión a internet
     */
    BroadcastReceiver mConfirmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any other action, or an intent with no action, is ignored.
            if (intent.getAction() != null && intent.getAction().equals(CONNECTIVITY_ACTION)) {
                // Conectado a internet
                if (ConfigUtils.checkConnection(context)) {
                    // onConnectionReset runs once per outage; further connected broadcasts do
                    // nothing until another failure sets the flag again.
                    if (isWaitingForConnection) {
                        isWaitingForConnection = false;
                        onConnectionReset();
                    }
                }
                // No esta conectado a internet
                else {
                    // Unlike the reset branch, this runs on every disconnected broadcast, so
                    // onConnectionFailure can be called several times in a row.
                    isWaitingForConnection = true;
                    onConnectionFailure();
                }
            }
        }
    };

    // Etiquetas para identificar el tipo de vista
    public static final String TYPE_OF_VIEW = "type_of_view";
    /**
     * Matched against the intent extra with equalsIgnoreCase, so a value such as "TYPE_OF_PLANS"
     * also selects the plans layout.
     */
    public static final String VIEW_OF_PLANS = "type_of_plans";
    public static final String VIEW_OF_SERVICES = "type_of_services";


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Must run before onResume registers the receiver, because the callbacks use the banner
        // view that this call finds.
        initializeWidgets();// Inicializar widgets
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up arrow closes the screen, but the item is still passed to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so broadcasts only reach this activity while it
        // is in the foreground.
        registerReceiver(mConfirmReceiver, new IntentFilter(CONNECTIVITY_ACTION));
        validateStateAffiliate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Throws IllegalArgumentException if the receiver is not registered; that case is
            // caught and ignored.
            unregisterReceiver(mConfirmReceiver);
        } catch (IllegalArgumentException e) {
            // broadcast ya desregistrado
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context becomes the one returned by ConfigUtils.setLocale, given the language
        // that ConfigUtils.getLanguage reads from the incoming context.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(context), false, context));
    }

    @Override
    public void onConnectionReset() {
        super.onConnectionReset();
        // The banner is made visible before slideDown is called on it.
        mStateConnectWirelessTextView.setVisibility(View.VISIBLE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
        mStateConnectWirelessTextView.setText(R.string.conectado);
        slideDown(mStateConnectWirelessTextView);
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        // Unlike the reset case, the banner is hidden before slideUp is called.
        mStateConnectWirelessTextView.setVisibility(View.GONE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
        mStateConnectWirelessTextView.setText(R.string.verifique_la_conexion_a_internet);
        slideUp(mStateConnectWirelessTextView);
    }

    /**
     * Inicializar los componentes de la actvitiy
     */
    private void initializeWidgets() {
        // Dependiendo del parametro recibido del Intent cargar la actividad de Planes o Servicios
        if (getIntent().getStringExtra(TYPE_OF_VIEW).equalsIgnoreCase(VIEW_OF_PLANS)) {
            // Callers must put TYPE_OF_VIEW in the intent. A layout and the banner view are set
            // only when the value matches one of the two constants.
            setContentView(R.layout.activity_plans);
            mStateConnectWirelessTextView = (TextView) findViewById(R.id.textViewStateConnectWireless);
            setTitle(getString(R.string.elige_tu_plan));
        } else if (getIntent().getStringExtra(TYPE_OF_VIEW).equalsIgnoreCase(VIEW_OF_SERVICES)) {
            setContentView(R.layout.activity_service);
            mStateConnectWirelessTextView = (TextView) findViewById(R.id.textViewStateConnectWireless);
            setTitle(getString(R.string.servicios));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
