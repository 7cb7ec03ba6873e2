/*
 * Shows three custom plan choices and sends each tap to a detail screen. VIP and Gold both open
 * PlanVIPActivity and differ only in the title string they pass along. Premium opens
 * PlanPremiumActivity directly. The locale wrapper and the up-button handling are the same as on
 * the other plan screens.
 */
package com.android.americanassist.afiliado.payment.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;

public class CustomPlansActivity extends AppCompatActivity implements View.OnClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_custom_plans);
    setTitle(getString(R.string.planes_medida));
    // One listener handles all three cards, and onClick tells them apart by view id.
    findViewById(R.id.vip).setOnClickListener(this);
    findViewById(R.id.gold).setOnClickListener(this);
    findViewById(R.id.premium).setOnClickListener(this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // This runs before onCreate, so every getString call there already resolves in the language
    // ConfigUtils reports.
    super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false,
        newBase));
  }

  @Override
  public void onClick(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.vip:
        intent = new Intent(this, PlanVIPActivity.class);
        intent.putExtra("tittle", getString(R.string.plan_vip));
        startActivity(intent);
        break;
      case R.id.gold:
        intent = new Intent(this, PlanVIPActivity.class);
        intent.putExtra("tittle", getString(R.string.plan_gold_titulo));
        startActivity(intent);
        break;
      case R.id.premium:
        // Sent without extras, so getExtras() is null in PlanPremiumActivity and its
        // summary-building step does not run.
        intent = new Intent(this, PlanPremiumActivity.class);
        startActivity(intent);
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow closes this screen, and the item is still passed on to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
