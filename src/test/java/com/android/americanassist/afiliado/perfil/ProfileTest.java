/*
 * Robolectric tests of the profile screen, reached through Settings.open on the settings tab of
 * the main screen. They edit the name, password, home location and photo, then press save. Each
 * check reads BackendServer records to confirm what the save sent: the users collection and the
 * AFF-1001 records in affiliateProfiles, affiliates and profilePhotos. A location is picked either
 * in a dialog holding a map or in MapGetCoordinateActivity, whose result is handed back by hand
 * through Robolectric's shadow. Photos come from a gallery result built in the test or from
 * JobSteps.takePicture.
 */
package com.android.americanassist.afiliado.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.android.americanassist.afiliado.JobSteps;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.coordinates.MapGetCoordinateActivity;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.Settings;
import com.android.americanassist.afiliado.host.App;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import stubs.backend.BackendServer;

/** J46-J51: the profile, reached from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsTheUser() {
        // This form of Settings.open starts without a main screen and returns the one showing the
        // profile.
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        String shown = App.describe(main);
        // The failure message is the whole screen text, so a miss shows what was displayed.
        assertTrue(shown, shown.contains("maria.gomez@correo.test"));
    }

    @Test
    public void editSavesNameAndSurnames() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        ((EditText) main.findViewById(R.id.textInputEditTextName)).setText("María José");
        ((EditText) main.findViewById(R.id.textInputEditTextLastName)).setText("Gómez");
        // Save sends the edited fields. After the idle, the users record must hold the new first
        // and last name.
        main.findViewById(R.id.buttonSaveData).performClick();
        App.idle(2000);
        JsonObject user = BackendServer.start().find("users", "username", "maria.gomez");
        assertEquals("María José", BackendServer.text(user, "first_name"));
        assertEquals("Gómez", BackendServer.text(user, "last_name"));
    }

    @Test
    public void passwordChangeSendsTheNewPassword() {
        // Logs in first so the user record can be changed before the profile is opened and reads
        // it.
        DrawerActivity main = Settings.login();
        // the server lets this user change the password from the app
        BackendServer.start().find("users", "username", "maria.gomez").addProperty("password_change", true);
        Settings.open(main, R.id.constraintlayoutProfile);
        main.findViewById(R.id.buttonChangePassword).performClick();
        App.idle(300);
        // The dialog takes the current password, then the new one twice. The accept button with
        // this id submits it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_option_one)).setText("Clave2024");
        ((EditText) dialog.findViewById(R.id.edit_text_option_two)).setText("NuevaClave99");
        ((EditText) dialog.findViewById(R.id.edit_text_option_three)).setText("NuevaClave99");
        dialog.findViewById(R.id.button_accept_cancellation_of_assistance).performClick();
        App.idle(2000);
        // The server's user record must now hold the new password.
        assertEquals("NuevaClave99", BackendServer.text(BackendServer.start().find("users", "username", "maria.gomez"), "password"));
    }

    /** The user moves the map to a point and taps it. */
    private static void tapMapAt(MapView map, double latitude, double longitude) {
        // Moves the camera on the map, obtained through getMapAsync, to the point at zoom 15, so
        // the point is the map's centre before the click.
        map.getMapAsync(google -> google.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15)));
        App.idle(100);
        map.performClick();
    }

    /**
     * Looks up the home record of affiliate AFF-1001 afresh on every call, so checks after a save
     * see the stored state.
     */
    private static JsonObject home() {
        return BackendServer.start().find("affiliateProfiles", "affKey", "AFF-1001");
    }

    @Test
    public void homeAddressChosenInTheLocationDialogIsSaved() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        main.findViewById(R.id.constraint_layout_direction_home).performClick();
        App.idle(500);
        View dialog = JobSteps.dialog();
        // The MapView is found inside the location dialog itself.
        tapMapAt(JobSteps.find(dialog, MapView.class), 4.6767, -74.0483);
        // select confirms the point. The idle lets the screen fill in the point's address before
        // save.
        dialog.findViewById(R.id.select).performClick();
        App.idle(1500);
        main.findViewById(R.id.buttonSaveData).performClick();
        App.idle(2000);
        // Latitude is stored as text, so it is parsed and compared within 1e-4.
        assertEquals(4.6767, Double.parseDouble(BackendServer.text(home(), "latitud")), 1e-4);
        assertTrue(BackendServer.text(home(), "affAddress"), BackendServer.text(home(), "affAddress").contains("Calle 93A"));
    }

    @Test
    public void pointPickedOnTheMapScreenComesBackToTheProfile() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        main.findViewById(R.id.map).performClick();
        // The map button starts the picker for a result. Robolectric records the request instead
        // of opening it, so the test launches the recorded intent itself.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = App.launch(asked.intent);
        assertEquals(MapGetCoordinateActivity.class, picker.getClass());
        App.idle(300);
        tapMapAt(picker.findViewById(R.id.mapview_map), 4.6584, -74.0937);
        picker.findViewById(R.id.buttonAccept).performClick();
        // Accept must finish the picker after setting its result.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to main, as if the picker had returned to
        // it.
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        main.findViewById(R.id.buttonSaveData).performClick();
        App.idle(2000);
        assertEquals(4.6584, Double.parseDouble(BackendServer.text(home(), "latitud")), 1e-4);
        assertEquals(-74.0937, Double.parseDouble(BackendServer.text(home(), "longitud")), 1e-4);
        // The stored address must be the one for the picked point.
        assertEquals("Calle 63 #59A-06, Bogotá, Colombia", BackendServer.text(home(), "affAddress"));
    }

    /** With no home picked in this run, a save keeps the stored home and the picker starts where the phone is. */
    @Test
    public void saveKeepsTheStoredHomeAndThePickerStartsWhereThePhoneIs() {
        // The phone's location differs from the stored home, so the two checks below can tell them
        // apart.
        JobSteps.at(18.4655, -69.9370);
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        main.findViewById(R.id.buttonSaveData).performClick();
        App.idle(2000);
        // Saving without picking keeps the stored home 18.4719,-69.9390 rather than the phone's
        // 18.4655,-69.9370.
        assertEquals("18.4719,-69.9390", BackendServer.text(home(), "latitud") + "," + BackendServer.text(home(), "longitud"));
        main.findViewById(R.id.map).performClick();
        Activity picker = App.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        App.idle(1000);
        // The one-element array lets the lambda hand back the camera position it reads.
        CameraPosition[] camera = new CameraPosition[1];
        ((MapView) picker.findViewById(R.id.mapview_map)).getMapAsync(map -> camera[0] = map.getCameraPosition());
        App.idle(100);
        // The picker's camera centres on the phone's latitude, 18.4655.
        assertEquals(18.4655, camera[0].target.latitude, 1e-4);
    }

    @Test
    public void photoFromTheGalleryIsSentWithTheProfile() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        // Opens the dialog that offers the camera or the gallery.
        main.findViewById(R.id.imageViewCamera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.galeria_imagenes).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // Choosing the gallery must request content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // the gallery hands back one of its pictures
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picture = Uri.parse("content://gallery.stand.in/pictures/77");
        // The content resolver serves a fresh stream of those bytes for the Uri, so the screen can
        // read the picture it is handed.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // Returns RESULT_OK with the Uri as data, as a gallery would.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
        main.findViewById(R.id.buttonSaveData).performClick();
        App.idle(2000);
        assertNotNull(BackendServer.start().find("profilePhotos", "affKey", "AFF-1001"));
        // The affiliate's foto field must now point under /media/perfil/AFF-1001.
        assertTrue(BackendServer.text(BackendServer.start().find("affiliates", "affKey", "AFF-1001"), "foto").contains("/media/perfil/AFF-1001"));
    }

    @Test
    public void photoFromTheCameraIsSentWithTheProfile() throws Exception {
        DrawerActivity main = Settings.open(R.id.constraintlayoutProfile);
        main.findViewById(R.id.imageViewCamera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camara_fotografica).performClick();
        // takePicture supplies the camera's result to the main screen.
        JobSteps.takePicture(main);
        main.findViewById(R.id.buttonSaveData).performClick();
        App.idle(2000);
        assertNotNull(BackendServer.start().find("profilePhotos", "affKey", "AFF-1001"));
    }
}
