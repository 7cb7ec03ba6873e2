/*
 * Checks that an app code sent from the configuration screen leads to the description screen and
 * that the branding the backend returns for that code is saved. Before each run, setup resets the
 * backend data. The test then types the code, taps send and follows the activity that starts next.
 */
package com.android.americanassist.afiliado.configurationapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.configurationapp.view.ConfigurationActivity;
import com.android.americanassist.afiliado.configurationapp.view.ConfigurationDescriptionActivity;
import com.android.americanassist.afiliado.host.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** J61: a custom app code brings the branding from https://customapp.example/. */
@RunWith(RobolectricTestRunner.class)
public class BrandingTest {

    @Before
    public void standIns() {
        App.useStandIns();
        // reset() puts the backend back to its seed data, so every run starts from the same
        // branding records.
        BackendServer.start().reset();
        com.android.americanassist.afiliado.JobSteps.at(18.4861, -69.9312);
    }

    @Test
    public void customAppCodeKeepsTheBranding() {
        Activity screen = App.launch(new Intent(ApplicationProvider.getApplicationContext(), ConfigurationActivity.class));
        // Gives the launched screen time to settle before the app code is typed.
        App.idle(300);
        ((TextView) screen.findViewById(R.id.textInputtextInputLayoutAppCode)).setText("ROJO2024");
        screen.findViewById(R.id.buttonSendAppCode).performClick();
        // App.follow waits, with a budget of 3000, for the activity that the send action starts.
        Activity next = App.follow(screen, 3000);
        assertEquals(ConfigurationDescriptionActivity.class, next.getClass());
        // The color is read back from the PamData preferences. A branding that is fetched but
        // never saved fails here.
        assertEquals("#C62828", next.getSharedPreferences("PamData", 0).getString("primary_color", null));
    }
}
