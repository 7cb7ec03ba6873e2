/*
 * Shows the chosen services as one formatted summary and allows payment only after the terms are
 * accepted. onCreate reads four string lists from the intent. loadInformation turns each non-empty
 * list into a block with a bold category heading, shown in the services view. pay checks the terms
 * switch and then either opens PayActivity or shows a reminder toast.
 */
package com.android.americanassist.afiliado.payment.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.payment.PayActivity;

import java.util.ArrayList;

public class PlanPremiumActivity extends AppCompatActivity {

  //Widgets
  private Switch terms;
  private TextView services;

  /**
   * Filled from the keys res, res1, res2 and res3. As PlanVIPActivity.next fills those keys, they
   * hold Premium, Basic, Plus and Coordination picks, in that order.
   */
  private ArrayList<String> list1, list2, list3, list4;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_plan_premium);
    setTitle(getString(R.string.detalle_del_plan));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    initializeWidgets();

    list1 = getIntent().getStringArrayListExtra("res");
    list2 = getIntent().getStringArrayListExtra("res1");
    list3 = getIntent().getStringArrayListExtra("res2");
    list4 = getIntent().getStringArrayListExtra("res3");

    // When the screen is opened from CustomPlansActivity there are no extras, so the lists stay
    // null and this step is skipped, leaving the layout's own text.
    if (getIntent().getExtras() != null) {
      loadInformation();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false,
        newBase));
  }

  private void initializeWidgets() {
    terms = (Switch) findViewById(R.id.terms);
    services = (TextView) findViewById(R.id.services);
  }

  private void loadInformation() {

    StringBuilder info = new StringBuilder();

    // Sections print as Premium, Plus, Básicos, Coordinación, which is why list3 is read before
    // list2. Example: list1 = [A, B] with the rest empty gives a bold Premium heading, A and B on
    // their own lines, then one blank line.
    if (!list1.isEmpty()){
      info.append("<b>Premium</b>").append("<br>");

      for (String item:list1) {
        info.append(item).append("<br>");
      }

      info.append("<br>");
    }

    if (!list3.isEmpty()){
      info.append("<b>Plus</b>").append("<br>");

      for (String item:list3) {
        info.append(item).append("<br>");
      }

      info.append("<br>");
    }

    if (!list2.isEmpty()){
      info.append("<b>Básicos</b>").append("<br>");

      for (String item:list2) {
        info.append(item).append("<br>");
      }

      info.append("<br>");
    }

    if (!list4.isEmpty()){
      info.append("<b>Coordinación</b>").append("<br>");

      for (String item:list4) {
        info.append(item).append("<br>");
      }

      info.append("<br>");
    }

    // Html.fromHtml renders the bold tags and line breaks instead of showing them as literal text.
    services.setText(Html.fromHtml(info.toString()));
  }

  public void pay(View view) {
    // Moves on only when the switch is on, and PayActivity gets no extras from here.
    if (terms.isChecked()) {
      Intent intent = new Intent(this, PayActivity.class);
      startActivity(intent);
    } else{
      Toast.makeText(this, getString(R.string.debes_aceptar_terminos_condiciones), Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
