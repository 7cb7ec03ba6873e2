/*
 * Robolectric tests that log in through HistoryTest helpers and then drive the bottom-navigation
 * tabs of the main DrawerActivity. They check the notifications inbox, what tapping its rows does,
 * and the tab badge, comparing each against the notifications and assistances held by
 * BackendServer. Tests read or edit BackendServer collections directly, so each assertion compares
 * what the screen shows with the records the app was served. Each UI step is followed by App.idle
 * so that queued work runs before the next check.
 */
package com.android.americanassist.afiliado.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.android.americanassist.afiliado.JobSteps;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.history.HistoryTest;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.quiz.EncuestaActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/** J32 the inbox (paged, pull to refresh), J33 acting on a notification, J34 the unread badge, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private DrawerActivity main;

    @Before
    public void loggedIn() {
        HistoryTest.standInsAndPicasso();
        main = HistoryTest.login();
    }

    private BottomNavigationView tabs() {
        return main.findViewById(R.id.bottom_navigation);
    }

    /**
     * Selecting the notification tab loads the inbox. The 1500 ms idle lets its request finish
     * before the list is read.
     */
    private ListView openInbox() {
        tabs().setSelectedItemId(R.id.notification);
        App.idle(1500);
        return main.findViewById(R.id.listView);
    }

    /**
     * Scans a BackendServer collection and returns the first object whose key, read as a string,
     * equals value; a numeric id 6 matches "6". When nothing matches it throws an AssertionError
     * naming the collection and value, so a missing record fails the test.
     */
    private static JsonObject record(String collection, String key, String value) {
        for (JsonElement element : BackendServer.start().collection(collection)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) return element.getAsJsonObject();
        }
        throw new AssertionError(collection + " " + value);
    }

    /**
     * Counts the notifications of affiliate AFF-1001 whose read flag is false. This is the number
     * the badge is expected to show.
     */
    private static int unread() {
        int unread = 0;
        for (JsonElement n : BackendServer.start().collection("notifications")) {
            JsonObject notification = n.getAsJsonObject();
            if (notification.get("affKey").getAsString().equals("AFF-1001") && !notification.get("read").getAsBoolean()) unread++;
        }
        return unread;
    }

    @Test
    public void inboxPagesAndRefreshes() {
        ListView list = openInbox();
        // The first page holds 5 rows. Scrolling to the last row asks for the next page, which
        // adds one, giving 6.
        assertEquals(5, list.getCount());
        scrollToTheEnd(list);
        assertEquals(6, list.getCount());

        // Copies notification 6 so the new record has every field the inbox needs. It then gets id
        // 99, a new date, and a title that can be searched for on screen.
        JsonObject added = record("notifications", "id", "6").deepCopy();
        added.addProperty("id", 99);
        added.addProperty("fecha", "2030-01-01 00:00:00");
        added.addProperty("titulo_notificacion", "Aviso nuevo");
        BackendServer.start().collection("notifications").add(added);
        // back at the top, the user pulls to refresh
        list.setSelection(0);
        // The pull gesture is not simulated. The layout's private mListener is read by reflection
        // and called with TOP, as a pull from the top would call it.
        SwipyRefreshLayout refresh = main.findViewById(R.id.swipyrefreshlayout);
        ((SwipyRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener"))
                .onRefresh(SwipyRefreshLayoutDirection.TOP);
        App.idle(1500);
        // App.describe is also the failure message, so a failed check prints the screen's text.
        assertTrue(App.describe(main), App.describe(main).contains("Aviso nuevo"));
        // the refreshed inbox asks for its second page again
        scrollToTheEnd(list);
        // After the refresh, scrolling to the end again brings the second page, now 7 rows
        // counting the added notice.
        assertEquals(7, list.getCount());
    }

    /** The user scrolls the inbox down to its last row. */
    private static void scrollToTheEnd(ListView list) {
        // Selecting the last index moves the list to its end, for example index 4 when the count
        // is 5. The idle then lets any page request that triggers complete.
        list.setSelection(list.getCount() - 1);
        App.idle(1500);
    }

    /** Taps the inbox row of a notification type. */
    private void tapRow(String type) {
        // Scans every row and keeps the last one whose parametro1 equals type. If no row matches,
        // row stays -1.
        ListView list = openInbox();
        int row = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (type.equals(((com.android.americanassist.afiliado.notifications.model.Noticia) list.getAdapter().getItem(i)).getParametro1())) row = i;
        }
        // performItemClick needs a row view, so the adapter builds one for that position. The row
        // index is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void confirmingArrivalMovesTheAssistanceOn() {
        // Reads the assistance's stage before the tap, so the check below is relative to the
        // stored value rather than a fixed number.
        int stage = record("assistances", "assId", "9002").get("sId").getAsInt();
        tapRow("conf_llegada_proveedor");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepting the dialog should make the server advance sId of assistance 9002 by exactly
        // one.
        dialog.findViewById(R.id.button_accept_cancellation_of_assistance).performClick();
        App.idle(1500);
        assertEquals(stage + 1, record("assistances", "assId", "9002").get("sId").getAsInt());
    }

    @Test
    public void confirmingTheEndOpensThePollOfTheService() {
        tapRow("conf_termino_proveedor");
        // The first dialog confirms the end of the service.
        JobSteps.tap(JobSteps.dialog(), main.getString(R.string.si));
        App.idle(1500);
        // the server's answer asks for the poll
        JobSteps.tap(JobSteps.dialog(), main.getString(R.string.si));
        // Waits up to 3000 ms for the activity that main starts next.
        Activity poll = App.follow(main, 3000);
        assertEquals(EncuestaActivity.class, poll.getClass());
        String shown = App.describe(poll);
        // the questions of the assistance's service (9004, service 306)
        assertTrue(shown, shown.contains("¿Cómo califica la atención recibida?") && shown.contains("Comparta su experiencia"));
        // A question belonging to another service must be absent.
        assertFalse(shown, shown.contains("¿Qué podemos mejorar del servicio vial?"));
    }

    @Test
    public void badgeCountsUnreadNotifications() {
        // Moving to the tracing tab shows the badge while the inbox is closed.
        tabs().setSelectedItemId(R.id.tracing);
        App.idle(1500);
        BadgeDrawable badge = tabs().getBadge(R.id.notification);
        int unread = unread();
        // With zero unread notifications, the badge checks below would prove nothing.
        assertTrue(unread > 0);
        assertEquals(unread, badge.getNumber());
        assertTrue(badge.isVisible());

        // Opening the inbox lowers the server's unread count. Leaving it for the history screen
        // must leave the badge equal to the new count.
        openInbox();
        HistoryTest.openHistory(main);
        assertTrue(unread() < unread);
        assertEquals(unread(), tabs().getBadge(R.id.notification).getNumber());
    }

    @Test
    public void badgeHiddenWithoutUnread() {
        // Marks every notification read in BackendServer before the tab switch refreshes the
        // badge.
        for (JsonElement n : BackendServer.start().collection("notifications")) n.getAsJsonObject().addProperty("read", true);
        tabs().setSelectedItemId(R.id.tracing);
        App.idle(1500);
        // With zero unread, the badge is hidden rather than showing 0.
        assertFalse(tabs().getBadge(R.id.notification).isVisible());
    }
}
