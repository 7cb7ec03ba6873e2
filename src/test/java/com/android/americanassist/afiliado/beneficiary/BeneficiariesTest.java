/*
 * Drives the beneficiary screens opened with Settings.open: listing, adding, editing and deleting
 * beneficiaries, and the map of where their phones are. Each outcome is checked against
 * BackendServer's collections or the views. The list helper lays out the RecyclerView by hand so
 * its rows exist to read and tap. The map test sends a second beneficiary's position through
 * BeneficiaryRepository and waits for the map's camera to move.
 */
package com.android.americanassist.afiliado.beneficiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.coordinates.MapsBeneficiariesActivity;
import com.android.americanassist.afiliado.beneficiary.detail.DateTextView;
import com.android.americanassist.afiliado.beneficiary.detail.DetailBeneficiaryActivity;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.beneficiary.repository.BeneficiaryRepository;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.Settings;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.host.App;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** J41-J45: the affiliate's beneficiaries, reached from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiariesTest {

    /**
     * A RecyclerView creates row views only after a layout pass. Measuring and laying it out at a
     * fixed 1080 by 1920 lets getChildAt return rows for the tests to read and click.
     */
    private static RecyclerView list(Activity main) {
        RecyclerView list = main.findViewById(R.id.list_beneficiary);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listShowsNameAndRelationship() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutBeneficiary);
        RecyclerView list = list(main);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Hijo(a)", ((TextView) list.getChildAt(0).findViewById(R.id.relationship)).getText().toString());
    }

    @Test
    public void addCreatesTheBeneficiary() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutBeneficiary);
        main.findViewById(R.id.add_beneficiary).performClick();
        Activity form = App.follow(main, 2000);
        assertEquals(DetailBeneficiaryActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.editTextName)).setText("Lucía");
        ((EditText) form.findViewById(R.id.editTextLastName)).setText("Gómez");
        ((Spinner) form.findViewById(R.id.relationship)).setSelection(2);
        ((DateTextView) form.findViewById(R.id.birth_date)).setDate(2012, 2, 5);
        ((EditText) form.findViewById(R.id.editTextTelephone)).setText("8095554444");
        ((EditText) form.findViewById(R.id.editTextUser)).setText("lucia.gomez");
        ((EditText) form.findViewById(R.id.editTextPassword)).setText("LuciaG2024");
        ((EditText) form.findViewById(R.id.editTextConfirmatePassword)).setText("LuciaG2024");
        ((Spinner) form.findViewById(R.id.spinner_gender)).setSelection(2);
        form.findViewById(R.id.button_form_beneficiary).performClick();
        App.idle(2000);
        JsonObject saved = BackendServer.start().find("beneficiaries", "usuario", "lucia.gomez");
        // The date set as (2012, 2, 5) is saved as 2012-03-05, so the month given to setDate
        // counts from zero, as in Calendar and DatePicker.
        assertEquals("2012-03-05", saved.get("fecha_nacimiento").getAsString());
        // The saved record keeps only a relationship id. Its description is looked up in the
        // relationships collection to confirm that spinner position 2 means "Hijo(a)".
        assertEquals("Hijo(a)", BackendServer.text(BackendServer.start().find("relationships", "id",
                BackendServer.text(saved, "idparentesco")), "descripcion"));
        // The form closes itself once the save has gone through.
        assertTrue(form.isFinishing());
    }

    @Test
    public void editChangesThePhone() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutBeneficiary);
        list(main).getChildAt(0).performClick();
        Activity form = App.follow(main, 2000);
        assertEquals("Pedro", ((EditText) form.findViewById(R.id.editTextName)).getText().toString());
        ((EditText) form.findViewById(R.id.editTextTelephone)).setText("8095559999");
        form.findViewById(R.id.button_form_beneficiary).performClick();
        App.idle(2000);
        // The first row's form is checked by finding the record with id 301 and reading back the
        // phone typed into it.
        assertEquals("8095559999", BackendServer.text(BackendServer.start().find("beneficiaries", "idbeneficiario", "301"), "telefono"));
    }

    @Test
    public void deleteRemovesTheBeneficiary() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutBeneficiary);
        list(main).getChildAt(1).findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.CSL_textview_accept).performClick();
        App.idle(2000);
        // Deleting marks the record inactive instead of taking it out of the collection, and the
        // list drops from two rows to one.
        assertFalse(BackendServer.start().find("beneficiaries", "idbeneficiario", "302").get("activo").getAsBoolean());
        assertEquals(1, list(main).getAdapter().getItemCount());
    }

    @Test
    public void mapShowsTheBeneficiariesAndFollowsTheirPhones() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutBeneficiary);
        main.findViewById(R.id.floating_map).performClick();
        Activity map = App.follow(main, 3000);
        assertEquals(MapsBeneficiariesActivity.class, map.getClass());
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // store the map when getMapAsync delivers it. App.idle gives that callback time to run.
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) ((AppCompatActivity) map).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(ready -> google[0] = ready);
        App.idle(200);
        // only Pedro's phone has sent where it is: the camera is on him
        assertEquals(18.4802, google[0].getCameraPosition().target.latitude, 1e-3);
        assertEquals(-69.9312, google[0].getCameraPosition().target.longitude, 1e-3);

        // Ana's phone sends where it is, as its CoordinatesService does (her login keeps the affiliate's number); the
        // server pushes it to the affiliate's map, whose camera takes in both
        ApiRestHelper.DetailCallback sent = new ApiRestHelper.DetailCallback() {
            // Both onFailure overloads throw, so a rejected send fails the test at once instead of
            // leaving the camera where it was.
            public void onSuccess(Detail detail) {
            }

            public void onFailure(String errorMessage) {
                throw new AssertionError(errorMessage);
            }

            public void onFailure() {
                throw new AssertionError();
            }
        };
        // Sends the same position again every 250 ms, up to 40 times, about ten seconds, until the
        // camera latitude passes 18.485. That value lies between Pedro's latitude and the expected
        // final one, so passing it means Ana's point has been taken in.
        for (int i = 0; i < 40 && google[0].getCameraPosition().target.latitude < 18.485; i++) {
            new BeneficiaryRepository(map).sendCoordinatesBeneficiary("1001", "302", "18.5002", "-69.9012", "DO", sent);
            App.idle(250);
        }
        // Worked: (18.4802 + 18.5002) / 2 = 18.4902 and (-69.9312 + -69.9012) / 2 = -69.9162, so
        // the camera ends centred halfway between Pedro's and Ana's points.
        assertEquals(18.4902, google[0].getCameraPosition().target.latitude, 1e-3);
        assertEquals(-69.9162, google[0].getCameraPosition().target.longitude, 1e-3);
    }
}
