package com.android.americanassist.afiliado.general;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository;
import com.android.americanassist.afiliado.call.GetPhonesAndAccountsResponse;
import com.android.americanassist.afiliado.call.GetPhonesResponse;
import com.android.americanassist.afiliado.configurationapp.ApplicationConfigurationRepository;
import com.android.americanassist.afiliado.configurationapp.model.ResponseValidateUpdate;
import com.android.americanassist.afiliado.dialogs.CallDialog;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.general.server.PermissionsActivity;
import com.android.americanassist.afiliado.dialogs.UpdateDialog;
import com.android.americanassist.afiliado.general.repository.AppRepository;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.server.GPSTracker;
import com.android.americanassist.afiliado.general.services.CoordinatesService;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.notifications.NotificationsActivity;
import com.android.americanassist.afiliado.notifications.repository.NotificationsRepository;
import com.android.americanassist.afiliado.quiz.EncuestaActivity;
import com.android.americanassist.afiliado.tracking.map.TrackingMapActivity;
import com.android.americanassist.afiliado.user.repository.UserStatusRepository;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is used to do several operations that are used in several
 * activities at the same time, such as: Sockets, repositories, etc.
 */
public abstract class BaseActivity extends PermissionsActivity {

    public static final String INTENT_ACTION = "message";
    public static boolean CONECTED_TO_SOCKET = false;
    public static boolean CONECTED_TO_INTERNET = false;
    public static TextToSpeech mTextToSpeech;
    public static String NOTIFICATIONS_AUDIO = "notifications_audio_status";
    SharedPreferences pref;
    //It is the channel from which messages are received through sockets.
    private String evento = "";
    public Activity mActivity = null;
    Context context = BaseActivity.this;
    public AppRepository mAppRepository;
    public AssistanceRepository mAssistanceRepository;
    String mCountry, idAfiliado, clave, idcuenta;
    String mLatitude, mLongitude;
    GPSTracker mGpsTracker;
    String mCount = "";
    NotificationsRepository mNotificationsRepository;
    String dataSendMapTracking = "";
    /**
     * This variable is only for section logic "Arrribó Proveedor".
     */
    public boolean displayNotifications = true;
    public String show_map_tracking = "";
    public ApiRestHelper.TrackingRefreshCallback mRefreshTrackingCallback;
    public int menuR = R.menu.drawer;
    /**
     * This variable is shown as a sign
     */
    Snackbar mSnackbar;

    /**
     * The icons that are still loaded are displayed on this menu, for example: the notifications bell.
     */
    private Menu menu;
    private boolean isWaitingForConnection;

    {
        try {
            //The socket is initialized here (for global use).
            mSocket = new Manager(new URI("https://socket.example/")).socket("/");
        } catch (URISyntaxException e) {
        }
    }

    private Socket mSocket;

    /**
     * This listener is used to validate if the responses from the socket channel exist or are new. If you receive a new response, it is displayed in the notification
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(() -> {
                try {
                    JSONObject data = new JSONObject((String) args[0]);
                    String mData = data.toString();
                    Log.e("Debug", "BaseActivity channel: " + mData);
                    if (mActivity == null) {

                        updateView(data.getString("tipo_msj"), data.getString("idbeneficiario"));
                        updateViewMessage(data.getString("tipo_msj"), data.getString("idbeneficiario"), data.getString("message"));

                        if (data.optString("num_notificaciones") != null && !data.optString("num_notificaciones").isEmpty()) {
                            mCount = data.optString("num_notificaciones");
                            fillNumberNotifications();
                        }

                        String tipo_msj = data.getString("tipo_msj");
                        String idasistencia = data.getString("idasistencia");
                        String mensaje = data.getString("message");

                        //Verify that the value exists in shared preferences where the users want to read the messages.
                        if (pref.getBoolean(NOTIFICATIONS_AUDIO, false)) {
                            mTextToSpeech.speak(mensaje, TextToSpeech.QUEUE_FLUSH, null);
                        }

                        if (tipo_msj.equalsIgnoreCase("conf_llegada_proveedor")) {
                            ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
                            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

                            if (taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase(TrackingMapActivity.class.getCanonicalName())) {
                                JSONArray jsonArray = new JSONArray();
                                JSONObject jsonObj = new JSONObject();
                                jsonObj.put("type_notification", "arrival_assistance");
                                jsonObj.put("message", mensaje);
                                jsonObj.put("assistance_id", idasistencia);
                                jsonArray.put(jsonObj);

                                dataSendMapTracking = jsonArray.toString();

                                LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(new Intent("type_notification"));
                            } else {
                                //It is used to show the pop-up with three options.
                                displayDialogThreeOptions("", getResources().getString(R.string.confirmar_arribo), mensaje, idasistencia, "informativa_tres_opciones", "conf_llegada_proveedor");
                            }
                        } else if (tipo_msj.equalsIgnoreCase("excedente_costo_asistencia_etapa2")) {
                            //It is used to show the pop-up with three options.
                            displayDialogThreeOptions("serviceStageIdCode", getResources().getString(R.string.excedente_costos_dos), mensaje, idasistencia, "excedente", "excedente_costo_asistencia_etapa2");
                        } else if (tipo_msj.equalsIgnoreCase("excedente_costo_asistencia_etapa1")) {
                            //It is used to show the pop-up with three options.
                            displayDialogThreeOptions("serviceStageIdCode", getResources().getString(R.string.excedente_costos_dos), mensaje, idasistencia, "excedente", "excedente_costo_asistencia_etapa1");
                        } else if (tipo_msj.equalsIgnoreCase("excedente_costo_maniobras")) {
                            //It is used to show the pop-up with three options.
                            displayDialogThreeOptions("serviceStageIdCode", getResources().getString(R.string.excedente_costos_dos), mensaje, idasistencia, "excedente", "excedente_costo_maniobras");
                        } else if (tipo_msj.equalsIgnoreCase("excedente_conexion_soaang")) {
                            //It is used to show the pop-up with three options.
                            displayDialogThreeOptions("serviceStageIdCode", getResources().getString(R.string.excedente_costos_dos), mensaje, idasistencia, "excedente", "excedente_conexion_soaang");
                        } else if (tipo_msj.equalsIgnoreCase("reasig_prov")) {
                            //it is used to display the notification when the provider reassigned.
                            displayToast(mensaje);
                        } else if (tipo_msj.equalsIgnoreCase("beneficiario_informativa")) {
                            displayToast(mensaje);
                        } else if (tipo_msj.equalsIgnoreCase("cancelar")) {
                            displayToast(mensaje);
                        } else if (tipo_msj.equalsIgnoreCase("sesion_caducada")) {
                            stopService(new Intent(getBaseContext(), CoordinatesService.class));
                            // Se elimina el usuario de las preferencias compartidas
                            pref.edit().remove("usuario").apply();
                            //Se elimina todo para dejar todo en blanco y asi cuando vuelva a ingresar al aplicativo no tendra nada
                            pref.edit().clear().apply();
                            //Por ultimo se crea de nuevo el usuario active  No por que no hay nada previo. de esta forma si la persona vuelve a ingresar al aplicativo ya sabemos que tiene el estado no
                            pref.edit().putString("user_active", "No").apply();
                            //Y lo mandamos a la pantalla inicial del aplicativo
                            Intent mIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else if (tipo_msj.equalsIgnoreCase("conf_termino_proveedor")) {
                            ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
                            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                            if (taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase(TrackingMapActivity.class.getCanonicalName())) {
                                JSONArray jsonArray = new JSONArray();
                                JSONObject jsonObj = new JSONObject();
                                jsonObj.put("type_notification", "finish_assistance");
                                jsonObj.put("message", mensaje);
                                jsonObj.put("assistance_id", idasistencia);
                                jsonArray.put(jsonObj);
                                dataSendMapTracking = jsonArray.toString();
                                LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(new Intent("type_notification"));
                            } else {
                                //It is used to show the pop-up with three options.
                                displayDialogThreeOptions("", getResources().getString(R.string.confirmar_termino), mensaje, idasistencia, "exito_tres_opciones", "conf_termino_proveedor");
                            }
                        } else if (tipo_msj.equalsIgnoreCase("asig_prov")) {
                            //Aqui se mostrara el pop up para  que la asistencia que se la pueda asig;
                            displayDialogOneOptions(mensaje, "informativa_una_opcion", getResources().getString(R.string.asignacion_del_proveedor), "asig_prov", idasistencia);
                        } else if (tipo_msj.equalsIgnoreCase("asig_prov_pendiente")) {
                            displayToast(mensaje);
                        } else if (tipo_msj.equalsIgnoreCase("serv_sin_cobertura")) {
                            displayDialogThreeOptions("serviceStageIdCode", getResources().getString(R.string.excedente_costos_dos), mensaje, idasistencia, "excedente", "serv_sin_cobertura");
                        } else if (tipo_msj.equalsIgnoreCase(EncuestaActivity.SURVEY_NOTIFICATION)) {
                            displayDialogTwoOptions(getResources().getString(R.string.encuesta), mensaje, idasistencia, "exito_dos_opciones");
                        }
                        // Cuadro Alerta
                        Snackbar.make(findViewById(android.R.id.content), data.getString("message"), Snackbar.LENGTH_LONG).setAction(getString(R.string.ver), view -> {
                            Intent mIntent = new Intent(BaseActivity.this, NotificationsActivity.class);
                            startActivity(mIntent);
                        }).setDuration(10 * 1000).setActionTextColor(getResources().getColor(R.color.white)).show();
                    } else {
                        updateView("", "");
                        MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.blop);
                        mp.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    };
    /**
     * This method is executed when only you are conected.
     */
    BroadcastReceiver mConfirmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                boolean connected;
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    connected = ConfigUtils.checkConnection(BaseActivity.this);
                    if (connected) {
                        isWaitingForConnection = false;
                        onConnectionReset();
                    } else {
                        isWaitingForConnection = true;
                        onConnectionFailure();
                    }
                }
            }
        }
    };

    /**
     * This listener is for detect when the user want to go back to the map tracking activity and refresh the webservices and marker animated in the map.
     */
    BroadcastReceiver mChangesActitiesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onChangesActivities(dataSendMapTracking);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeWidget();
    }

    @Override
    protected void onResume() {
        disconnectSocket();
        connectSocket();
        super.onResume();

        //It is executed every time the user enters an activity where they can only verify the user's status.
        validateStateAffiliate();

        registerReceiver(mConfirmReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        LocalBroadcastManager.getInstance(BaseActivity.this).registerReceiver(mChangesActitiesReceiver, new IntentFilter("type_notification"));

        viewStatusSocketNotifications();
    }

    private void viewStatusSocketNotifications() {
        if (mSocket != null) {
            mSocket.off(Socket.EVENT_CONNECT).off(Socket.EVENT_DISCONNECT);
            mSocket.on(Socket.EVENT_CONNECT, args -> {
                onConnectionSocketSuccess();
                CONECTED_TO_SOCKET = true;
            }).on(Socket.EVENT_DISCONNECT, args -> {
                if (CONECTED_TO_INTERNET) {
                    onConnectionSocketFailure();
                }
                CONECTED_TO_SOCKET = false;
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        disconnectSocket();
        try {
            unregisterReceiver(mConfirmReceiver);
        } catch (IllegalArgumentException e) {
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mChangesActitiesReceiver);
    }

    public void onChangesActivities(String dataSendMapTracking) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(menuR, menu);
        this.menu = menu;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method was used to stop the message when the user enters one activity to another.
     */
    protected void stopTextToSpeach() {
        if (mTextToSpeech.isSpeaking()) {
            mTextToSpeech.stop();
        }
    }

    /**
     * When an app is in the background, and their connection changes (the app is still running).
     */
    public void onConnectionReset() {
        CONECTED_TO_INTERNET = true;
    }

    public void onConnectionFailure() {
        CONECTED_TO_INTERNET = false;
    }

    public void onConnectionSocketSuccess() {
        CONECTED_TO_SOCKET = true;
    }

    public void onConnectionSocketFailure() {
        CONECTED_TO_SOCKET = false;
    }

    /**
     * Animation used when the background jump management option appears.
     */
    public void slideDown(final View v) {
        YoYo.with(Techniques.FadeOut)
                .duration(3000)
                .onEnd(animator -> v.setVisibility(View.GONE))
                .playOn(v);
    }

    /**
     * Animation that appears when the background is behind.
     */
    public void slideUp(final View v) {
        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .onStart(animator -> v.setVisibility(View.VISIBLE)).
                playOn(v);
    }

    /**
     * Initialize some data valid for all activities.
     */
    private void initializeWidget() {
        pref = getSharedPreferences("PamData", MODE_PRIVATE);

        mCountry = pref.getString("country", "CO");

        //We read values stored in the user's SharedPreferences
        //ID of the profile
        idAfiliado = pref.getString("idafiliado", "0");
        //ID of the client
        clave = pref.getString("cliente", "1");
        //We get the data that enters in the login activity so it can be used throughout the application
        idcuenta = pref.getString("idcuenta", "1");

        mGpsTracker = new GPSTracker(getBaseContext());
        checkTracker(mGpsTracker);

        if (pref.getBoolean("isBeneficiary", false)) {
            evento = String.format(ConfigUtils.getTypeConfigurationsEnvironment(context, "type_config_beneficiary"), mCountry, pref.getString("idBeneficiary", ""));
        } else {
            evento = String.format("notifications__%s__%s__%s__%s", mCountry, idcuenta, idAfiliado, clave);
        }

        Log.e("Debug", "channel evento: " + evento);

        //This repository object is used to refresh the notifications number throughout the activities.
        mNotificationsRepository = new NotificationsRepository(getBaseContext());
        mAppRepository = new AppRepository(getBaseContext());
        mAssistanceRepository = new AssistanceRepository(getBaseContext());

        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
        }
        mTextToSpeech = new TextToSpeech(getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                // Establecer idioma de preferencia
                mTextToSpeech.setLanguage(Locale.getDefault());
            }
        });
    }

    /**
     * Method that disconect the user in the socket.
     */
    public void disconnectSocket() {
        if (mSocket != null) {
            mSocket.off(evento, onNewMessage);
            if (mSocket.connected()) {
                mSocket.disconnect();
            }
        }
    }

    /**
     * Method that allows you to connect the user to the socket.
     */
    public void connectSocket() {
        if (mSocket != null) {
            if (!mSocket.connected()) {
                try {
                    mSocket.on(evento, onNewMessage);
                    viewStatusSocketNotifications();
                    mSocket.connect();
                    mSocket.emit("connectUser", evento);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * It is used to display a dialog with three options. [Yes, No, Cancel]
     */
    public void displayDialogThreeOptions(String serviceStageIdCod, String title, String message, String idAssistance, String dialogType, String typeNotification) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                new GeneralDialog(this).dialogType(dialogType).tittle(title).message(message).onDialogThreeOption(new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                    @Override
                    public void onPossitive() {
                        //We changed the value of the identifier each time the service is assigned to a provider and one of the options is ACCEPTED
                        show_map_tracking = "show_map_tracking" + idAssistance;
                        checkTheConfirmationWebservice(serviceStageIdCod, idAssistance, "1", typeNotification);
                        if (mRefreshTrackingCallback != null) mRefreshTrackingCallback.onRefresh();
                    }

                    @Override
                    public void onNegative() {
                        if (mRefreshTrackingCallback != null) mRefreshTrackingCallback.onRefresh();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        });
    }

    /**
     * Dialog that is displayed to perform an action whether to agree or to agree with two different options
     */
    public void displayDialogTwoOptions(String title, String message, String idAssistance, String typeDialog) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                new GeneralDialog(this).dialogType(typeDialog).tittle(title).message(message).onDialogTwoOption(new ApiRestHelper.GeneralDialogTwoOptionCallback() {
                    @Override
                    public void onAccept() {
                        if (typeDialog.equalsIgnoreCase("exito_dos_opciones")) {
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putBoolean("encuesta", true);
                            editor.putString("idAsistencia", idAssistance);
                            editor.apply();

                            Intent mIntent = new Intent(getBaseContext(), EncuestaActivity.class);
                            mIntent.putExtra("idAsistencia", idAssistance);
                            startActivity(mIntent);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
    }

    /**
     * Dialog that is displayed to perform an action whether to agree or to agree with two different options
     */
    public void displayDialogTwoOptionsCallback(String title, String message, String typeDialog, ApiRestHelper.GeneralDialogTwoOptionCallback generalCallback) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                new GeneralDialog(this).dialogType(typeDialog).tittle(title).message(message).onDialogTwoOption(generalCallback).show();
            }
        });
    }

    /**
     * Dialog used to accept an option.
     */
    public void displayDialogOneOptions(String message, String dialogType, String title, String type, String idAssistance) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                new GeneralDialog(this).dialogType(dialogType).tittle(title).message(message).onDialogOneOption(() -> {
                    checkTheConfirmationWebservice("", idAssistance, "", type);
                    if (mRefreshTrackingCallback != null) mRefreshTrackingCallback.onRefresh();
                }).show();
            }
        });
    }

    /**
     * The Toast is shown to display the notifications and to the user in the different activities
     */
    public void displayToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Display a sign that we use to perform an action such as a pass.
     */
    public void displaySnackBarWithAction(String message, boolean action, String actionText, int duration, ApiRestHelper.GeneralDialogTwoOptionCallback mCallBack) {
        if (ConfigUtils.validateString(message)) {
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), message, duration);
            if (action && ConfigUtils.validateString(actionText)) {
                mSnackbar.setAction(actionText, view -> {
                    // Hide snackbar
                    mSnackbar.dismiss();
                    validateStateAffiliate();
                    mCallBack.onAccept();
                });
            }
            mSnackbar.show();
        }
    }

    /**
     * We displaying a custom Snackbar to displaying in any part of the application and this will show when there is no connectivity.
     * To display this we must do it from the Mother Activity, Map Tracking and Requested the service.
     */
    public void showSnackBarCustomNoConnection() {
        mSnackbar = Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) mSnackbar.getView();
        mSnackbar.getView().getLayoutParams().height = 48;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        //Inflate our custom view/layout
        View snackView = inflater.inflate(R.layout.custom_snackbar, null);
        layout.setPadding(0, 0, 0, 0);

        layout.addView(snackView, 0);

        mSnackbar.show();
    }

    /**
     * Display a sign that we won't use to perform actions.
     */
    public void displaySnackBar(String message, int duration) {
        if (ConfigUtils.validateString(message)) {
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), message, duration);
            mSnackbar.show();
        }
    }

    /**
     * This method allows view specific label for hide snackbar
     */
    public void hideSnackBar() {
        if (mSnackbar != null) {
            if (mSnackbar.isShown()) {
                mSnackbar.dismiss();
            }
        }
    }

    /**
     * It is used to confirm the assistance of the service.
     */
    public void checkTheConfirmationWebservice(String serviceStageIdCode, final String idAssistance, String confirmation, String type) {
        new AssistanceManager(getBaseContext(), type).getWebserviceOfAssistanceInProcess(serviceStageIdCode, idAssistance, pref.getString("country", ""), confirmation, new ApiRestHelper.AssistanceManagerCallback() {
            @Override
            public void onSuccess(String message) {
                if (type.equalsIgnoreCase("conf_termino_proveedor")) {
                    displayDialogTwoOptions(getResources().getString(R.string.encuesta), message, idAssistance, "exito_dos_opciones");
                }
                fillNumberNotifications();
            }

            @Override
            public void onFailure(String message) {
                if (message != null && !message.isEmpty()) {
                    if (type.equalsIgnoreCase("conf_termino_proveedor")) {
                        displayDialogTwoOptionsCallback("", message, "urgente_dos_opciones", new ApiRestHelper.GeneralDialogTwoOptionCallback() {
                            @Override
                            public void onAccept() {
                                call();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    fillNumberNotifications();
                } else {
                    Toast.makeText(getBaseContext(), R.string.error_desconocido, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * It is used to get and fill the number of notifications to the user that is logged.
     */
    public void fillNumberNotifications() {
        mNotificationsRepository.getCounterNotifications(pref.getString("cliente", "0"), pref.getString("idBeneficiary", ""), pref.getString("country", null), new ApiRestHelper.NotificationsCountCallback() {
            @Override
            public void onSuccess(String count) {
                mCount = count;
                if (mCount == null) {
                    hideNotificationIcon();
                } else if (!mCount.equalsIgnoreCase("")) {
                    showNotificationIcon();
                } else {
                    hideNotificationIcon();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Method that is executed when the call is made
     */
    public void call() {
        consultWsPhone();
    }

    /**
     * Get AccountPhones.
     */
    private void consultWsPhoneAndAccount() {
        mAppRepository.getPhones(pref.getString("country", ""), pref.getString("idcuenta", "0"), new ApiRestHelper.GetPhonesAndAccountsCallback() {
            @Override
            public void onSuccess(GetPhonesAndAccountsResponse getPhonesResponse) {
                runOnUiThread(() -> displayDialogWithPhonesAndAccounts(getPhonesResponse));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * It is used to get and validate the related data from the numbers.
     */
    private void consultWsPhone() {
        mAppRepository.getOnlyPhones(pref.getString("country", "CO"), pref.getString("idcuenta", "0"), new ApiRestHelper.GetPhonesCallback() {
            @Override
            public void onSuccess(GetPhonesResponse getPhonesResponse) {
                displayDialogWithPhones(getPhonesResponse);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * In this case we are using the element MaterialDialog to show the card with the following phones. The actions related to the phone numbers are inside a RecyclerView.
     */
    private void showDialogCustom(final GetPhonesResponse getPhonesResponse) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(BaseActivity.this).customView(R.layout.custom_service, true).build();
        View view = materialDialog.getCustomView();
        Button btnPagoInterno = view.findViewById(R.id.button_pay_internal);
        TextView txtTitle = view.findViewById(R.id.textViewTitle);
        TextView txMessage = view.findViewById(R.id.textView_message);
        btnPagoInterno.setVisibility(View.GONE);
        txMessage.setVisibility(View.GONE);

        Button btnCallCenter = view.findViewById(R.id.aceptar_costo);
        Button btnCancel = view.findViewById(R.id.cancelar_servicio);

        txtTitle.setText(R.string.contacto_telefonico);
        btnCallCenter.setText(R.string.llamar_call_center);
        btnCancel.setText(R.string.cancelar);

        btnCallCenter.setOnClickListener(v -> {
            Uri celularNumber = Uri.parse("tel:" + getPhonesResponse.numberGeneral);
            Intent intent = new Intent(Intent.ACTION_CALL, celularNumber);
            if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(BaseActivity.this, R.string.no_se_puede_ejecutar_la_accion, Toast.LENGTH_SHORT).show();
            } else {
                startActivity(intent);
            }
        });

        btnCancel.setOnClickListener(v -> materialDialog.dismiss());

        materialDialog.show();
    }

    /**
     * Method used to show dialogs with contact and account numbers.
     *
     * @param phonesAndAccountsResponse Model from API.
     */
    private void displayDialogWithPhonesAndAccounts(final GetPhonesAndAccountsResponse phonesAndAccountsResponse) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                new GeneralDialog(this).dialogType("list").list(phonesAndAccountsResponse.numbersAccountsResponses).tittle(getString(R.string.contacto_telefonico)).message("").cancelable(true).onDialogList((CallDialog.CallListener) BaseActivity.this::requestCallPermissions).onDialogOneOption(() -> {
                    requestCallPermissions(phonesAndAccountsResponse.numberEmergency);
                }).show();
            }
        });
    }

    public void requestCallPermissions(String phoneNumber) {
        if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(BaseActivity.this, R.string.no_se_puede_ejecutar_la_accion, Toast.LENGTH_SHORT).show();
        } else {
            Uri celularNumber = Uri.parse("tel:" + phoneNumber);
            Intent dialIntent = new Intent(Intent.ACTION_CALL, celularNumber);
            startActivity(dialIntent);
        }
    }

    /**
     * We display a dialog from the assistance information.
     *
     * @param getPhonesResponse Contacts model from API.
     */
    private void displayDialogWithPhones(final GetPhonesResponse getPhonesResponse) {
        new CallDialog(this, getPhonesResponse, mPhoneNumber -> {
            askForPermission(Manifest.permission.CALL_PHONE, null, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
                        startActivity(callIntent);
                    } catch (SecurityException s) {
                        s.printStackTrace();
                        Snackbar.make(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), R.string.permiso_mensaje_llamada, Snackbar.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onPermissionDenied() {
                    Snackbar.make(findViewById(android.R.id.content), R.string.permiso_de_llamada_necesario, Snackbar.LENGTH_LONG).show();
                }
            });
        }).show();
    }

    /**
     * Basically these settings are stored in the app used to change the image and/or text that is displayed in the app.
     */
    public void configurationApp(String language, String country, String typeApplication, String application, ApiRestHelper.AppConfigurationCallback mListenerConfigurationResponse) {
        if (language.isEmpty()) {
            return;
        }
        if (country.isEmpty()) {
            return;
        }
        mAppRepository.getConfigurationApp(language, country, typeApplication, application, mListenerConfigurationResponse);
    }

    /**
     * Method that get state user.
     */
    public void validateStateAffiliate() {
        new UserStatusRepository(getBaseContext()).getStateAffiliate(new ApiRestHelper.GetUserStateCallback() {
            @Override
            public void onExpiredSession(String mMessage) {
                Toast.makeText(BaseActivity.this, mMessage, Toast.LENGTH_LONG).show();
                // Se elimina el usuario de las preferencias compartidas
                pref.edit().remove("usuario").apply();
                //Se elimina todo para dejar todo en blanco y asi cuando vuelva a ingresar al aplicativo no tendra nada
                pref.edit().clear().apply();
                //Por ultimo se crea de nuevo el usuario active  No por que no hay nada previo. de esta forma si la persona vuelve a ingresar al aplicativo ya sabemos que tiene el estado no
                pref.edit().putString("user_active", "No").apply();
                //Y lo mandamos a la pantalla inicial del aplicativo
                Intent mIntent = new Intent(getBaseContext(), LoginActivity.class);
                // CloseService
                stopService(new Intent(BaseActivity.this, CoordinatesService.class));
                startActivity(mIntent);
                finish();
            }

            @Override
            public void onSuccess(String mMessage) {

            }

        });
    }

    /**
     * It is used to validate the new version of the app.
     *
     * @param callback Model from API.
     */
    public void validateVersionApp(final ApiRestHelper.VersionsResponseCallback callback) {
        new ApplicationConfigurationRepository(getBaseContext()).appVersionUpdate(new ApiRestHelper.GeneralResponseCallback<ResponseValidateUpdate>() {
            @Override
            public void onSuccess(ResponseValidateUpdate responseValidateUpdate) {
                if (responseValidateUpdate.getResults().isEmpty()) {
                    callback.onUpdate("", "");
                } else {
                    callback.onSucess("");
                }
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    /**
     * This is an alert that pops up when the user has an important update.
     */
    public void displayRequireUpdate(String message, Boolean block, String dateService, UpdateDialog.onContinueWithProcesses onContinueWithProcesses) {
        if (isFinishing()) {
            return;
        }
        UpdateDialog updateDialog = new UpdateDialog(this, this);
        updateDialog.message(message);
        updateDialog.block(block);
        updateDialog.date(dateService);
        updateDialog.setListenerCustom(onContinueWithProcesses);
        updateDialog.show();
    }

    /**
     * Method that is executed when the GPS has been enabled.
     */
    public void checkTracker(GPSTracker mGpsTracker) {
        if (mGpsTracker.canGetLocation()) {
            mLatitude = String.valueOf(mGpsTracker.getLatitude());
            mLongitude = String.valueOf(mGpsTracker.getLongitude());
        }
    }

    /**
     * Method executed when the user click the button (Refresh)
     *
     * @param mTrackingRefreshCallback It is used to get the response from the another activities.
     */
    public void setOnClickRefresh(ApiRestHelper.TrackingRefreshCallback mTrackingRefreshCallback) {
        this.mRefreshTrackingCallback = mTrackingRefreshCallback;
    }

    public void statusBellIcon() {
        if (displayNotifications) {
            fillNumberNotifications();
        } else {
            hideNotificationIcon();
        }
    }

    public void showNotificationIcon() {

    }

    public void hideNotificationIcon() {

    }

    public void onRatingDialog(String assistanceId) {
    }

    protected void updateView(String assistanceId, String serviceCode) {

    }

    protected void updateViewMessage(String assistanceId, String serviceCode, String message) {

    }


}
