/*
 * Shows each beneficiary of the signed-in affiliate as a marker on a Google map and moves the
 * markers as live updates arrive. Startup requests the map asynchronously, reads the country and
 * affiliate id from preferences, subscribes a socket to two channels built from them, and asks the
 * repository for the starting coordinate list. One HashMap from beneficiary id to coordinate is
 * shared by the list load, the socket callbacks and the map-ready callback. The full redraw runs
 * when the map becomes ready, and again when the list arrives if the map already exists. Socket
 * updates replace one marker and refit the camera, and a logout state removes that beneficiary's
 * marker.
 */
package com.android.americanassist.afiliado.beneficiary.coordinates;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.model.BeneficiaryCoordinate;
import com.android.americanassist.afiliado.beneficiary.repository.BeneficiaryRepository;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.socket.client.Manager;
import io.socket.client.Socket;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapsBeneficiariesActivity extends BaseActivity implements OnMapReadyCallback, SocketEvents.NotificationsListener {


    /**
     * Null until onMapReady runs, so the drawing paths either check it or are only reached once it
     * is set.
     */
    private GoogleMap mMap;
    private BeneficiaryRepository mBeneficiaryRepository;
    /**
     * Keyed by idBeneficiary. Each value also holds the Marker currently drawn for it, so a
     * replacement entry must take over the old marker or the old pin can no longer be removed.
     */
    HashMap<String, BeneficiaryCoordinate> mBeneficiaries = new HashMap<>();
    Socket socket;
    SharedPreferences pref;
    private String country;
    private String idAffiliate;
    TextView mStateConnectWirelessTextView;

    /**
     * The order matters: initWidget creates the repository that callFunctionality uses, and
     * initializePreferences must run before loadChannels and callFunctionality because both read
     * country and idAffiliate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_beneficiaries);
        initWidget();
        initializePreferences();
        loadChannels();
        callFunctionality();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored language before any resources are resolved, so
        // map titles and banners use that locale.
        newBase = ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * When connectivity returns, the connected banner is shown and the coordinates are requested
     * again, so the map is rebuilt from fresh server data.
     */
    @Override
    public void onConnectionReset() {
        super.onConnectionReset();
        mStateConnectWirelessTextView.setVisibility(View.VISIBLE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
        mStateConnectWirelessTextView.setText(R.string.internet_conectado);
        slideDown(mStateConnectWirelessTextView);
        callFunctionality();
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        mStateConnectWirelessTextView.setVisibility(View.GONE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
        mStateConnectWirelessTextView.setText(R.string.verifique_la_conexion_a_internet);
        slideUp(mStateConnectWirelessTextView);
    }

    private void initWidget() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mBeneficiaryRepository = new BeneficiaryRepository(this);
        mStateConnectWirelessTextView = (TextView)findViewById(R.id.textViewStateConnectWireless);
    }

    private void initializePreferences() {
        // When the keys are absent, country falls back to "CO" and the affiliate id to "0", and
        // those values still go into the channel names and the coordinate request.
        pref = getSharedPreferences("PamData",MODE_PRIVATE);
        country = pref.getString("country", "CO");
        idAffiliate = pref.getString("idafiliado", "0");
    }

    private void loadChannels() {
        try {
            // Any exception from URI parsing or socket setup is caught below and only logged.
            socket = new Manager(new URI("https://socket.example/")).socket("/");

            // The connect and disconnect handlers do nothing, so connection state is not shown on
            // this screen.
            socket.on(Socket.EVENT_CONNECT, args -> {

            }).on(Socket.EVENT_DISCONNECT, args -> {

            }).on(Socket.EVENT_DISCONNECT, args -> {

            });
            socket.connect();
            SocketEvents socketEvents = new SocketEvents(this);
            // Channel names are filled into templates from environment configuration, using the
            // country plus either the stored beneficiary id or the affiliate id. Both channels
            // share one SocketEvents, which sends parsed payloads back to this activity.
            socket.on(String.format(ConfigUtils.getTypeConfigurationsEnvironment(this, "type_config_beneficiary"), country, pref.getString("idBeneficiary",""))
                    , socketEvents);
            socket.on(String.format(ConfigUtils.getTypeConfigurationsEnvironment(getBaseContext(), "type_coordinates_beneficiary"), country, idAffiliate)
                    , socketEvents);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Draws whatever entries are already loaded. If the list has not arrived yet, this draws
        // nothing and setBeneficiaries redraws once it does.
        mMap = googleMap;
        displayBeneficiaries();
    }

    private void callFunctionality() {
        // The repository result is delivered to setBeneficiaries through the method reference.
        mBeneficiaryRepository.getCoordinatesBeneficiaries(idAffiliate, country,
                this::setBeneficiaries
        );
    }

    @Override
    public void onLocationBeneficiariesUpdate(BeneficiaryCoordinate beneficiaryCoordinate) {
        // Copying the previous marker into the incoming object lets updateLocationBeneficiary
        // remove the old pin before it adds the new one. Both branches then store the new object
        // under the same id.
        BeneficiaryCoordinate known = mBeneficiaries.get(beneficiaryCoordinate.idBeneficiary);
        if (known != null) {
            beneficiaryCoordinate.marker = known.marker;
            mBeneficiaries.put(beneficiaryCoordinate.idBeneficiary, beneficiaryCoordinate);
        } else {
            mBeneficiaries.put(beneficiaryCoordinate.idBeneficiary, beneficiaryCoordinate);
        }
        updateLocationBeneficiary(beneficiaryCoordinate);
    }

    @Override
    public void onUpdateState(String type, String idBeneficiary) {
        // Only the logged-out state type has an effect. The marker leaves the map but the entry
        // stays, so a later location update for the same id draws it again.
        BeneficiaryCoordinate beneficiaryCoordinate = mBeneficiaries.get(idBeneficiary);
        if (type.equalsIgnoreCase(SocketEvents.NotificationsListener.STATE_DISCONNECTED)) {
            if (beneficiaryCoordinate != null) {
                if (beneficiaryCoordinate.marker != null) {
                    beneficiaryCoordinate.marker.remove();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // off() drops every listener before disconnecting, so no socket callback reaches this
        // activity after it is destroyed.
        socket.off();
        socket.disconnect();

    }

    private void updateLocationBeneficiary(BeneficiaryCoordinate beneficiaryCoordinate) {
        // Socket callbacks run off the main thread, so marker changes are posted to the UI thread.
        // The map check happens there, so updates that arrive before the map is ready only update
        // the stored entry.
        runOnUiThread(() -> {
            if (mMap == null) {
                return;
            }
            if (beneficiaryCoordinate.marker != null) {
                beneficiaryCoordinate.marker.remove();
            }
            beneficiaryCoordinate.marker = getMarker(beneficiaryCoordinate);
        });

        // Both posted blocks run in the order they were posted, so the camera fit sees the
        // replaced marker.
        mBeneficiaries.put(beneficiaryCoordinate.idBeneficiary, beneficiaryCoordinate);
        updateCameraIfNecessary();
    }

    private void updateCameraIfNecessary() {
        // Only entries that currently hold a marker add to the bounds. With none, build() throws
        // and updateCamera leaves the camera where it is.
        runOnUiThread(() -> {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Map.Entry<String, BeneficiaryCoordinate> beneficiaryCoordinateEntry : mBeneficiaries.entrySet()) {
                BeneficiaryCoordinate beneficiaryCoordinate = beneficiaryCoordinateEntry.getValue();
                if (beneficiaryCoordinate.marker != null) {
                    builder.include(beneficiaryCoordinate.marker.getPosition());
                }
            }
            updateCamera(builder);
        });
    }

    private Marker getMarker(BeneficiaryCoordinate beneficiaryCoordinate) {
        // Adds a new marker at the entry's latitude and longitude, titled with its name. The
        // caller must already hold a non-null map.
        return mMap.addMarker(new MarkerOptions().position(
                new LatLng(beneficiaryCoordinate.latitude, beneficiaryCoordinate.longitude))
                .title(beneficiaryCoordinate.nombreBeneficiary));
    }

    /**
     * Replaces every entry. If the list has two items with the same id, the later one wins. Old
     * markers are not removed here because displayBeneficiaries clears the whole map before it
     * redraws.
     */
    public void setBeneficiaries(List<BeneficiaryCoordinate> mBeneficiaries) {
        this.mBeneficiaries.clear();
        for (BeneficiaryCoordinate beneficiaryCoordinate : mBeneficiaries) {
            this.mBeneficiaries.put(beneficiaryCoordinate.idBeneficiary, beneficiaryCoordinate);
        }
        if (mMap != null) {
            displayBeneficiaries();
        }
    }

    private void displayBeneficiaries() {
        // clear() removes every marker, so each entry gets a fresh marker below before the bounds
        // are built.
        mMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Map.Entry<String, BeneficiaryCoordinate> beneficiaryCoordinateEntry : mBeneficiaries.entrySet()) {
            String key = beneficiaryCoordinateEntry.getKey();
            BeneficiaryCoordinate beneficiaryCoordinate = beneficiaryCoordinateEntry.getValue();
            beneficiaryCoordinate.marker = getMarker(beneficiaryCoordinate);
            // Putting to a key that is already present does not change the map's structure, so
            // this is allowed while iterating over entrySet.
            mBeneficiaries.put(key, beneficiaryCoordinate);
            builder.include(beneficiaryCoordinate.marker.getPosition());
        }
        updateCamera(builder);
    }

    private void updateCamera(LatLngBounds.Builder builder) {
        try {
            // build() throws IllegalStateException when no point was included, for example with an
            // empty list, and the catch below then leaves the camera unchanged.
            LatLngBounds bounds = builder.build();
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Passing explicit screen width and height lets the bounds update work before the map
            // view is laid out. For a 2000 px tall screen the padding is 360 px on each side.
            int padding = (int) (height * 0.18);
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    protected void updateView(String type, String idBeneficiary) {
        super.updateView(type, idBeneficiary);
        if (type.equalsIgnoreCase(SocketEvents.NotificationsListener.STATE_DISCONNECTED)) {
            BeneficiaryCoordinate beneficiaryCoordinate = mBeneficiaries.get(idBeneficiary);
            if (beneficiaryCoordinate != null) {
                if (beneficiaryCoordinate.marker != null) {
                    beneficiaryCoordinate.marker.remove();
                }
            }

        }
    }
}
