/*
 * Robolectric tests of the shop. Starting from the PlanShopTypeActivity hub, they open the plan
 * and single-service catalogues and their detail screens, fill the card payment form, and walk a
 * custom VIP plan through its summary to payment; another test lists and cancels a purchase from
 * the main screen. Before each test, BackendServer is reset and the phone location is set, so
 * every test starts from the same data and position. Screens are chained with App.follow, which
 * returns the activity a given one started. Results are checked on screen text through
 * App.describe or in BackendServer records.
 */
package com.android.americanassist.afiliado.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.americanassist.afiliado.JobSteps;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.payment.measure.CustomPlansActivity;
import com.android.americanassist.afiliado.payment.measure.PlanPremiumActivity;
import com.android.americanassist.afiliado.payment.measure.PlanVIPActivity;
import com.android.americanassist.afiliado.payment.plan.detail.ProgramDetail;
import com.android.americanassist.afiliado.payment.service.UniqueServicesActivity;
import com.android.americanassist.afiliado.payment.service.detailService.ServiceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** J54 purchase list and cancel; J55 plans and detail; J56 single services and detail; J57 card payment; J58 custom plans. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Runs before every test. The reset drops any changes earlier tests made to the BackendServer
     * data, and JobSteps.at gives the device a fixed location.
     */
    @Before
    public void standIns() {
        App.useStandIns();
        BackendServer.start().reset();
        JobSteps.at(18.4861, -69.9312);
    }

    /**
     * Launches the shop hub directly from the application context, without logging in.
     */
    private static Activity shop() {
        return App.launch(new Intent(ApplicationProvider.getApplicationContext(), PlanShopTypeActivity.class));
    }

    /** Opens the first entry of an expandable catalogue and follows the screen it opens. */
    private static Activity openFirst(Activity catalogue) {
        // JobSteps.find returns a view of the given class from the screen's view tree.
        ExpandableListView list = JobSteps.find(catalogue.getWindow().getDecorView(), ExpandableListView.class);
        list.expandGroup(0);
        App.idle(300);
        // Group 0 is expanded first because its children are not in the list until then. Flat
        // position 1 is then the first child, right after the group header at position 0.
        list.performItemClick(null, 1, 0);
        return App.follow(catalogue, 3000);
    }

    @Test
    public void purchaseListShowsAndCancelsAPurchase() {
        // Purchases are listed for a logged-in user, so this test logs in before opening the list.
        Activity main = JobSteps.login("maria.gomez", "Clave2024");
        // The open_list_shopping extra makes DrawerActivity show the purchase list, checked below
        // by the Plan Hogar entry.
        Intent intent = new Intent(main, DrawerActivity.class).putExtra("open_list_shopping", true);
        Activity list = App.launch(intent);
        App.idle(3000);
        assertTrue(App.describe(list), App.describe(list).contains("Plan Hogar"));

        RecyclerView recycler = JobSteps.find(list.getWindow().getDecorView(), RecyclerView.class);
        // A long press on the first purchase row opens a dialog, which is answered with the si
        // string.
        recycler.getChildAt(0).performLongClick();
        App.idle(300);
        assertTrue(JobSteps.tap(JobSteps.dialog(), list.getString(R.string.si)));
        App.idle(2000);
        // The server record of purchase TRX-0009 must now carry the state Cancelada.
        assertEquals("Cancelada", BackendServer.text(BackendServer.start().find("purchases", "transactionid", "TRX-0009"), "estado_compra"));
    }

    @Test
    public void plansOpenTheirDetail() {
        Activity hub = shop();
        hub.findViewById(R.id.buttonSeeCatalogue).performClick();
        Activity plans = App.follow(hub, 3000);
        assertEquals(PlansShopActivity.class, plans.getClass());
        assertTrue(App.describe(plans).contains("Plan Vial Plus"));
        Activity detail = openFirst(plans);
        assertEquals(ProgramDetail.class, detail.getClass());
        assertTrue(App.describe(detail).contains("Grúa"));
    }

    /** J55, J56: with the location off, the catalogues ask to turn it on and list nothing (not the point 0,0's). */
    @Test
    public void cataloguesWithTheLocationOffAskForIt() {
        // Turns the location service off through Robolectric's shadow before the hub opens, so
        // both catalogues start with it off.
        shadowOf((LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Activity hub = shop();
        // Both catalogue buttons go through the same steps, each followed from the hub.
        for (int button : new int[]{R.id.buttonSeeCatalogue, R.id.buttonServices}) {
            hub.findViewById(button).performClick();
            Activity catalogue = App.follow(hub, 3000);
            assertTrue(App.describe(catalogue), App.describe(catalogue).contains(hub.getString(R.string.mensaje_ajustes)));
            // A null adapter on the catalogue's list means nothing was listed.
            assertNull(JobSteps.find(catalogue.getWindow().getDecorView(), ExpandableListView.class).getExpandableListAdapter());
        }
    }

    @Test
    public void singleServiceDetailThenCardPaymentIsNotApproved() {
        Activity hub = shop();
        hub.findViewById(R.id.buttonServices).performClick();
        Activity services = App.follow(hub, 3000);
        assertEquals(UniqueServicesActivity.class, services.getClass());
        Activity detail = openFirst(services);
        assertEquals(ServiceDetailActivity.class, detail.getClass());
        // 15.00 is the price shown on the first service's detail.
        assertTrue(App.describe(detail).contains("15.00"));

        // The first CheckBox on the detail screen is checked. aceptTerms is then called with it
        // directly, since setChecked alone does not call that method.
        CheckBox terms = JobSteps.find(detail.getWindow().getDecorView(), CheckBox.class);
        terms.setChecked(true);
        ((ServiceDetailActivity) detail).aceptTerms(terms);
        ((ServiceDetailActivity) detail).toPay(null);
        // toPay should start the payment form within 1000 ms.
        Activity pay = App.follow(detail, 1000);
        assertEquals(PaymentProgram.class, pay.getClass());
        // fields and values are parallel arrays: values[i] is typed into fields[i], so their order
        // and length must match.
        int[] fields = {R.id.editTextNameText, R.id.editTextNickName, R.id.afiliado_text, R.id.editTextPassword,
                R.id.editTextTelephone, R.id.editTextEmail, R.id.editTextAddress, R.id.card_text, R.id.month_text,
                R.id.year_text, R.id.cvc_text};
        String[] values = {"Ana Núñez", "ana.nunez", "40211122233", "Clave2024", "8095550123", "ana@correo.test",
                "Calle 5 #3", "4111111111111111", "12", "2030", "123"};
        for (int i = 0; i < fields.length; i++) ((TextView) pay.findViewById(fields[i])).setText(values[i]);
        ((TextView) pay.findViewById(R.id.editTextNameBuyer)).setText("Luis Núñez");
        ((PaymentProgram) pay).aceptTermsBuy(checkedBox(pay));
        // without the card's security code nothing is sent: the form asks for every field
        ((TextView) pay.findViewById(R.id.cvc_text)).setText("");
        ((PaymentProgram) pay).buyProgram(null);
        App.idle(3000);
        // With the cvc field empty, the form shows its completion message and no payment answer
        // appears.
        assertTrue(App.describe(pay).contains("Por favor, completa todos los campos"));
        assertFalse(App.describe(pay).contains("El pago no fue aprobado."));
        ((TextView) pay.findViewById(R.id.cvc_text)).setText("123");
        ((PaymentProgram) pay).buyProgram(null);
        App.idle(3000);
        // With every field filled, the request goes out and the server answers that the payment
        // was not approved.
        assertTrue(App.describe(pay).contains("El pago no fue aprobado."));
    }

    /** The terms checkbox of the payment form (the last CheckBox), checked. */
    private static CheckBox checkedBox(Activity pay) {
        // Walks the whole view tree breadth first from the decor view and keeps the last CheckBox
        // it meets. The screen must contain at least one CheckBox, because last is used without a
        // check.
        CheckBox last = null;
        java.util.ArrayDeque<android.view.View> queue = new java.util.ArrayDeque<>();
        queue.add(pay.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            android.view.View view = queue.poll();
            if (view instanceof CheckBox) last = (CheckBox) view;
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) queue.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        last.setChecked(true);
        return last;
    }

    @Test
    public void customPlanGoesThroughSummaryToPay() {
        Activity plans = App.launch(new Intent(ApplicationProvider.getApplicationContext(), CustomPlansActivity.class));
        // The vip button opens PlanVIPActivity, whose title must be the plan_vip string.
        plans.findViewById(R.id.vip).performClick();
        Activity vip = App.follow(plans, 1000);
        assertEquals(PlanVIPActivity.class, vip.getClass());
        assertEquals(vip.getString(R.string.plan_vip), vip.getTitle().toString());
        // the first premium row opens the single-choice list of its options: the blank one, then the group's
        ((ListView) vip.findViewById(R.id.premium)).getChildAt(0).performClick();
        App.idle(300);
        // Child 2 of the dialog's list is picked. Since child 0 is the blank option, this is the
        // group's second option.
        JobSteps.find(JobSteps.dialog(), RecyclerView.class).getChildAt(2).performClick();
        ((PlanVIPActivity) vip).next(null);
        Activity summary = App.follow(vip, 1000);
        assertEquals(PlanPremiumActivity.class, summary.getClass());
        // The summary must list the chosen option, Grúa 3 eventos al año.
        assertTrue(App.describe(summary), App.describe(summary).contains("Grúa 3 eventos al año"));
        ((CompoundButton) summary.findViewById(R.id.terms)).setChecked(true);
        ((PlanPremiumActivity) summary).pay(null);
        Activity pay = App.follow(summary, 1000);
        assertEquals(PayActivity.class, pay.getClass());
        ((PayActivity) pay).next(null);
        // The plans screen was launched without logging in, and next on PayActivity leads to
        // LoginActivity.
        assertEquals(LoginActivity.class, App.follow(pay, 1000).getClass());
    }
}
