/*
 * Drives the main screen after a login through the login form. It covers bottom navigation between
 * tabs, the extras that open the screen on a given tab, the call dialog, live notifications pushed
 * over a socket channel, the language change, the usage guide gate and the web view screen. Each
 * test starts from reset backend data, and the tests share login() and the private helpers shows()
 * and open(). Screens load their data asynchronously, so each action is followed by App.idle or
 * App.follow before its result is checked.
 */
package com.android.americanassist.afiliado.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.account.view.AccountsFragment;
import com.android.americanassist.afiliado.dialogs.CallDialog;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.history.ServiceHistoryFragment;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.notifications.NotificationLayout;
import com.android.americanassist.afiliado.notifications.NotificationsActivity;
import com.android.americanassist.afiliado.notifications.model.Noticia;
import com.android.americanassist.afiliado.payment.internal.ShoppingListFragment;
import com.android.americanassist.afiliado.tracking.list.TrackingFragment;
import com.android.americanassist.afiliado.usageguide.view.ViewGuideActivity;
import com.android.americanassist.afiliado.webview.WebViewActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.live.Live;

/** J9-J14: the main screen after login, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void standIns() {
        App.useStandIns();
        // Resetting the backend gives every test the same seeded users, accounts and notices, so
        // the counts asserted below hold.
        BackendServer.start().reset();
    }

    /** Logs in as a user does: the login screen, user and password, "Ingresar". */
    static DrawerActivity login() {
        // A start with ACTION_MAIN goes through the launcher path. With no stored session it must
        // end on LoginActivity.
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginActivity.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        ((LoginActivity) screen).sentLogin(null);
        // sentLogin is called directly with a null view, where other login helpers click the
        // button. App.follow then waits, with a budget of 3000, for the activity the login starts.
        screen = App.follow(screen, 3000);
        assertEquals(DrawerActivity.class, screen.getClass());
        return (DrawerActivity) screen;
    }

    /**
     * Asserts four things: DrawerActivity's fragment field holds the expected type, that fragment
     * is added and visible, the container holds some fragment, and the title bar shows the given
     * string resource. Titles are compared in lower case, so only the letters must match, not
     * their case.
     */
    private static void shows(DrawerActivity screen, Class<?> type, int title) {
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(type, screen.fragment.getClass());
        assertTrue(screen.fragment.isAdded() && !screen.fragment.isHidden());
        assertNotNull(shown);
        assertEquals(screen.getString(title).toLowerCase(), ((TextView) screen.findViewById(R.id.textViewTitleView)).getText().toString().toLowerCase());
    }

    private static DrawerActivity open(String extra, Object value) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DrawerActivity.class);
        // A Boolean value is put as a boolean extra and anything else is cast to String, so only
        // those two types may be passed.
        if (value instanceof Boolean) intent.putExtra(extra, (Boolean) value); else intent.putExtra(extra, (String) value);
        DrawerActivity screen = (DrawerActivity) App.launch(intent);
        // Waits 1000 so the launched DrawerActivity can pick its fragment from the extra before
        // the caller checks it.
        App.idle(1000);
        return screen;
    }

    /**
     * Order matters here. History is reached from the settings tab, and the notifications and
     * tracking tabs are visited before a new notice is raised. The second inbox visit then shows
     * whether the inbox reloads.
     */
    @Test
    public void j9BottomNavigationAndExtras() {
        DrawerActivity screen = login();
        shows(screen, AccountsFragment.class, R.string.cuentas);
        BottomNavigationView nav = screen.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.main);
        App.idle(500);
        shows(screen, GenericFragment.class, R.string.configuraciones);
        screen.findViewById(R.id.constraintlayoutHistory).performClick();
        App.idle(500);
        // The history fragment is looked up by the VIEW_HISTORY tag, not through the container,
        // because the shows() helper checks the tabs only.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(DrawerActivity.VIEW_HISTORY) instanceof ServiceHistoryFragment);
        nav.setSelectedItemId(R.id.notification);
        App.idle(1500);
        shows(screen, NotificationLayout.class, R.string.mis_notificaciones);
        nav.setSelectedItemId(R.id.tracing);
        App.idle(500);
        shows(screen, TrackingFragment.class, R.string.servicios_activos);
        // a notice arrives meanwhile; back on the inbox, its first page again, the new notice on top
        BackendServer.start().raiseCost("9003", "excedente_costo_asistencia_etapa1", 2500);
        nav.setSelectedItemId(R.id.notification);
        App.idle(1500);
        ListView inbox = screen.findViewById(R.id.listView);
        assertEquals(5, inbox.getCount());
        assertTrue(((Noticia) inbox.getAdapter().getItem(0)).getParametro().contains("2,500.00"));
        nav.setSelectedItemId(R.id.assistance);
        App.idle(1500);
        shows(screen, AccountsFragment.class, R.string.cuentas);
        // the accounts are listed again
        assertTrue(App.describe(screen), App.describe(screen).contains("Caribe Total"));
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(DrawerActivity.VIEW_ACCOUNTS) instanceof AccountsFragment);

        // Each open() call launches a new DrawerActivity. An abrir extra of "1" lands on the
        // tracking tab, and open_list_shopping set to true lands on the shopping list.
        shows(open("abrir", "1"), TrackingFragment.class, R.string.servicios_activos);
        DrawerActivity shopping = open("open_list_shopping", true);
        shows(shopping, ShoppingListFragment.class, R.string.lista_de_compras);
        Application app = ApplicationProvider.getApplicationContext();
        // A connectivity change broadcast is sent while the shopping list is up. No assertion
        // follows, so the 200 idle only has to pass without an exception.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        App.idle(200);
        open("nuevaNotificacion", true);
        // The nuevaNotificacion extra must make DrawerActivity start NotificationsActivity. This
        // is read as the next started intent recorded by the shadow application.
        assertEquals(NotificationsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j10CallCentreDialsTheChosenNumber() {
        DrawerActivity screen = login();
        screen.findViewById(R.id.imageViewCall).performClick();
        App.idle(1500);
        // getLatestDialog returns the most recently shown dialog, which must be the CallDialog
        // opened by the call icon.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallDialog && dialog.isShowing());
        // The linear_whatsapp row is visible here, unlike in CallDialogTest, where only the
        // general and emergency numbers are set.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_whatsapp).getVisibility());
        dialog.findViewById(R.id.callcenter).performClick();
        Intent dial = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // The call-centre entry starts an ACTION_CALL intent rather than ACTION_DIAL, so the
        // number is called directly instead of only being shown in the dialer.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:8095550100"), dial.getData());
    }

    @Test
    public void j11LiveNotifications() throws Exception {
        DrawerActivity screen = login();
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.main);
        App.idle(500);
        screen.findViewById(R.id.switchCompatReadNotification).performClick();
        // With NOTIFICATIONS_AUDIO on, the cancellation below is expected both as a toast and as
        // the last text spoken through BaseActivity.mTextToSpeech.
        assertTrue(screen.getSharedPreferences("PamData", 0).getBoolean(BaseActivity.NOTIFICATIONS_AUDIO, false));
        // the live sockets of the screens the host keeps (start, login, main screen) are connected
        for (int i = 0; i < 50 && !Live.awaitClients(3, 100); i++) App.idle(100);
        // The channel is built from the country, account and affiliate key stored at login, with
        // the key passed twice. The loop above waits at most 50 rounds for three connected
        // clients, so the messages are not emitted before anyone listens.
        String channel = Live.notificationsChannel("DO", "10", "AFF-1001", "AFF-1001");

        // A cancelar message reaches the user unchanged, both as toast text and as spoken text.
        Live.emit(channel, "{\"tipo_msj\":\"cancelar\",\"idbeneficiario\":\"0\",\"idasistencia\":\"9001\",\"message\":\"Su asistencia fue cancelada\"}");
        App.idle(500);
        assertEquals("Su asistencia fue cancelada", ShadowToast.getTextOfLatestToast());
        assertEquals("Su asistencia fue cancelada", shadowOf(BaseActivity.mTextToSpeech).getLastSpokenText());

        // An asig_prov message must put its text on the screen, open a dialog and show a snackbar
        // with a Ver action.
        Live.emit(channel, "{\"tipo_msj\":\"asig_prov\",\"idbeneficiario\":\"0\",\"idasistencia\":\"9001\",\"message\":\"Proveedor asignado\"}");
        App.idle(500);
        assertTrue(App.describe(screen), App.describe(screen).contains("Proveedor asignado"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View see = screen.findViewById(com.google.android.material.R.id.snackbar_action);
        // The snackbar action is polled for up to 50 rounds of 50 because it appears after the
        // dialog.
        for (int i = 0; i < 50 && see == null; i++) {
            App.idle(50);
            see = screen.findViewById(com.google.android.material.R.id.snackbar_action);
        }
        assertEquals(screen.getString(R.string.ver), ((TextView) see).getText().toString());
        // Tapping Ver must start NotificationsActivity.
        see.performClick();
        assertEquals(NotificationsActivity.class.getName(), shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j12LanguageChangeReachesServerAndLocale() {
        DrawerActivity screen = login();
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.main);
        App.idle(500);
        screen.findViewById(R.id.constraintLayoutChangeLanguage).performClick();
        App.idle(500);
        DialogFragment languages = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        View view = languages.requireView();
        RecyclerView list = view.findViewById(R.id.list);
        // Measuring and laying out the list by hand creates its row views, so getChildAt(0) has a
        // row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        view.findViewById(R.id.buttonChangeLanguage).performClick();
        App.idle(1500);
        // The first row must be English: en is expected both in the locally stored language and in
        // the language field of the backend's first user.
        assertEquals("en", ConfigUtils.getLanguage(screen));
        assertEquals("en", BackendServer.start().data().getAsJsonArray("users").get(0).getAsJsonObject().get("language").getAsString());
    }

    @Test
    public void j13UsageGuideUntilSeen() {
        Application app = ApplicationProvider.getApplicationContext();
        // Marking the guide as not seen makes the launcher start ViewGuideActivity instead of the
        // login screen.
        ConfigUtils.setStatusViewUsageGuide(app, false);
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        assertEquals(ViewGuideActivity.class, screen.getClass());
        assertEquals(6, ((ViewPager) screen.findViewById(R.id.view_pager_guide)).getAdapter().getCount());
        // Tapping text_view_guide leaves the guide for LoginActivity and records the guide as
        // seen, so the second start below skips it.
        screen.findViewById(R.id.text_view_guide).performClick();
        assertEquals(LoginActivity.class, App.follow(screen, 500).getClass());
        assertTrue(ConfigUtils.displayStatusViewUsageGuide(app));
        assertEquals(LoginActivity.class, App.start(new Intent(Intent.ACTION_MAIN)).getClass());
    }

    @Test
    public void j14WebPageFromUrlExtra() {
        // The URL is only passed through. The shadow WebView records it as the last loaded URL
        // without fetching anything.
        String url = "https://logo-host.example/ayuda.png";
        Activity screen = App.launch(new Intent(ApplicationProvider.getApplicationContext(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_WEB, url));
        WebView web = screen.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(screen.getString(R.string.ir_a_webview), ((TextView) screen.findViewById(R.id.textViewTitleView)).getText().toString());
        // A progress dialog stays showing until the WebViewClient reports onPageFinished. The test
        // calls that by hand because no page actually loads.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The title bar icon finishes the screen.
        screen.findViewById(R.id.imageViewIcon).performClick();
        assertTrue(screen.isFinishing());
    }
}
