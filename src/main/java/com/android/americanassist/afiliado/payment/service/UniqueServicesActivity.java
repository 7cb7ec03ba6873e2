/*
 * Shows the unique services for the device's current position in an expandable list, where each
 * group is a service name and its single child is that service's description. On creation it looks
 * up its views and builds a ServicePayPresenter with itself as the view. When GPSTracker reports a
 * location, it asks the presenter for services at that latitude and longitude. The presenter
 * answers through isLoading, displayUniqueServices or displayError, and tapping a child opens
 * ServiceDetailActivity with the country id and the tapped service's id.
 */
package com.android.americanassist.afiliado.payment.service;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.server.GPSTracker;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.payment.adapter.ExpandableListAdapter;
import com.android.americanassist.afiliado.payment.service.detailService.ServiceDetailActivity;
import com.android.americanassist.afiliado.payment.service.model.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UniqueServicesActivity extends AppCompatActivity implements ServicePayContract.View {
    ExpandableListAdapter listAdapter;
    ExpandableListView mUniqueServicesExpandableList;
    /**
     * Group titles in list order, with listDataChild mapping each title to a one-element list
     * holding its description; fill appends to both and the adapter reads them.
     */
    List<String> listDataHeader = new ArrayList<>();
    HashMap<String, List<String>> listDataChild = new HashMap<>();

    Toolbar toolbar;
    GPSTracker gps;

    private ServicePayContract.Presenter mPresenter;
    private MaterialDialog mMaterialProgressBar;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unique_services);
        ButterKnife.bind(this);

        setTitle(R.string.servicios);
        setSupportActionBar(toolbar = findViewById(R.id.toolbarServices));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run after setContentView, since it looks up views and then may start the network
        // request.
        initializeWidget();
    }

    @Override
    public void setPresenter(ServicePayContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void isLoading(boolean isLoading) {
        if (isLoading) {
            mMaterialProgressBar.show();
        } else {
            mMaterialProgressBar.dismiss();
        }
    }

    @Override
    public void displayError(String errorMessage) {
        // The dialog cannot be dismissed by back or outside taps; its OK button closes the screen.
        new AlertDialog.Builder(UniqueServicesActivity.this)
                .setTitle(errorMessage)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish()).show();
    }

    @Override
    public void displayUniqueServices(List<Service> serviceList, String idCountry) {
        // Groups are built before the adapter is created, because the adapter receives the filled
        // header list and child map.
        fill(serviceList);

        listAdapter = new ExpandableListAdapter(this.getBaseContext(), listDataHeader, listDataChild);
        mUniqueServicesExpandableList.setAdapter(listAdapter);

        mUniqueServicesExpandableList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // The first group is toggled here; other groups use the default handling
            if (groupPosition == 0) {
                if (mUniqueServicesExpandableList.isGroupExpanded(groupPosition)) {
                    mUniqueServicesExpandableList.collapseGroup(groupPosition);
                } else {
                    mUniqueServicesExpandableList.expandGroup(groupPosition);
                }

                // Consuming the click keeps the list's own handling from toggling group 0 a second
                // time.
                return true;
            }

            return false;
        });

        mUniqueServicesExpandableList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Intent intent = new Intent(getBaseContext(), ServiceDetailActivity.class);
            intent.putExtra("country", idCountry);
            // Each group has exactly one child, so the group position alone indexes the tapped
            // service in serviceList and childPosition is not needed.
            intent.putExtra("idProgramService", serviceList.get(groupPosition).id);
            startActivity(intent);

            return false;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeWidget() {
        toolbar = findViewById(R.id.toolbarServices);
        mUniqueServicesExpandableList = findViewById(R.id.expandableListServices);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Places the group indicator near the right edge: on a 1080-pixel-wide screen with density
        // 2.0 it spans from 1080 − 164 = 916 to 1080 − 10 = 1070 pixels.
        mUniqueServicesExpandableList.setIndicatorBounds(width - GetPixelFromDips(82), width - GetPixelFromDips(5));

        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando));
        mMaterialProgressBar.setCancelable(false);

        gps = new GPSTracker(this);
        // Without a location, the settings prompt is shown and latitude and longitude stay at
        // their default 0.
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
        }

        // Set up the presenter
        setPresenter(new ServicePayPresenter(this, this));
        // The request is sent only when a location is available, so without one no services are
        // loaded and the progress dialog never appears.
        if (gps.canGetLocation()) mPresenter.getUniqueServices(String.valueOf(latitude), String.valueOf(longitude));
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 5 dips at density 1.5 give 7.5
     * + 0.5 = 8, and 82 dips at density 2.0 give 164.5, truncated to 164.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    private void fill(List<Service> serviceList) {
        for (int i = 0; i < serviceList.size(); i++) {
            //Append data header
            listDataHeader.add(serviceList.get(i).nameService);

            //Append data child
            List<String> child = new ArrayList<>();
            child.add(serviceList.get(i).description);
            // Titles are map keys, so two services with the same name share one entry and the
            // later description replaces the earlier one in listDataChild.
            listDataChild.put(listDataHeader.get(i), child);
        }
    }
}
