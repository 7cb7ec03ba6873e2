package com.android.americanassist.afiliado.general;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** J1: the splash passes the version gate against the stand-in server and opens the login screen without a session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
}
