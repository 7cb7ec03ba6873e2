// The start command's program: launches the app (SplashActivity) under Robolectric against the stand-ins, lets it
// run as a user would see it, prints the screen it reaches and writes a PNG of it (target/screen.png).
package com.android.americanassist.afiliado.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.live.Live;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    public static void main(String[] args) {
        Live.start(); // its TLS server starts outside Robolectric's sandbox, before the sandbox installs its TLS provider
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        App.useStandIns();
        String link = System.getProperty("app.link", "");
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity screen = App.start(intent);
        System.out.println(App.describe(screen));
        File png = new File("target/screen.png");
        App.png(screen, png);
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
