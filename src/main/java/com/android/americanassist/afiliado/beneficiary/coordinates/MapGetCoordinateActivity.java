/*
 * Lets the user pick a home location on a Google map and returns it to the calling activity as a
 * result. If the intent carries "latitud_hogar" and "longitud_hogar", those coordinates place the
 * first marker once the map is ready. Otherwise, after the permission and location-settings
 * checks, it requests fused location updates and uses only the first fix. Tapping the map or the
 * my-location button moves the single marker and reverse-geocodes its address, and the accept
 * button returns that address and position. mLatitude and mLongitude both at zero mean "no
 * location yet", and a connectivity receiver shows or hides a status banner.
 */
package com.android.americanassist.afiliado.beneficiary.coordinates;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Activity donde se encuentran las funcionalidades para el cargue de las coordenadas
 * mediante el mapa.
 */
public class MapGetCoordinateActivity extends BaseActivity implements OnMapReadyCallback,
        View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Updates are asked for every 2 seconds but may arrive as often as every 1 second; only the
     * first usable fix is kept.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 2000;
    /**
     * One code serves both the permission request and the location-settings resolution dialog, so
     * onRequestPermissionsResult and onActivityResult both test it.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    /**
     * Built with enableAutoManage, so the client connects and disconnects with this activity's
     * lifecycle, and connection failures go to onConnectionFailed.
     */
    public GoogleApiClient mGoogleApiClient;

    private FusedLocationProviderClient mFusedLocationClient;
    private GoogleMap mGoogleMap;

    /**
     * Set only after connectivity is lost, so the "connected" banner appears when a connection
     * returns after an outage, not on the first broadcast after registering.
     */
    private boolean isWaitingForConnection;

    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    private Location mCurrentLocation;
    /**
     * mLatitude and mLongitude hold the marker position; both at 0 is treated as "nothing chosen
     * yet" by the location callback and by seeMap.
     */
    private double mLatitude;
    private double mLongitude;
    private LocationCallback mLocationCallback;
    private Marker mMarker;
    /**
     * Stays null when geocoding throws or finds no address, and is returned to the caller as it
     * is.
     */
    private String mDirectionHome;


    @BindView(R.id.mapview_map)
    MapView mMapMapview;
    @BindView(R.id.textViewStateConnectWireless)
    TextView mStateConnectWirelessTextView;

    /**
     * Position returned by savedLocation; a new Location starts at latitude 0 and longitude 0, so
     * those are returned if accept is tapped before any marker is drawn.
     */
    private Location locationMarkerHome = new Location("");

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds views, and views must be bound before
        // initialWidget uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_get_coordinate);
        ButterKnife.bind(this);
        initialWidget(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so connectivity changes are
        // handled only while the screen is in the foreground.
        registerReceiver(mConfirmReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // MapView needs each lifecycle event forwarded by hand to keep the map running and release
        // it.
        mMapMapview.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapMapview.onDestroy();
        // The callback exists only when no coordinates came in the intent, so updates are removed
        // only when they may have been requested.
        if (mLocationCallback != null) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapMapview.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is swallowed.
            unregisterReceiver(mConfirmReceiver);
        } catch (IllegalArgumentException iae) {
            // El receptor no estaba registrado
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(context), false, context));
    }

    BroadcastReceiver mConfirmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connection present: the "connected" banner is shown only after an earlier loss.
            // Connection absent: the flag is raised and the failure banner is shown.
            if (intent.getAction() != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (ConfigUtils.checkConnection(context)) {
                    if (isWaitingForConnection) {
                        isWaitingForConnection = false;
                        onConnectionReset();
                    }
                } else {
                    isWaitingForConnection = true;
                    onConnectionFailure();
                }
            }
        }
    };

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map exists only from here on; earlier seeMap calls return at once, so this call
        // draws the marker for coordinates that arrived before the map was ready.
        mGoogleMap = googleMap;
        seeMap();
        setListener();
    }

    @Override
    public void onConnectionReset() {
        super.onConnectionReset();
        mStateConnectWirelessTextView.setVisibility(View.VISIBLE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
        mStateConnectWirelessTextView.setText(R.string.internet_conectado);
        slideDown(mStateConnectWirelessTextView);
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        mStateConnectWirelessTextView.setVisibility(View.GONE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
        mStateConnectWirelessTextView.setText(R.string.verifique_la_conexion_a_internet);
        slideUp(mStateConnectWirelessTextView);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only fine location is requested, so only the first grant result is checked.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Once permission is granted, updates start and seeMap runs again to turn on the
            // my-location layer that it skipped before.
            startLocationUpdates();
            seeMap();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings resolution dialog returns here with the same request code; RESULT_OK means
        // the user turned on the needed location settings, so the update request is retried.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Keeps at most one marker: the old one is removed before the new one is added, and the chosen
     * point becomes the position returned on accept.
     */
    private void drawMarker(LatLng place) {
        if (mMarker != null) {
            mMarker.remove();
            mMarker = null;
        }

        locationMarkerHome.setLatitude(place.latitude);
        locationMarkerHome.setLongitude(place.longitude);

        // Cleared first, so a failed lookup leaves null rather than the previous point's address.
        mDirectionHome = null;
        try {
            // The Geocoder lookup runs synchronously on this thread and asks for at most one
            // result; only its first address line is kept.
            List<Address> address = new Geocoder(this, Locale.getDefault()).
                    getFromLocation(locationMarkerHome.getLatitude(), locationMarkerHome.getLongitude(), 1);

            if (address != null && !address.isEmpty()) {
                mDirectionHome = address.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.home_point));
        markerOptions.position(place);
        mMarker = mGoogleMap.addMarker(markerOptions);
        // These fields become nonzero, so later location fixes no longer replace the user's
        // choice.
        mLatitude = place.latitude;
        mLongitude = place.longitude;
        // Zoom 15 centers the camera closely on the new marker.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
    }

    private void validatePermissions() {
        // Permission already held: settings are checked and updates start. Otherwise the user is
        // asked, and onRequestPermissionsResult continues.
        if (checkPermissions()) {
            startLocationUpdates();
        } else {
            requestPermissions();
        }
    }

    @SuppressLint("MissingPermission")
    private void initialWidget(Bundle savedInstanceState) {
        mMapMapview = findViewById(R.id.mapview_map);
        mStateConnectWirelessTextView = findViewById(R.id.textViewStateConnectWireless);

        mMapMapview.onCreate(savedInstanceState);
        // onMapReady is delivered later, so map work cannot happen until then.
        if (mGoogleMap == null) {
            mMapMapview.getMapAsync(this);
        }

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addApi(LocationServices.API)
                .build();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Both extras must pass ConfigUtils.validateString; Double.parseDouble then throws
        // NumberFormatException if either value is not numeric.
        if (ConfigUtils.validateString(getIntent().getStringExtra("longitud_hogar")) &&
                ConfigUtils.validateString(getIntent().getStringExtra("latitud_hogar"))) {
            // With coordinates from the intent, no location updates are requested; the marker is
            // drawn when onMapReady calls seeMap.
            mLongitude = Double.parseDouble(getIntent().getStringExtra("longitud_hogar"));
            mLatitude = Double.parseDouble(getIntent().getStringExtra("latitud_hogar"));
        } else {
            /* Se crea un callback para la actualización de ubicación.*/
            createLocationCallback();
            /* Se crea el request de ubicación. */
            createLocationRequest();
            /* Se construye la solicitud de configuración de ubicación. */
            buildLocationSettingsRequest();
            /* Se validan los permisos */
            validatePermissions();
        }
    }

    /**
     * @param view {@link View} A la que se hace referencia.
     */
    @OnClick({R.id.buttonAccept})
    public void savedLocation(View view) {
        // Returns the address (possibly null) and the marker's latitude and longitude as doubles
        // with RESULT_OK, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("direccion_casa", mDirectionHome);
        intent.putExtra("latitud_casa", locationMarkerHome.getLatitude());
        intent.putExtra("longitud_casa", locationMarkerHome.getLongitude());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                // Acts only while both coordinates are still zero, so the first fix places the
                // marker and stops the updates.
                if (mCurrentLocation != null && mLongitude == 0 && mLatitude == 0) {
                    mLatitude = mCurrentLocation.getLatitude();
                    mLongitude = mCurrentLocation.getLongitude();
                    seeMap();
                    stopLocationUpdates();
                }
            }
        };
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // High accuracy is requested so the first fix is as precise as the device allows.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Verifica los permisos para la ubicación
     *
     * @return boolean Devuelve el checkPermission
     */
    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        /* Comienza a verificar la ubicación */
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, (LocationSettingsResponse locationSettingsResponse) -> {
                    // Permission is checked again here because it can change while the settings
                    // check is running; without fine or coarse permission nothing is requested.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The success listener runs on the main thread, so Looper.myLooper() delivers
                    // location results there, where the map can be changed.
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                            Looper.myLooper());
                }).addOnFailureListener(this, (Exception e) -> {
            // Only a resolvable failure shows the system dialog to change settings, and its result
            // returns to onActivityResult; other failures are dropped.
            if (e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(
                            MapGetCoordinateActivity.this, REQUEST_PERMISSIONS_REQUEST_CODE);
                } catch (IntentSender.SendIntentException sie) {
                    sie.printStackTrace();
                }
            }
        });
    }

    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // The settings check covers exactly the accuracy and intervals of mLocationRequest, so
        // createLocationRequest must run first.
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    private void requestPermissions() {
        // True after an earlier denial without "don't ask again". In that case a snackbar explains
        // the need first, and the request is made only when the user taps OK.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
        if (shouldProvideRationale) {
            showSnackbar(view -> ActivityCompat.requestPermissions(MapGetCoordinateActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE));
        } else {
            ActivityCompat.requestPermissions(MapGetCoordinateActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    private void showSnackbar(View.OnClickListener clickListener) {
        // LENGTH_INDEFINITE keeps the explanation visible until the user acts on it.
        Snackbar.make(findViewById(android.R.id.content),
                getString(R.string.permiso_racional),
                Snackbar.LENGTH_INDEFINITE).setAction(
                        getString(android.R.string.ok), clickListener).show();
    }

    /**
     * Muestra el mapa
     */
    public void seeMap() {
        // Called from onMapReady and from the permission and location paths; whichever of them
        // comes last, with the map ready, draws the marker.
        if (mGoogleMap == null) {
            return;
        }
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Without fine or coarse permission it returns here, skipping the my-location layer and
        // also the marker for coordinates passed in the intent.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mGoogleMap.setMyLocationEnabled(true);

        // The my-location button places the marker at the last fix instead of only moving the
        // camera; returning true consumes the click. mCurrentLocation is set only by location
        // updates, so with intent coordinates the button does nothing.
        mGoogleMap.setOnMyLocationButtonClickListener(() -> {
            if (mCurrentLocation != null) {
                drawMarker(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()));
            }
            return true;
        });

        // Both values must be nonzero, so a point with latitude exactly 0, on the equator, is
        // never drawn here.
        if (mLatitude != 0 && mLongitude != 0) {
            drawMarker(new LatLng(mLatitude, mLongitude));
        }
    }

    private void stopLocationUpdates() {
        // Removing updates for this callback stops all further onLocationResult calls.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    private void setListener() {
        // Each map tap moves the single marker to the tapped point and looks up its address.
        mGoogleMap.setOnMapClickListener(this::drawMarker);
    }

}
