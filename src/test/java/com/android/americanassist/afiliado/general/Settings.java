package com.android.americanassist.afiliado.general;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.host.App;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import stubs.backend.BackendServer;

/** Test helper: logs maria.gomez in through the login screen and opens an entry of the settings tab. */
public final class Settings {

    private Settings() {
    }

    /** Starts the app, logs in on the login screen and returns the main screen. */
    public static DrawerActivity login() {
        App.useStandIns();
        BackendServer.start().reset();
        Activity login = App.start(new Intent(Intent.ACTION_MAIN));
        ((EditText) login.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((EditText) login.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        login.findViewById(R.id.button).performClick();
        Activity main = App.follow(login, 8000);
        assertEquals(DrawerActivity.class, main.getClass());
        return (DrawerActivity) main;
    }

    /** Logs in, opens the settings tab and taps the entry {@code entryId} (profile, vehicles, beneficiaries...). */
    public static DrawerActivity open(int entryId) {
        return open(login(), entryId);
    }

    /** Opens the settings tab of the main screen and taps the entry {@code entryId}. */
    public static DrawerActivity open(DrawerActivity main, int entryId) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.main);
        App.idle(500);
        main.findViewById(entryId).performClick();
        App.idle(3000);
        return main;
    }
}
