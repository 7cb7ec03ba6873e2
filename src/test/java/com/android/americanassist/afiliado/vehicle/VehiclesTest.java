/*
 * Checks the affiliate's vehicle list in the settings tab. The list must show the seeded vehicles,
 * the add form must send the chosen account, brand and model as server ids, a row must open the
 * vehicle, and delete must deactivate it. Settings.open reaches the drawer with the vehicles
 * section open. The list and row helpers take the ListView and build a row view straight from its
 * adapter, so rows can be clicked without being laid out.
 */
package com.android.americanassist.afiliado.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.Settings;
import com.android.americanassist.afiliado.host.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** J35-J38: the affiliate's vehicles, reached from the settings tab (J39 and J40 in RequestAssistanceTest). */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    private static ListView list(Activity main) {
        return main.findViewById(R.id.vehicles);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row on each call, bound to that
        // position.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listShowsBrandModelAndPlate() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutVehicles);
        // The seeded affiliate has two vehicles.
        assertEquals(2, list(main).getAdapter().getCount());
        String shown = App.describe(main);
        assertTrue(shown, shown.contains("Toyota") && shown.contains("Corolla") && shown.contains("A123456"));
    }

    @Test
    public void addSendsTheChosenBrandAndModel() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutVehicles);
        main.findViewById(R.id.add).performClick();
        Activity form = App.follow(main, 2000);
        assertEquals(AddVehicleActivity.class, form.getClass());
        ((Spinner) form.findViewById(R.id.spinnerAccount)).setSelection(1); // Caribe Total
        // Choosing the account loads its brands, so the looper is idled before a brand is picked;
        // picking the brand loads its models, which is why there is another idle before the model.
        App.idle(1500);
        ((EditText) form.findViewById(R.id.licence_plate)).setText("B555111");
        ((EditText) form.findViewById(R.id.typeVehicle)).setText("Automóvil");
        ((EditText) form.findViewById(R.id.color)).setText("Negro");
        ((Spinner) form.findViewById(R.id.marcas)).setSelection(1); // Honda
        App.idle(1500);
        ((Spinner) form.findViewById(R.id.modelos)).setSelection(1); // CR-V
        form.findViewById(R.id.btn_save_vehicle).performClick();
        Activity after = App.follow(form, 3000);
        assertEquals(DrawerActivity.class, after.getClass());
        // Saving returns to the drawer and finishes the form.
        assertTrue(form.isFinishing());
        com.google.gson.JsonObject saved = BackendServer.start().find("vehicles", "avPlateNumber", "B555111");
        // The chosen spinner entries reach the server as ids, the brand as vbId 2 and the model as
        // vmId 5, not as spinner positions.
        assertEquals(2, saved.get("vbId").getAsInt());
        assertEquals(5, saved.get("vmId").getAsInt());
        assertEquals("Negro", saved.get("avVehicleColor").getAsString());
    }

    @Test
    public void tapOnARowShowsTheVehicle() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutVehicles);
        row(list(main), 0).performClick();
        Activity view = App.follow(main, 2000);
        assertEquals(AddVehicleActivity.class, view.getClass());
        String shown = App.describe(view);
        assertTrue(shown, shown.contains("Toyota") && shown.contains("JTDBR32E520012345"));
    }

    @Test
    public void deleteDisablesTheVehicle() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutVehicles);
        // The delete icon asks first, and the dialog's positive button confirms.
        row(list(main), 0).findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        App.idle(2000);
        // Deleting sets avIsActive to false on vehicle 1 instead of removing its record, and the
        // list drops to a single row.
        assertFalse(BackendServer.start().find("vehicles", "avId", "1").get("avIsActive").getAsBoolean());
        assertEquals(1, list(main).getAdapter().getCount());
    }
}
