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
  private ArrayList<String> premiumServices, basicServices, plusServices, coordinationServices;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_plan_premium);
    setTitle(getString(R.string.detalle_del_plan));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    initializeWidgets();

    premiumServices = getIntent().getStringArrayListExtra("res");
    basicServices = getIntent().getStringArrayListExtra("res1");
    plusServices = getIntent().getStringArrayListExtra("res2");
    coordinationServices = getIntent().getStringArrayListExtra("res3");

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

    // Sections print as Premium, Plus, Básicos, Coordinación, which is why plusServices is read
    // before basicServices. Example: premiumServices = [A, B] with the rest empty gives a bold
    // Premium heading, A and B on their own lines, then one blank line.
    if (!premiumServices.isEmpty()){
      info.append("<b>Premium</b>").append("<br>");

      for (String item:premiumServices) {
        info.append(item).append("<br>");
      }

      info.append("<br>");
    }

    if (!plusServices.isEmpty()){
      info.append("<b>Plus</b>").append("<br>");

      for (String item:plusServices) {
        info.append(item).append("<br>");
      }

      info.append("<br>");
    }

    if (!basicServices.isEmpty()){
      info.append("<b>Básicos</b>").append("<br>");

      for (String item:basicServices) {
        info.append(item).append("<br>");
      }

      info.append("<br>");
    }

    if (!coordinationServices.isEmpty()){
      info.append("<b>Coordinación</b>").append("<br>");

      for (String item:coordinationServices) {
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
