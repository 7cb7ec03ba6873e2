/*
 * Lets the user pick services in four plan categories and passes the picks on to
 * PlanPremiumActivity. onCreate first binds four empty lists to four adapters and list views.
 * getPlans then reads plan data from a raw JSON resource, parses it with Gson and hands each plan
 * to the loader for its category. Each loader refills its list and notifies its adapter. next
 * reads the current selection from every adapter and forwards the non-empty ones.
 */
package com.android.americanassist.afiliado.payment.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.JSONHandler;
import com.android.americanassist.afiliado.payment.adapter.NonScrollListView;
import com.android.americanassist.afiliado.payment.adapter.PlanAdapter;
import com.android.americanassist.afiliado.payment.adapter.SelectableItem;
import com.android.americanassist.afiliado.payment.model.Plan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PlanVIPActivity extends AppCompatActivity {

  /**
   * Each adapter is created with the matching list below, and the loaders only clear and refill
   * that list before calling notifyDataSetChanged.
   */
  private PlanAdapter mPremiumPlanAdapter;
  private PlanAdapter mPlusPlanAdapter;
  private PlanAdapter mBasicPlanAdapter;
  private PlanAdapter mCoordinationPlanAdapter;

  private List<SelectableItem> mPremiumLists;
  private List<SelectableItem> mPlusLists;
  private List<SelectableItem> mBasicLists;
  private List<SelectableItem> mCoordinationLists;

  /**
   * Rebuilt on every call to next: res holds Premium, res1 Basic, res2 Plus and res3 Coordination
   * picks, and each field's name is also its intent key.
   */
  ArrayList<String> res = new ArrayList<>();
  ArrayList<String> res1 = new ArrayList<>();
  ArrayList<String> res2 = new ArrayList<>();
  ArrayList<String> res3 = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_plan_vip);
    // The title comes from the "tittle" extra that CustomPlansActivity puts.
    setTitle(getIntent().getStringExtra("tittle"));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    initializeWidgets();

    // Must follow initializeWidgets, because the loaders write into the lists and adapters created
    // there.
    getPlans();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false,
        newBase));
  }

  private void initializeWidgets() {
    NonScrollListView premium = (NonScrollListView) findViewById(R.id.premium);
    NonScrollListView plus = (NonScrollListView) findViewById(R.id.plus);
    NonScrollListView basic = (NonScrollListView) findViewById(R.id.basic);
    NonScrollListView coordination = (NonScrollListView) findViewById(R.id.coordinacion);

    mPremiumLists = new ArrayList<>();
    mPlusLists = new ArrayList<>();
    mBasicLists = new ArrayList<>();
    mCoordinationLists = new ArrayList<>();

    mPremiumPlanAdapter = new PlanAdapter(this, mPremiumLists);
    mPlusPlanAdapter = new PlanAdapter(this, mPlusLists);
    mBasicPlanAdapter = new PlanAdapter(this, mBasicLists);
    mCoordinationPlanAdapter = new PlanAdapter(this, mCoordinationLists);

    premium.setAdapter(mPremiumPlanAdapter);
    plus.setAdapter(mPlusPlanAdapter);
    basic.setAdapter(mBasicPlanAdapter);
    coordination.setAdapter(mCoordinationPlanAdapter);
  }

  private void getPlans() {
    try {
      String jsonString =
          JSONHandler.parseResource(this, R.raw.plans_data);
      Gson gson = new Gson();

      Type type = new TypeToken<List<Plan>>() {
      }.getType();
      List<Plan> plans = gson.fromJson(jsonString, type);

      // A plan whose name matches none of the four cases is ignored. A repeated name reloads that
      // category, since each loader clears its list first.
      for (Plan plan : plans) {
        switch (plan.getName()) {
          case "Premium":
            loadPremium(plan);
            break;
          case "Plus":
            loadPlus(plan);
            break;
          case "Básicos":
            loadBasics(plan);
            break;
          case "Coordinación":
            loadCoordination(plan);
            break;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
      Toast.makeText(this, R.string.error_datos, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Same steps as loadBasics, loadPlus and loadPremium; only the list and adapter it fills differ.
   */
  private void loadCoordination(Plan plan) {
    mCoordinationLists.clear();

    for (int i = 0; i < plan.getServices().size(); i++) {
      List<String> services = new ArrayList<>();
      // A blank first entry is added to every group, and next skips empty selections, so this
      // entry counts as no choice.
      services.add("");
      services.addAll(plan.getServices().get(i));
      // services.size() is the group's size plus one. Group 0 always gets 1, and a later group i
      // gets i when i is below that size, otherwise 1. Example: i = 2 with three options (size 4)
      // gives 2; i = 5 with two options (size 3) gives 1.
      int index = (!(i >= services.size()) && i != 0) ? i : 1;
      SelectableItem selectableItem = new SelectableItem(null, index, services);
      mCoordinationLists.add(selectableItem);
    }

    mCoordinationPlanAdapter.notifyDataSetChanged();
  }

  private void loadBasics(Plan plan) {
    mBasicLists.clear();

    for (int i = 0; i < plan.getServices().size(); i++) {
      List<String> services = new ArrayList<>();
      services.add("");
      services.addAll(plan.getServices().get(i));
      int index = (!(i >= services.size()) && i != 0) ? i : 1;
      SelectableItem selectableItem = new SelectableItem(null, index, services);
      mBasicLists.add(selectableItem);
    }

    mBasicPlanAdapter.notifyDataSetChanged();
  }

  private void loadPlus(Plan plan) {
    mPlusLists.clear();

    for (int i = 0; i < plan.getServices().size(); i++) {
      List<String> services = new ArrayList<>();
      services.add("");
      services.addAll(plan.getServices().get(i));
      int index = (!(i >= services.size()) && i != 0) ? i : 1;
      SelectableItem selectableItem = new SelectableItem(null, index, services);
      mPlusLists.add(selectableItem);
    }

    mPlusPlanAdapter.notifyDataSetChanged();
  }

  private void loadPremium(Plan plan) {
    mPremiumLists.clear();

    for (int i = 0; i < plan.getServices().size(); i++) {
      List<String> services = new ArrayList<>();
      services.add("");
      services.addAll(plan.getServices().get(i));
      int index = (!(i >= services.size()) && i != 0) ? i : 1;
      SelectableItem selectableItem = new SelectableItem(null, index, services);
      mPremiumLists.add(selectableItem);
    }

    mPremiumPlanAdapter.notifyDataSetChanged();
  }

  public void next(View view) {
    // Cleared first so that repeated taps do not add to picks from an earlier call.
    res.clear();
    res1.clear();
    res2.clear();
    res3.clear();

    for (int i = 0; i < mPremiumPlanAdapter.getCount(); i++) {
      String service = mPremiumPlanAdapter.getItem(i).getSelected();

      if (!service.isEmpty()) {
        res.add(service);
      }
    }

    // Basic goes into res1 and Plus into res2, the order PlanPremiumActivity follows when mapping
    // keys back to headings.
    for (int i = 0; i < mBasicPlanAdapter.getCount(); i++) {
      String service = mBasicPlanAdapter.getItem(i).getSelected();

      if (!service.isEmpty()) {
        res1.add(service);
      }
    }

    for (int i = 0; i < mPlusPlanAdapter.getCount(); i++) {
      String service = mPlusPlanAdapter.getItem(i).getSelected();

      if (!service.isEmpty()) {
        res2.add(service);
      }
    }

    for (int i = 0; i < mCoordinationPlanAdapter.getCount(); i++) {
      String service = mCoordinationPlanAdapter.getItem(i).getSelected();

      if (!service.isEmpty()) {
        res3.add(service);
      }
    }

    // At least one pick in any category is needed; otherwise the user stays on this screen and
    // sees a toast.
    if (res.isEmpty() && res1.isEmpty() && res2.isEmpty() && res3.isEmpty()) {
      Toast.makeText(this, R.string.seleccione_por_lo_menos_un_servicio, Toast.LENGTH_SHORT).show();
    } else {

      // Example: a single Premium pick X sends res = [X] plus three empty lists, so only the
      // Premium section is shown.
      Intent intent = new Intent(this, PlanPremiumActivity.class);
      intent.putExtra("res", res);
      intent.putExtra("res1", res1);
      intent.putExtra("res2", res2);
      intent.putExtra("res3", res3);
      startActivity(intent);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow closes this screen, and the event still reaches the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
