/*
 * Collects a user's answers to a list of service questions shown in a RecyclerView and posts them,
 * with photos and origin and destination points, as a multipart request that creates an
 * assistance. The questions arrive as a parcelable list in the launching intent and are loaded
 * into QuestionAdapter. The adapter's callbacks open date and time pickers, the camera, map
 * location dialogs and entity pickers, and the results are written back into adapter items or into
 * static fields of Question. Pressing send runs allCorrect over every required answer, optionally
 * asks for a destination first, then builds JSON form parts and hands them to
 * QuestionDiscardRepository. A connectivity receiver drives a status banner, and a non-cancelable
 * progress dialog covers each request.
 */
package com.android.americanassist.afiliado.questions;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataServicesResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.dialogs.reference.EntitiesFragment;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.model.ApiRestResponse;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.server.GPSTracker;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.general.utils.FilePath;
import com.android.americanassist.afiliado.general.utils.Functions;
import com.android.americanassist.afiliado.general.utils.ImageUtilies;
import com.android.americanassist.afiliado.payment.service.detailService.ServiceDetailActivity;
import com.android.americanassist.afiliado.questions.adapters.QuestionAdapter;
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse;
import com.android.americanassist.afiliado.questions.model.Question;
import com.android.americanassist.afiliado.questions.repository.QuestionDiscardRepository;
import com.android.americanassist.afiliado.schedules.ScheduleAssistanceDialog;
import com.android.americanassist.afiliado.schedules.ScheduleAssistanceRepository;
import com.android.americanassist.afiliado.schedules.model.ResponseValidateScheduleAssistance;
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog;
import com.android.americanassist.afiliado.tracking.model.PaymentTypes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's click callback, the date and time listener for both pickers, and the
 * contract view handed to QuestionPresenter in initializeWidget, so presenter results come back
 * through displayQuestionsNew, isLoading and displayError.
 */
public class QuestionActivity extends BaseActivity implements QuestionAdapter.QuestionsAdapterCallback,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener,
        QuestionsContract.View {
    /**
     * Intent extra keys: initializeWidget reads ID_SERVICE into assistanceId (default 0),
     * VIEW_ASSISTANCE_PROGRAMMER into assistanceSchedule (default false) and HOUR_PROGRAMMED into
     * hourProgrammed (null when absent).
     */
    public static final String ID_SERVICE = "identificaci\u00f3n_de_la_asistencia";
    public static final String VIEW_ASSISTANCE_PROGRAMMER = "la_asistencia_es_programada";
    public static final String HOUR_PROGRAMMED = "hora_de_asistencia_programada_encolada";
    public static final String ENTITY_ONE_ORIGIN = "entity_one";
    public static final String ENTITY_TWO_ORIGIN = "entity_two";

    /**
     * Request code for the camera intent started in openCameraNew and matched again in
     * onActivityResult; it is static and not final, so every instance shares one value.
     */
    private static int PHOTO_CODE = 5;
    private ImageUtilies mImageUtils;
    /**
     * Path resolved from the media scanner's uri on devices below API 29; it is only read inside
     * the scan callback of onActivityResult.
     */
    private String selectedFilePath;
    /**
     * File path of the capture target, set only on the pre-29 branch of openCameraNew and handed
     * to MediaScannerConnection.scanFile once the camera returns.
     */
    private String mPath;
    /**
     * Uri the camera writes into: on API 29 and up it is a MediaStore row inserted before capture,
     * below that a FileProvider or file uri. It must still hold the same value when
     * onActivityResult reads it.
     */
    private Uri captureImgUri;
    private SelectLocationDialog selectLocationDialog;
    /**
     * Request code matched in onActivityResult; that result is expected to carry "latitud_casa",
     * "longitud_casa" and "position" extras.
     */
    public static final int REQUEST_SELECT_LOCATION = 12;
    // Parametros necesarios para enviar preguntas
    SharedPreferences pref;
    /**
     * Loaded from the "PamData" preferences by initialPreferences, which must run before any send
     * because sendAnswers reads idCar and pref directly.
     */
    String cve;
    String idCar;
    String mCountry;
    int typeServiceId;
    int spId;
    int assistanceId;
    InformationAssistance mInformationAssistance;
    /**
     * Static holder set through dismissDialogCarAndMap; being static it outlives this activity and
     * is shared by every instance.
     */
    public static ApiRestHelper.DismissDialogs CallbackDismissDialogs;

    RecyclerView mListQuestionsrecyclerView;
    protected LinearLayoutManager linearLayoutManager;
    LinearLayout mSchedulesLinearLayout;
    TextView mStateConnectWirelessTextView;
    /**
     * Device coordinates refreshed by checkTracker on every onResume; they stay 0.0 until a fix is
     * obtained and serve as the starting point of the location dialogs.
     */
    double mLongitude;
    double mLatitude;
    String hourProgrammed;
    /**
     * Progress dialog built once in initializeWidget and toggled by isLoading, so it must exist
     * before any request is started.
     */
    MaterialDialog mMaterialDialog;
    /**
     * Content type given to every photo part built by generateFilesMultipart.
     */
    private final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpeg");

    // Ayuda a seleccionar la fecha y la hora
    protected Calendar calendarSelectedDate;
    /**
     * Adapter position of the date question being edited; set in onDateClicked and read in
     * onTimeSet once both pickers have closed.
     */
    private int positionDate;

    // Bandera para saber cuando se ha desconectado el servicio de internet y cuando se ha conectado.
    private boolean isWaitingForConnection;
    /**
     * Flag raised by the receiver on a lost connection, so only the first reconnect after a loss
     * shows the connected banner; without it every connectivity broadcast while online would call
     * onConnectionReset.
     */
    QuestionsContract.Presenter mPresenter;
    /**
     * Question list from the "listQuestions" extra; after initializeWidget copies it into the
     * adapter, the adapter's data list is what validation and the JSON builders read.
     */
    private ArrayList<QuestionsAssistance> mListQuestions;
    GetDataServicesResponse mDataServices;
    public static MultipartBody.Builder builder;
    private QuestionAdapter mQuestionAdapter;

    /**
     * True when the VIEW_ASSISTANCE_PROGRAMMER extra is set; for a "PRO" assistance it makes
     * showQuestions open the schedule panel and makes validateQuestion require a chosen hour and
     * date.
     */
    boolean assistanceSchedule;
    TextView textViewTwo;
    TextView textViewThree;
    TextView textViewFour;
    Button mSendButton;
    private AssistanceRepository mAssistanceRepository;
    QuestionDiscardRepository mQuestionDiscardRepository;
    BroadcastReceiver mConfirmReceiver;

    /**
     * Adapter position whose photo is being taken; set by onImageClicked before the camera opens
     * and read in onActivityResult to attach the file. It is -1 until an image item is clicked.
     */
    int viewPositionImage = -1;

    /**
     * Schedule choices written by the ScheduleAssistanceDialog callback; mDate starts null while
     * the others start empty, so goDialogSchedules and sendAnswersWithAllData check it for null
     * first.
     */
    String mHour = "";
    String mDate;
    String mDatePlusHour = "";

    /**
     * The receiver is created in the constructor so the same instance is registered in onResume
     * and unregistered in onPause.
     */
    public QuestionActivity() {
        mConfirmReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without an action are ignored; a connected check clears the waiting
                // flag once and shows the reconnect banner, while every disconnected broadcast
                // sets the flag and shows the failure state again.
                if (intent.getAction() != null) {
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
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
            }
        };
    }

    /**
     * initializeWidget must run before validateServiceTreePoint, because the latter sets a
     * listener on mSendButton, which is only looked up in initializeWidget.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        initializeWidget();
        validateServiceTreePoint();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language stored by ConfigUtils, so resources in this
        // screen resolve in that language and not only in the system one.
        super.attachBaseContext(
                ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase)
        );
    }


    /**
     * The "spThreePoints" extra is read at click time. When it is true and validation passes, the
     * destination map opens and sending waits for a picked point; otherwise valid answers are sent
     * directly. getExtras() must be non-null here.
     */
    private void validateServiceTreePoint() {
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isThreePoint =
                        getIntent().getExtras().getBoolean("spThreePoints");

                if (isThreePoint && allCorrect()) {
                    goMapValidateDestination(view);
                } else if (allCorrect()) {
                    sendAnswers(view);
                }
            }
        });
    }

    @Override
    public void setPresenter(QuestionsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Shows or hides the blocking progress dialog; callers pair true before a request with false
     * in each of its callbacks.
     */
    @Override
    public void isLoading(boolean state) {
        if (state) {
            mMaterialDialog.show();
        } else {
            mMaterialDialog.dismiss();
        }

    }

    /**
     * Errors are shown through showDialogCustomError, whose OK button finishes the activity, so
     * every error reported this way ends the screen.
     */
    @Override
    public void displayError(String message) {
        showDialogCustomError(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coordinates are refreshed before the receiver is registered, so the location dialogs
        // start from a current position after returning to the screen.
        checkTracker();
        registerReceiver(this.mConfirmReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(mConfirmReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void displayQuestions(List<Question> questions) {
        // Only redraws the items the adapter already holds; the passed list is not loaded.
        mQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayQuestionsNew(List<QuestionsAssistance> questions) {
        // Replaces the adapter's items with the presenter's list and redraws them all.
        mQuestionAdapter.replaceAll(questions);
        mQuestionAdapter.notifyDataSetChanged();
    }


    /**
     * monthOfYear uses the same zero-based range as Calendar.MONTH, so it is stored unchanged.
     * Once the date is saved, a 24-hour time picker opens at once, preset to the time captured
     * when onDateClicked created the calendar.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        calendarSelectedDate.set(Calendar.YEAR, year);
        calendarSelectedDate.set(Calendar.MONTH, monthOfYear);
        calendarSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this, calendarSelectedDate
                .get(Calendar.HOUR_OF_DAY), calendarSelectedDate
                .get(Calendar.MINUTE), calendarSelectedDate.get
                (Calendar.SECOND), true
        );
        tpd.show(getFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // The finished calendar object itself, not a copy, is stored on the item at positionDate;
        // onDateClicked makes a new Calendar for the next pick, so earlier items keep their own
        // instance.
        calendarSelectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendarSelectedDate.set(Calendar.MINUTE, minute);
        calendarSelectedDate.set(Calendar.SECOND, second);
        mQuestionAdapter.data.get(positionDate).setCalendar(calendarSelectedDate);
        mQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClicked(int position) {
        // The position is saved before the camera opens because onActivityResult only gets the
        // request code and needs to know which item receives the photo.
        viewPositionImage = position;
        openCameraNew();
    }

    @Override
    public void onDateClicked(int position) {
        // A fresh calendar at the current moment seeds the date picker and later the time picker;
        // positionDate ties the result to the clicked item.
        calendarSelectedDate = Calendar.getInstance();
        positionDate = position;
        DatePickerDialog dpd =
                DatePickerDialog.newInstance(this, calendarSelectedDate.get(Calendar.YEAR),
                        calendarSelectedDate.get(Calendar.MONTH),
                        calendarSelectedDate.get(Calendar.DAY_OF_MONTH)
                );
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDirectionClicked(int positionIn) {
        // The start point is Question.mLatLng when ConfigUtils.validateString accepts both of its
        // coordinates as text, otherwise the device coordinates, and if neither passes a toast is
        // shown and no dialog opens. The picked point overwrites the static Question.mLatLng,
        // which generateJsonForAddress later sends as the origin.
        SelectLocationDialog selectLocationDialog = new SelectLocationDialog();
        selectLocationDialog.setIsValidateQuestion(false);

        if (ConfigUtils.validateString(String.valueOf(Question.mLatLng.latitude)) &&
                ConfigUtils.validateString(String.valueOf(Question.mLatLng.longitude))) {
            LatLng latLng = new LatLng(Question.mLatLng.latitude, Question.mLatLng.longitude);
            selectLocationDialog.initialLatLng(latLng, false);

        } else if (ConfigUtils.validateString(String.valueOf(mLatitude)) &&
                ConfigUtils.validateString(String.valueOf(mLongitude))) {
            LatLng latLng = new LatLng(mLatitude, mLongitude);
            selectLocationDialog.initialLatLng(latLng, false);
        } else {
            Toast.makeText(this, R.string.gps_no_disponible, Toast.LENGTH_SHORT).show();
            return;
        }

        selectLocationDialog.setCustomTittle(getString(R.string.ubicacion_asistencia));
        selectLocationDialog.setSelectLatLngListener((latLng, address, reference, entity1, entity2) -> {
            Question.mLatLng = latLng;
            mQuestionAdapter.notifyDataSetChanged();
        });
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        selectLocationDialog.show(transaction, "FullScreenDialog");

    }

    @Override
    public void onDirectionQuestionClicked(int positionIn) {
        // Same flow as onDirectionClicked, but it reads and writes Question.mLatLngQuestion, the
        // point that generateJsonForAnswers geocodes for "DI" answers, under a different dialog
        // title.
        SelectLocationDialog selectLocationDialog = new SelectLocationDialog();
        selectLocationDialog.setIsValidateQuestion(false);

        if (ConfigUtils.validateString(String.valueOf(Question.mLatLngQuestion.latitude)) &&
                ConfigUtils.validateString(String.valueOf(Question.mLatLngQuestion.longitude))) {
            LatLng latLng = new LatLng(Question.mLatLngQuestion.latitude, Question.mLatLngQuestion.longitude);
            selectLocationDialog.initialLatLng(latLng, false);

        } else if (ConfigUtils.validateString(String.valueOf(mLatitude)) &&
                ConfigUtils.validateString(String.valueOf(mLongitude))) {
            LatLng latLng = new LatLng(mLatitude, mLongitude);
            selectLocationDialog.initialLatLng(latLng, false);

        } else {
            Toast.makeText(this, R.string.gps_no_disponible, Toast.LENGTH_SHORT).show();
            return;
        }

        selectLocationDialog.setCustomTittle(getString(R.string.ubicacion_respuesta_pregunta));
        selectLocationDialog.setSelectLatLngListener((latLng, address, reference, entity1, entity2) -> {
            Question.mLatLngQuestion = latLng;
            mQuestionAdapter.notifyDataSetChanged();

        });
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        selectLocationDialog.show(transaction, "FullScreenDialog");
    }

    @Override
    public void onEntityOneClicked(int positionIn) {
        // Opens the first entity level with parent id 0; a pick with a non-empty id is copied into
        // the static Question.mOneEntity, whose id filters the second level, before the item is
        // redrawn.
        EntitiesFragment selectLocationDialog = new EntitiesFragment();
        selectLocationDialog.fillEntities(1, 0);
        selectLocationDialog.setListener(entity -> {
            if (entity != null && entity.getId() != null && !entity.getId().isEmpty()) {
                Question.mOneEntity.setId(entity.getId());
                Question.mOneEntity.setDescription(entity.getDescription());
                mQuestionAdapter.notifyItemChanged(positionIn);
            }
        });
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        selectLocationDialog.show(transaction, "FullScreenDialogEntity");
    }

    @Override
    public void onEntityTwoClicked(Question question, int positionIn, int entityOneId) {
        // Opens the second entity level filtered by entityOneId; a pick with a non-empty id is
        // copied into the static Question.mTwoEntity before the item is redrawn.
        EntitiesFragment selectLocationDialog = new EntitiesFragment();
        selectLocationDialog.fillEntities(2, entityOneId);
        selectLocationDialog.setListener(entity -> {
            if (entity != null && entity.getId() != null && !entity.getId().isEmpty()) {
                Question.mTwoEntity.setId(entity.getId());
                Question.mTwoEntity.setDescription(entity.getDescription());
                mQuestionAdapter.notifyItemChanged(positionIn);
            }
        });
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        selectLocationDialog.show(transaction, "FullScreenDialogEntity");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera or picker leaves every item
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_CODE) {
                // On API 29 and up the capture uri is opened only to confirm it can be read; the
                // file path then comes from the MediaStore DATA column. Any exception leaves
                // the item without a photo and shows a retry toast.
                if (Build.VERSION.SDK_INT >= 29) {
                    try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(
                            captureImgUri, "r")) {
                        if (parcelFileDescriptor != null) {
                            // Attaches the photo to the item recorded in viewPositionImage and
                            // redraws only that row.
                            File image = new File(getNamePathFOfile(captureImgUri));
                            mQuestionAdapter.data.get(viewPositionImage).setFilePicture(image);
                            mQuestionAdapter.notifyItemChanged(viewPositionImage);
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, getString(R.string.vuelve_intentar), Toast.LENGTH_SHORT).show();
                    }
                } else
                    MediaScannerConnection.scanFile(this, new String[]{mPath}, null,
                            (path, uri) -> new Thread() {
                                // Below API 29 the saved file is scanned first so the media store
                                // knows it; the scan callback does not run on the main thread, so
                                // the adapter work is moved back with runOnUiThread.
                                @Override
                                public void run() {
                                    runOnUiThread(() -> {
                                        selectedFilePath = FilePath.getPath(QuestionActivity.this, uri);
                                        if (selectedFilePath != null && !selectedFilePath.equals("")) {
                                            File file = new File(selectedFilePath);
                                            // The file is passed through
                                            // ConfigUtils.getCompressImage and the returned file
                                            // is attached, unlike the API 29 branch, which
                                            // attaches the original.
                                            File newFile = ConfigUtils.getCompressImage(selectedFilePath, file);
                                            mQuestionAdapter.data.get(viewPositionImage).setFilePicture(newFile);
                                            mQuestionAdapter.notifyItemChanged(viewPositionImage);
                                        }
                                    });
                                }
                            }.start()
                    );
            } else if (requestCode == REQUEST_SELECT_LOCATION) {
                // Both coordinates must be non-zero because getDoubleExtra falls back to 0.0,
                // which this code treats as no pick; the row named by "position" (default 0) is
                // redrawn either way.
                if (data.getDoubleExtra("latitud_casa", 0.0) != 0.0 && data.getDoubleExtra("longitud_casa", 0.0) != 0.0) {
                    Question.mLatLng = new LatLng(data.getDoubleExtra("latitud_casa", 0.0), data.getDoubleExtra("longitud_casa", 0.0));
                }
                mQuestionAdapter.notifyItemChanged(data.getIntExtra("position", 0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the permission request with code 123 returns and its first permission was granted,
        // the capture is retried; an empty result array, which the system can deliver when a
        // request is interrupted, is ignored.
        if (requestCode == Functions.REQUEST_CAMERA_PERMISSIONS) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraNew();
                }
            }
        }
    }

    @Override
    public void onConnectionReset() {
        super.onConnectionReset();
        // Shows the banner in the connected color and slides it down; the failure state hides it,
        // sets the disconnected color and text, then slides it up.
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

    private void initializeWidget() {
        mSendButton = findViewById(R.id.buttonSendQuestions);
        mListQuestionsrecyclerView = findViewById(R.id.recyclerViewListQuestions);
        mSchedulesLinearLayout = findViewById(R.id.schedules_assistances);
        mStateConnectWirelessTextView = findViewById(R.id.textViewStateConnectWireless);
        // getExtras() must be non-null and carry "InformationAssistance", "listQuestions" and
        // "spId". The adapter is attached before the presenter is created, and the intent's list
        // is loaded last, so the screen shows the passed questions at once.
        assistanceSchedule = getIntent().getBooleanExtra(VIEW_ASSISTANCE_PROGRAMMER, false);
        assistanceId = getIntent().getIntExtra(ID_SERVICE, 0);
        hourProgrammed = getIntent().getStringExtra(HOUR_PROGRAMMED);
        Bundle extras = getIntent().getExtras();
        if (extras.get(ID_SERVICE) instanceof String) assistanceId = Integer.parseInt(extras.getString(ID_SERVICE));
        mQuestionDiscardRepository = new QuestionDiscardRepository(this);
        mAssistanceRepository = new AssistanceRepository(this);
        Parcelable given = extras.getParcelable("InformationAssistance");
        if (given instanceof InformationAssistance) {
            mInformationAssistance = (InformationAssistance) given;
        } else {
            mDataServices = (GetDataServicesResponse) given;
        }
        mListQuestions = extras.getParcelableArrayList("listQuestions");
        spId = extras.getInt("spId");
        linearLayoutManager = new LinearLayoutManager(this);
        mQuestionAdapter = new QuestionAdapter(getBaseContext(), this, true);
        mListQuestionsrecyclerView.setLayoutManager(linearLayoutManager);
        mListQuestionsrecyclerView.setAdapter(mQuestionAdapter);
        // Made non-cancelable so a request cannot be interrupted by back or outside taps; only
        // isLoading(false) removes it.
        mMaterialDialog = DialogUtils.getProgressBar(this, getString(R.string.cargando));
        mMaterialDialog.setCancelable(false);
        initialPreferences();
        setPresenter(new QuestionPresenter(this, this));
        mQuestionAdapter.replaceAll(mListQuestions);
        mQuestionAdapter.notifyDataSetChanged();
    }

    public static void dismissDialogCarAndMap(ApiRestHelper.DismissDialogs dismissDialogs) {
        // Stores the callback in the static field, where it stays until replaced, even after this
        // activity is gone.
        CallbackDismissDialogs = dismissDialogs;
    }

    private void showQuestions() {
        // Asks the presenter for the questions of assistanceId; a "PRO" assistance also requests
        // the fixed id 754 and, when scheduled, opens the schedule panel. Other assistances use
        // their embedded questions, and an empty list shows an error dialog that finishes the
        // screen.
        mPresenter.getQuestions(assistanceId);
        if (mInformationAssistance.getIsEmergency().equals("PRO")) {
            mPresenter.getQuestions(754);
            if (assistanceSchedule) {
                functionalitiesForTheProgrammedItem();
            }
        } else {
            if (!mInformationAssistance.getQuestions().isEmpty()) {
                mPresenter.getQuestionsNormal(mInformationAssistance.getQuestions());
            } else {
                showDialogCustomError("No hay preguntas");

            }
        }

    }

    private String getNamePathFOfile(Uri contentUri) {
        // All columns are queried and the DATA column is then looked up by name in the result; a
        // null cursor yields "". The cursor is closed after its first row is read.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        String result = "";
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(proj[0]);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    private void showDialogCustomError(String description) {
        // Not cancelable, so the user must press OK, which always finishes the activity.
        new AlertDialog.Builder(this)
                .setMessage(description)
                .setCancelable(false)
                .setNegativeButton(android.R.string.ok, (dialogInterface, i) -> finish())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public void checkTracker() {
        // When GPSTracker cannot provide a location, the settings alert is shown and the previous
        // coordinates are kept, which are 0.0 until a first fix.
        GPSTracker mGPS = new GPSTracker(this);
        if (mGPS.canGetLocation()) {
            mLatitude = mGPS.getLatitude();
            mLongitude = mGPS.getLongitude();
        } else {
            mGPS.showSettingsAlert();
        }
    }

    private void functionalitiesForTheProgrammedItem() {
        // Binds the three status texts of the included schedule layout; goDialogSchedules and the
        // status 15 branch of sendAnswersWithAllData use them, so this must run first.
        View view = findViewById(R.id.include_schedules_assistances);
        textViewTwo = view.findViewById(R.id.TextViewTextTwo);
        textViewThree = view.findViewById(R.id.TextViewTextThree);
        textViewFour = view.findViewById(R.id.TextViewTextFour);
        mSchedulesLinearLayout.setVisibility(View.VISIBLE);
        textViewTwo.setVisibility(View.VISIBLE);
        mSchedulesLinearLayout.setOnClickListener(view1 -> goDialogSchedules());
    }

    private void goDialogSchedules() {
        // Earlier choices are passed back in so the dialog reopens showing them; null or empty
        // values become "".
        String mDateShow = "";
        if (mDate != null && !mDate.isEmpty()) {
            mDateShow = mDate;
        }
        String datePlusHourShow = "";
        if (mDatePlusHour != null && !mDatePlusHour.isEmpty()) {
            datePlusHourShow = mDatePlusHour;
        }

        ScheduleAssistanceDialog scheduleAssistanceDialog =
                new ScheduleAssistanceDialog(
                        this,
                        android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen,
                        String.valueOf(assistanceId), datePlusHourShow,
                        mDateShow,
                        mHour,
                        new ApiRestHelper.ScheduleAssistanceCallback() {
                            @Override
                            public void onParameters(String hour, String date, String datePlusHour) {
                                // Each choice is stored both in this activity's fields and in
                                // mInformationAssistance. The summary changes only when
                                // datePlusHour and hour are non-empty and hour is not the no-hours
                                // string; for example hour "14" shows "<datePlusHour> - 14:00".
                                mHour = hour;
                                mDate = date;
                                mInformationAssistance.setHourProgram(hour);
                                mInformationAssistance.setDateProgram(date);
                                mDatePlusHour = datePlusHour;
                                if (!mDatePlusHour.isEmpty() &&
                                        !mHour.isEmpty() &&
                                        !mHour.equalsIgnoreCase(getString(R.string.no_hay_horas_disponibles))) {
                                    textViewTwo.setVisibility(View.GONE);
                                    textViewFour.setVisibility(View.GONE);
                                    textViewThree.setVisibility(View.VISIBLE);
                                    textViewThree.setText(mDatePlusHour + " - " + mHour + ":00");
                                }
                            }

                            @Override
                            public void onFailure(String description) {
                                Toast.makeText(QuestionActivity.this, description, Toast.LENGTH_SHORT).show();
                            }
                        }
                );
        scheduleAssistanceDialog.show();
    }

    private void initialPreferences() {
        // Missing keys fall back to a null client code, country "CO" and car id "1".
        pref = this.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        // Obtenemos el codigo de cliente, pais e idCar.
        cve = pref.getString("cliente", null);
        mCountry = pref.getString("country", "CO");
        idCar = pref.getString("idCar", "1");
    }

    private void showAssistanceRegister(String assistance) {
        // The dialog button resets Question.mLatLng to (0, 0), which the JSON builders treat as
        // unset, then opens DrawerActivity on a cleared new task with "abrir" set to "seguimiento"
        // and finishes this screen.
        if (getBaseContext() != null) {
            new GeneralDialog(this)
                    .dialogType("exito_una_opcion")
                    .tittle(getString(R.string.muy_bien))
                    .message(assistance)
                    .onDialogOneOption(() -> {
                        Question.mLatLng = new LatLng(0, 0);
                        Intent intent = new Intent(getBaseContext(), DrawerActivity.class);
                        intent.putExtra("abrir", "seguimiento");
                        intent.setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                        );
                        startActivity(intent);
                        finish();
                    }).show();
        }
    }

    // Metodo para generar el JSON con la direccion de ubicacion, referencia, latitud y longitud
    private String generateJsonForAddress() {
        // Every pass of the loop writes the same keys from the static Question.mLatLng, so the
        // result does not depend on the items. With no items, a null point or any zero coordinate
        // the result is "{}". The address is geocoded twice per pass and marked as origin ("1")
        // and not destination ("0").
        JSONObject jsonObj = new JSONObject();
        List<QuestionsAssistance> prod = mQuestionAdapter.data;
        for (int index = 0; index < prod.size(); index++) {
            QuestionsAssistance objecte = prod.get(index);
            try {
                if (Question.mLatLng != null) {
                    if (Question.mLatLng.longitude != 0.0 && Question.mLatLng.latitude != 0.0) {
                        jsonObj.put("asslAddress", convertLatLngToAddress(Question.mLatLng));
                        jsonObj.put("asslReference", convertLatLngToAddress(Question.mLatLng));
                        jsonObj.put("asslLongitude", Question.mLatLng.longitude);
                        jsonObj.put("asslLatitude", Question.mLatLng.latitude);
                        jsonObj.put("asslIsDestinationAdress", "0");
                        jsonObj.put("asslIsOriginAdress", "1");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObj.toString();
    }

    private String generateJsonForAddressDestination() {
        // A null Question.mLatLngDestination gives "{}". A point with a zero coordinate gives the
        // placeholder "NO APLICA" with empty reference and coordinates, and any other point gives
        // its geocoded address; both cases are flagged as destination ("1").
        JSONObject jsonObj = new JSONObject();
        try {
            if (Question.mLatLngDestination != null) {
                if (Question.mLatLngDestination.longitude != 0.0 && Question.mLatLngDestination.latitude != 0.0) {
                    jsonObj.put("asslAddress", convertLatLngToAddress(Question.mLatLngDestination));
                    jsonObj.put("asslReference", convertLatLngToAddress(Question.mLatLngDestination));
                    jsonObj.put("asslLongitude", Question.mLatLngDestination.longitude);
                    jsonObj.put("asslLatitude", Question.mLatLngDestination.latitude);
                    jsonObj.put("asslIsDestinationAdress", "1");
                    jsonObj.put("asslIsOriginAdress", "0");
                } else {
                    jsonObj.put("asslAddress", "NO APLICA");
                    jsonObj.put("asslReference", "");
                    jsonObj.put("asslLongitude", "");
                    jsonObj.put("asslLatitude", "");
                    jsonObj.put("asslIsDestinationAdress", "1");
                    jsonObj.put("asslIsOriginAdress", "0");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    // Metodo para generar el JSON con los archivos
    private String generateJsonForFiles() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The value is the string "[]", not a JSON array, so the output reads {"files":"[]"}.
            jsonObj.put("files", "[]");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    // Metodo para generar el JSON con las respuestas
    private String generateJsonForAnswers() {
        // Builds one object per adapter item, in adapter order, holding smId, smoId, isFile and
        // filename from fillJsonSendQuestions plus an sfvValue picked by field type. An item whose
        // put throws JSONException is left out.
        List<QuestionsAssistance> questionsAssistances = mQuestionAdapter.data;
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < questionsAssistances.size(); i++) {
            QuestionsAssistance assistance = questionsAssistances.get(i);
            JSONObject objecte = new JSONObject();
            try {
                switch (assistance.getSmFieldType()) {
                    case "LS":
                        // An "LS" item with no options is left out of the array entirely;
                        // otherwise the first checked option and its id are sent, or "No es requerida".
                        fillJsonSendQuestions(objecte, assistance);
                        if (assistance.getMetadata_service_options().size() != 0) {
                            for (int b = 0; b < assistance.getMetadata_service_options().size(); b++) {
                                if (assistance.getMetadata_service_options().get(b).getChecked()) {
                                    objecte.put("sfvValue", assistance.getMetadata_service_options().get(b).getSmoOptionName());
                                    objecte.put("smoId", assistance.getMetadata_service_options().get(b).getSmoId());
                                    break;
                                } else {
                                    objecte.put("sfvValue", "No es requerida");
                                }
                            }
                            jsonArray.put(objecte);
                        }
                        break;
                    case "IM":
                        fillJsonSendQuestions(objecte, assistance);
                        // The photo is sent as its own multipart part; here only the marker
                        // "archivo" is written, and the part is matched through the filename
                        // written by fillJsonSendQuestions.
                        if (assistance.getFilePicture() != null) {
                            objecte.put("sfvValue", "archivo");
                        } else {
                            objecte.put("sfvValue", "No es requerida");
                        }
                        jsonArray.put(objecte);
                        break;
                    case "DI":
                        fillJsonSendQuestions(objecte, assistance);
                        // Uses the shared Question.mLatLngQuestion, so every "DI" item sends the
                        // same address. A null point leaves the object without sfvValue, and a
                        // zero coordinate sends "No es requerida".
                        if (Question.mLatLngQuestion != null) {
                            if (Question.mLatLngQuestion.longitude != 0.0 && Question.mLatLngQuestion.latitude != 0.0) {
                                objecte.put("sfvValue", convertLatLngToAddress(Question.mLatLngQuestion));
                            } else {
                                objecte.put("sfvValue", "No es requerida");
                            }
                        }
                        jsonArray.put(objecte);
                        break;
                    case "IN":
                        fillJsonSendQuestions(objecte, assistance);
                        if (assistance.text != null) {
                            objecte.put("sfvValue", assistance.text);
                        } else {
                            objecte.put("sfvValue", "No es requerida");
                        }
                        jsonArray.put(objecte);
                        break;
                    case "DT":
                        // The month is spelled out with the default locale's month names, since
                        // the formatter is given no explicit locale.
                        SimpleDateFormat fmtD = new SimpleDateFormat("d 'de' MMMM 'del' yyyy HH:mm");
                        fillJsonSendQuestions(objecte, assistance);
                        if (assistance.getCalendar() != null) {
                            objecte.put("sfvValue", fmtD.format(assistance.getCalendar().getTime()));
                        } else {
                            objecte.put("sfvValue", "No es requerida");
                        }
                        jsonArray.put(objecte);
                        break;
                    default:
                        // Only "TX" items get their text; any other unmatched type is still added,
                        // as an empty object.
                        if (assistance.getSmFieldType() != null) {
                            if (assistance.getSmFieldType().equals("TX")) {
                                fillJsonSendQuestions(objecte, assistance);
                                if (assistance.text != null) {
                                    objecte.put("sfvValue", assistance.text);
                                } else {
                                    objecte.put("sfvValue", "No es requerida");
                                }
                            }
                        }
                        jsonArray.put(objecte);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    private void fillJsonSendQuestions(JSONObject objecte, QuestionsAssistance assistance) {
        try {
            // Scans the options, keeping the last non-zero smoId; options with id 0 change nothing,
            // because the put after the loop overwrites their value. For ids [0, 7, 0] smoId is 7,
            // for [3, 9] it is 9, and for all zeros or no options it is 0.
            objecte.put("smId", assistance.getSmId());
            int smoId = 0;
            for (int i = 0; i < assistance.getMetadata_service_options().size(); i++) {
                if (assistance.getMetadata_service_options().get(i).getSmoId() != 0) {
                    smoId = assistance.getMetadata_service_options().get(i).getSmoId();
                } else {
                    objecte.put("smoId", smoId);
                }
            }
            objecte.put("smoId", smoId);
            // isFile and filename let the server tie this answer to the photo part named after the
            // same file.
            if (assistance.getFilePicture() != null) {
                objecte.put("isFile", true);
                objecte.put("filename", assistance.getFilePicture().getName());
            } else {
                objecte.put("isFile", false);
                objecte.put("filename", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String convertLatLngToAddress(LatLng latLng) {
        Address address;
        List<Address> addresses;
        String direction = "";
        try {
            // Asks the Geocoder for one result and returns its first address line; an
            // IOException is only logged, so "" is returned.
            addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (!addresses.isEmpty()) {
                address = addresses.get(0);
                direction = address.getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return direction;
    }

    private void allowCosts(int response, String idAssistance) {
        // response 1 accepts the extra cost and 0 declines it. On success a decline shows the
        // message and opens DrawerActivity while an acceptance shows the success dialog; on
        // failure the message is shown, and only a decline also leaves the screen.
        mQuestionDiscardRepository.sendCosts(idAssistance, response, new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String description) {
                isLoading(false);
                if (response == 0) {
                    Toast.makeText(QuestionActivity.this, description, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(QuestionActivity.this, DrawerActivity.class));
                    finish();
                } else showAssistanceRegister(description);
            }

            @Override
            public void onFailure(String message) {
                isLoading(false);
                Toast.makeText(QuestionActivity.this, message, Toast.LENGTH_SHORT).show();
                if (response == 0) {
                    startActivity(new Intent(QuestionActivity.this, DrawerActivity.class));
                    finish();
                }
            }
        });
    }

    private void showCostServiceDialog(String idAssistance, String costs) {
        // Wrapped in runOnUiThread so it can be called from network callbacks. Positive and
        // negative send the cost answer, while cancel opens ServiceDetailActivity in
        // internal-purchase mode with the country and program service id, then finishes.
        runOnUiThread(() -> new GeneralDialog(this)
                .dialogType("excedente")
                .tittle(getString(R.string.title_service_alert))
                .message(costs)
                .onDialogThreeOption(
                        new ApiRestHelper.GeneralDialogThreeOptionCallback() {
                            @Override
                            public void onPossitive() {
                                isLoading(true);
                                allowCosts(1, idAssistance);
                            }

                            @Override
                            public void onNegative() {
                                isLoading(true);
                                allowCosts(0, idAssistance);
                            }

                            @Override
                            public void onCancel() {
                                Intent intent = new Intent(
                                        QuestionActivity.this,
                                        ServiceDetailActivity.class
                                );
                                intent.putExtra(ServiceDetailActivity.INTERNAL_PURCHASES_MODULE, true);
                                intent.putExtra("country", mCountry);
                                intent.putExtra(
                                        "idProgramService",
                                        mInformationAssistance.getIdProgramService()
                                );
                                startActivity(intent);
                                finish();
                            }
                        })
                .show());
    }

    private boolean allCorrect() {
        // Stops at the first required question that is unanswered, shows a toast naming it and
        // returns false; optional questions are never checked, and an empty list returns true.
        List<QuestionsAssistance> questionsAssistancesOne = mQuestionAdapter.data;
        for (QuestionsAssistance assistance : questionsAssistancesOne) {
            if (assistance.getSmIsRequired()) {
                switch (assistance.getSmFieldType()) {
                    case "LS":
                        // A list passes when any option is checked.
                        boolean complete = false;
                        for (int p = 0; p < assistance.getMetadata_service_options().size(); p++) {
                            if (assistance.getMetadata_service_options().get(p).getChecked()) {
                                complete = true;
                            }
                        }
                        if (!complete) {
                            Toast.makeText(this, getString(R.string.seleccione) + " " + assistance.getSmName(), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case "IM":
                        if (assistance.getFilePicture() != null) {

                        } else {
                            Toast.makeText(this, getString(R.string.seleccione) + " " + assistance.getSmName(), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case "DI":
                        // A "DI" question passes when Question.mLatLng is non-null and
                        // ConfigUtils.validateString accepts both coordinates of
                        // Question.mLatLngQuestion as text.
                        if (Question.mLatLng == null ||
                                !ConfigUtils.validateString(String.valueOf(Question.mLatLngQuestion.latitude)) ||
                                !ConfigUtils.validateString(String.valueOf(Question.mLatLngQuestion.longitude))) {
                            Toast.makeText(this, getString(R.string.seleccione) + " " + assistance.getSmName(), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case "DT":
                        if (assistance.getCalendar() != null) {

                        } else {
                            Toast.makeText(this, getString(R.string.ingrese) + " " + assistance.getSmName(), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    default:
                        // Every other type, "TX" included, must have non-empty text.
                        if (assistance.text != null && !assistance.text.equals("")) {

                        } else {
                            Toast.makeText(this, getString(R.string.ingrese) + " " + assistance.getSmName(), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                }
            }
        }
        return true;
    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        // A null value becomes an empty form part, so the repository always receives a body for
        // every field.
        if (descriptionString == null) {
            return RequestBody.create(okhttp3.MultipartBody.FORM, "");
        }
        return RequestBody.create(okhttp3.MultipartBody.FORM, descriptionString);
    }

    @NonNull
    private MultipartBody.Part generateFilesMultipart(File file) {
        RequestBody value = RequestBody.create(MediaType.parse("text/plain"), "[]");
        // A missing file still yields a "files" part, with an empty filename and a "[]" text body,
        // so the parts can keep one entry per question when nulls are passed in.
        return (file != null) ?
                MultipartBody.Part.createFormData(
                        "files",
                        file.getName(),
                        RequestBody.create(MEDIA_TYPE_IMAGE, file)) :
                MultipartBody.Part.createFormData("files", "", value);
    }

    private List<File> generateArrayOfFiles() {
        // One entry per adapter item in adapter order, with null where no photo was attached;
        // callers decide whether to keep those nulls.
        List<File> filesList = new ArrayList<>();
        List<QuestionsAssistance> prod = mQuestionAdapter.data;
        for (int index = 0; index < prod.size(); index++) {
            filesList.add(prod.get(index).getFilePicture());
        }
        return filesList;
    }

    private void openCameraNew() {
        // Returns early when Functions.checkPermission returns true; after a grant,
        // onRequestPermissionsResult calls this method again.
        if (Functions.checkPermission(this)) {
            return;
        }
        try {
            mImageUtils = new ImageUtilies();
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and up a MediaStore row is inserted first, under the directory from
                // ImageUtilies, so the camera writes straight into shared storage; read and write
                // grants let the camera app use that uri.
                String path = mImageUtils.getPathDirectory(this);
                ContentValues cv = new ContentValues(1);
                cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                cv.put(MediaStore.Images.Media.DISPLAY_NAME, mImageUtils.nameImage("question", "jpg"));
                cv.put(MediaStore.Images.Media.RELATIVE_PATH, path);

                captureImgUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);

                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImgUri);

            } else {
                File file = mImageUtils.createFile(this, "question", "jpg");
                if (file == null) return;

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    captureImgUri = FileProvider.getUriForFile(this, "com.addiuva_sin_fronteras.provider", file);
                } else {
                    captureImgUri = Uri.fromFile(file);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImgUri);
                mPath = file.getPath();
            }
            startActivityForResult(takePictureIntent, PHOTO_CODE);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    public void isToucheable(Boolean isTouchelable) {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches until it is cleared by a call
        // with true.
        if (!isTouchelable) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void sendAnswers(View view) {
        // Reads the affiliate key and user name from the stored login; getDataLogin and its user
        // must be non-null.
        String aff = ConfigUtils.getDataLogin(getBaseContext()).getUser().getAffKey();
        String userCve = ConfigUtils.getDataLogin(getBaseContext()).getUser().getUserName();
        typeServiceId = pref.getInt("typeServiceId", 0);

        // Every adapter item yields a file part here, placeholder parts included, and they are
        // built before validation runs.
        List<MultipartBody.Part> files = new ArrayList<>();
        for (File file : generateArrayOfFiles()) {
            files.add(generateFilesMultipart(file));
        }

        List<QuestionsAssistance> questionsAssistancesOne = mQuestionAdapter.data;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
        Date date = new Date();
        // Question.date is used when set, otherwise the current time, formatted as "yyyy-MM-dd
        // HH:mm:ss" with a space between date and time.
        String day = Question.date != null ? formatter.format(Question.date) : formatter.format(date);

        if (allCorrect()) {
            // Touches are blocked as well as the dialog shown, so nothing can be edited while the
            // request is pending.
            isLoading(true);
            isToucheable(false);
            // Parts in order: affiliate key, spId, answers JSON, user name,
            // Question.idTypeService, the constant "1", date, idCar, files, origin JSON and
            // destination JSON.
            mQuestionDiscardRepository.sendAnswersQuestionsAndCreateAssistance(
                    createPartFromString(aff),
                    createPartFromString(String.valueOf(spId)),
                    createPartFromString(generateJsonForAnswers()),
                    createPartFromString(userCve),
                    createPartFromString(String.valueOf(Question.idTypeService)),
                    createPartFromString(String.valueOf(1)),
                    createPartFromString(day),
                    createPartFromString(idCar),
                    files,
                    createPartFromString(generateJsonForAddress()),
                    createPartFromString(generateJsonForAddressDestination()),
                    new ApiRestHelper.QuestionCallback() {
                        @Override
                        public void onSuccess(CreateAssistanceResponse createAssistanceResponse) {
                            isLoading(false);
                            showAssistanceRegister(createAssistanceResponse.getSuccess());
                        }

                        @Override
                        public void onFailure(String message) {
                            isLoading(false);
                            isToucheable(true);
                            Toast.makeText(getBaseContext(), "Failure", Toast.LENGTH_LONG).show();
                        }
                    }
            );
        }
    }

    private void validateQuestion(final InformationAssistance newObject, LatLng location, String direction) {
        // A "PRO" assistance goes down the scheduled path; when assistanceSchedule is set it also
        // needs both mHour and mDate, otherwise a toast asks to finish the schedule. Any other
        // value uses the non-scheduled path.
        if (newObject.getIsEmergency().equals("PRO")) {
            if (!assistanceSchedule) {
                sendAnswersWithAllData(location, direction, true);
            } else if (assistanceSchedule && !mHour.isEmpty() && !mDate.isEmpty()) {
                sendAnswersWithAllData(location, direction, true);
            } else {
                Toast.makeText(
                        this,
                        R.string.debes_completar_la_programacion_del_servicio,
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            sendAnswersWithAllData(location, direction, false);
        }

    }

    public void sendAnswersEndpoint(Boolean isAssistanceScheduled) {
        // Opens the location dialog at the device coordinates. The picked point, address,
        // reference and both entities are copied into mInformationAssistance before sending,
        // because the scheduled request reads them from there. A null pick shows a toast.
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        selectLocationDialog = new SelectLocationDialog();
        selectLocationDialog.initialLatLng(latLng, true);
        selectLocationDialog.setCustomTittle(getString(R.string.ubicacion_asistencia));
        selectLocationDialog.setSelectLatLngListener((pickedLatLng, address, reference, entity1, entity2) -> {
            if (pickedLatLng != null) {
                mInformationAssistance.setReference(reference);
                mInformationAssistance.setEntity1(entity1);
                mInformationAssistance.setEntity2(entity2);
                mInformationAssistance.setLatitude(String.valueOf(pickedLatLng.latitude));
                mInformationAssistance.setLongitude(String.valueOf(pickedLatLng.longitude));
                mInformationAssistance.setAddress(address);
                sendAnswersWithAllData(pickedLatLng, address, isAssistanceScheduled);
            } else {
                Toast.makeText(this, getString(R.string.vuelve_intentar), Toast.LENGTH_SHORT).show();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        selectLocationDialog.show(transaction, "FullScreenDialog");
    }

    private void goMapValidateDestination(View view) {
        // The picked point is stored in the static Question.mLatLngDestination before sending,
        // because generateJsonForAddressDestination reads it from there; the dialog is closed and
        // the answers are checked again first.
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        SelectLocationDialog selectLocationDialog = new SelectLocationDialog();
        selectLocationDialog.initialLatLng(latLng, true);
        selectLocationDialog.setCustomTittle(getString(R.string.ubicacion_destino));
        selectLocationDialog.setTextButton(getString(R.string.ubicacion_destino));
        selectLocationDialog.setSelectLatLngListener((pickedLatLng, address, reference, entity1, entity2) -> {
            if (pickedLatLng != null) {
                Question.mLatLngDestination = pickedLatLng;
                selectLocationDialog.dismiss();
                if (allCorrect()) {
                    sendAnswers(view);
                }
            } else {
                Toast.makeText(this, getString(R.string.vuelve_intentar), Toast.LENGTH_SHORT).show();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only shows the dialog when a transaction was obtained.
        if (transaction != null) {
            selectLocationDialog.show(transaction, "FullScreenDialog");
        }
    }


    private void sendAnswersWithAllData(LatLng location, String direction, Boolean isAssistanceScheduled) {
        // Vehicle data falls back to "" and the used flag is sent as the text "true" or "false".
        String data_new_vehicle = pref.getString("data_new_vehicle", "");
        if (data_new_vehicle.isEmpty()) {
            data_new_vehicle = "";
        } else {
            data_new_vehicle = pref.getString("data_new_vehicle", "");
        }

        String used_vehicle = String.valueOf(pref.getBoolean("used_vehicle", false));
        SharedPreferences.Editor editor = pref.edit();
        if (isAssistanceScheduled) {
            ScheduleAssistanceRepository mScheduleAssistanceRepository = new ScheduleAssistanceRepository(this);
            List<MultipartBody.Part> files = new ArrayList<>();
            String idCar = "";
            if (mInformationAssistance.getIdCar() != null) {
                idCar = mInformationAssistance.getIdCar();
            }
            isLoading(true);
            // Choices not made in the schedule dialog fall back to the hour and date already held
            // by mInformationAssistance.
            if (mHour == null || mHour.isEmpty()) {
                mHour = mInformationAssistance.getHourProgram();
            }

            if (mDate == null || mDate.isEmpty()) {
                mDate = mInformationAssistance.getDateProgram();
            }

            // The scheduled request carries all location and payment data from
            // mInformationAssistance, the answers JSON and the chosen date and hour; its file list
            // is always empty.
            mScheduleAssistanceRepository.sendScheduleAssistance(
                    createPartFromString(mInformationAssistance.getIdProgramService()),
                    createPartFromString(mInformationAssistance.getIsAccident()),
                    createPartFromString(mInformationAssistance.getLatitude()),
                    createPartFromString(mInformationAssistance.getLongitude()),
                    createPartFromString(mInformationAssistance.getAddress()),
                    createPartFromString(mInformationAssistance.getReference()),
                    createPartFromString(mInformationAssistance.getIdService()),
                    createPartFromString(generateJsonForAnswers()),
                    createPartFromString(mInformationAssistance.getEntity1()),
                    createPartFromString(mInformationAssistance.getEntity2()),
                    createPartFromString(mInformationAssistance.getCosts()),
                    createPartFromString(idCar),
                    createPartFromString(mDate),
                    createPartFromString(mHour),
                    files,
                    createPartFromString(mInformationAssistance.getPaymentType()),
                    createPartFromString(data_new_vehicle),
                    createPartFromString(used_vehicle),
                    new ApiRestHelper.SendAnswerQuestionsAndScheduleAssistanceCallback() {
                        @Override
                        public void onSuccess(ResponseValidateScheduleAssistance responseValidateScheduleAssistance) {
                            isLoading(false);
                            showAssistanceRegister(responseValidateScheduleAssistance.message);
                        }

                        @Override
                        public void onFailure(String message) {
                            isLoading(false);

                        }

                        @Override
                        public void onFailureWithErrorCode(String message, int status) {
                            isLoading(false);
                            // Status 15 swaps the schedule panel's prompt for the third and fourth
                            // texts; other codes only hide the progress dialog.
                            switch (status) {
                                case 0:

                                    break;
                                case 15:
                                    textViewTwo.setVisibility(View.GONE);
                                    textViewThree.setVisibility(View.VISIBLE);
                                    textViewFour.setVisibility(View.VISIBLE);
                                    break;

                            }
                        }
                    });
            // The vehicle preferences are reset as soon as the request is handed off, whatever its
            // result; apply() writes them asynchronously.
            editor.putString("data_new_vehicle", "[]");
            editor.putBoolean("used_vehicle", false);
            editor.apply();
        } else {
            QuestionDiscardRepository questionRepository;
            List<MultipartBody.Part> files = new ArrayList<>();
            for (File file : generateArrayOfFiles()) {  // Get Multipart files
                if (file != null) {
                    files.add(generateFilesMultipart(file));
                }
            }

            questionRepository = new QuestionDiscardRepository(this);

            String aff = "";
            if (pref.getBoolean("isBeneficiary", false)) {
                aff = pref.getString("idBeneficiary", "");
            }

            String idCar = "";
            if (mInformationAssistance.getIdCar() != null) {
                idCar = mInformationAssistance.getIdCar();
            }
            if (aff.isEmpty()) aff = ConfigUtils.getDataLogin(getBaseContext()).getUser().getAffKey();
            String userCve = ConfigUtils.getDataLogin(getBaseContext()).getUser().getUserName();
            typeServiceId = pref.getInt("typeServiceId", 0);
            isLoading(true);
            questionRepository.sendAnswersQuestionsAndCreateAssistance(
                    createPartFromString(aff),
                    createPartFromString(mInformationAssistance.getIdProgramService()),
                    createPartFromString(generateJsonForAnswers()),
                    createPartFromString(userCve),
                    createPartFromString(String.valueOf(Question.idTypeService)),
                    createPartFromString(String.valueOf(1)),
                    createPartFromString(new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss").format(new Date())),
                    createPartFromString(idCar),
                    files,
                    createPartFromString(generateJsonForAddress()),
                    createPartFromString(generateJsonForAddressDestination()),
                    new ApiRestHelper.QuestionCallback() {
                        @Override
                        public void onSuccess(CreateAssistanceResponse createAssistanceResponse) {
                            isLoading(false);
                            showAssistanceRegister(createAssistanceResponse.getSuccess());
                        }

                        @Override
                        public void onFailure(String message) {
                            isLoading(false);
                            Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
                        }
                    });
            editor.putString("data_new_vehicle", "[]");
            editor.putBoolean("used_vehicle", false);
            editor.apply();
        }

    }


    private void dialogSelectPaymentMethod(
            final InformationAssistance newObject,
            LatLng location,
            String direction) {
        // Cash sets the cash payment type and goes straight to validateQuestion. Electronic sets
        // the gateway type and first checks the user's payment information. Each button closes the
        // dialog after starting its path.
        MaterialDialog dialogPetitions = new MaterialDialog.Builder(this)
                .customView(R.layout.custom_dialog_three_buttons, true)
                .build();
        View view = dialogPetitions.getCustomView();
        View mButtonEffective = view.findViewById(R.id.button_effective);
        View mButtonElectronic = view.findViewById(R.id.button_electronic);

        mButtonEffective.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newObject.setPaymentType(PaymentTypes.Companion.getPAYMENT_TYPE_EFFECTIVE());
                validateQuestion(mInformationAssistance, location, direction);
                dialogPetitions.dismiss();
            }
        });

        mButtonElectronic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newObject.setPaymentType(PaymentTypes.Companion.getTYPE_OF_PAYMENT_GATEWAY());
                validateInformationPayment(newObject, location, direction);
                dialogPetitions.dismiss();

            }
        });

        dialogPetitions.show();
    }

    private void validateInformationPayment(
            final InformationAssistance newObject,
            LatLng location,
            String direction) {
        // ACCEPTED continues to validateQuestion, ALERT asks for an identification number, and MSG
        // shows an error dialog that ends the screen; other statuses do nothing. Failures show an
        // error and hide the progress dialog.
        mAssistanceRepository.validateInformationPaymentRepository(new ApiRestHelper.GeneralResponseCallback<ApiRestResponse>() {
            @Override
            public void onSuccess(ApiRestResponse response) {
                switch (response.getStatus()) {
                    case ACCEPTED:
                        validateQuestion(mInformationAssistance, location, direction);
                        break;
                    case ALERT:
                        showDialogInputIdNumber(newObject, location, direction);
                        break;
                    case MSG:
                        displayError(response.getDetail());
                        break;
                }
            }

            @Override
            public void onFailure(String description) {
                displayError(description);
                isLoading(false);
            }

            @Override
            public void onFailure() {
                displayError(getString(R.string.error_desconocido));
                isLoading(false);
            }
        });
    }

    private void showDialogInputIdNumber(
            final InformationAssistance newObject,
            LatLng location,
            String direction) {
        MaterialDialog dialog = new MaterialDialog.Builder(QuestionActivity.this)
                .customView(R.layout.custom_dialog_one_input, true)
                .build();
        View view = dialog.getCustomView();
        TextInputEditText mIdentificationIdTextInputEditText =
                view.findViewById(R.id.textInputEditTextIdentificationNumber);
        TextInputLayout mIdentificationIdTextInputLayout =
                view.findViewById(R.id.input_identificationnumber);
        Button mConfirmButton = view.findViewById(R.id.button_confirmar);
        // While ConfigUtils.validateString rejects the text, the confirm button is dimmed to half
        // opacity and the field shows a required error; the button stays clickable, so onClick
        // checks the text again.
        mIdentificationIdTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ConfigUtils.validateString(editable.toString())) {
                    mConfirmButton.setAlpha(1);
                    mIdentificationIdTextInputLayout.setErrorEnabled(false);
                    mIdentificationIdTextInputLayout.setError("");
                } else {
                    mConfirmButton.setAlpha((float) 0.5);
                    mIdentificationIdTextInputLayout.setErrorEnabled(true);
                    mIdentificationIdTextInputLayout.setError(getString(R.string.campo_obligatorio));
                }

            }
        });

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A valid number is sent and the dialog closed; otherwise only the required error
                // is shown and the dialog stays open.
                String identificationNumber = mIdentificationIdTextInputEditText.getText().toString();
                if (ConfigUtils.validateString(identificationNumber)) {
                    // Send identification number
                    sendIdentificationNumber(newObject, identificationNumber, location, direction);
                    dialog.dismiss();
                } else
                    mIdentificationIdTextInputLayout.setError(getString(R.string.campo_obligatorio));
            }
        });
        dialog.show();
    }

    private void sendIdentificationNumber(
            final InformationAssistance newObject,
            String identificationNumber,
            LatLng location,
            String direction) {
        // On ACCEPTED the flow resumes at validateQuestion, and MSG shows an error dialog; in
        // every case the progress dialog is hidden, but the failure callbacks show no message.
        isLoading(true);
        mAssistanceRepository.updateDataUserRepository(
                identificationNumber,
                new ApiRestHelper.GeneralResponseCallback<ApiRestResponse>() {
                    @Override
                    public void onSuccess(ApiRestResponse response) {
                        isLoading(false);
                        switch (response.getStatus()) {
                            case ACCEPTED:
                                validateQuestion(newObject, location, direction);
                                break;
                            case MSG:
                                displayError(response.getDetail());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String description) {
                        isLoading(false);
                    }

                    @Override
                    public void onFailure() {
                        isLoading(false);
                    }
                });
    }
}
