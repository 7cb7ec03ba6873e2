/*
 * Shows the programs the user can buy in an expandable list, with one group per plan and the
 * plan's description as its only child. On creation it reads the device location through
 * GPSTracker, builds a PlanPresenter and asks it for plans at that location. The presenter answers
 * through the PlanContract.View callbacks isLoading, displayError and displayPlans. Choosing a
 * plan's child row opens ProgramDetail with the plan, account, country and the same coordinates as
 * extras.
 */
package com.android.americanassist.afiliado.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.server.GPSTracker;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.payment.adapter.ExpandableListAdapter;
import com.android.americanassist.afiliado.payment.plan.PlanContract;
import com.android.americanassist.afiliado.payment.plan.PlanPresenter;
import com.android.americanassist.afiliado.payment.plan.detail.ProgramDetail;
import com.android.americanassist.afiliado.payment.plan.model.Plan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlansShopActivity extends AppCompatActivity implements PlanContract.View {

    Toolbar toolbar;
    ExpandableListView mPlansExpandableList;

    ExpandableListAdapter listAdapter;
    List<String> listDataHeader = new ArrayList<String>();
    HashMap<String, List<String>> listDataChild = new HashMap<String, List<String>>();


    private MaterialDialog mMaterialProgressBar;
    private PlanContract.Presenter mPresenter;

    private double latitude;
    private double longitude;
    GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plans_shop);
        setSupportActionBar(toolbar = findViewById(R.id.toolbarPlans));
        ButterKnife.bind(this);
        setTitle(getString(R.string.programas));
        initializeWidget();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one ConfigUtils.setLocale returns for the language
        // ConfigUtils reads from the incoming context, so resources load in that language.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase));
    }

    /**
     * Loads the UI components and listeners
     */
    private void initializeWidget() {

        toolbar = findViewById(R.id.toolbarPlans);
        mPlansExpandableList = findViewById(R.id.expandableListPlans);
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = display.widthPixels;
        // Moves the group indicator to the right edge, from 82 dp to 5 dp before the screen width.
        // For example, a 1080 px wide screen at density 2.625 gives bounds 865 to 1067.
        mPlansExpandableList.setIndicatorBounds(width - GetPixelFromDips(82), width - GetPixelFromDips(5));

        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando));
        // The spinner is not cancelable, so the user cannot dismiss it while a request runs; only
        // isLoading(false) hides it.
        mMaterialProgressBar.setCancelable(false);

        gps = new GPSTracker(this);
        // check if GPS enabled
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
        PlanContract.Presenter presenter = new PlanPresenter(this, this);
        setPresenter(presenter);
        // Plans are requested only when a location was available; otherwise the settings alert is
        // shown and the list stays empty.
        if (gps.canGetLocation()) presenter.getPlans(String.valueOf(latitude),String.valueOf(longitude));
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: 82 dp at density 2.0 gives 82 * 2.0 + 0.5
     * = 164.5, which truncates to 164.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


    @Override
    public void setPresenter(PlanContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void isLoading(boolean loading) {
        if (loading) {
            mMaterialProgressBar.show();
        } else {
            mMaterialProgressBar.dismiss();
        }
    }

    @Override
    public void displayError(String message) {
        // The dialog cannot be cancelled and its only button finishes the activity, so any error
        // closes the screen.
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setCancelable(false)
                .setNegativeButton(android.R.string.ok, (dialog, which) -> finish())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void displayPlans(List<Plan> plans, String country) {
        // fill adds headers in plan order, so group k of the list matches plans.get(k).
        fill(plans);
        listAdapter = new ExpandableListAdapter(getBaseContext(), listDataHeader, listDataChild);

        // setting list adapter
        mPlansExpandableList.setAdapter(listAdapter);

        // Group 0 is expanded and collapsed here, and returning true consumes the event; other
        // groups return false and get the list's default toggling.
        mPlansExpandableList.setOnGroupClickListener((expandableListView, view, i, l) -> {
            if (i == 0) {
                if (mPlansExpandableList.isGroupExpanded(i)) {
                    mPlansExpandableList.collapseGroup(i);
                } else {
                    mPlansExpandableList.expandGroup(i);
                }
                return true;
            }
            return false;
        });
        mPlansExpandableList.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
            Intent intent = new Intent(getBaseContext(), ProgramDetail.class);
            // The group index selects the plan because each group holds exactly one child row.
            intent.putExtra(paymentEvents.ID_PLAN, plans.get(i).idProgram);
            intent.putExtra(paymentEvents.ID_ACCOUNT, plans.get(i).idAccount);
            intent.putExtra(paymentEvents.COUNTRY, country);
            intent.putExtra(paymentEvents.LATITUD, String.valueOf(latitude));
            intent.putExtra(paymentEvents.LONGITUD, String.valueOf(longitude));
            startActivity(intent);
            return false;
        });
    }


    /**
     * Adds each plan's name as a header and maps that name to a one-element list holding its
     * description, which the adapter shows as the group's child.
     */
    private void fill(List<Plan> programaAfiliado) {
        for (int k = 0; k < programaAfiliado.size(); k++) {
            listDataHeader.add(programaAfiliado.get(k).name);
            List<String> list = new ArrayList<String>();
            list.add(programaAfiliado.get(k).description);
            listDataChild.put(listDataHeader.get(k), list);
        }
    }
}
