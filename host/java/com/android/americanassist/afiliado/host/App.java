// The host's part of running the app here (the phone's part, which Robolectric plays): points the app at the
// stand-ins, starts activities the way Android would start them, lets time pass, and reads what a screen shows.
package com.android.americanassist.afiliado.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import com.android.americanassist.afiliado.general.SplashActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import okhttp3.OkHttpClient;
import stubs.backend.BackendServer;

public final class App {

    private App() {
    }

    /** The screens started so far: the next test leaves them as a user does, so their live sockets close. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    /** The network of the app's live sockets (socket.io's default OkHttp client) in this test. */
    private static OkHttpClient liveSockets;

    /** Starts the stand-ins, selects the development environment (the stand-in server) and grants what a user grants. */
    public static Application useStandIns() {
        // Android's VM: Retrofit then hands its callbacks to the main thread, as on a phone
        System.setProperty("java.vm.name", "Dalvik");
        for (ActivityController<? extends Activity> screen : SCREENS) {
            if (((LifecycleOwner) screen.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
        }
        SCREENS.clear();
        // and the app of that test is gone, as its process would be: a live socket it left open, or still opening
        // (an activity that pauses before its socket connects keeps it), ends and finds no network to come back on
        if (liveSockets != null) {
            liveSockets.dispatcher().executorService().shutdown();
            liveSockets.dispatcher().cancelAll();
        }
        liveSockets = new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES).build();
        IO.setDefaultOkHttpWebSocketFactory(liveSockets);
        IO.setDefaultOkHttpCallFactory(liveSockets);
        BackendServer.start();
        Application app = ApplicationProvider.getApplicationContext();
        ConfigUtils.setTypeEnviroment(app, false);
        // a user who has seen the usage guide: the app then starts at the login screen
        ConfigUtils.setStatusViewUsageGuide(app, true);
        // Android creates the content providers the manifest declares when the app starts (Picasso's keeps the context)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // and the phone has its media store, where the camera's pictures go
        Robolectric.setupContentProvider(PicturesStore.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Android keeps the app's task, the activity in front on top (BaseActivity asks for it on a provider's notice)
        app.registerActivityLifecycleCallbacks(new Task());
        // the network is up: Android hands this sticky broadcast to each receiver registered for it
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return app;
    }

    /** The app's task as {@code ActivityManager.getRunningTasks} answers it: its top activity is the last one resumed. */
    private static final class Task implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = activity.getComponentName();
            shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Launches the app as its launcher icon (or a deep link) does and follows the screens it opens. */
    public static Activity start(Intent intent) {
        intent.setClass(ApplicationProvider.getApplicationContext(), SplashActivity.class);
        return follow(launch(intent), 8000);
    }

    /** Creates, starts and resumes the activity an intent names, as Android does. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
            SCREENS.add(screen);
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves a screen that has finished as Android does: pauses, stops and destroys it. */
    public static void destroy(Activity activity) {
        for (ActivityController<? extends Activity> screen : SCREENS) {
            if (screen.get() == activity) screen.pause().stop().destroy();
        }
    }

    /** Recreates a screen as Android does when the device turns (its view models kept); returns the new activity. */
    public static Activity recreate(Activity activity) {
        for (ActivityController<? extends Activity> screen : SCREENS) {
            if (screen.get() == activity) return screen.recreate().get();
        }
        throw new IllegalArgumentException(activity + " was not launched here");
    }

    /** Lets up to {@code millis} of app time pass, starting each activity the app asks for; returns the one on top. */
    public static Activity follow(Activity current, long millis) {
        Application app = ApplicationProvider.getApplicationContext();
        for (long waited = 0; waited < millis; waited += 100) {
            idle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("FOLLOW " + next.getComponent().getShortClassName() + " from " + current.getClass().getSimpleName());
                current = launch(next);
                waited = 0;
            }
        }
        return current;
    }

    /** Runs the main looper for {@code millis} of app time, giving the network threads real time to answer. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The texts and controls a screen shows: the activity's views, then each dialog showing, the one on top last. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: ").append(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("Dialog:\n");
                describe(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "check"
                    : view instanceof Button ? "button" : "text";
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                out.append("  [").append(kind).append("] ").append(text.length() > 0 ? text : "(" + hint + ")").append('\n');
            }
        } else if (view.hasOnClickListeners() && view.getContentDescription() != null) {
            out.append("  [control] ").append(view.getContentDescription()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }

    /** Draws the screen (Robolectric's native graphics) into a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
