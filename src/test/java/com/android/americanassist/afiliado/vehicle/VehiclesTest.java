package com.android.americanassist.afiliado.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.Settings;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.vehicle.registervehicleused.view.RegisterVehicleActivity;
import com.android.americanassist.afiliado.vehicle.registervehicleused.view.TypeVehicleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** J35-J38, J40: the affiliate's vehicles, reached from the settings tab; the server's register form (J39 in RequestAssistanceTest). */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    private static ListView list(Activity main) {
        return main.findViewById(R.id.vehicles);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listShowsBrandModelAndPlate() {
        DrawerActivity main = Settings.open(R.id.constraintlayoutVehicles);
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
        assertTrue(form.isFinishing());
        com.google.gson.JsonObject saved = BackendServer.start().find("vehicles", "avPlateNumber", "B555111");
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
        row(list(main), 0).findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        App.idle(2000);
        assertFalse(BackendServer.start().find("vehicles", "avId", "1").get("avIsActive").getAsBoolean());
        assertEquals(1, list(main).getAdapter().getCount());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void registerFormAsksTheFieldsOfTheChosenType() {
        DrawerActivity main = Settings.login();
        Activity form = App.launch(new Intent(main, RegisterVehicleActivity.class));
        App.idle(1500);
        RecyclerView fields = laidOut(form.findViewById(R.id.recycler_view_vehicle_fields));
        assertEquals(1, fields.getAdapter().getItemCount());
        fields.getChildAt(0).findViewById(R.id.button_type_vehicle).performClick();
        App.idle(1500);
        TypeVehicleFragment types = (TypeVehicleFragment) ((AppCompatActivity) form).getSupportFragmentManager()
                .findFragmentByTag("FullScreenDialogEntity");
        RecyclerView typeList = laidOut(types.getDialog().findViewById(R.id.list_type_vehicle));
        assertEquals(3, typeList.getAdapter().getItemCount());
        typeList.getChildAt(0).performClick(); // Automóvil
        App.idle(1500);
        assertEquals(6, fields.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, form.findViewById(R.id.button_save_form_vehicle).getVisibility());
    }
}
