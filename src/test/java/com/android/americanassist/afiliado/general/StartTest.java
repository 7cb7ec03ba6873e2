/*
 * Checks the three outcomes of a start. The splash leads to login without a session, blocks with
 * an UpdateDialog when no app version in the backend data is in force, and logs an affiliate in
 * from the LINK deep link carrying an identification card. When a session already exists, the deep
 * link first asks for confirmation and then replaces the old session with a new one. Backend data
 * is reset before each test, so the session test creates its own first session.
 */
package com.android.americanassist.afiliado.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.dialogs.UpdateDialog;
import com.android.americanassist.afiliado.general.utils.UserUtils;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** J1: the splash and its version gate; J2: login from another app through the deep link. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The identification card alone drives the login. No user or password is typed in the
     * deep-link tests.
     */
    private static final String LINK = "afiliado://login?identification_card=40212345678";

    @Before
    public void standIns() {
        App.useStandIns();
        BackendServer.start().reset();
    }

    @Test
    public void splashOpensLoginWithoutSession() {
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void versionNotInForceBlocksTheApp() {
        // Every entry of appVersions gets vaStatus false, so no version counts as in force,
        // whatever the running build reports.
        for (JsonElement version : BackendServer.start().data().getAsJsonArray("appVersions")) {
            version.getAsJsonObject().addProperty("vaStatus", false);
        }
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        // A blocked start stays on SplashActivity instead of moving on to login.
        assertEquals(SplashActivity.class, screen.getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.last).getVisibility());
    }

    @Test
    public void deepLinkLogsInTheAffiliate() {
        Activity screen = App.start(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        assertEquals(DrawerActivity.class, screen.getClass());
        // The affiliate id 1001 lands in PamData, and the backend holds a session for the user
        // behind that card.
        assertEquals("1001", screen.getSharedPreferences("PamData", 0).getString("idafiliado", null));
        assertTrue(BackendServer.start().hasSession("maria.gomez"));
    }

    @Test
    public void deepLinkWithASessionLogsOutFirst() {
        Activity screen = App.start(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        String first = UserUtils.getTokenAuth(screen);
        // The second start with the same link stays on the splash, which shows a confirmation
        // dialog. Tapping its yes entry logs out and logs in again.
        screen = App.start(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        assertEquals(SplashActivity.class, screen.getClass());
        ShadowDialog.getLatestDialog().findViewById(R.id.COACN_textview_yes_costs).performClick();
        screen = App.follow(screen, 4000);
        assertEquals(DrawerActivity.class, screen.getClass());
        // The backend no longer knows the first token and the app now holds a different one, so
        // the old session was closed rather than reused.
        assertEquals(null, BackendServer.start().session(first));
        assertFalse(first.equals(UserUtils.getTokenAuth(screen)));
    }
}
