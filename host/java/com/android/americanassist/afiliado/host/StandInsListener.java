// Starts the TLS stand-in once for the test run, outside Robolectric's sandbox (before the sandbox installs its own
// TLS provider); the backend stand-in starts inside it, from App.useStandIns.
package com.android.americanassist.afiliado.host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubs.live.Live;

public class StandInsListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Live.start();
    }
}
