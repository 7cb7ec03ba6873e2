/*
 * Menu screen whose buttons open the plans catalogue, custom plans and single services activities.
 * onCreate sets the layout and initWidgets then installs the collapsing toolbar, its title and the
 * click listeners, while attachBaseContext applies the stored language before any of that. The
 * custom plans button is hidden during setup, so only the catalogue and services buttons can be
 * tapped.
 */
package com.android.americanassist.afiliado.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.payment.measure.CustomPlansActivity;
import com.android.americanassist.afiliado.payment.service.UniqueServicesActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PlanShopTypeActivity extends AppCompatActivity {

    CollapsingToolbarLayout mCollapsingView;
    Toolbar toolbar;
    Button mCustomPlansButton;
    Button mPlansCatalogueButton;
    Button mServicesCatalogueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_shop_type);
        ButterKnife.bind(this);
        initWidgets();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the title fetched with getString in initWidgets is already in
        // the stored language.
        super.attachBaseContext(ConfigUtils.setLocale(this,
                ConfigUtils.getLanguage(newBase),
                false, newBase));
    }

    private void initWidgets() {
        toolbar = findViewById(R.id.toolbar_plans_shop);
        mCollapsingView = findViewById(R.id.toolbar_layout_plans);
        mCustomPlansButton = findViewById(R.id.buttonCustomPlans);
        mPlansCatalogueButton = findViewById(R.id.buttonSeeCatalogue);
        mServicesCatalogueButton = findViewById(R.id.buttonServices);

        // setSupportActionBar must come before getSupportActionBar, otherwise the up arrow setup
        // would meet a null action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title and its expanded colour go on the collapsing layout, which draws the title in
        // both expanded and collapsed states.
        mCollapsingView.setExpandedTitleColor(getResources().getColor(R.color.black));
        mCollapsingView.setTitle(getString(R.string.nuestros_planes));

        mPlansCatalogueButton.setOnClickListener(v ->
            startActivity(new Intent(PlanShopTypeActivity.this, PlansShopActivity.class)));

        // Hidden before its listener is attached, so the listener only takes effect if the button
        // is made visible again.
        mCustomPlansButton.setVisibility(View.GONE);
        mCustomPlansButton.setOnClickListener(v ->
                startActivity(new Intent(PlanShopTypeActivity.this, CustomPlansActivity.class)));

        mServicesCatalogueButton.setOnClickListener(v ->
                startActivity(new Intent(PlanShopTypeActivity.this, UniqueServicesActivity.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen and returns to whatever started it; super's result is
        // still returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
