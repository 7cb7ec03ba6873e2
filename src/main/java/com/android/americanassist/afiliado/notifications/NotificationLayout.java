/*
 * Shows the user's notifications as a paged list fetched from the server, and turns a tap on an
 * entry into a typed confirmation dialog whose answer is posted through AssistanceManager. When
 * the view is created, initializeWidget reads the saved preferences, may redirect to a pending
 * survey, resets the state and starts the first GetNotification task. Each task fetches one page
 * off the main thread into its own lists, then appends them to the fragment's eight parallel lists
 * on the main thread, and paintNotification builds or refreshes the adapter. Resuming, swiping,
 * reconnecting and every dialog answer reload from the first page, but only once an adapter
 * exists. Reaching the bottom of the list requests the next page when no task is running.
 */
package com.android.americanassist.afiliado.notifications;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.general.AssistanceManager;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.notifications.adapter.NotificationAdapter;
import com.android.americanassist.afiliado.notifications.adapter.ScrollListView;
import com.android.americanassist.afiliado.notifications.model.Noticia;
import com.android.americanassist.afiliado.payment.service.detailService.ServiceDetailActivity;
import com.android.americanassist.afiliado.quiz.EncuestaActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationLayout extends DialogFragment {

    /**
     * Reassigned from getContext() in initializeWidget, and the dialogs, the adapter and the URL
     * lookup read this field after that.
     */
    Context context = getContext();
    String country;
    /**
     * validationListEmpty shows child 0 when there are rows and child 1 when everything is empty.
     */
    ViewSwitcher mEmptyViewSwitcher;
    ScrollListView lista;
    /**
     * These eight lists run in parallel, so index i in each one describes the same notification.
     * The code only clears and appends them and never replaces them, so the list objects handed to
     * the adapter when it is built stay the ones in use.
     */
    ArrayList<String> tituloGroup = new ArrayList<>();
    ArrayList<String> idAsistenicas = new ArrayList<>();
    ArrayList<String> tipoMsj = new ArrayList<>();
    ArrayList<String> descripcionGroup = new ArrayList<>();
    ArrayList<String> jsonStringHiddenGroup = new ArrayList<>();
    ArrayList<String> IconoNotification = new ArrayList<>();
    ArrayList<String> fechas = new ArrayList<>();
    ArrayList<Boolean> expands = new ArrayList<>();
    SwipyRefreshLayout mSwipyRefreshLayout;
    /**
     * Paging offset, sent as "limitador". Zero asks for the first page. After each task it takes
     * whatever value the server returned under "incremento".
     */
    int incremento = 0;
    NotificationAdapter notificationAdapter;
    String cve, idcuenta;
    SharedPreferences prefs;
    ProgressDialog pDialog;
    /**
     * The load task currently running, or null when none is. onPostExecute clears it, and the
     * bottom-reached listener only starts a page while it is null.
     */
    GetNotification tareaActual;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.lay_notification, container, false);
        mEmptyViewSwitcher = (ViewSwitcher) view.findViewById(R.id.views);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every time the fragment starts, this removes all status-bar notifications the app has
        // posted.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the adapter is still null, so this does nothing and the load started
        // in initializeWidget is the only one. On later resumes it reloads from offset 0.
        refreshNotifications();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeWidget(view);
    }

    private void initializeWidget(View view) {

        // Without a context the preferences can't be read. Returning here leaves lista, pDialog
        // and the refresh layout unset.
        if(getContext() == null) { return; }

        context =  getContext();
        prefs = getContext().getSharedPreferences("PamData", Context.MODE_PRIVATE);
        // cve and country default to "" because both are URL-encoded into every request, and
        // URLEncoder.encode fails on null.
        cve = prefs.getString("cliente", "");
        country = prefs.getString("country", "");
        idcuenta = prefs.getString("idcuenta", null);

        // A survey left pending by the accept button in displayDialogTwoOptions opens first. The
        // host activity is only finished when it is a NotificationsActivity; otherwise setup
        // carries on underneath. The flag itself is not cleared here.
        if (prefs.getBoolean("encuesta", false) && !prefs.getString("idAsistencia", "").isEmpty()) {
            Intent intent = new Intent(context, EncuestaActivity.class);
            intent.putExtra("idAsistencia", prefs.getString("idAsistencia", ""));
            startActivity(intent);
            if (getActivity() instanceof NotificationsActivity) {
                getActivity().finish();
            }
            Toast.makeText(getContext(), getString(R.string.por_favor_completa_encuesta) + " " + prefs.getString("idAsistencia", ""), Toast.LENGTH_SHORT).show();
        }

        lista = (ScrollListView) view.findViewById(R.id.listView);
        notificationAdapter = null; // a view built again (DrawerActivity.setFragment) gets the adapter anew, from the first page
        // startOver calls lista.startOver(), so lista must be looked up before this line.
        startOver();

        mSwipyRefreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swipyrefreshlayout);
        // Both swipe directions do the same full reload from offset 0; neither one loads the next
        // page.
        mSwipyRefreshLayout.setOnRefreshListener(direction -> refreshNotifications());

        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(getString(R.string.cargando));
        // The user can't dismiss the dialog. paintNotification closes it through
        // showProgress(false), which onPostExecute reaches on every path except when the server
        // reports an error while the fragment has no activity.
        pDialog.setCancelable(false);
        showProgress(true);
        loadNotifications();
        pressItemNotification();
    }

    private void pressItemNotification() {
        // The row is looked up through the adapter by its position and dispatched on
        // getParametro1(), the notification type. A String switch throws NullPointerException on
        // null, so that value must be set. Types not listed fall to default and do nothing.
        lista.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            view.setSelected(true);
            final Noticia n = (Noticia) notificationAdapter.getItem(i);
            if (n != null) {
                switch (n.getParametro1()) {
                    case "conf_llegada_proveedor":
                        new GeneralDialog(context)
                                .dialogType("informativa_tres_opciones")
                                .tittle(getResources().getString(R.string.confirmar_arribo))
                                .message(n.getParametro())
                                .onDialogThreeOption(new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                                    @Override
                                    public void onPossitive() {
                                        // Stores a marker on the host, which is cast to
                                        // BaseActivity. For example, id "42" stores
                                        // "show_map_tracking42".
                                        if (getActivity() != null) {
                                            ((BaseActivity) getActivity()).show_map_tracking = "show_map_tracking" + n.getId();
                                        }
                                        // In every three-option dialog, the positive button sends
                                        // "1" and the negative button sends "0", together with the
                                        // notification id and its type.
                                        checkTheConfirmationWebservice(n.getId(), "1", n.getParametro1());
                                    }

                                    @Override
                                    public void onNegative() {
                                        checkTheConfirmationWebservice(n.getId(), "0", n.getParametro1());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })
                                .show();
                        break;
                    // The five surplus and no-coverage types below share this shape. Their third
                    // option leaves the answer unsent and opens ServiceDetailActivity in the
                    // internal purchases mode, with the country and an empty program service id.
                    case "excedente_costo_maniobras":
                        new GeneralDialog(context)
                                .dialogType("excedente")
                                .tittle(getResources().getString(R.string.excedente_costos_dos))
                                .message(n.getParametro())
                                .onDialogThreeOption(new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                                    @Override
                                    public void onPossitive() {
                                        checkTheConfirmationWebservice(n.getId(), "1", n.getParametro1());
                                    }

                                    @Override
                                    public void onNegative() {
                                        checkTheConfirmationWebservice(n.getId(), "0", n.getParametro1());
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (getActivity() != null) {
                                            Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                            intent.putExtra(ServiceDetailActivity.INTERNAL_PURCHASES_MODULE, true);
                                            intent.putExtra("country", country);
                                            intent.putExtra("idProgramService", "");
                                            startActivity(intent);
                                        }
                                    }
                                })
                                .show();

                        break;

                    case "conf_termino_proveedor":
                        // isAdded is checked because getResources() throws when the fragment is
                        // not attached.
                        if (getActivity() != null && isAdded()) {
                            // Same handling as arrival confirmation, but with the success dialog
                            // style. A successful answer to this type goes on to the survey prompt
                            // in checkTheConfirmationWebservice.
                            new GeneralDialog(context)
                                    .dialogType("exito_tres_opciones")
                                    .tittle(getResources().getString(R.string.confirmar_termino))
                                    .message(n.getParametro())
                                    .onDialogThreeOption(new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                                        @Override
                                        public void onPossitive() {
                                            if (getActivity() != null) {
                                                ((BaseActivity) getActivity()).show_map_tracking = "show_map_tracking" + n.getId();
                                            }
                                            checkTheConfirmationWebservice(n.getId(), "1", n.getParametro1());
                                        }

                                        @Override
                                        public void onNegative() {
                                            checkTheConfirmationWebservice(n.getId(), "0", n.getParametro1());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    })
                                    .show();
                        }
                        break;

                    case "excedente_conexion_soaang":
                        new GeneralDialog(context)
                                .dialogType("excedente")
                                .tittle(getResources().getString(R.string.excedente_costos_dos))
                                .message(n.getParametro())
                                .onDialogThreeOption(new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                                    @Override
                                    public void onPossitive() {
                                        checkTheConfirmationWebservice(n.getId(), "1", n.getParametro1());
                                    }

                                    @Override
                                    public void onNegative() {
                                        checkTheConfirmationWebservice(n.getId(), "0", n.getParametro1());
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (getActivity() != null) {
                                            Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                            intent.putExtra(ServiceDetailActivity.INTERNAL_PURCHASES_MODULE, true);
                                            intent.putExtra("country", country);
                                            intent.putExtra("idProgramService", "");
                                            startActivity(intent);
                                        }
                                    }
                                })
                                .show();
                        break;

                    case "serv_sin_cobertura":
                        new GeneralDialog(context)
                                .dialogType("excedente")
                                .tittle(getResources().getString(R.string.excedente_costos_dos))
                                .message(n.getParametro())
                                .onDialogThreeOption(new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                                    @Override
                                    public void onPossitive() {
                                        checkTheConfirmationWebservice(n.getId(), "1", n.getParametro1());
                                    }

                                    @Override
                                    public void onNegative() {
                                        checkTheConfirmationWebservice(n.getId(), "0", n.getParametro1());
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (getActivity() != null) {
                                            Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                            intent.putExtra(ServiceDetailActivity.INTERNAL_PURCHASES_MODULE, true);
                                            intent.putExtra("country", country);
                                            intent.putExtra("idProgramService", "");
                                            startActivity(intent);
                                        }
                                    }
                                })
                                .show();
                        break;


                    case "excedente_costo_asistencia_etapa1":
                        new GeneralDialog(context)
                                .dialogType("excedente")
                                .tittle(getResources().getString(R.string.excedente_costos_dos))
                                .message(n.getParametro())
                                .onDialogThreeOption(new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                                    @Override
                                    public void onPossitive() {
                                        checkTheConfirmationWebservice(n.getId(), "1", n.getParametro1());
                                    }

                                    @Override
                                    public void onNegative() {
                                        checkTheConfirmationWebservice(n.getId(), "0", n.getParametro1());
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (getActivity() != null) {
                                            Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                            intent.putExtra(ServiceDetailActivity.INTERNAL_PURCHASES_MODULE, true);
                                            intent.putExtra("country", country);
                                            intent.putExtra("idProgramService", "");
                                            startActivity(intent);
                                        }
                                    }
                                })
                                .show();
                        break;
                    case "excedente_costo_asistencia_etapa2":
                        new GeneralDialog(context)
                                .dialogType("excedente")
                                .tittle(getResources().getString(R.string.excedente_costos_dos))
                                .message(n.getParametro())
                                .onDialogThreeOption(new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                                    @Override
                                    public void onPossitive() {
                                        checkTheConfirmationWebservice(n.getId(), "1", n.getParametro1());
                                    }

                                    @Override
                                    public void onNegative() {
                                        checkTheConfirmationWebservice(n.getId(), "0", n.getParametro1());
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (getActivity() != null) {
                                            Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                                            intent.putExtra(ServiceDetailActivity.INTERNAL_PURCHASES_MODULE, true);
                                            intent.putExtra("country", country);
                                            intent.putExtra("idProgramService", "");
                                            startActivity(intent);
                                        }
                                    }
                                })
                                .show();
                        break;

                    // There is a single acknowledge button, which sends an empty confirmation
                    // value instead of "1" or "0".
                    case "asig_prov" :
                        if (getActivity() != null && isAdded()) {
                            new GeneralDialog(context)
                                    .dialogType("informativa_una_opcion")
                                    .tittle(getResources().getString(R.string.asignacion_del_proveedor))
                                    .message(n.getParametro())
                                    .onDialogOneOption(() -> checkTheConfirmationWebservice(n.getId(), "", n.getParametro1()))
                                    .show();
                        }
                        break;

                    // Unlike the other types, the survey is keyed by getParametro2() rather than
                    // by the notification id.
                    case "encuesta" :
                        if (getContext() == null) {
                            // This return only leaves the click lambda.
                            return;
                        }
                        new AlertDialog.Builder(getContext())
                                .setMessage(R.string.desea_abrir_encuesta)
                                .setCancelable(false)
                                .setPositiveButton(R.string.si, (dialog, which) -> {
                                    Intent intent = new Intent(context, EncuestaActivity.class);
                                    intent.putExtra("idAsistencia", n.getParametro2());
                                    startActivity(intent);
                                })
                                .setNegativeButton(android.R.string.no, (dialog, which) -> { })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Until the first page has been painted there is no adapter, so resume, swipe and reconnect
     * requests are ignored rather than starting a second load alongside the first.
     */
    private void refreshNotifications() {
        if (notificationAdapter != null) {
            startOver();
            loadNotifications();
        }
    }

    private void loadNotifications() {
        if (tareaActual != null) {
            // cancel(false) lets the request run to the end, but AsyncTask skips onPostExecute for
            // a cancelled task, so its rows never reach the shared lists.
            tareaActual.cancel(false);
        }
        tareaActual = new GetNotification();
        tareaActual.execute();
    }

    /**
     * Clears the lists in place and resets the offset to 0. It must run on the main thread because
     * the adapter reads these same lists.
     */
    private void startOver() {
        incremento = 0;
        lista.startOver();
        tituloGroup.clear();
        descripcionGroup.clear();
        jsonStringHiddenGroup.clear();
        IconoNotification.clear();
        fechas.clear();
        expands.clear();
        idAsistenicas.clear();
        tipoMsj.clear();
    }

    /**
     * Builds the form request, parses the JSON reply into the task's own lists, and merges them in
     * onPostExecute so that the background thread never touches the adapter's lists.
     */
    public class GetNotification extends AsyncTask<String, Void, String> {
        String mensaje = "";
        Boolean validateLogin = false;
        boolean errorConexion;
        // Copias propias de la tarea; se pasan a las listas del adaptador en el hilo principal
        int incremento = NotificationLayout.this.incremento;
        ArrayList<String> tituloGroup = new ArrayList<>();
        ArrayList<String> idAsistenicas = new ArrayList<>();
        ArrayList<String> tipoMsj = new ArrayList<>();
        ArrayList<String> descripcionGroup = new ArrayList<>();
        ArrayList<String> jsonStringHiddenGroup = new ArrayList<>();
        ArrayList<String> IconoNotification = new ArrayList<>();
        ArrayList<String> fechas = new ArrayList<>();
        ArrayList<Boolean> expands = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {

            try {
                // If the fragment is detached, nothing is requested, and onPostExecute appends
                // nothing before painting.
                if (getContext() != null) {
                    // This local shadows the fragment's prefs field and is only used for the
                    // beneficiary id.
                    SharedPreferences prefs = getContext().getSharedPreferences("PamData", Context.MODE_PRIVATE);

                    // Endpoint is the configured server base URL followed by
                    // "listar_notificaciones".
                    URL url = new URL(ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server") + "listar_notificaciones");
                    String limitador = "limitador=" + URLEncoder.encode(String.valueOf(incremento), "UTF-8");
                    String cveAfiliado = "&cveafiliado=" + URLEncoder.encode(cve, "UTF-8");
                    String country1 = "&country=" + URLEncoder.encode(country, "UTF-8");
                    String idBeneficiary = "&idbeneficiario=" + URLEncoder.encode(prefs.getString("idBeneficiary", ""), "UTF-8");
                    // For example, with offset 0, cve "7", country "xy" and no beneficiary, data
                    // is "limitador=0&cveafiliado=7&country=xy&idbeneficiario=".
                    String data = limitador + cveAfiliado + country1 + idBeneficiary;

                    //Conectando la url con el web service
                    HttpURLConnection connection;
                    InputStream response;
                    connection = (HttpURLConnection) url.openConnection();
                    String InputString = "";
                    try {
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        // The length is the byte count of data. Because every value is URL-encoded
                        // to ASCII, it matches the bytes the PrintWriter writes.
                        connection.setFixedLengthStreamingMode(data.getBytes().length);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        PrintWriter out = new PrintWriter(connection.getOutputStream());
                        out.print(data);
                        out.close();
                        //Capturando y pasando la respuesta del web service a string para luego manipular la respuesta en un json
                        response = connection.getInputStream();
                        // Lines are joined with no separator; the result is parsed as one JSON
                        // object below.
                        Scanner inStream = new Scanner(response);
                        try {
                            while (inStream.hasNextLine()) {
                                InputString += inStream.nextLine();
                            }
                        } finally {
                            inStream.close();
                        }
                    } finally {
                        // Runs in finally so the connection is released even when writing or
                        // reading throws.
                        connection.disconnect();
                    }
                    JSONObject respuestaJSON = new JSONObject(InputString);
                    // The offset is taken before the error flag is read, so an error reply can
                    // still move it.
                    if (respuestaJSON.has("incremento")) {
                        incremento = respuestaJSON.getInt("incremento");
                    }
                    // A reply without "error" or "notificaciones" throws JSONException. That is
                    // caught below, leaving only the rows parsed so far.
                    if (!respuestaJSON.getBoolean("error")) {
                        JSONArray notificacionesArray = respuestaJSON.getJSONArray("notificaciones");
                        int count = 0;
                        // Each notification adds one value to each of the eight lists.
                        while (count < notificacionesArray.length()) {
                            JSONObject jsonObject = notificacionesArray.getJSONObject(count);

                            // The three branches differ in two places. An entry of type
                            // "serv_sin_cobertura" that has an icon stores "numero" in the hidden
                            // slot instead of "idasistencia". An entry without "url_icono" gets ""
                            // as its icon.
                            if (jsonObject.has("url_icono")) {
                                if (jsonObject.getString("tipo_msj").equals("serv_sin_cobertura")) {
                                    tituloGroup.add(jsonObject.getString("titulo_notificacion"));
                                    descripcionGroup.add(jsonObject.getString("mensaje"));
                                    jsonStringHiddenGroup.add(jsonObject.getString("numero"));
                                    IconoNotification.add(jsonObject.getString("url_icono"));
                                    fechas.add(jsonObject.getString("fecha"));
                                    expands.add(false);
                                    idAsistenicas.add(jsonObject.getString("idasistencia"));
                                    tipoMsj.add(jsonObject.getString("tipo_msj"));
                                } else {
                                    tituloGroup.add(jsonObject.getString("titulo_notificacion"));
                                    descripcionGroup.add(jsonObject.getString("mensaje"));
                                    jsonStringHiddenGroup.add(jsonObject.getString("idasistencia"));
                                    IconoNotification.add(jsonObject.getString("url_icono"));
                                    fechas.add(jsonObject.getString("fecha"));
                                    expands.add(false);
                                    idAsistenicas.add(jsonObject.getString("idasistencia"));
                                    tipoMsj.add(jsonObject.getString("tipo_msj"));
                                }
                            } else {
                                tituloGroup.add(jsonObject.getString("titulo_notificacion"));
                                descripcionGroup.add(jsonObject.getString("mensaje"));
                                jsonStringHiddenGroup.add(jsonObject.getString("idasistencia"));
                                IconoNotification.add("");
                                fechas.add(jsonObject.getString("fecha"));
                                expands.add(false);
                                idAsistenicas.add(jsonObject.getString("idasistencia"));
                                tipoMsj.add(jsonObject.getString("tipo_msj"));
                            }
                            count++;
                        }
                    } else { //Establecer mensaje
                        mensaje = respuestaJSON.getString("mensaje");
                        validateLogin = true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                errorConexion = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is carried in the task's fields, so the return value is always null.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Cleared before painting, so the bottom-reached listener can request the next page as
            // soon as the list is shown.
            tareaActual = null;
            // Rows are appended rather than replaced, so pages build up. For example, two pages of
            // 10 rows leave 20 rows, and the offset is whatever the second reply returned.
            NotificationLayout.this.incremento = incremento;
            NotificationLayout.this.tituloGroup.addAll(tituloGroup);
            NotificationLayout.this.descripcionGroup.addAll(descripcionGroup);
            NotificationLayout.this.jsonStringHiddenGroup.addAll(jsonStringHiddenGroup);
            NotificationLayout.this.IconoNotification.addAll(IconoNotification);
            NotificationLayout.this.fechas.addAll(fechas);
            NotificationLayout.this.expands.addAll(expands);
            NotificationLayout.this.idAsistenicas.addAll(idAsistenicas);
            NotificationLayout.this.tipoMsj.addAll(tipoMsj);
            if (errorConexion && getContext() != null) {
                Toast.makeText(getContext(), R.string.verifique_la_conexion_a_internet, Toast.LENGTH_SHORT).show();
            }
            if (validateLogin) {
                if (getActivity() != null) {
                    paintNotification();
                }
            } else {
                paintNotification();
            }
            // Stops the swipe spinner whether or not the load succeeded.
            mSwipyRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Showing assumes initializeWidget has created pDialog. Hiding checks for null and only
     * dismisses a dialog that is showing.
     */
    private void showProgress(boolean showProgress) {
        if (showProgress) {
            pDialog.show();
        } else {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }
    }

    /**
     * The progress dialog opened here is closed by the reload that follows each outcome. onResume
     * leads to loadNotifications, and its onPostExecute calls paintNotification, which hides the
     * dialog. For the completion type, that reload starts from the survey dialog's buttons
     * instead.
     */
    private void checkTheConfirmationWebservice(String idAssistance, String confirmation, String type) {
        showProgress(true);
        AssistanceManager assistanceManager = new AssistanceManager(getContext(), type);
        assistanceManager.getWebserviceOfAssistanceInProcess("", idAssistance, country, confirmation, new ApiRestHelper.AssistanceManagerCallback() {
            @Override
            public void onSuccess(String messageServer) {
                // A confirmed completion leads to the survey prompt, as long as the fragment is
                // still attached. Every other type shows the server message and reloads.
                if (type.equalsIgnoreCase("conf_termino_proveedor")) {
                    if (!isAdded()) {
                        return;
                    }
                    displayDialogTwoOptions(getResources().getString(R.string.encuesta), messageServer, idAssistance, "exito_dos_opciones");
                } else {
                    Toast.makeText(getContext(), messageServer, Toast.LENGTH_SHORT).show();
                    // Calling onResume() directly runs refreshNotifications, reloading from offset
                    // 0.
                    onResume();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failure shows the error text and reloads the list the same way, which also
                // closes the progress dialog.
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                onResume();
            }
        });
    }

    /**
     * Permite mostrar el mensaje al cliente con una encuesta por realizar.
     */
    public void displayDialogTwoOptions(final String title, final String message, final String idAssistance, final String typeDialog) {
        // The dialog is posted to the UI thread of the host activity, which must be non-null when
        // this runs.
        getActivity().runOnUiThread(() ->
                new GeneralDialog(context)
                        .dialogType(typeDialog)
                        .tittle(title)
                        .message(message)
                        .onDialogTwoOption(new ApiRestHelper.GeneralDialogTwoOptionCallback() {
                            @Override
                            public void onAccept() {
                                // Only this dialog type saves the pending-survey flag and id that
                                // initializeWidget checks on the next view creation, and then
                                // opens the survey.
                                if (typeDialog.equalsIgnoreCase("exito_dos_opciones")) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putBoolean("encuesta", true);
                                    editor.putString("idAsistencia", idAssistance);
                                    editor.apply();

                                    Intent intent = new Intent(getContext(), EncuestaActivity.class);
                                    intent.putExtra("idAsistencia", idAssistance);
                                    startActivity(intent);
                                }
                                // Both buttons end with a reload from offset 0, and that reload
                                // closes the progress dialog opened by
                                // checkTheConfirmationWebservice.
                                onResume();
                            }

                            @Override
                            public void onCancel() {
                                onResume();
                            }
                        }).show());
    }


    /**
     * The first call builds the adapter over the fragment's list objects and installs the paging
     * listener. Later calls only recheck the empty state and notify the adapter that the shared
     * lists changed.
     */
    public void paintNotification() {
        showProgress(false);
        if (notificationAdapter == null) {
            notificationAdapter = new NotificationAdapter(context,
                    tituloGroup, descripcionGroup, jsonStringHiddenGroup,
                    IconoNotification, fechas, idAsistenicas, expands, tipoMsj);

            lista.setAdapter(notificationAdapter);
            validationListEmpty();
            lista.setOnBottomReachedListener(() -> {
                // Ignored while a task is running, so repeated bottom hits during a fetch don't
                // start overlapping page requests.
                if (tareaActual == null) {
                    loadNotifications();
                }
            });
        } else {
            validationListEmpty();
            notificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The list is shown when any of the seven checked lists has entries; expands is not part of
     * the check. The empty view appears only when all seven are empty.
     */
    private void validationListEmpty() {
        if (validateSizeList(tituloGroup) || validateSizeList(descripcionGroup)
                || validateSizeList(jsonStringHiddenGroup) || validateSizeList(IconoNotification)
                || validateSizeList(fechas) || validateSizeList(idAsistenicas) || validateSizeList(tipoMsj)) {
            mEmptyViewSwitcher.setDisplayedChild(0);
            lista.setVisibility(View.VISIBLE);
        } else {
            lista.setVisibility(View.GONE);
            mEmptyViewSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * Returns true when the list has at least one entry.
     */
    private boolean validateSizeList(ArrayList<String> list) {
        return list.size() != 0;
    }

    /**
     * true triggers a reload from offset 0, which does nothing until the first page has created
     * the adapter. false is ignored.
     */
    public void onConnection(Boolean state) {
        if(state){
            refreshNotifications();
        }
    }

}
