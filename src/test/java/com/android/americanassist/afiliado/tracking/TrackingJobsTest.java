/*
 * Drives the affiliate's assistance-tracking screens end to end under Robolectric, against the
 * backend server and its live socket channels. Each test starts from activeList, which logs in
 * through the login screen, switches the drawer's bottom navigation to the tracking tab and waits
 * until four live clients are connected. From there, row scrolls the list to the row whose type
 * label ends in an assistance id. The assistance helper reads that assistance's current record
 * from the server's collection, and asked and accept find and confirm the app's asking dialog.
 * Tests push server-side events such as stage changes, extra costs, provider assignment and chat
 * messages, then check both the screen and what the server stored.
 */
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
import com.android.americanassist.afiliado.general.DrawerActivity;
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

import stubs.backend.BackendServer;
import stubs.live.Live;

import java.util.List;

/** J22-J29: following assistances, from maria.gomez's login to the active list and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {

    @Before
    public void standIns() {
        App.useStandIns();
        // Resetting the server before each test gives every test the seeded assistances, not ones
        // that an earlier test cancelled or moved to another stage.
        BackendServer.start().reset();
    }

    /** Logs in as maria.gomez through the login screen and opens the active assistances tab. */
    static Activity activeList() throws InterruptedException {
        // Starts the app from its launcher intent; the first screen must be the LoginActivity,
        // since the lines below cast it to that.
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        ((LoginActivity) screen).sentLogin(null);
        // App.follow returns the activity the login screen opened, waiting up to 8000 ms; the
        // assertion fails if login did not end on the drawer.
        screen = App.follow(screen, 8000);
        assertEquals(DrawerActivity.class, screen.getClass());
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tracing);
        // The returned activity is not kept, because the tracking tab lives inside the same
        // DrawerActivity that the list is later read from.
        App.follow(screen, 2000);
        // the live sockets of the start, login and main screens and the tracking tab's are connected
        Live.awaitClients(4, 5000);
        return screen;
    }

    /** The row of the active list that shows the assistance. */
    static View row(Activity screen, int assId) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewLisAssistances);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper idled for 100 ms first, because
            // findViewHolderForAdapterPosition only returns a holder for a row that is bound and
            // laid out.
            list.scrollToPosition(i);
            App.idle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Matching on a space followed by the id keeps 9001 from matching a label that ends in
            // 19001.
            if (((TextView) row.findViewById(R.id.type)).getText().toString().endsWith(" " + assId)) return row;
        }
        // Attaches the screen's description, so a missing row can be diagnosed from the test
        // output.
        throw new AssertionError("no row for " + assId + "\n" + App.describe(screen));
    }

    /**
     * Reads the assistance straight from the server's assistances collection by its numeric assId,
     * so the checks see what the app sent rather than what it shows; an unknown id fails the test.
     */
    static JsonObject assistance(int assId) {
        for (JsonElement each : BackendServer.start().collection("assistances")) {
            if (each.getAsJsonObject().get("assId").getAsInt() == assId) return each.getAsJsonObject();
        }
        throw new AssertionError(assId);
    }

    /**
     * The empty text is contained in any message, so this accepts whichever asking dialog asked
     * finds first.
     */
    static void accept(Activity screen) {
        accept(screen, "");
    }

    /** Accepts the asking dialog whose message holds the text. */
    static void accept(Activity screen, String text) {
        // The accept button's id is also the marker asked uses to recognise the dialog; the 2 s
        // idle after the click lets the request that the answer triggers reach the server before
        // callers read it.
        asked(screen, text).findViewById(R.id.button_accept_cancellation_of_assistance).performClick();
        App.idle(2000);
    }

    /**
     * The dialog showing that asks to accept with a message holding the text, once the app has shown it (a live
     * notice may come while the list still loads, so a progress dialog can stand after it).
     */
    static Dialog asked(Activity screen, String text) {
        // Polls up to 30 times with 100 ms idles, about 3 s of looper time, because the dialog can
        // appear only after a live notice has been processed.
        for (int wait = 0; wait < 30; wait++) {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks from the newest shown dialog backwards, so the asking dialog is still found
            // when a progress dialog was shown after it.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog dialog = shown.get(i);
                // isShowing skips dialogs that were already answered, and the button check skips
                // dialogs of other kinds.
                if (dialog.isShowing() && dialog.findViewById(R.id.button_accept_cancellation_of_assistance) != null
                        && ((TextView) dialog.findViewById(R.id.text_view_description)).getText().toString().contains(text)) return dialog;
            }
            App.idle(100);
        }
        throw new AssertionError(App.describe(screen));
    }

    @Test
    public void j22ActiveListAndLiveEvents() throws Exception {
        Activity screen = activeList();
        RecyclerView list = screen.findViewById(R.id.recyclerViewLisAssistances);
        // The seeded account has five active assistances, and both 9001 and 9007 must have rows
        // among them.
        assertEquals(5, list.getAdapter().getItemCount());
        row(screen, 9001);
        row(screen, 9007);
        // the provider reports its arrival: the server tells the active list live
        BackendServer.start().reachStage("9001", 4);
        // 1.5 s of idling lets the live message reach the list and its toast be shown before the
        // latest toast's text is read.
        App.idle(1500);
        assertEquals("Su asistencia 9001 pasó a la etapa Arribo.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void j22ScheduledDateOnlyOnTheScheduledRow() throws Exception {
        RecyclerView list = activeList().findViewById(R.id.recyclerViewLisAssistances);
        // The unchecked cast lets the test create and bind holders itself through the app's
        // adapter.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A single holder of view type 0 is rebound to every position; a row bound right after the
        // scheduled one must hide the date again. With 5 rows, the loop binds positions 0 to 4
        // twice.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, 0);
        // scrolling binds one row's view to each row after each other one
        for (int i = 0; i < 2 * adapter.getItemCount(); i++) {
            adapter.bindViewHolder(recycled, i % adapter.getItemCount());
            boolean scheduled = ((TextView) recycled.itemView.findViewById(R.id.type)).getText().toString().endsWith(" 9007");
            // Only the row for 9007 is scheduled: its date view must be VISIBLE, and every other
            // row's must be GONE.
            assertEquals(scheduled ? View.VISIBLE : View.GONE, recycled.itemView.findViewById(R.id.date_schedule_assistance).getVisibility());
        }
    }

    @Test
    public void j23CancelWithReason() throws Exception {
        Activity screen = activeList();
        // The delete icon on 9001's row opens a MaterialDialog whose input field takes the
        // cancellation reason.
        row(screen, 9001).findViewById(R.id.imageViewDeleteItemList).performClick();
        App.idle(300);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Ya no la necesito");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        App.idle(3000);
        assertEquals("cancelada", assistance(9001).get("status").getAsString());
        assertEquals("Ya no la necesito", assistance(9001).get("cancelReason").getAsString());
        // The cancelled assistance leaves the active list, so five rows become four.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recyclerViewLisAssistances)).getAdapter().getItemCount());
    }

    @Test
    public void j24ConfirmArrivalAndEnd() throws Exception {
        Activity screen = activeList();
        // 9002 starts at stage 5, as the other confirmation test reads it; accepting the dialog
        // that its row opens moves it to stage 6.
        row(screen, 9002).performClick();
        App.idle(300);
        accept(screen);
        assertEquals(6, assistance(9002).get("sId").getAsInt());
        // 9004 starts at stage 9, and accepting the dialog that its row opens ends the assistance.
        row(screen, 9004).performClick();
        App.idle(300);
        accept(screen);
        assertEquals("finalizada", assistance(9004).get("status").getAsString());
    }

    @Test
    public void j24ArrivalAndEndConfirmedWhenTheProviderReportsThem() throws Exception {
        Activity screen = activeList();
        // the server asks on both live channels, the main screen in front: each asking dialog is answered
        BackendServer.start().reachStage("9001", 5);
        // the tracking channel's names the next stage; the notices' leaves it to the server, answered last
        accept(screen, screen.getString(R.string.por_favor_confirme_llegada_proveedor));
        // The notices channel's dialog is matched by its message naming the stage; stage 6 is
        // checked only after both dialogs are accepted.
        accept(screen, "Su asistencia 9001 pasó a la etapa Confirmación de arribo.");
        assertEquals(6, assistance(9001).get("sId").getAsInt());
        BackendServer.start().reachStage("9001", 9);
        accept(screen);
        assertEquals("finalizada", assistance(9001).get("status").getAsString());
        // The other assistances keep their seeded stages, which shows that each answered dialog
        // acted only on 9001.
        assertEquals(5, assistance(9002).get("sId").getAsInt());
        assertEquals(9, assistance(9004).get("sId").getAsInt());
    }

    @Test
    public void j25ProviderOnTheMap() throws Exception {
        Activity screen = activeList();
        row(screen, 9001).performClick();
        // Tapping 9001's row opens the tracking map screen within 3 s.
        screen = App.follow(screen, 3000);
        assertEquals(TrackingMapActivity.class, screen.getClass());
        assertEquals("Grúas del Este", ((TextView) screen.findViewById(R.id.text_view_technician_name)).getText().toString());
        // the technician (the provider's contact), the time and the distance that the provider's location brings
        assertEquals("Pedro Santos", ((TextView) screen.findViewById(R.id.textView12)).getText().toString());
        // The time is shown as a whole number and the distance with one decimal, such as 12 and
        // 3.4; they depend on the provider's position, so only their format is checked.
        assertTrue(((TextView) screen.findViewById(R.id.textView14)).getText().toString().matches("\\d+"));
        assertTrue(((TextView) screen.findViewById(R.id.textView21)).getText().toString().matches("\\d+\\.\\d"));
        // The server keeps the latitude as a string, so it is parsed before the numeric
        // comparison.
        assertTrue(Double.parseDouble(assistance(9001).get("providerLatitude").getAsString()) < 18.48);
    }

    @Test
    public void j26PollAfterTheEnd() throws Exception {
        Activity screen = activeList();
        row(screen, 9004).performClick();
        App.idle(300);
        // The first dialog ends 9004; a second asking dialog follows, and accepting it leads on to
        // the poll screen.
        accept(screen);
        App.idle(2000);
        accept(screen);
        screen = App.follow(screen, 3000);
        assertEquals(EncuestaActivity.class, screen.getClass());
        ViewGroup content = screen.findViewById(R.id.content);
        // Answers every question: each Spinner gets index 1, past its first entry, and each
        // RatingBar gets five stars; any other child view is left as it is.
        for (int i = 0; i < content.getChildCount(); i++) {
            View answer = content.getChildAt(i);
            if (answer instanceof Spinner) ((Spinner) answer).setSelection(1);
            if (answer instanceof RatingBar) ((RatingBar) answer).setRating(5);
        }
        screen.findViewById(R.id.responder).performClick();
        App.idle(3000);
        assertTrue(assistance(9004).get("assMadePoll").getAsBoolean());
    }

    @Test
    public void j27ScheduledDetail() throws Exception {
        Activity screen = activeList();
        row(screen, 9007).performClick();
        screen = App.follow(screen, 3000);
        assertEquals(TrackingDetailActivity.class, screen.getClass());
        assertEquals("9007", ((TextView) screen.findViewById(R.id.assistanceId)).getText().toString());
        // Prints the detail screen's description to the test output; nothing is asserted on it.
        System.out.println(App.describe(screen));
    }

    @Test
    public void j28AcceptExtraCostAndProviderAssignment() throws Exception {
        Activity screen = activeList();
        // the provider asks for an extra cost: the server tells the affiliate on its live channel
        BackendServer.start().raiseCost("9003", "excedente_costo_asistencia_etapa1", 2500);
        // The extra-cost dialog is the only one expected here, so it is accepted without matching
        // its text.
        accept(screen);
        // The server stores the accepted cost as a decimal, so 2500 reads back as "2500.0".
        assertEquals("2500.0", assistance(9003).get("costAccepted").getAsString());
        // Assigning provider 71 to the scheduled 9007 brings a notice whose message names the
        // provider and the assistance id.
        BackendServer.start().assignProvider("9007", "71");
        accept(screen, "Plomería Rápida atenderá su asistencia 9007.");
        assertTrue(assistance(9007).has("providerAcknowledged"));
    }

    @Test
    public void j29Chat() throws Exception {
        activeList();
        // The chat is opened directly with assistanceId 9001, after activeList has logged in.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChatActivity.class).putExtra("assistanceId", 9001);
        Activity chat = App.launch(intent);
        // A fifth live client means the chat's socket has connected, on top of the four that
        // activeList waits for.
        assertTrue(Live.awaitClients(5, 5000));
        ((EditText) chat.findViewById(R.id.edit_gchat_message)).setText("¿Cuánto falta?");
        chat.findViewById(R.id.button_gchat_send).performClick();
        // The reply carries the fields the chat reads from a live message: sender name, text,
        // timestamp, sender type and key.
        JsonObject reply = new JsonObject();
        reply.addProperty("usuario", "Grúas del Este");
        reply.addProperty("mensaje", "Llego en 5 minutos");
        reply.addProperty("fecha_hora", "2024-05-10 09:30:00");
        reply.addProperty("tipousuario", "prov");
        reply.addProperty("pk", "1");
        // Idling before the emit lets the sent message be shown first, so both lines are on screen
        // when the description is read.
        App.idle(1000);
        Live.emit(Live.chatChannel("9001"), reply.toString());
        App.idle(1500);
        String shown = App.describe(chat);
        // Each message is shown as name, colon, text: the sent one under the logged-in user's name
        // and the reply under the provider's.
        assertTrue(shown, shown.contains("maria.gomez: ¿Cuánto falta?") && shown.contains("Grúas del Este: Llego en 5 minutos"));
    }
}
