package com.android.americanassist.afiliado.assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.JobSteps;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.family.ItemFamilyFragment;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.Assistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.view.ItemServiceFragment;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.questions.QuestionActivity;
import com.android.americanassist.afiliado.vehicle.registervehicleused.view.RegisterVehicleActivity;
import com.android.americanassist.afiliado.webview.WebViewActivity;

import com.google.android.gms.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** J15–J21, J39: after logging in through the app, account → plan → family → service and the request of an assistance. */
@RunWith(RobolectricTestRunner.class)
public class RequestAssistanceTest {

    private Activity screen;

    @Before
    public void logIn() {
        App.useStandIns();
        BackendServer.start().reset();
        screen = App.start(new Intent(Intent.ACTION_MAIN));
        ((EditText) screen.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((EditText) screen.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        ((LoginActivity) screen).sentLogin(null);
        screen = App.follow(screen, 8000);
    }

    @Test
    public void accountPlanFamilyShowsTheFamilyServices() {
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        String shown = App.describe(screen);
        assertTrue(shown, shown.contains("Cambio de llanta") && shown.contains("Grúa"));
    }

    /** J15: back from an account's plans shows the accounts again, and back on the accounts leaves the main screen. */
    @Test
    public void backGoesFromThePlansToTheAccountsThenLeaves() {
        tap("Caribe Total");
        assertNotNull(App.describe(screen), find(screen.getWindow().getDecorView(), "Plan Vial Total"));
        screen.onBackPressed();
        App.idle(500);
        assertFalse(screen.isFinishing());
        assertNotNull(App.describe(screen), find(screen.getWindow().getDecorView(), "Caribe Total"));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** J39: a service that needs a vehicle asks for one after the place, and the assistance is made with it. */
    @Test
    public void vehicleIsPickedForAServiceThatNeedsOne() {
        askForAnEmergencyTyreChange();
        View location = JobSteps.dialog();
        JobSteps.find(location, MapView.class).performClick();
        location.findViewById(R.id.select).performClick();
        screen = App.follow(screen, 2000);
        JobSteps.dialog().findViewById(R.id.button_continue).performClick();
        screen = App.follow(screen, 2000);
        RecyclerView cars = JobSteps.laidOut(JobSteps.find(JobSteps.dialog(), RecyclerView.class));
        assertTrue(((TextView) cars.getChildAt(1).findViewById(R.id.textViewDescription)).getText().toString().contains("Civic"));
        cars.getChildAt(1).performClick();
        screen = App.follow(screen, 3000);
        JsonArray assistances = BackendServer.start().collection("assistances");
        JsonObject made = assistances.get(assistances.size() - 1).getAsJsonObject();
        assertEquals("302", BackendServer.text(made, "spId"));
        assertEquals("2", BackendServer.text(made, "vehicle"));
    }

    /** J21: the reference of the picked point, asked when the device turns, closes instead of crashing the app. */
    @Test
    public void referenceAskedWhenTheScreenTurnsCloses() {
        askForAnEmergencyTyreChange();
        JobSteps.dialog().findViewById(R.id.select).performClick();
        screen = App.follow(screen, 2000);
        assertNotNull(JobSteps.dialog().findViewById(R.id.button_continue));
        screen = App.follow(App.recreate(screen), 1000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.button_continue) != null);
        }
    }

    /** J16: an emergency from the service grid: picked point, reference, vehicle, then the assistance is created. */
    @Test
    public void emergencyRequestFromTheServiceGridCreatesTheAssistance() {
        JobSteps.at(4.6767, -74.0483);
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        tap("Cambio de llanta");
        tap("EME");
        pickPlace();
        tap("Modelo:Corolla Placa:A123456");
        assertTrue(App.describe(screen), App.describe(screen).contains("de cambio de llanta fue registrada"));
        JsonObject created = lastAssistance();
        assertEquals(302, created.get("spId").getAsInt());
        assertEquals("emergencia", created.get("assType").getAsString());
        assertEquals("Calle 93A #11A-28, Bogotá, Colombia", created.getAsJsonObject("origin").get("address").getAsString());
    }

    /** J17: a service with questions: the answers (options, text, photo) and both points create the assistance. */
    @Test
    public void questionsAnsweredCreateTheAssistance() throws Exception {
        JobSteps.at(4.6767, -74.0483);
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        tap("Grúa");
        tap("EME");
        pickPlace();
        tap("Modelo:Corolla Placa:A123456");
        check("Choque");
        check("No");
        JobSteps.find(screen.getWindow().getDecorView(), EditText.class).setText("Pinchazo y eje doblado");
        RecyclerView questions = screen.findViewById(R.id.recyclerViewListQuestions);
        questions.scrollToPosition(questions.getAdapter().getItemCount() - 1); // the photo question is the last
        App.idle(100);
        screen.findViewById(R.id.camera).performClick();
        JobSteps.takePicture(screen);
        tap("CONTINUAR");
        tap("Ubicación de destino");
        pickEntities();
        assertTrue(App.describe(screen), App.describe(screen).contains("de grúa fue registrada"));
        JsonObject created = lastAssistance();
        assertEquals(301, created.get("spId").getAsInt());
        assertEquals("4.6767", created.getAsJsonObject("destination").get("latitude").getAsString());
        assertEquals("Calle 93A #11A-28, Bogotá, Colombia", created.getAsJsonObject("destination").get("address").getAsString());
        String values = created.getAsJsonArray("values").toString();
        assertTrue(values, values.contains("{\"smId\":1,\"smoId\":12,\"isFile\":false,\"filename\":\"\",\"sfvValue\":\"Choque\"}"));
        assertTrue(values, values.contains("{\"smId\":2,\"smoId\":22,\"isFile\":false,\"filename\":\"\",\"sfvValue\":\"No\"}"));
        assertTrue(values, values.contains("{\"smId\":3,\"smoId\":0,\"isFile\":false,\"filename\":\"\",\"sfvValue\":\"Pinchazo y eje doblado\"}"));
        assertNotNull(BackendServer.start().find("media", "affKey", "AFF-1001"));
    }

    /** J17: a date question opens the date picker, then the time picker, and shows the day picked. */
    @Test
    public void dateQuestionShowsTheDayPicked() {
        JobSteps.at(4.6767, -74.0483);
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia médica");
        tap("Médico a domicilio");
        tap("EME");
        pickPlace();
        screen.findViewById(R.id.CQD_edittext_date).performClick();
        screen = App.follow(screen, 1000);
        tap("Aceptar");
        tap("Aceptar");
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(App.describe(screen), App.describe(screen).contains(day));
    }

    /** J19: the panic button of the plan's families, once confirmed, requests the plan's panic service where the phone is. */
    @Test
    public void panicButtonRequestsThePanicServiceHere() {
        JobSteps.at(4.6767, -74.0483);
        tap("Caribe Total");
        tap("Plan Vial Total");
        screen.findViewById(R.id.imageViewPanic).performClick();
        tap("Sí");
        JsonObject created = lastAssistance();
        assertEquals(307, created.get("spId").getAsInt());
        assertEquals("Calle 93A #11A-28, Bogotá, Colombia", created.getAsJsonObject("origin").get("address").getAsString());
    }

    /** J21: on the location picker, an address searched and picked is the point of the request. */
    @Test
    public void addressSearchedOnThePickerIsThePointRequested() {
        JobSteps.at(4.6767, -74.0483);
        JsonObject origin = requestAtTheAddressSearched();
        assertEquals("4.6669", origin.get("latitude").getAsString());
        assertEquals("Carrera 11 #82-71, Bogotá, Colombia", origin.get("address").getAsString());
    }

    /** J21: with the location off, the picker opens all the same and the address searched on it is the point requested. */
    @Test
    public void addressSearchedWithTheLocationOffIsThePointRequested() {
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        assertEquals("Carrera 11 #82-71, Bogotá, Colombia", requestAtTheAddressSearched().get("address").getAsString());
    }

    /** An emergency tyre change at the first place the picker suggests for "andino"; the origin of the assistance made. */
    private JsonObject requestAtTheAddressSearched() {
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        tap("Cambio de llanta");
        tap("EME");
        AutoCompleteTextView search = JobSteps.find(JobSteps.dialog(), AutoCompleteTextView.class);
        search.setText("andino");
        App.idle(2000);
        // the user taps the first suggestion of the list that drops down
        search.getOnItemClickListener().onItemClick(null, search, 0, 0);
        App.idle(2000);
        pickPlace();
        tap("Modelo:Corolla Placa:A123456");
        return lastAssistance().getAsJsonObject("origin");
    }

    /**
     * J20: a service whose action is a web page goes, from the service grid's validation, to its description, whose
     * button validates the service and opens the page.
     */
    @Test
    public void serviceWithAnActionShowsItsDescriptionAndOpensThePage() {
        JobSteps.at(4.6767, -74.0483);
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia médica");
        InformationAssistance information = service("6", "306", "médico a domicilio");
        information.geAssistance().assistanceType = "web_type";
        grid().mPresenter.validateCost(information, "3");
        screen = App.follow(screen, 3000);
        assertTrue(App.describe(screen), App.describe(screen).contains("Consulta de medicina general"));
        Activity description = screen;
        tap("Ir a la página");
        assertEquals(WebViewActivity.class, screen.getClass());
        assertTrue(screen.getIntent().getStringExtra(WebViewActivity.URL_WEB).endsWith("orientacion-medica.html"));
        // the description turned (recreated) doesn't open the page again
        assertEquals(description.getClass(), App.follow(App.recreate(description), 2000).getClass());
    }

    /**
     * J40: a vehicle service from the grid's validation lists the affiliate's vehicles; one registered there by the
     * server's form (type, then its fields) goes on to the assistance, made with the vehicle's data.
     */
    @Test
    public void vehicleRegisteredByTheFormGoesOnToTheAssistance() {
        JobSteps.at(18.4655, -69.9370);
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        grid().mPresenter.validateCost(service("2", "302", "cambio de llanta"), "1");
        screen = App.follow(screen, 3000);
        View register = JobSteps.dialog().findViewById(R.id.button_form_register_vehicle);
        assertEquals(View.VISIBLE, register.getVisibility());
        register.performClick();
        screen = App.follow(screen, 3000);
        assertEquals(RegisterVehicleActivity.class, screen.getClass());
        RecyclerView fields = JobSteps.laidOut(screen.findViewById(R.id.recycler_view_vehicle_fields));
        fields.getChildAt(0).findViewById(R.id.button_type_vehicle).performClick();
        App.idle(1500);
        JobSteps.laidOut(JobSteps.find(JobSteps.dialog(), RecyclerView.class)).getChildAt(0).performClick(); // Automóvil
        App.idle(1500);
        JobSteps.laidOut(fields);
        String[] answers = {"B777000", "Honda", "Civic", "2022", "Negro"};
        for (int i = 0; i < answers.length; i++) {
            JobSteps.find(fields.getChildAt(i + 1), EditText.class).setText(answers[i]);
        }
        screen.findViewById(R.id.button_save_form_vehicle).performClick();
        screen = App.follow(screen, 3000);
        pickPlace();
        JsonObject created = lastAssistance();
        assertEquals(302, created.get("spId").getAsInt());
        assertTrue(created.toString(), created.getAsJsonArray("vehicleInfo").toString().contains("{\"PLACA\":\"B777000\"}"));
    }

    /** J18: a programmed service: the day and hour picked, then the place and vehicle, create the programmed assistance. */
    @Test
    public void programmedRequestKeepsTheDayAndHourPicked() {
        JobSteps.at(4.6767, -74.0483);
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        tap("Cambio de llanta");
        tap("PRO");
        View picker = JobSteps.dialog();
        LocalDate day = LocalDate.now().plusDays(2);
        JobSteps.find(picker, DatePicker.class).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ((NumberPicker) picker.findViewById(R.id.numberPickerHour)).setValue(10);
        ((NumberPicker) picker.findViewById(R.id.numberPickerMin)).setValue(0);
        tap("Aceptar");
        pickPlace();
        tap("Modelo:Corolla Placa:A123456");
        JsonObject created = lastAssistance();
        assertEquals("programada", created.get("assType").getAsString());
        assertTrue(created.toString(), created.get("assSchedulingDate").getAsString().startsWith(day + "T10:00"));
    }

    /** The question screen takes the assistance and String id that the family screen puts for it. */
    @Test
    public void questionScreenOpensWithTheAssistanceTheFamilyScreenPuts() {
        tap("Caribe Total");
        tap("Plan Vial Total");
        InformationAssistance information = new InformationAssistance();
        information.setIdService("2");
        information.setIsEmergency("EME");
        ItemFamilyFragment families = (ItemFamilyFragment) ((DrawerActivity) screen).getSupportFragmentManager()
                .getFragments().stream().filter(ItemFamilyFragment.class::isInstance).findFirst().get();
        families.displayQuestion(new ArrayList<>(), information);
        screen = App.follow(screen, 2000);
        assertEquals(QuestionActivity.class, screen.getClass());
    }

    private ItemServiceFragment grid() {
        return (ItemServiceFragment) ((DrawerActivity) screen).getSupportFragmentManager()
                .getFragments().stream().filter(ItemServiceFragment.class::isInstance).findFirst().get();
    }

    /** The assistance the grid's validation takes for a service (its id, plan-service id and label) of plan 20. */
    private static InformationAssistance service(String id, String programId, String label) {
        Assistance service = new Assistance();
        service.label = label;
        service.idService = id;
        service.idProgramService = programId;
        service.availables = "2";
        service.status = false;
        InformationAssistance information = new InformationAssistance();
        information.setAssistance(service);
        information.setIdService(id);
        information.setIdProgramService(programId);
        information.setIdPlan("20");
        information.setIdCar("0");
        information.iconUrl = "https://icons.example/servicio-" + programId + ".png";
        return information;
    }

    /** Selects the point shown on the location picker, then its reference entities, and goes on. */
    private void pickPlace() {
        tap("Seleccionar");
        pickEntities();
    }

    /** Picks the province and municipality of the reference dialog and goes on. */
    private void pickEntities() {
        tap("Provincia");
        tap("Distrito Nacional");
        tap("Municipio");
        tap("Piantini");
        tap("Continuar");
    }

    /** Asks for an emergency tyre change on the road plan of the first account: the location picker shows. */
    private void askForAnEmergencyTyreChange() {
        JobSteps.at(18.4655, -69.9370);
        tap("Caribe Total");
        tap("Plan Vial Total");
        tap("Asistencia vial");
        tap("Cambio de llanta");
        tap(screen.getSharedPreferences("PamData", 0).getString("valueEmergency", ""));
    }

    private static JsonObject lastAssistance() {
        JsonArray all = BackendServer.start().data().getAsJsonArray("assistances");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** Taps the control showing {@code text}: in the dialog on top, else on the screen. */
    private void tap(String text) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        roots.add(screen.getWindow().getDecorView());
        for (View root : roots) {
            View view = find(root, text);
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.performClick();
                screen = App.follow(screen, 3000);
                return;
            }
        }
        throw new AssertionError("no " + text + " in\n" + App.describe(screen));
    }

    /** Switches on the option shown next to {@code text}. */
    private void check(String text) {
        View label = find(screen.getWindow().getDecorView(), text);
        JobSteps.find((View) label.getParent(), CompoundButton.class).performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
