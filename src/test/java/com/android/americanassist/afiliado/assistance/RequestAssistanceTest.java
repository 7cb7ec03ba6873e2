package com.android.americanassist.afiliado.assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.JobSteps;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.google.android.gms.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** J15: after logging in through the app, account → plan → family shows the family's services; J39 picking a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class RequestAssistanceTest {

    private Activity screen;

    @Before
    public void logIn() {
        App.useStandIns();
        BackendServer.start().reset();
        screen = App.start(new Intent(Intent.ACTION_MAIN));
        ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        ((LoginActivity) screen).sentLogin(null);
        screen = App.follow(screen, 8000);
    }

    @Test
    public void accountPlanFamilyShowsTheFamilyServices() {
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        String shown = App.describe(screen);
        assertTrue(shown, shown.contains("Cambio de llanta") && shown.contains("Grúa"));
    }

    /** J39: a service that needs a vehicle asks for one after the place, and the assistance is made with it. */
    @Test
    public void vehicleIsPickedForAServiceThatNeedsOne() {
        JobSteps.at(18.4655, -69.9370);
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        tap("Cambio de llanta");
        tap(screen.getSharedPreferences("PamData", 0).getString("valueEmergency", ""));
        View location = JobSteps.dialog();
        JobSteps.find(location, MapView.class).performClick();
        location.findViewById(R.id.select).performClick();
        screen = App.follow(screen, 2000);
        JobSteps.dialog().findViewById(R.id.button_continue).performClick();
        screen = App.follow(screen, 2000);
        RecyclerView cars = JobSteps.find(JobSteps.dialog(), RecyclerView.class);
        cars.measure(0, 0);
        cars.layout(0, 0, 1080, 1920);
        assertTrue(((TextView) cars.getChildAt(1).findViewById(R.id.textViewDescription)).getText().toString().contains("Civic"));
        cars.getChildAt(1).performClick();
        screen = App.follow(screen, 3000);
        JsonArray assistances = BackendServer.start().collection("assistances");
        JsonObject made = assistances.get(assistances.size() - 1).getAsJsonObject();
        assertEquals("302", BackendServer.text(made, "spId"));
        assertEquals("2", BackendServer.text(made, "vehicle"));
    }

    /** Taps the control showing {@code text}: in the dialog on top, else on the screen. */
    private void tap(String text) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        roots.add(screen.getWindow().getDecorView());
        for (View root : roots) {
            View view = find(root, text);
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.performClick();
                screen = App.follow(screen, 3000);
                return;
            }
        }
        throw new AssertionError("no " + text + " in\n" + App.describe(screen));
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
