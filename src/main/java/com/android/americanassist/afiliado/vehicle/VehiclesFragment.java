/*
 * Loads the affiliate's vehicles from VehicleRepository into a ListView through VehiclesAdapter
 * and lets the user add, edit or delete them. A ViewSwitcher shows the list as child 0 and an
 * empty or error view as child 1. mVehiclesList is shared with the adapter, so each change to it
 * is followed by notifyDataSetChanged. Adds come back through onActivityResult and are sent to the
 * server, and every add or successful delete ends in refreshVehicles, which fetches the list
 * again. When the fragment has arguments with registration_vehicles, the country and affiliate id
 * come from those arguments instead of stored preferences, and the session check in onResume is
 * skipped.
 */
package com.android.americanassist.afiliado.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.services.CoordinatesService;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.user.repository.UserStatusRepository;
import com.android.americanassist.afiliado.vehicle.adapter.VehiclesAdapter;
import com.android.americanassist.afiliado.vehicle.connection.repository.VehicleRepository;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse;
import com.android.americanassist.afiliado.vehicle.model.Vehicle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VehiclesFragment extends Fragment implements VehiclesAdapter.EventListener {
    /**
     * Request code that edit() passes when it opens AddVehicleActivity in edit mode;
     * onActivityResult acts only on code 4, so nothing happens when this code comes back.
     */
    private static final int EDIT_VEHICLE = 2;
    private static final int CREATE_VEHICLE = 3;
    private ViewSwitcher contentViewSwitcher;
    private ProgressBar mProgressBar;
    /**
     * Backing list owned jointly with the adapter; it is cleared and refilled in place, because
     * assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<GetVehiclesDataResponse> mVehiclesList;
    private VehiclesAdapter mVehiclesAdapter;
    /**
     * Kept so displayMessageAddVehicleRequired shows its dialog at most once, since nothing here
     * sets it back to null.
     */
    private MaterialDialog materialDialog;
    private FloatingActionButton mAddFloatingActionButton;
    private VehicleRepository mRepositoryVehicle;
    private String affiliateId;
    private String mCountry;
    /**
     * -1 means no row is being edited; edit() stores the tapped row index here.
     */
    int positionEdit = -1;
    /**
     * True whenever the fragment was given any arguments bundle, even one without
     * registration_vehicles; onResume uses it to skip the session check.
     */
    boolean isOutRegister;
    int avId;
    UserStatusRepository mUserStatusRepository;
    RelativeLayout mRelativeLayoutVehicles;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.vehicles_fragment, container, false);
        initializeWidget(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }

        isOutRegister = (getArguments() != null);

        if (!isOutRegister) validateStateAffiliate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4 is the request code used when AddVehicleActivity is opened to add a vehicle
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            Vehicle vehicle = data.getParcelableExtra("vehicle");
            // This local id shadows the field, and it is the value register() sends, not the one
            // loaded from preferences.
            String affiliateId = data.getStringExtra("affiliateId");

            if (vehicle != null) {

                try {
                    // A JSONException from building the array is only printed, so the user gets no
                    // message.
                    registerVehicle(vehicle, affiliateId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initializeWidget(View root) {
        mUserStatusRepository = new UserStatusRepository(getActivity());

        if (getActivity() == null)
            return;

        mRepositoryVehicle = new VehicleRepository(getActivity());

        SharedPreferences prefs2 = getContext().getSharedPreferences("PamData", Context.MODE_PRIVATE);
        if (prefs2.getString("usuario", "") != null) {
            prefs2.getString("usuario", "").isEmpty();
        }

        // Both values default to an empty string when missing; getVehicles may replace them with
        // argument values during registration.
        SharedPreferences prefs = getActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE);
        mCountry = prefs.getString("country", "");
        affiliateId = prefs.getString("idafiliado", "");

        ListView vehiclesListView = root.findViewById(R.id.vehicles);
        contentViewSwitcher = root.findViewById(R.id.content);
        mAddFloatingActionButton = root.findViewById(R.id.add);
        mVehiclesList = new ArrayList<>();
        // Passing this fragment as the EventListener routes row taps and delete taps to
        // onEventEdit and onEventDelete.
        mVehiclesAdapter = new VehiclesAdapter(getContext(), mVehiclesList, this);
        vehiclesListView.setAdapter(mVehiclesAdapter);
        mProgressBar = root.findViewById(R.id.progress);
        mRelativeLayoutVehicles = root.findViewById(R.id.relativeLayoutVehicles);

        // The spinner stays visible until either getVehicles callback hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        getVehicles();

        // Started with startActivity and no extras, so its result never reaches onActivityResult;
        // only displayAddVehicle uses request code 4.
        mAddFloatingActionButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AddVehicleActivity.class));
        });
    }

    private void validateStateAffiliate() {
        // Only an expired session leads to any action; the reported state is ignored on success.
        mUserStatusRepository.getStateAffiliate(new ApiRestHelper.GetUserStateCallback() {
            @Override
            public void onSuccess(String stateAffiliate) {

            }

            @Override
            public void onExpiredSession(String message) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    SharedPreferences prefs = getActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE);
                    // Each edit is applied on its own. The clear comes after the removal and
                    // before the put, so user_active ends as "No" and every other key is gone.
                    prefs.edit().remove("usuario").apply();
                    prefs.edit().clear().apply();
                    prefs.edit().putString("user_active","No").apply();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // Stops the location service before opening the login screen and finishing the
                    // host activity.
                    getActivity().stopService(new Intent(getActivity(), CoordinatesService.class));
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
    }

    private void displayAddVehicle() {
        if (!isAdded()) {
            return;
        }

        if (getActivity() == null)
            return;

        Intent intent = new Intent(getContext(), AddVehicleActivity.class);

        intent.putExtra("id_afiliado", affiliateId);

        // The registration flow forwards its country and flag so AddVehicleActivity runs in the
        // same mode.
        if (getArguments() != null && getArguments().getBoolean("registration_vehicles")) {
            intent.putExtra("country", getArguments().getString("country"));
            intent.putExtra("registration_vehicles", true);
        }

        // Request code 4 is the value onActivityResult checks for before it calls registerVehicle.
        startActivityForResult(intent, 4);

    }

    private void displayMessageAddVehicleRequired() {
        if (!isAdded()) {
            return;
        }

        // Once the dialog has been built, later calls return here, so it is never stacked or shown
        // again.
        if (getActivity() == null || materialDialog != null) {
            return;
        }

        materialDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.registra_un_vehiculo_titulo)
                .content(R.string.registra_un_vehiculo_content)
                .positiveText(R.string.aceptar)
                .onPositive((dialog, which) -> displayAddVehicle())
                .build();
        materialDialog.show();
    }

    private void getVehicles() {
        if (!isAdded()) {
            return;
        }

        // Registration arguments take priority over preferences; the mCountry chosen here is what
        // register() later sends.
        if (getArguments() != null && getArguments().getBoolean("registration_vehicles")) {
            mCountry = getArguments().getString("country");
            affiliateId = getArguments().getString("id_afiliado");
        }

        mRepositoryVehicle.getVehicles(new ApiRestHelper.GetVehiclesCallbackNew() {
            @Override
            public void onSuccess(ArrayList<GetVehiclesDataResponse> vehicles) {
                mProgressBar.setVisibility(View.GONE);
                updateList(vehicles);

            }

            @Override
            public void onFailure(String message) {
                mProgressBar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Switches to the empty or error view whenever the fetch fails.
                contentViewSwitcher.setDisplayedChild(1);
            }
        });
    }

    /**
     * Passing false shows the maximum-vehicles toast and hides the add button; passing true only
     * shows the button.
     */
    private void displayAddButton(boolean enabled) {
        if (!enabled)
            Toast.makeText(getContext(), R.string.mensaje_maximo_vehiculos_alcanzados, Toast.LENGTH_SHORT).show();

        if (enabled)
            mAddFloatingActionButton.show();
        else
            mAddFloatingActionButton.hide();
    }

    private void updateList(List<GetVehiclesDataResponse> vehicles) {
        mVehiclesList.clear();
        // Resets to the list first, so a non-null result always shows it even after an earlier
        // failure switched to child 1.
        contentViewSwitcher.setDisplayedChild(0);
        // A null result counts as having no vehicles and shows child 1. An empty, non-null list
        // keeps child 0 with no rows.
        if (vehicles == null) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.agregar_min_vehiculo, Toast.LENGTH_SHORT).show();
            }
            contentViewSwitcher.setDisplayedChild(1);
        } else {
            mVehiclesList.clear();
            mVehiclesList.addAll(vehicles);
            mVehiclesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps the single vehicle in a list so Gson writes a JSON array, for example "[{...}]". That
     * text is parsed into a JSONArray, and register turns it back into a string.
     */
    public void registerVehicle(Vehicle vehicle, String affiliateId) throws JSONException {
        Gson gson = new Gson();

        if (vehicle != null) {
            ArrayList<Vehicle> vehicles = new ArrayList<>();
            vehicles.add(vehicle);

            String vehicles_json = gson.toJson(vehicles);

            JSONArray jsonArray = new JSONArray(vehicles_json);

            register(jsonArray, affiliateId);
            // The list view is shown right after the request is sent, before the server answers.
            contentViewSwitcher.setDisplayedChild(0);
        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.intenta_agregar_vehiculos), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void register(JSONArray vehicles, String affiliateId) {
        // The country comes from the mCountry field, not from a parameter.
        mRepositoryVehicle.addVehicleNew(affiliateId, mCountry, vehicles.toString(), new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String message) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
                refreshVehicles();
            }

            @Override
            public void onFailure(String message) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
                // Failure also refreshes, so the list is reloaded from the server whatever the
                // outcome.
                refreshVehicles();
            }
        });
    }

    /**
     * Refreshes the adapter, resets the add-vehicle setting if it is on, then starts a new fetch
     * whose callback calls updateList.
     */
    private void refreshVehicles() {
        mVehiclesAdapter.notifyDataSetChanged();
        validateRefreshConfigurations();
        getVehicles();
    }

    private void validateRefreshConfigurations() {
        if (getActivity() == null)
            return;

        // The setting is written as 0 only when ConfigUtils.displayAddVehicle reports true;
        // otherwise nothing changes.
        if (!ConfigUtils.displayAddVehicle(getActivity())) {
            return;
        }

        ConfigUtils.setDisplayAddVehicle(getContext(), 0);
    }

    public void edit(int position) {
        if (!isAdded()) {
            return;
        }

        positionEdit = position;
        Intent intent = new Intent(getContext(), AddVehicleActivity.class);
        // position must be a valid index into mVehiclesList; the whole response object is sent as
        // the "vehicle" extra.
        intent.putExtra("vehicle", mVehiclesList.get(position));
        intent.putExtra("edit", true);
        startActivityForResult(intent, EDIT_VEHICLE);

    }

    public void delete(final int position) {
        if (!isAdded() || getContext() == null)
            return;

        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .content(getString(R.string.eliminar_vehiculo_pregunta))
                .negativeText(R.string.cancelar_mayuscula)
                .positiveText(R.string.continuar_mayuscula)
                .onPositive((dialog1, which) -> {
                    // The id is read when the user confirms, not when the dialog opens, so it
                    // comes from whatever row sits at that index at that moment.
                    avId = mVehiclesList.get(position).getAvId();

                    mRepositoryVehicle.deleteVehicle(avId, new ApiRestHelper.GeneralCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                            refreshVehicles();

                        }

                        @Override
                        public void onFailure(String message) {
                            // Unlike success, a failure does not refresh the list.
                            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                        }
                    });
                })
                .build();
        dialog.show();
    }

    /**
     * Reloads only when the connection is reported as up; false does nothing.
     */
    public void onConnection(Boolean connected) {
        if (connected)
            getVehicles();
    }

    @Override
    public void onEventEdit(int position) {
        edit(position);
    }

    @Override
    public void onEventDelete(int position) {
        delete(position);
    }
}
