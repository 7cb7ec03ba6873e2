package com.android.americanassist.afiliado.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.account.view.AccountsFragment;
import com.android.americanassist.afiliado.history.ServiceHistoryFragment;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.notifications.NotificationLayout;
import com.android.americanassist.afiliado.notifications.NotificationsActivity;
import com.android.americanassist.afiliado.payment.internal.ShoppingListFragment;
import com.android.americanassist.afiliado.tracking.list.TrackingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** J9-J14: the main screen after login, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void standIns() {
        App.useStandIns();
        BackendServer.start().reset();
    }

    /** Logs in as a user does: the login screen, user and password, "Ingresar". */
    static DrawerActivity login() {
        Activity screen = App.start(new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginActivity.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        ((LoginActivity) screen).sentLogin(null);
        screen = App.follow(screen, 3000);
        assertEquals(DrawerActivity.class, screen.getClass());
        return (DrawerActivity) screen;
    }

    private static void shows(DrawerActivity screen, Class<?> type, int title) {
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(type, screen.fragment.getClass());
        assertTrue(screen.fragment.isAdded() && !screen.fragment.isHidden());
        assertNotNull(shown);
        assertEquals(screen.getString(title).toLowerCase(), ((TextView) screen.findViewById(R.id.textViewTitleView)).getText().toString().toLowerCase());
    }

    private static DrawerActivity open(String extra, Object value) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DrawerActivity.class);
        if (value instanceof Boolean) intent.putExtra(extra, (Boolean) value); else intent.putExtra(extra, (String) value);
        DrawerActivity screen = (DrawerActivity) App.launch(intent);
        App.idle(1000);
        return screen;
    }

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
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(DrawerActivity.VIEW_HISTORY) instanceof ServiceHistoryFragment);
        nav.setSelectedItemId(R.id.notification);
        App.idle(500);
        shows(screen, NotificationLayout.class, R.string.mis_notificaciones);
        nav.setSelectedItemId(R.id.tracing);
        App.idle(500);
        shows(screen, TrackingFragment.class, R.string.servicios_activos);
        nav.setSelectedItemId(R.id.assistance);
        App.idle(500);
        shows(screen, AccountsFragment.class, R.string.cuentas);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(DrawerActivity.VIEW_ACCOUNTS) instanceof AccountsFragment);

        shows(open("abrir", "1"), TrackingFragment.class, R.string.servicios_activos);
        DrawerActivity shopping = open("open_list_shopping", true);
        shows(shopping, ShoppingListFragment.class, R.string.lista_de_compras);
        Application app = ApplicationProvider.getApplicationContext();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        App.idle(200);
        open("nuevaNotificacion", true);
        assertEquals(NotificationsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
