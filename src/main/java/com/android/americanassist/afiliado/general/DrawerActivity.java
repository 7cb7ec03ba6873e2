/*
 * Hosts the signed-in affiliate's main screen: a drawer layout with a custom title bar, a bottom
 * navigation bar and one container where the screens for accounts, plans, families, services,
 * tracking, notifications, configuration and related views are swapped. onCreate inflates the
 * binding and checks whether to open notifications. initializeWidget then builds one instance of
 * each screen, opens the tracking socket and picks the first screen from the launch intent. Each
 * later switch goes through setFragment, which hides the current fragment, shows or adds the new
 * one, records a back stack entry and sets the title; putFragment and changeFragment also check a
 * bottom menu item through paintMain. Back presses map the screen held in the shared fragment
 * field to its parent screen. Connection callbacks from the base class update a status banner and
 * pass the online state to that screen.
 */
package com.android.americanassist.afiliado.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.account.view.AccountsFragment;
import com.android.americanassist.afiliado.assistance.family.ItemFamilyFragment;
import com.android.americanassist.afiliado.assistance.plansgrid.PlanGridFragment;
import com.android.americanassist.afiliado.assistance.request.PlaceAutoCompleteWebservice;
import com.android.americanassist.afiliado.assistance.servicesgrid.view.ItemServiceFragment;
import com.android.americanassist.afiliado.beneficiary.BeneficiaryFragment;
import com.android.americanassist.afiliado.databinding.ActivityDrawerBinding;
import com.android.americanassist.afiliado.detailAssistance.DetailAssistanceFragment;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.services.CoordinatesService;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.history.ServiceHistoryFragment;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.login.model.LoginSession;
import com.android.americanassist.afiliado.notifications.NotificationLayout;
import com.android.americanassist.afiliado.notifications.NotificationsActivity;
import com.android.americanassist.afiliado.payment.internal.ShoppingListFragment;
import com.android.americanassist.afiliado.perfil.ProfileFragment;
import com.android.americanassist.afiliado.tracking.list.TrackingFragment;
import com.android.americanassist.afiliado.user.repository.UserRepository;
import com.android.americanassist.afiliado.vehicle.VehiclesFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * actividad que contiene el menu lateral de vista de la aplicacion
 */
public class DrawerActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, GoogleApiClient.OnConnectionFailedListener, PlaceAutoCompleteWebservice.PlaceWebserviceListener, ApiRestHelper.DrawerCallback {

    /**
     * Static and public, so it can be reached without an activity reference; each onCreate
     * replaces it with the newest inflated layout.
     */
    public static ActivityDrawerBinding bindingDawerActivity;
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de cuentas
     */
    public static String VIEW_ACCOUNTS = "vista_cuentas";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de Planes
     */
    public static String VIEW_PLANS = "vista_planes";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de familias
     */
    public static String VIEW_FAMILIES = "vista_familias";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de Vehiculos
     */
    public static String VIEW_VEHICLE = "vista_vehiculos";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de Seguimiento
     */
    public static String VIEW_TRACKING = "vista_seguimiento";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment Configuraciones
     */
    public static String VIEW_CONFIGURATIONS = "vista_configuraciones";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de Notificaciones
     */
    public static String VIEW_NOTIFICATION = "vista_notificaciones";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de Detalle de Historial
     */
    public static String VIEW_DETAIL_HISTORY = "vista_detalle_historial";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de Historial de Servicios
     */
    public static String VIEW_HISTORY = "vista_historial";
    /**
     * constante de tipo String que almacena el valor del tag para el fragment de Beneficiarios
     */
    public static String VIEW_BENEFICIARY = "vista_beneficiarios";
    /**
     * Tag for the shopping list screen, which is opened at launch when the open_list_shopping
     * extra is true.
     */
    public static String VIEW_SHOPPING = "vista_compras";
    /**
     * Static drawer assigned in initializeWidget; the navigation listener and logoutUser close it.
     */
    static DrawerLayout drawer;
    /**
     * Call icon in the custom title bar; setActionBarCustom binds its click to call().
     */
    public static ImageView mCallImageView;
    /**
     * Title view for the current screen; setFragment and paintMain write it, capitalizing the
     * initial except for the accounts and family screens.
     */
    public static TextView mTitleTextView;
    /**
     * Back icon in the title bar; its click runs onBackPressed, and setFragment hides it for the
     * four bottom-tab screens and shows it for the rest.
     */
    public static ImageView mIconImageView;
    public VehiclesFragment vehiclesFragment;
    /**
     * objeto de clase Fragment que almacena el objeto de clase X para realizar las respectivas acciones
     * segun sea requerido
     */
    public Fragment fragment = null;
    /**
     * Extra title-bar label that only setEventAvailableActionBar makes visible; setFragment hides
     * it again for the four bottom-tab tags.
     */
    public static TextView mEventAvailableTextView;

    //region flow controllers
    ServiceHistoryFragment mServiceHistoryFragment;
    /**
     * Created only when the activity is launched with open_list_shopping set to true; until then
     * it stays null.
     */
    ShoppingListFragment mShoppingFragment;
    AccountsFragment mAccountsFragment;
    /**
     * Static plan grid instance, put back in the container when back is pressed on a plan grid
     * screen.
     */
    public static PlanGridFragment mPlanGridFragment;
    ItemFamilyFragment mItemFamilyFragment;
    VehiclesFragment mVehiclesFragment;
    TrackingFragment mTrackingFragment;
    ItemServiceFragment mItemServiceFragment;
    NotificationLayout mNotificationFragment;
    ProfileFragment mProfileFragment;
    BeneficiaryFragment mBeneficiaryFragment;
    /**
     * Static configuration screen; back from history, profile, vehicles and beneficiaries returns
     * here.
     */
    public static GenericFragment mGenericFragment;
    String fragmentCurrent;
    //endregion
    //region Logic User Session
    SharedPreferences pref;
    /**
     * Stored login session; its access token and user ids build the tracking socket's bearer token
     * and channel, and logout clears stored data only when it is non-null.
     */
    LoginSession mAffiliate;
    SharedPreferences.Editor editor;
    //region tracing
    boolean status;
    BottomNavigationView mBottomNavigationView;
    /**
     * Menu of the bottom bar; paintMain checks items through it by id.
     */
    Menu menuBottomNavigationView;
    /**
     * Banner that reports socket and internet state; the connection callbacks recolor it and fade
     * it in or out.
     */
    TextView mStateConnectWirelessTextView;
    /**
     * Fragment currently shown in the container; setFragment hides it before showing another one,
     * and onBackPressed finishes the activity when it is the accounts screen.
     */
    Fragment currentFragment;
    /**
     * Tag from the latest setFragment call, used both as the fragment tag and as the back stack
     * entry name.
     */
    String mTagGeneric;
    /**
     * Cached support fragment manager; putFragment fetches it if it is still null.
     */
    FragmentManager fragmentManager;
    LinearLayout mlinearLayoutBottom;
    //region gps
    /**
     * cliente que permite brindar los servicios de geolocalizacion para la posible
     * vinculacion del servicio de rastreo y obtencion de coordenadas de la aplicacion
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * Repository used for the logout request.
     */
    UserRepository mUserRepository;
    /**
     * Closes the drawer only while the base class reports internet; offline it shows a toast
     * instead. Returning true marks the item as selected in both cases.
     */
    private NavigationView.OnNavigationItemSelectedListener listener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (CONECTED_TO_INTERNET) {
                drawer.closeDrawers();
            } else {
                Toast.makeText(DrawerActivity.this, getString(R.string.verifique_la_conexion_a_internet), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
    };
    public static final String VIEW_HISTORY_LIST = "view_history_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initializeWidget, since every
        // findViewById there looks inside this layout.
        bindingDawerActivity = ActivityDrawerBinding.inflate(getLayoutInflater());
        View v = bindingDawerActivity.getRoot();
        setContentView(v);
        ConfigUtils.forceLayoutDirection(context, v);
        // validateView runs before initializeWidget, so NotificationsActivity can be started while
        // the drawer screen is still being built beneath it.
        validateView();
        initializeWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes user data on each resume; the method is empty in this class.
        loadUserInformation();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    //region intents
    @Override
    public void onBackPressed() {
        // fragment holds the last screen chosen through the bottom bar, putFragment or a back
        // step. When it is null, back does nothing. Otherwise the chain compares class names
        // without case and shows that screen's parent.
        if (fragment != null) {
            mIconImageView.setVisibility(View.VISIBLE);
            // When the container's top fragment is tagged with the ItemFamilyFragment class name,
            // fragment is switched to the shared family instance so the family branch below
            // handles it.
            if (getSupportFragmentManager().findFragmentById(R.id.container) != null && getSupportFragmentManager().findFragmentById(R.id.container).getTag() != null) {
                if (getSupportFragmentManager().findFragmentById(R.id.container).getTag()
                        .equalsIgnoreCase(ItemFamilyFragment.class.getName()))
                    fragment = mItemFamilyFragment;
            }
            if (fragment.getClass().getName().equalsIgnoreCase(PlanGridFragment.class.getName())) {
                String viewSelected = getString(R.string.planes);
                // A plan grid puts the shared plan grid instance again under the assistance tab.
                putFragment(mPlanGridFragment, VIEW_PLANS, viewSelected, R.id.assistance);
            } else if (fragment.getClass().getName().equalsIgnoreCase(AccountsFragment.class.getName())) {
                // On the accounts screen itself, back closes the activity; from any other state it
                // returns to accounts.
                if (currentFragment == mAccountsFragment) {
                    finish();
                } else {
                    String viewSelected = getString(R.string.cuentas);
                    putFragment(mAccountsFragment, VIEW_ACCOUNTS, viewSelected, R.id.assistance);
                }
            } else if (fragment.getClass().getName().equalsIgnoreCase(ItemFamilyFragment.class.getName())) {
                String viewSelected = getString(R.string.familias);
                putFragment(mItemFamilyFragment, VIEW_FAMILIES, viewSelected, R.id.assistance);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ItemServiceFragment.class.getName())) {
                String title = getString(R.string.servicios);
                // Title comes from the title_families value in PamData when it is non-empty, else
                // the services string; for example, a stored value of "Hogar" returns to the
                // family list titled "Hogar".
                String viewSelected = (pref.getString("title_families", "") != null && !pref.getString("title_families", "").equals("")) ? pref.getString("title_families", "") : title;
                putFragment(mItemFamilyFragment, VIEW_FAMILIES, viewSelected, R.id.assistance);
            } else if (fragment.getClass().getName().equalsIgnoreCase(TrackingFragment.class.getName())) {
                putFragment(mTrackingFragment, VIEW_TRACKING, getString(R.string.servicios_activos), R.id.tracing);
            } else if (fragment.getClass().getName().equalsIgnoreCase(NotificationLayout.class.getName())) {
                putFragment(mNotificationFragment, VIEW_NOTIFICATION, getString(R.string.mis_notificaciones), R.id.notification);
            } else if (fragment.getClass().getName().equalsIgnoreCase(GenericFragment.class.getName())) {
                putFragment(mGenericFragment, VIEW_CONFIGURATIONS, getString(R.string.configuraciones), R.id.main);
            } else if (fragment.getClass().getName().equalsIgnoreCase(DetailAssistanceFragment.class.getName())) {
                // Detail of an assistance goes back to the service history list instead of
                // configuration.
                putFragment(mServiceHistoryFragment, VIEW_HISTORY, getString(R.string.historial_servicios), R.id.main);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ServiceHistoryFragment.class.getName())) {
                putFragment(mGenericFragment, VIEW_CONFIGURATIONS, getString(R.string.configuraciones), R.id.main);
            } else if (fragment.getClass().getName().equalsIgnoreCase(BeneficiaryFragment.class.getName())) {
                putFragment(mGenericFragment, VIEW_CONFIGURATIONS, getString(R.string.configuraciones), R.id.main);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ProfileFragment.class.getName())) {
                putFragment(mGenericFragment, VIEW_CONFIGURATIONS, getString(R.string.configuraciones), R.id.main);
            } else if (fragment.getClass().getName().equalsIgnoreCase(VehiclesFragment.class.getName())) {
                putFragment(mGenericFragment, VIEW_CONFIGURATIONS, getString(R.string.configuraciones), R.id.main);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ServiceHistoryFragment.class.getName())) {
                putFragment(mGenericFragment, VIEW_CONFIGURATIONS, getString(R.string.configuraciones), R.id.main);
            } else if (fragment.getClass().getName().equalsIgnoreCase(BeneficiaryFragment.class.getName())) {
                putFragment(mGenericFragment, VIEW_CONFIGURATIONS, getString(R.string.configuraciones), R.id.main);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ShoppingListFragment.class.getName())) {
                // The shopping list returns to the family list through setFragment directly, so no
                // bottom item is re-checked.
                fragment = mItemFamilyFragment;
                setFragment(fragment, "", VIEW_FAMILIES, getString(R.string.servicios));
            } else {
                // Any other screen falls back to the default back behaviour, which pops the back
                // stack or finishes the activity.
                super.onBackPressed();
            }
        }

    }

    /**
     * @param item elemento del menu de navegacion lateral para permitir la inflacion del objeto de clase X
     * @return objeto de tipo Boolean que almacena el objeto de clase X (VERDADERO o FALSO) para la redireccion
     * respectiva
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Looks the drawer up again by id and closes the start-side panel; returning true marks
        // the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //SocketEvents
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Shows the Google API error text with the numeric error code appended.
        Toast.makeText(this, getString(R.string.error_api_clien_google) + connectionResult.getErrorCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionSocketSuccess() {
        super.onConnectionSocketSuccess();
        // Views are changed inside runOnUiThread so the banner updates on the main thread
        // whichever thread delivers the event; slideDown fades it out over 3000 ms and then hides
        // it.
        runOnUiThread(() -> {
            status = false;
            if (mStateConnectWirelessTextView != null) {
                mStateConnectWirelessTextView.setVisibility(View.VISIBLE);
                mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
                mStateConnectWirelessTextView.setText(R.string.conectado_socket);
                slideDown(mStateConnectWirelessTextView);
            }
        });
    }

    @Override
    public void onConnectionSocketFailure() {
        super.onConnectionSocketFailure();
        // Reacts only while the device is online, so a socket failure while offline leaves the
        // internet banner as it is. The banner is set GONE here and slideUp makes it visible as
        // its fade-in starts.
        if (BaseActivity.CONECTED_TO_INTERNET) {
            runOnUiThread(() -> {
                status = true;
                if (mStateConnectWirelessTextView != null) {
                    mStateConnectWirelessTextView.setVisibility(View.GONE);
                    mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
                    mStateConnectWirelessTextView.setText(getString(R.string.conexion_tiempo_real_inestable));
                    slideUp(mStateConnectWirelessTextView);
                }
            });
        }
    }

    @Override
    public void onConnectionReset() {
        super.onConnectionReset();
        // Internet came back: the banner shows the connected message in the connection color, then
        // fades away.
        if (mStateConnectWirelessTextView != null) {
            mStateConnectWirelessTextView.setVisibility(View.VISIBLE);
            mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
            mStateConnectWirelessTextView.setText(R.string.internet_conectado);
            slideDown(mStateConnectWirelessTextView);
        }
        // The current screen is told it is online even when the banner view is missing.
        changeConnectionStatusToCurrentFragment(true);
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        if (mStateConnectWirelessTextView != null) {
            mStateConnectWirelessTextView.setVisibility(View.GONE);
            mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
            mStateConnectWirelessTextView.setText(R.string.verifique_la_conexion_a_internet);
            slideUp(mStateConnectWirelessTextView);
            // The current screen is told it is offline only inside the banner null check.
            changeConnectionStatusToCurrentFragment(false);
        }
    }

    @Override
    public void logout() {
        // Handles the logout request coming through ApiRestHelper.DrawerCallback.
        logoutUser();
    }

    @Override
    public void stopSpeach() {
        // Handles the stop-speech request by delegating to the base class.
        stopTextToSpeach();
    }

    @Override
    public void changeFragment(Fragment fragment, String mTagGeneric, String tag, String title, Integer positionSelectedItem) {
        // Always shows the fragment. When positionSelectedItem is neither null nor -1, it also
        // checks the assistance tab and rewrites the title: position 2 calls paintMain, while -1
        // or null leaves the bottom bar unchanged.
        setFragment(fragment, mTagGeneric, tag, title);
        if (positionSelectedItem != null && positionSelectedItem != -1)
            paintMain(R.id.assistance, title);
    }

    @Override
    protected void updateViewMessage(String message, String values, String type) {
        // Base handling runs first. Here, payment_costs opens a one-button dialog whose body is
        // the type value and whose button does nothing; payment_costs_pend opens a new tracking
        // screen when its button is pressed. Other messages get only the base handling.
        super.updateViewMessage(message, values, type);
        if (message.equalsIgnoreCase("payment_costs")) {
            new GeneralDialog(context)
                    .dialogType("informativa_una_opcion")
                    .tittle(getResources().getString(R.string.cost_confirmate))
                    .message(type).onDialogOneOption(() -> {
            }).show();
        } else if (message.equalsIgnoreCase("payment_costs_pend")) {
            new GeneralDialog(context)
                    .dialogType("informativa_una_opcion")
                    .tittle(getResources().getString(R.string.cost_to_pay))
                    .message(type).onDialogOneOption(() -> {
                putFragment(new TrackingFragment(), VIEW_TRACKING, getString(R.string.servicios_activos), R.id.tracing);
            }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 0, whatever resultCode, rebuilds the activity, so its views
        // and fragments are created again.
        if (requestCode == 0) {
            recreate();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the stored language before super receives it, so
        // resources for this activity resolve in that locale.
        newBase = ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase);
        super.attachBaseContext(newBase);
    }

    //endregion

    private void initializeWidget() {
        // Must run first: the screen choice below and setFragment use the icon and label views it
        // looks up.
        setActionBarCustom();
        fragment = null;
        fragmentManager = getSupportFragmentManager();
        // The session read here must be non-null, because its access token is read a few lines
        // below without a check.
        mAffiliate = ConfigUtils.getDataLogin(context);
        mStateConnectWirelessTextView = findViewById(R.id.textViewStateConnectWireless);
        mTitleTextView = findViewById(R.id.textViewTitleView);
        drawer = findViewById(R.id.drawer_layout);
        mUserRepository = new UserRepository(context);
        fragmentCurrent = "";
        mServiceHistoryFragment = new ServiceHistoryFragment();
        mAccountsFragment = new AccountsFragment();
        mPlanGridFragment = new PlanGridFragment();
        mItemFamilyFragment = new ItemFamilyFragment();
        mVehiclesFragment = new VehiclesFragment();
        mTrackingFragment = new TrackingFragment();
        // Tracking reads this activity and the bearer token from static fields, so they are set
        // before any tracking screen is shown.
        TrackingFragment.mActivity = this;
        TrackingFragment.TOCKENACCES = "Bearer " + mAffiliate.getAccess();
        if (mAffiliate.getUser() != null) {
            // Channel name example: a first client id of 12 and an affiliate key of A7 give
            // CLIENT-12-AFFILIATE-A7. It needs a user with at least one client id.
            mTrackingFragment.conectedSocketForDrawer(String.format("CLIENT-%s-AFFILIATE-%s", mAffiliate.getUser().getCltId().get(0).toString(), mAffiliate.getUser().getAffKey()));
        }
        mGenericFragment = new GenericFragment();
        mItemServiceFragment = new ItemServiceFragment();
        mProfileFragment = new ProfileFragment();
        mBeneficiaryFragment = new BeneficiaryFragment();
        mNotificationFragment = new NotificationLayout();
        mBottomNavigationView = findViewById(R.id.bottom_navigation);
        menuBottomNavigationView = mBottomNavigationView.getMenu();
        // Each of the four tabs stores its shared instance in fragment and shows it with
        // setFragment; returning true selects the item, and an unknown id returns false so the
        // selection does not change.
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            mIconImageView.setVisibility(View.GONE);
            switch (item.getItemId()) {
                case R.id.assistance:
                    fragment = mAccountsFragment;
                    setFragment(fragment, "", VIEW_ACCOUNTS, getString(R.string.cuentas));
                    mIconImageView.setVisibility(View.GONE);
                    return true;
                case R.id.main:
                    fragment = mGenericFragment;
                    setFragment(fragment, "", VIEW_CONFIGURATIONS, getString(R.string.configuraciones));
                    return true;
                case R.id.notification:
                    fragment = mNotificationFragment;
                    setFragment(fragment, "", VIEW_NOTIFICATION, getString(R.string.mis_notificaciones));
                    return true;
                case R.id.tracing:
                    fragment = mTrackingFragment;
                    setFragment(fragment, "", VIEW_TRACKING, getString(R.string.servicios_activos));
                    return true;

            }
            return false;
        });
        pref = getSharedPreferences("PamData", Context.MODE_PRIVATE);
        editor = pref.edit();
        // enableAutoManage ties the location client to this activity's lifecycle; connection
        // failures are delivered to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addApi(LocationServices.API)
                .build();


        // Start screen: any non-null abrir extra opens a new tracking screen; otherwise a true
        // open_list_shopping opens the shopping list; otherwise accounts is shown.
        String launch = getIntent().getStringExtra("abrir");
        boolean intentState = getIntent().getBooleanExtra("open_list_shopping", false);
        if (launch != null) {
            putFragment(new TrackingFragment(), DrawerActivity.VIEW_TRACKING, getString(R.string.servicios_activos), R.id.tracing);
        } else if (intentState) {
            fragment = mShoppingFragment = new ShoppingListFragment();
            String title = getString(R.string.lista_de_compras);
            String mTag = VIEW_SHOPPING;
            if (fragment != null) {
                setFragment(fragment, "", mTag, title);
                currentFragment = fragment;
            }
        } else {
            fragment = mAccountsFragment;
            String title = getString(R.string.cuentas);
            String mTag = VIEW_ACCOUNTS;
            mTitleTextView.setText(ConfigUtils.putCapitalInitial(title));
            mIconImageView.setVisibility(View.GONE);
            // Accounts is added here directly rather than through setFragment, so it gets its own
            // back stack entry and becomes currentFragment without being hidden or detached.
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            if (!fragment.isAdded())
                mFragmentTransaction.add(R.id.container, fragment, mTag);
            currentFragment = fragment;
            mFragmentTransaction.addToBackStack(VIEW_ACCOUNTS);
            mFragmentTransaction.commit();
        }
        // The base class refresh action opens a new tracking screen on the tracking tab.
        setOnClickRefresh(() -> putFragment(new TrackingFragment(), VIEW_TRACKING, getString(R.string.servicios_activos), R.id.tracing));
    }

    /**
     * Chooses the receiver by the class name of fragment. Most types notify the activity's shared
     * instance, but tracking, notification and configuration notify the fragment object itself, so
     * a TrackingFragment created by putFragment still gets the update.
     */
    private void changeConnectionStatusToCurrentFragment(Boolean status) {
        if (fragment != null) {
            if (fragment.getClass().getName().equalsIgnoreCase(AccountsFragment.class.getName())) {
                mAccountsFragment.onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ItemFamilyFragment.class.getName())) {
                mItemFamilyFragment.onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(PlanGridFragment.class.getName())) {
                mPlanGridFragment.onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ItemServiceFragment.class.getName())) {
                mItemServiceFragment.onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(TrackingFragment.class.getName())) {
                ((TrackingFragment) fragment).onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ProfileFragment.class.getName())) {
                mProfileFragment.onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(NotificationLayout.class.getName())) {
                ((NotificationLayout) fragment).onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(GenericFragment.class.getName())) {
                ((GenericFragment) fragment).onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ServiceHistoryFragment.class.getName())) {
                mServiceHistoryFragment.onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(VehiclesFragment.class.getName())) {
                mVehiclesFragment.onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(BeneficiaryFragment.class.getName())) {
                mBeneficiaryFragment.onConnection(status);
            } else if (fragment.getClass().getName().equalsIgnoreCase(ShoppingListFragment.class.getName())) {
                mShoppingFragment.onConnection(status);
            }
        }
    }

    /**
     * muestra el fragment indicado y marca el elemento correspondiente del menu inferior
     */
    public void putFragment(Fragment fragment, String mTag, String title, int itemId) {
        // Sets the shared fragment before setFragment, so back handling and connection updates
        // target the new screen; paintMain then checks the tab matching itemId.
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        this.fragment = fragment;
        setFragment(fragment, "", mTag, title);
        paintMain(itemId, title);
    }

    private void paintMain(int itemId, String title) {
        // itemId must be an id in the bottom menu, since findItem's result is used without a
        // check. The accounts title is used as given; other titles get a capital initial.
        menuBottomNavigationView.findItem(itemId).setChecked(true);
        if (fragment != null && fragment instanceof AccountsFragment) {
            mTitleTextView.setText(title);
        } else {
            mTitleTextView.setText(ConfigUtils.putCapitalInitial(title));
        }
    }

    /**
     * Removes the screen in the shared fragment field from the manager and shows the given title
     * with a capital initial.
     */
    private void setFragmentName(String title) {
        fragmentManager.beginTransaction().remove(fragment).commit();
        mTitleTextView.setText(ConfigUtils.putCapitalInitial(title));
    }

    @Override
    public void onPlaceSelected(LatLng mLatLngPlace) {


    }

    /**
     * muestra en el elemento de notificaciones del menu inferior el numero de notificaciones sin leer
     */
    @Override
    public void showNotificationIcon() {
        // mCount from the base class is parsed only when it is all digits: "3" shows a badge of 3,
        // while "", null-like text or "abc" give 0 and hide the badge. A digit string above the
        // int range would make parseInt throw.
        int unread = mCount.matches("\\d+") ? Integer.parseInt(mCount) : 0;
        BadgeDrawable badge = mBottomNavigationView.getOrCreateBadge(R.id.notification);
        badge.setNumber(unread);
        badge.setVisible(unread > 0);
    }

    @Override
    public void hideNotificationIcon() {
        // Removes the badge object entirely instead of only hiding it.
        mBottomNavigationView.removeBadge(R.id.notification);
    }

    public void hideItemSelected() {
    }

    public void loadUserInformation() {
    }

    /**
     * inicializacion del layout personalizado para el menu lateral
     */
    private void setActionBarCustom() {
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen and system bar bounds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mTitleTextView = findViewById(R.id.textViewTitleView);
        mIconImageView = findViewById(R.id.imageViewIcon);
        mCallImageView = findViewById(R.id.imageViewCall);
        mEventAvailableTextView = findViewById(R.id.textViewEventAvailable);
        // The back icon reuses onBackPressed, so it follows the same parent-screen mapping as the
        // hardware back key.
        mIconImageView.setOnClickListener(view -> onBackPressed());
        mCallImageView.setOnClickListener(view -> call());

    }

    /**
     * validacion para la permision de la respectiva vista de las notificaciones antes de hacer dicha accion.
     */
    private void validateView() {
        // Opens NotificationsActivity only when the launch intent carries nuevaNotificacion set to
        // true; the extra being present with false does nothing.
        if (getIntent() != null && getIntent().hasExtra("nuevaNotificacion")) {
            if (getIntent().getBooleanExtra("nuevaNotificacion", false))
                startActivity(new Intent(this, NotificationsActivity.class));
        }
    }

    /**
     * @param view objeto de clase View que recibe la vista de la vista del layout seleccionada segun sea el caso.
     */
    @Override
    public void slideDown(View view) {
        super.slideDown(view);
        // After the base animation, fades the view out over 3000 ms and sets it GONE when the
        // animation ends.
        YoYo.with(Techniques.FadeOut).duration(3000).onEnd(animator -> view.setVisibility(View.GONE)).playOn(view);
    }

    /**
     * @param view objeto de clase View que recibe la vista de la vista del layout seleccionada segun sea el caso.
     */
    @Override
    public void slideUp(View view) {
        super.slideUp(view);
        // Makes the view visible as soon as the 700 ms fade-in starts, undoing an earlier GONE.
        YoYo.with(Techniques.FadeIn).duration(700).onStart(animator -> view.setVisibility(View.VISIBLE)).playOn(view);
    }

    //region logout
    private void logoutUser() {
        // The drawer is closed before the request; the two strings are the messages passed for a
        // retry and for an expired session.
        drawer.closeDrawers();
        mUserRepository.logout(getString(R.string.intentalo_de_nuevo), getString(R.string.su_sesion_caduco), new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String message) {
                // Stored affiliate data is cleared only when a session was loaded; the clear()
                // applied last empties the whole PamData file, including user_active.
                if (mAffiliate != null) {
                    //Delete values for account
                    ConfigUtils.removeAffiliate(context);
                    pref.edit().remove("PamData").apply();
                    pref.edit().putString("user_active", "No").apply();
                    pref.edit().clear().apply();
                }
                Context baseContext = getBaseContext();
                Intent intent = new Intent(baseContext, LoginActivity.class);
                // Stops the coordinates service, opens login and finishes; cleanUtilities still
                // runs after finish(), since finish() does not end the current method.
                stopService(new Intent(DrawerActivity.this, CoordinatesService.class));
                startActivity(intent);
                finish();
                cleanUtilities(context);
            }

            @Override
            public void onFailure(String error) {
                // On failure the session and the screen stay as they were, and only the error text
                // is shown.
                Toast.makeText(DrawerActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    //endregion

    public void setFragment(Fragment fragment, String stackName, String mTag, String title) {
        // The four bottom-tab tags hide the back icon and the event label; every other tag shows
        // the back icon and leaves the label as it is.
        mTagGeneric = mTag;

        if (mTagGeneric.equalsIgnoreCase(VIEW_ACCOUNTS)) {
            mIconImageView.setVisibility(View.GONE);
            mEventAvailableTextView.setVisibility(View.GONE);
        } else if (mTagGeneric.equalsIgnoreCase(VIEW_NOTIFICATION)) {
            mIconImageView.setVisibility(View.GONE);
            mEventAvailableTextView.setVisibility(View.GONE);
        } else if (mTagGeneric.equalsIgnoreCase(VIEW_CONFIGURATIONS)) {
            mIconImageView.setVisibility(View.GONE);
            mEventAvailableTextView.setVisibility(View.GONE);
        } else if (mTag.equalsIgnoreCase(VIEW_TRACKING)) {
            mIconImageView.setVisibility(View.GONE);
            mEventAvailableTextView.setVisibility(View.GONE);
        }else {
            mIconImageView.setVisibility(View.VISIBLE);
        }

        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        // A different fragment that is already added is hidden-shown-detached, then reattached
        // below to rebuild its view. One not yet added is added, hiding the current one if there
        // is one. With nothing current, it is added and then detached and reattached. Each of
        // these paths records a back stack entry named by the tag.
        if (currentFragment != fragment) {
            if (fragment.isAdded()) {
                mFragmentTransaction.
                        hide(currentFragment).show(fragment).
                        detach(fragment);
            } else {
                if (currentFragment != null) {
                    mFragmentTransaction.hide(currentFragment).add(R.id.container, fragment, mTagGeneric);
                } else {
                    mFragmentTransaction.add(R.id.container, fragment, mTagGeneric);
                    mFragmentTransaction.detach(fragment).attach(fragment);
                }
            }
            currentFragment = fragment;
            mFragmentTransaction.addToBackStack(mTagGeneric);
            mFragmentTransaction.commit();
        } else if (fragment.isAdded()) {
            mFragmentTransaction.
                    hide(currentFragment).
                    show(fragment).detach(fragment);
            mFragmentTransaction.addToBackStack(mTagGeneric);
            mFragmentTransaction.commit();
        }
        if (fragment.isAdded()) {
            // AndroidX builds the fragment's view again only when it is attached in a later transaction than its detach
            fragmentManager.beginTransaction().attach(fragment).commit();
        }
        // Family screens keep the title as given; every other screen gets a capital initial
        // through putCapitalInitial.
        if (fragment != null && fragment instanceof ItemFamilyFragment) {
            mTitleTextView.setText(title);
        } else {
            mTitleTextView.setText(ConfigUtils.putCapitalInitial(title));
        }
    }

    public void setEventAvailableActionBar(String title) {
        // An empty title leaves the label as it was; a non-empty one shows it with that text.
        if (!title.equals("")) {
            mEventAvailableTextView.setVisibility(View.VISIBLE);
            mEventAvailableTextView.setText(title);
        }
    }

    private void cleanUtilities(Context context) {
        // Resets the stored display options to 0 and the stored strings to null, so the next login
        // starts without the previous user's settings.
        ConfigUtils.setDisplayButtonAccident(context, 0);
        ConfigUtils.setDisplayAddVehicle(context, 0);
        ConfigUtils.setActiveDistanceMatrixApiKey(context, null);
        ConfigUtils.setDisplayItemBeneficiaries(context, 0);
        ConfigUtils.setDisplayItemVehicles(context, 0);
        ConfigUtils.setDisplayShoppingList(context, 0);
        ConfigUtils.setDisplayItemProfile(context, 0);
        ConfigUtils.setDisplayOpenFQR(context, 0);
        ConfigUtils.setDisplayUrlFQR(context, null);
        ConfigUtils.setEntityOne(context, null);
        ConfigUtils.setEntityTwo(context, null);
        ConfigUtils.setDisplayNameUser(context, null);
        ConfigUtils.setDisplayLastNameUser(context, null);
        ConfigUtils.setDisplayPhotoUser(context, null);
        ConfigUtils.setDisplaySkipVehicle(context, 0);
    }

    public void refreshClick(View view) {
        // Public with a View parameter, the signature an XML onClick handler needs; it asks the
        // base class to reconnect the socket.
        connectSocket();
    }

    public void validateHidingByBeneficiary(){
    }
}
