/*
 * Robolectric tests of two sign-up paths. One goes from the login screen, by affiliate key,
 * through SelectUserTypeActivity to RegistroActivity; the other goes by document number and policy
 * in ValidateDocumentAndPoliceActivity. Before each test, BackendServer is reset and the location
 * is fixed. The tests fill the forms, then check the user record the server stored along with the
 * screen message, or the next activity and the saved login data.
 */
package com.android.americanassist.afiliado.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.americanassist.afiliado.JobSteps;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** J52 sign-up from login with client and affiliate key; J53 sign-up by document and policy. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void standIns() {
        App.useStandIns();
        BackendServer.start().reset();
        JobSteps.at(18.4861, -69.9312);
    }

    @Test
    public void signUpFromLoginCreatesTheAccount() throws Exception {
        // The app is started through an ACTION_MAIN intent, and the activity it opens is used as
        // LoginActivity.
        Activity login = App.start(new Intent(Intent.ACTION_MAIN));
        ((LoginActivity) login).goRegister(null);
        Activity select = App.follow(login, 2000);
        assertEquals(SelectUserTypeActivity.class, select.getClass());
        ((TextView) select.findViewById(R.id.textInputTextInputLayoutId)).setText("AFF-1004");
        ((SelectUserTypeActivity) select).next(select.findViewById(R.id.content));
        // With key AFF-1004 entered, next leads to the form, which must show the affiliate's name
        // from the server.
        Activity form = App.follow(select, 3000);
        assertEquals(RegistroActivity.class, form.getClass());
        assertTrue(App.describe(form).contains("Sofía Ramírez"));

        ((TextView) form.findViewById(R.id.nombre)).setText("sofia.ramirez");
        ((TextView) form.findViewById(R.id.email)).setText("sofia@correo.test");
        ((TextView) form.findViewById(R.id.telefono)).setText("8095550101");
        ((TextView) form.findViewById(R.id.password)).setText("Sofia2024x");
        ((TextView) form.findViewById(R.id.editTextPassworConfirmate)).setText("Sofia2024x");
        ((CompoundButton) form.findViewById(R.id.terms)).setChecked(true);
        // the home address comes from the map picker (J21)
        java.lang.reflect.Field address = RegistroActivity.class.getDeclaredField("mAddress");
        // mAddress is a private field, so reflection makes it writable and sets the address
        // directly.
        address.setAccessible(true);
        address.set(form, "Av. Winston Churchill 10, Santo Domingo");
        form.findViewById(R.id.button).performClick();
        App.idle(3000);

        assertNotNull(BackendServer.start().find("users", "username", "sofia.ramirez"));
        // The new user must be linked to the affiliate key typed earlier.
        assertEquals("AFF-1004", BackendServer.text(BackendServer.start().find("users", "username", "sofia.ramirez"), "affKey"));
        assertTrue(App.describe(form).contains("Cuenta creada correctamente"));
    }

    @Test
    public void signUpByDocumentAndPolicyOpensTheMainScreen() {
        Activity screen = App.launch(new Intent(ApplicationProvider.getApplicationContext(), ValidateDocumentAndPoliceActivity.class));
        ((TextView) screen.findViewById(R.id.textInputEditTextDocumentNumber)).setText("2543109870101");
        // buttonValidate is pressed three times, with different fields filled each time: for the
        // document, after the policy is picked, and with the account data.
        screen.findViewById(R.id.buttonValidate).performClick();
        App.idle(2000);
        // PoliceFragment hands the picked policy to the screen
        ((ValidateDocumentAndPoliceActivity) screen).onChange(false, "RAV", "RAV-GT-0001");
        screen.findViewById(R.id.buttonValidate).performClick();
        App.idle(2000);
        ((TextView) screen.findViewById(R.id.textInputEditTextUsername)).setText("jorge.castillo");
        ((TextView) screen.findViewById(R.id.textInputEditTextPassword)).setText("Jorge2024x");
        ((TextView) screen.findViewById(R.id.textInputEditTextPasswordConfirmate)).setText("Jorge2024x");
        ((CompoundButton) screen.findViewById(R.id.switchTermsAndConditions)).setChecked(true);
        screen.findViewById(R.id.buttonValidate).performClick();
        App.idle(4000);

        assertNotNull(BackendServer.start().find("users", "username", "jorge.castillo"));
        // The application shadow's next started activity must be DrawerActivity.
        Intent next = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        // The PamData preferences must hold the client key AFF-2001 under cliente.
        assertEquals("AFF-2001", screen.getSharedPreferences("PamData", 0).getString("cliente", null));
        // The login data stored through ConfigUtils must carry the new user name.
        assertEquals("jorge.castillo", ConfigUtils.getDataLogin(screen).getUser().getUserName());
    }
}
