/*
 * Launch screen that checks the app version, asks for fine location permission and then sends the
 * user to login, the usage guide or DrawerActivity. Each version check starts from
 * onConnectionReset. Every outcome except onUpdate leads to requestPermissions, which asks for the
 * permission after one second and calls newView once it is granted. newView either reads a push
 * notification's type and assistance id from the launch extras, or takes an identification card
 * from a deep-link URI and signs in with it, first logging out an existing session if the user
 * agrees. onConnectionFailure switches to a retry panel whose blinking icon is driven by the
 * shared anim field.
 */
package com.android.americanassist.afiliado.general;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.server.PermissionsActivity;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.services.CoordinatesService;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.UserUtils;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.usageguide.view.ViewGuideActivity;
import com.android.americanassist.afiliado.login.model.LoginOtherAppResponse;
import com.android.americanassist.afiliado.login.repository.LoginFromAnotherApplicationRepository;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pantalla de bienvenida de la aplicación
 */

public class SplashActivity extends BaseActivity {
    ImageView mImageViewLogo;
    ObjectAnimator anim;
    ProgressBar mProgressBar, mReconectProgressBar;
    /**
     * Both are filled from the launch extras in newView. OpenApp blanks both to empty strings if
     * either is still null before forwarding them.
     */
    String type, idAssistance;
    /**
     * newView sets this to true only when the extras carry a non-null "type" value.
     */
    boolean newNotification;
    TextView mTextConnectInternet, mTextView29, mRetryTextView, mTextRetry;
    ImageView mWifiImageView;
    ViewSwitcher mConnectionViewSwitcher;
    /**
     * Created without a looper argument, so posted work runs on the thread that builds the
     * activity.
     */
    Handler mHandler = new Handler();
    /**
     * Name of the query parameter read from a deep-link URI to get the identification card used
     * for login.
     */
    public final String CARD_ID = "identification_card";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initializeWidgets();
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancelling so no end callback runs on a destroyed activity,
        // and cancel stops a blink that repeats indefinitely.
        anim.removeAllListeners();
        anim.cancel();
        // A null token removes every pending callback, so the one-second permission request cannot
        // fire after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initializeWidgets() {
        // mRetryTextView and mTextRetry both resolve the same text_view_retry id.
        mConnectionViewSwitcher = (ViewSwitcher) findViewById(R.id.view_switcher_views_controller);
        mWifiImageView = (ImageView) findViewById(R.id.image_view_disconnect);
        mRetryTextView = (TextView) findViewById(R.id.text_view_retry);
        mReconectProgressBar = (ProgressBar) findViewById(R.id.progress_bar_reconect);

        mImageViewLogo = (ImageView) findViewById(R.id.image_view_logo);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mTextConnectInternet = (TextView) findViewById(R.id.text_view_connect_internet);
        mTextView29 = (TextView) findViewById(R.id.textView29);
        mTextRetry = (TextView) findViewById(R.id.text_view_retry);

        // This animator is not started here. It exists so effectBlinckInButton and onDestroy can
        // call methods on anim before any blink has run.
        anim = ObjectAnimator.ofInt(mWifiImageView, "visibility", 8, View.VISIBLE);
    }

    private void validateVersion() {
        // onUpdate passes an empty action, so no permission request follows that outcome.
        // onSuggestion requests permissions through its dialog action, and failure or success
        // request them at once.
        super.validateVersionApp(new ApiRestHelper.VersionsResponseCallback() {
            @Override
            public void onUpdate(String title, String message) {
                displayRequireUpdate(title, true, message, () -> {
                });
            }

            @Override
            public void onSuggestion(String title, String message) {
                displayRequireUpdate(title, false, message, () -> requestPermissions());
            }

            @Override
            public void onFailure() {
                requestPermissions();
            }

            @Override
            public void onSucess(String title) {
                requestPermissions();
            }
        });
    }

    @Override
    public void onConnectionReset() {
        // On reconnection the normal panel comes back and the whole version check runs again.
        super.onConnectionReset();
        displayErrorDisconnect(false);
        validateVersion();
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        displayErrorDisconnect(true);
    }

    private void requestPermissions() {
        // The request waits 1000 ms. If it is denied, only a snackbar appears and newView is not
        // called, so the splash stays on screen until the flow is started again.
        mHandler.postDelayed(() -> {
            askForPermission(Manifest.permission.ACCESS_FINE_LOCATION, null, new PermissionsActivity.PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    newView();
                }

                @Override
                public void onPermissionDenied() {
                    Snackbar.make(findViewById(android.R.id.content), R.string.mensaje_permiso_ubicacion_necesarios, Snackbar.LENGTH_SHORT).show();
                }
            });
        }, 1000);

    }

    private void displayErrorDisconnect(Boolean inError) {
        // Tapping retry swaps the icon for a spinner and calls newView directly, skipping both the
        // version check and the permission request.
        if (inError) {
            loadReconnect(false);
            effectBlinckInButton(true);

            mRetryTextView.setOnClickListener(v -> {
                loadReconnect(true);
                newView();
            });

            // Child 1 is the disconnection panel with retry; child 0 is the normal splash layout.
            mConnectionViewSwitcher.setDisplayedChild(1);
        } else {
            mConnectionViewSwitcher.setDisplayedChild(0);
        }
    }


    private void loadReconnect(boolean show) {
        if (!show) {
            mReconectProgressBar.setVisibility(View.GONE);
            mWifiImageView.setVisibility(View.VISIBLE);
            effectBlinckInButton(true);
        } else {
            mReconectProgressBar.setVisibility(View.VISIBLE);
            mWifiImageView.setVisibility(View.GONE);
            effectBlinckInButton(false);
        }
    }


    /**
     * Each call stops and replaces anim, so onDestroy always cancels the latest animator. start
     * true loops every 800 ms indefinitely; start false runs a one-shot animation whose start and
     * end values are equal.
     */
    private void effectBlinckInButton(Boolean start) {
        anim.removeAllListeners();
        anim.end();
        anim.cancel();
        if (start) {
            anim = ObjectAnimator.ofInt(mWifiImageView, "visibility", 8, View.VISIBLE);
            anim.setDuration(800);
            anim.setEvaluator(new ArgbEvaluator());
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.start();
        } else {
            anim = ObjectAnimator.ofInt(mWifiImageView, "visibility", 8, 8);
            anim.start();
        }
    }


    /**
     * Kept as a field so the login callbacks can dismiss the session dialog once the new login
     * finishes.
     */
    MaterialDialog dialogRecuperar;

    private void newView() {
        // Any extras at all take this branch, even without type or idAssistance keys, and it
        // always ends in OpenApp. newNotification is reset first, so it is true only when a "type"
        // value is found.
        if (getIntent().getExtras() != null) {
            newNotification = false;
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);

                if (key.equals("type") && value != null) {
                    type = value;
                    newNotification = true;
                }

                if (key.equals("idAssistance") && value != null) {
                    idAssistance = value;
                }
            }

            OpenApp();
        } else {
            Intent intent = getIntent();
            // Without extras, only an ACTION_VIEW launch that carries a URI reads the card; for
            // example, a URI whose query holds identification_card=123 yields the card "123". An
            // ACTION_VIEW launch with no URI does nothing, and any other launch goes to OpenApp.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    final String CC_ADQUIRIDA = uri.getQueryParameter(CARD_ID);
                    if (CC_ADQUIRIDA != null && !CC_ADQUIRIDA.isEmpty()) {
                        // With no stored session the card logs in directly; otherwise the user
                        // must first confirm ending the current session.
                        if (!sessionStarted()) {
                            login(CC_ADQUIRIDA);
                        } else {
                            MaterialDialog dialog = dialogRecuperar = new MaterialDialog.Builder(this)
                                    .customView(R.layout.content_service_alert_confirmation_costs, true)
                                    .build();

                            View v = dialog.getCustomView();

                            // The dialog reuses a confirmation layout with its cancel button
                            // hidden, leaving only the yes and no choices.
                            v.findViewById(R.id.COACN_cancelar_costs).setVisibility(View.GONE);
                            TextView textView = v.findViewById(R.id.COACN_textview_description);
                            TextView textView1 = v.findViewById(R.id.COACN_textview_description2);
                            textView.setText(getString(R.string.sesion_iniciada));
                            textView1.setText(getString(R.string.quieres_iniciarla_cerrarla) + CC_ADQUIRIDA);

                            v.findViewById(R.id.COACN_textview_yes_costs).setOnClickListener(v12 -> {
                                SharedPreferences getPref = getSharedPreferences("PamData", MODE_PRIVATE);
                                // Falls back to country "po" when none is stored, and this country
                                // is sent with the logout request.
                                String country = getPref.getString("country", "po");
                                // onFailure is empty, so after a refused logout the session dialog
                                // stays open; in that case the Logout task shows its own alert.
                                new Logout(UserUtils.getTokenAuth(getBaseContext()), country, new ApiRestHelper.LogoutApp() {
                                    @Override
                                    public void onSuccess() {
                                        login(CC_ADQUIRIDA);
                                    }

                                    @Override
                                    public void onFailure() {
                                    }
                                }).execute();
                            });

                            // Declining keeps the current session and goes straight to
                            // DrawerActivity.
                            v.findViewById(R.id.COACN_textview_not_costs).setOnClickListener(v1 -> {
                                dialogRecuperar.dismiss();
                                Intent intent1 = new Intent(getBaseContext(), DrawerActivity.class);
                                startActivity(intent1);
                                finish();
                            });

                            dialog.show();
                        }

                    } else
                        Toast.makeText(this, R.string.cc_no_encontrada, Toast.LENGTH_SHORT).show();
                }
            } else OpenApp();
        }
    }

    public void OpenApp() {
        // No stored access data means no logged-in user. The coordinates service is stopped, and
        // the user goes to LoginActivity when displayStatusViewUsageGuide is true, otherwise to
        // ViewGuideActivity.
        if (ConfigUtils.getDataLogin(context).getAccess() == null) {
            Intent intent = new Intent(getBaseContext(), ConfigUtils.displayStatusViewUsageGuide(context) ? LoginActivity.class : ViewGuideActivity.class);
            stopService(new Intent(this, CoordinatesService.class));
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
            // Both extras are blanked together: type "x" with a null idAssistance forwards two
            // empty strings.
            if (type == null || idAssistance == null) {
                type = "";
                idAssistance = "";
            }
            intent.putExtra("notification_type", type);
            intent.putExtra("assistanceId", idAssistance);
            intent.putExtra("nuevaNotificacion", newNotification);
            // CLEAR_TASK together with NEW_TASK removes this splash from the task, which is why
            // this branch does not call finish.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    public boolean sessionStarted() {
        SharedPreferences getPreferenceskeys = getSharedPreferences("PamData", MODE_PRIVATE);
        // A session counts as started when either the "usuario" or the "idafiliado" preference is
        // non-empty.
        return !getPreferenceskeys.getString("usuario", "").isEmpty() || !getPreferenceskeys.getString("idafiliado", "").isEmpty();
    }

    /**
     * Posts the auth token and country as a form to the configured server URL with "logout"
     * appended, and parses the JSON reply in the background. Then, in onPostExecute on the main
     * thread, it either shows the server's error with a call option or clears the stored session.
     */
    public class Logout extends AsyncTask<String, Void, String> {

        HttpURLConnection conn;
        URL url = null;
        String paramAEnviar = "";
        /**
         * Becomes true only when the reply's "error" flag is true, and then selects the alert
         * branch in onPostExecute.
         */
        Boolean validateLogin = false;
        String mensaje = "", telefonoError, country;
        String token_;
        private ApiRestHelper.LogoutApp callbackLogoutApp;

        Logout(String token_, String country_, ApiRestHelper.LogoutApp callbackLogoutApp) {
            this.callbackLogoutApp = callbackLogoutApp;
            this.token_ = token_;
            this.country = country_;
        }

        public String getCountry() {
            return country;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL(ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server") + "logout");
                paramAEnviar = "token=" + token_ + "&country=" + country;
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                // Fixed-length streaming needs the exact byte count of the body. Both getBytes and
                // the PrintWriter use the platform default charset, so the count matches what is
                // written.
                conn.setFixedLengthStreamingMode(paramAEnviar.getBytes().length);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                //setup send
                PrintWriter out = new PrintWriter(conn.getOutputStream());
                out.print(paramAEnviar);
                out.close();
                //read response
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are joined without separators before the JSON is parsed.
                Scanner reader = new Scanner(conn.getInputStream());
                while (reader.hasNextLine()) {
                    stringBuilder.append(reader.nextLine());
                }
                reader.close();

                JSONObject json = new JSONObject(stringBuilder.toString());
                // With "error" false the message is kept. If "preguntas" is a non-empty array, its
                // JSON text is returned as the task result.
                if (!json.getBoolean("error")) {
                    mensaje = json.getString("mensaje");
                    validateLogin = false;
                    if (!(json.isNull("preguntas"))) {
                        JSONArray jsonArray = json.getJSONArray("preguntas");
                        if (jsonArray.length() >= 1) {
                            return json.getString("preguntas");
                        }
                    }
                } else {
                    // With "error" true, the message and the account phone number are kept for the
                    // call dialog.
                    mensaje = json.getString("mensaje");
                    validateLogin = true;
                    telefonoError = json.getString("numero_cuenta");
                }
            } catch (MalformedURLException e) {

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, exceptions included, so the connection is released.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Any exception in doInBackground leaves validateLogin false, so those cases also take
            // the session-clearing branch below.
            if (validateLogin) {
                AlertDialog.Builder mensaje_Alert = new AlertDialog.Builder(SplashActivity.this);
                mensaje_Alert.setMessage(mensaje);
                mensaje_Alert.setCancelable(false);
                mensaje_Alert.setPositiveButton(R.string.llamar, (dialog, which) -> {
                    dialog.cancel();
                    Intent my_bloqueo_callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: +" + telefonoError));
                    // Without the CALL_PHONE permission granted, the tap only closes the alert and
                    // no call starts.
                    if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(my_bloqueo_callIntent);
                });
                mensaje_Alert.setNegativeButton(R.string.cancelar, (dialog, which) -> {

                });
                mensaje_Alert.create().show();
                // The callback fires as soon as the alert is shown, not after the user picks a
                // button.
                callbackLogoutApp.onFailure();
            } else {
                SharedPreferences clearSesion = getSharedPreferences("PamData", MODE_PRIVATE);
                clearSesion.edit().remove("usuario").apply();
                // clear removes every PamData key, so after the three applies the file holds only
                // user_active set to "No". The earlier remove is covered by the clear.
                clearSesion.edit().clear().apply();
                clearSesion.edit().putString("user_active", "No").apply();
                stopService(new Intent(SplashActivity.this, CoordinatesService.class));
                callbackLogoutApp.onSuccess();
            }

        }
    }

    /**
     * Signs in with the card through the repository, passing the fixed "DO" and "android"
     * arguments and the notification token. On success it stores the account data and opens
     * DrawerActivity; on failure it shows the server message.
     */
    public void login(final String CC_ADQUIRIDA) {
        LoginFromAnotherApplicationRepository from = new LoginFromAnotherApplicationRepository(getBaseContext());
        SharedPreferences getPreferences = getSharedPreferences("PamData", MODE_PRIVATE);

        from.getDataLogin(CC_ADQUIRIDA, "DO", "android", UserUtils.getNotificationToken(getBaseContext()), new ApiRestHelper.LoginAnotherApp() {
            @Override
            public void onSuccess(LoginOtherAppResponse data) {
                SharedPreferences.Editor saveLoginData = getPreferences.edit();
                UserUtils.setAuthToken(getBaseContext(), data.uniqueToken);
                saveLoginData.putString("idcuenta", data.idAccount);
                saveLoginData.putString("idafiliado", data.idAffiliate);
                saveLoginData.putString("country", data.idCountry);
                saveLoginData.putString("numero_cuenta", data.numberAccount);
                saveLoginData.putString("telefono", data.phone);
                saveLoginData.putString("foto_afiliado", data.photoAffiliate);
                // Only a beneficiary value of exactly 1 counts: 1 gives true and starts
                // CoordinatesService below, while 0 or any other value gives false.
                final boolean isBeneficiary = data.beneficiary == 1;
                saveLoginData.putBoolean("isBeneficiary", isBeneficiary);
                saveLoginData.putString("idBeneficiary", data.idBeneficiary);
                saveLoginData.putString("cliente", data.cveAffiliate);
                saveLoginData.putString("user_active", "Si");
                saveLoginData.apply();
                Intent Mainmenu = new Intent(getBaseContext(), DrawerActivity.class);
                if (isBeneficiary) {
                    startService(new Intent(getBaseContext(), CoordinatesService.class));
                }
                // runOnUiThread runs the dismissal at once when already on the UI thread and posts
                // it otherwise, so it works whichever thread the repository calls back on.
                SplashActivity.this.runOnUiThread(() -> {
                    if (dialogRecuperar != null && dialogRecuperar.isShowing()) {
                        dialogRecuperar.dismiss();
                    }
                });
                startActivity(Mainmenu);
                finish();
            }

            @Override
            public void onFailure(String msnError) {
                SplashActivity.this.runOnUiThread(() -> {

                    MaterialDialog dialog = new MaterialDialog.Builder(SplashActivity.this)
                            .customView(R.layout.content_service_alert_assistance_add, true)
                            .build();

                    View v = dialog.getCustomView();

                    TextView textView = v.findViewById(R.id.COACN_textview_confirm_assistance);

                    textView.setText(msnError);

                    v.findViewById(R.id.COACN_ok_assistance).setOnClickListener(v1 -> {
                        dialog.dismiss();
                        if (dialogRecuperar != null && dialogRecuperar.isShowing()) {
                            dialogRecuperar.dismiss();
                        }
                        // After a failed card login the app falls back to normal routing, which
                        // depends on whatever access data is stored.
                        OpenApp();
                    });

                    dialog.show();
                });
            }
        });
    }
}
