package com.android.americanassist.afiliado;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;

/** Steps the job tests share: where the phone is, logging in, finding and tapping what a screen shows. */
public final class JobSteps {

    private JobSteps() {
    }

    /** The phone's GPS reports this place. */
    public static void at(double latitude, double longitude) {
        LocationManager manager = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).simulateLocation(location);
    }

    /** Logs in from the app's start with a user and password (J3); returns the screen reached. */
    public static Activity login(String user, String password) {
        Activity login = App.start(new Intent(Intent.ACTION_MAIN));
        ((TextView) login.findViewById(R.id.textInputtextInputLayoutUsername)).setText(user);
        ((TextView) login.findViewById(R.id.textInputEditTextPassword)).setText(password);
        ((LoginActivity) login).sentLogin(null);
        return App.follow(login, 4000);
    }

    /** The first view of a type under a root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text view (button) whose text is {@code text} under a root; false when none. */
    public static boolean tap(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The camera app takes the picture that a screen asked for into the media store entry it was given, and answers. */
    public static void takePicture(Activity screen) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        try (OutputStream picture = screen.getContentResolver().openOutputStream(asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
    }

    /** A list measured and laid out on a phone-sized screen, so that its rows exist. */
    public static <T extends View> T laidOut(T list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The root view of the dialog on top. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }
}
