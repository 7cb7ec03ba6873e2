/*
 * Shows the notification list fragment under an up-navigable action bar, with a banner reporting
 * the connection state. BaseActivity drives it through overridden callbacks. An update event
 * refreshes the fragment and hides the notification icon. Connection callbacks recolour, retext
 * and slide the banner. Views are looked up in onCreate, so every callback that uses them depends
 * on onCreate having run first.
 */
package com.android.americanassist.afiliado.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;

public class NotificationsActivity extends BaseActivity {

    /**
     * Looked up after setContentView in onCreate; it stays null if the layout has no fragment with
     * that id, which updateView checks.
     */
    NotificationLayout mNotificationLayout;
    TextView mStateConnectWirelessTextView;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void updateView(String event, String data) {
        super.updateView(event, data);
        // The null check covers events that arrive before onCreate has found the fragment; in that
        // case the icon is not hidden either.
        if (mNotificationLayout != null) {
            mNotificationLayout.onResume();
            hideNotificationIcon();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        displayNotifications = false;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.notificaciones));

        // Must come after setContentView so the fragment with this id exists in the inflated
        // layout.
        mNotificationLayout = ((NotificationLayout) getSupportFragmentManager()
                .findFragmentById(R.id.fragment2));
        mActivity = this;
        mStateConnectWirelessTextView = findViewById(R.id.textViewStateConnectWireless);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, but the item is still passed to super, and super's
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first start.
        validateStateAffiliate();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored language before any resource is read, so the
        // title and banner texts resolve in that locale.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase));
    }

    @Override
    public void onConnectionSocketFailure() {
        super.onConnectionSocketFailure();
        // While the internet flag is false, a socket failure changes nothing here beyond what
        // super does.
        if (CONECTED_TO_INTERNET) {
            // Socket callbacks are posted with runOnUiThread, while onConnectionFailure and
            // onConnectionReset touch views directly and so must already run on the main thread.
            runOnUiThread(() -> {
                mStateConnectWirelessTextView.setVisibility(LinearLayout.GONE);
                mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
                mStateConnectWirelessTextView.setText(getString(R.string.conexion_tiempo_real_inestable));
                slideUp(mStateConnectWirelessTextView);
            });
        }
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        // Failure paths set GONE and then slideUp, while success paths set VISIBLE and then
        // slideDown; keep each pair together when editing.
        mStateConnectWirelessTextView.setVisibility(LinearLayout.GONE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
        mStateConnectWirelessTextView.setText(R.string.verifique_la_conexion_a_internet);
        slideUp(mStateConnectWirelessTextView);
    }

    @Override
    public void onConnectionReset() {
        super.onConnectionReset();
        mStateConnectWirelessTextView.setVisibility(LinearLayout.VISIBLE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
        mStateConnectWirelessTextView.setText(R.string.internet_conectado);
        slideDown(mStateConnectWirelessTextView);
    }

    @Override
    public void onConnectionSocketSuccess() {
        super.onConnectionSocketSuccess();
        runOnUiThread(() -> {
            mStateConnectWirelessTextView.setVisibility(LinearLayout.VISIBLE);
            mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
            mStateConnectWirelessTextView.setText(R.string.conectado_socket);
            slideDown(mStateConnectWirelessTextView);
        });
    }
}
