/*
 * Runs the login flows end to end against reset backend data. The flows are a plain login, a wrong
 * password, a two-factor code, remembered fields, password recovery, the configuration user that
 * switches environments, logout and an expired session. The login helper types user and password,
 * clicks the button and returns whatever activity follows, so each test asserts where it landed.
 * Results are checked both in the PamData preferences and in the backend's sessions and records,
 * through the shared server field.
 */
package com.android.americanassist.afiliado.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.doublefact.DoubleFactAuthActivity;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.host.App;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** J3-J8: login with user and password, two-factor code, password recovery, environment switch, logout, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set in setup and reset before each test, so sessions and recorded requests from one test
     * never reach another.
     */
    private BackendServer server;

    @Before
    public void standIns() {
        App.useStandIns();
        server = BackendServer.start();
        server.reset();
    }

    private static Activity login(String user, String password) {
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginActivity.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).setText(user);
        ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).setText(password);
        screen.findViewById(R.id.button).performClick();
        // Waits, with a budget of 6000, for the next activity. When a failed login starts nothing,
        // the login screen itself comes back, and wrongPasswordStaysOnLogin relies on that.
        return App.follow(screen, 6000);
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("PamData", 0);
    }

    @Test
    public void loginOpensDrawerAndKeepsTheAffiliateKeys() {
        Activity screen = login("maria.gomez", "Clave2024");
        assertEquals(DrawerActivity.class, screen.getClass());
        assertTrue(server.hasSession("maria.gomez"));
        // A successful login stores the client key, country, account id and active flag under
        // these PamData keys.
        assertEquals("AFF-1001", prefs(screen).getString("cliente", null));
        assertEquals("DO", prefs(screen).getString("country", null));
        assertEquals("10", prefs(screen).getString("idcuenta", null));
        assertEquals("Si", prefs(screen).getString("user_active", null));
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        Activity screen = login("maria.gomez", "otra");
        assertEquals(LoginActivity.class, screen.getClass());
        // A wrong password keeps the form, shows the backend message as a toast and leaves no
        // session on the server.
        assertEquals("Cuenta no encontrada", ShadowToast.getTextOfLatestToast());
        assertFalse(server.hasSession("maria.gomez"));
    }

    @Test
    public void twoFactorCodeOpensDrawer() {
        Activity screen = login("carlos.perez", "Segura#77");
        assertEquals(DoubleFactAuthActivity.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.editInputCodeValidation)).setText("111111");
        screen.findViewById(R.id.btnValidate).performClick();
        screen = App.follow(screen, 3000);
        assertEquals(DoubleFactAuthActivity.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.editInputCodeValidation)).setText("482913");
        screen.findViewById(R.id.btnValidate).performClick();
        screen = App.follow(screen, 4000);
        assertEquals(DrawerActivity.class, screen.getClass());
        assertTrue(server.hasSession("carlos.perez"));
        assertEquals("AFF-1002", prefs(screen).getString("cliente", null));
        assertEquals("DO", prefs(screen).getString("country", null));
        assertEquals("10", prefs(screen).getString("idcuenta", null));
    }

    @Test
    public void rememberedDataFillsTheFieldsNextTime() {
        // Checking the switch and typing are enough. The next start restores both fields and the
        // switch, although login is never pressed.
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        ((CompoundButton) screen.findViewById(R.id.switchRememberData)).setChecked(true);
        ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        screen = App.start(new Intent(Intent.ACTION_MAIN));
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchRememberData)).isChecked());
        assertEquals("maria.gomez", ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).getText().toString());
        assertEquals("Clave2024", ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).getText().toString());
    }

    @Test
    public void passwordRecoveryForTheChosenClient() {
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        screen.findViewById(R.id.recuperarContra).performClick();
        App.idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner clients = dialog.findViewById(R.id.spinnerClientId);
        // The recovery dialog offers exactly one client here. Sending then records one recovery
        // request with client id 1 in the backend.
        assertEquals(1, clients.getCount());
        clients.setSelection(0);
        ((EditText) dialog.findViewById(R.id.edit_text_recordar_password)).setText("maria.gomez@correo.test");
        dialog.findViewById(R.id.enviar_recuperacion_contrasenna).performClick();
        App.idle(2000);
        JsonArray mails = server.data().getAsJsonArray("passwordRecoveries");
        assertEquals(1, mails.size());
        assertEquals("1", mails.get(0).getAsJsonObject().get("cltId").getAsString());
    }

    @Test
    public void configurationUserSwitchesTheEnvironment() {
        // These credentials are not a backend login. The app stays on LoginActivity and shows an
        // environment picker instead.
        Activity screen = login("config_user", "CONFIG_PASSWORD");
        assertEquals(LoginActivity.class, screen.getClass());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Accepting the picker selects production, and the version label then shows exactly the
        // text putEnvironmentText returns.
        picker.findViewById(R.id.button_accept_cancellation_of_assistance).performClick();
        App.idle(200);
        TextView version = screen.findViewById(R.id.textViewLoginVersion);
        assertTrue(version.getText().toString(), version.getText().toString().contains("Producción"));
        assertEquals(ConfigUtils.putEnvironmentText(screen), version.getText().toString());
    }

    @Test
    public void logoutFromSettingsClosesTheSession() {
        Activity screen = login("maria.gomez", "Clave2024");
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.main);
        App.idle(500);
        screen.findViewById(R.id.linearLayoutLogout).performClick();
        App.idle(200);
        // Logout asks for confirmation first. Only the accept tap closes the backend session and
        // returns to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.CSL_textview_accept).performClick();
        screen = App.follow(screen, 3000);
        assertEquals(LoginActivity.class, screen.getClass());
        assertFalse(server.hasSession("maria.gomez"));
    }

    @Test
    public void expiredSessionSendsBackToLogin() {
        Activity screen = login("maria.gomez", "Clave2024");
        assertEquals(DrawerActivity.class, screen.getClass());
        // with a live session the app opens on the main screen
        assertEquals(DrawerActivity.class, App.start(new Intent(Intent.ACTION_MAIN)).getClass());
        // closeSessions ends the user's sessions only on the backend, so the app still holds its
        // tokens when it starts again.
        server.closeSessions("maria.gomez");
        screen = App.start(new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginActivity.class, screen.getClass());
        // Going back to login must leave the cliente key empty. Because the default is also empty,
        // a removed key and a cleared one both pass.
        assertEquals("", prefs(screen).getString("cliente", ""));
    }
}
