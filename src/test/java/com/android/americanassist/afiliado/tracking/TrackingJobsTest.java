package com.android.americanassist.afiliado.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.chat.view.ChatActivity;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.quiz.EncuestaActivity;
import com.android.americanassist.afiliado.tracking.map.TrackingMapActivity;
import com.android.americanassist.afiliado.trackingdetail.TrackingDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.backend.BackendServer;
import stubs.live.Live;

/** J22-J29: following assistances, from maria.gomez's login to the active list and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {

    @Before
    public void standIns() {
        App.useStandIns();
        BackendServer.start().reset();
    }

    private static final java.util.List<Activity> OPENED = new java.util.ArrayList<>();

    /** The screens left behind pause, as on a phone, which closes their live sockets before the next test. */
    @org.junit.After
    public void pauseScreens() {
        for (Activity each : OPENED) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(each);
        }
        OPENED.clear();
    }

    /** Logs in as maria.gomez through the login screen and opens the active assistances tab. */
    static Activity activeList() throws InterruptedException {
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        ((LoginActivity) screen).sentLogin(null);
        OPENED.add(screen);
        screen = App.follow(screen, 8000);
        OPENED.add(screen);
        assertEquals(DrawerActivity.class, screen.getClass());
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tracing);
        App.follow(screen, 2000);
        Live.awaitClients(2, 5000);
        return screen;
    }

    /** The row of the active list that shows the assistance. */
    static View row(Activity screen, int assId) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewLisAssistances);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            App.idle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.type)).getText().toString().endsWith(" " + assId)) return row;
        }
        throw new AssertionError("no row for " + assId + "\n" + App.describe(screen));
    }

    static JsonObject assistance(int assId) {
        for (JsonElement each : BackendServer.start().collection("assistances")) {
            if (each.getAsJsonObject().get("assId").getAsInt() == assId) return each.getAsJsonObject();
        }
        throw new AssertionError(assId);
    }

    static void accept(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(App.describe(screen), dialog.isShowing());
        dialog.findViewById(R.id.button_accept_cancellation_of_assistance).performClick();
        App.idle(2000);
    }




    @Test
    public void j25ProviderOnTheMap() throws Exception {
        Activity screen = activeList();
        row(screen, 9001).performClick();
        screen = App.follow(screen, 3000);
        assertEquals(TrackingMapActivity.class, screen.getClass());
        assertEquals("Grúas del Este", ((TextView) screen.findViewById(R.id.text_view_technician_name)).getText().toString());
        assertTrue(Double.parseDouble(assistance(9001).get("providerLatitude").getAsString()) < 18.48);
    }


    @Test
    public void j27ScheduledDetail() throws Exception {
        Activity screen = activeList();
        row(screen, 9007).performClick();
        screen = App.follow(screen, 3000);
        assertEquals(TrackingDetailActivity.class, screen.getClass());
        assertEquals("9007", ((TextView) screen.findViewById(R.id.assistanceId)).getText().toString());
        System.out.println(App.describe(screen));
    }


}
