package com.android.americanassist.afiliado.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.Settings;
import com.android.americanassist.afiliado.host.App;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** J47-J49: the profile, reached from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsTheUser() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        String shown = App.describe(main);
        assertTrue(shown, shown.contains("maria.gomez@correo.test"));
    }

    @Test
    public void editSavesNameAndSurnames() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        ((EditText) main.findViewById(R.id.textInputEditTextName)).setText("María José");
        ((EditText) main.findViewById(R.id.textInputEditTextLastName)).setText("Gómez");
        main.findViewById(R.id.buttonSaveData).performClick();
        App.idle(2000);
        JsonObject user = BackendServer.start().find("users", "username", "maria.gomez");
        assertEquals("María José", BackendServer.text(user, "first_name"));
        assertEquals("Gómez", BackendServer.text(user, "last_name"));
    }

    @Test
    public void passwordChangeSendsTheNewPassword() {
        DrawerActivity main = Settings.login();
        // the server lets this user change the password from the app
        BackendServer.start().find("users", "username", "maria.gomez").addProperty("password_change", true);
        Settings.open(main, R.id.constraintlayoutProfile);
        main.findViewById(R.id.buttonChangePassword).performClick();
        App.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_option_one)).setText("Clave2024");
        ((EditText) dialog.findViewById(R.id.edit_text_option_two)).setText("NuevaClave99");
        ((EditText) dialog.findViewById(R.id.edit_text_option_three)).setText("NuevaClave99");
        dialog.findViewById(R.id.button_accept_cancellation_of_assistance).performClick();
        App.idle(2000);
        assertEquals("NuevaClave99", BackendServer.text(BackendServer.start().find("users", "username", "maria.gomez"), "password"));
    }
}
