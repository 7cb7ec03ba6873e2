/*
 * Shows the fields of one assistance in a RecyclerView and reacts to taps on its rows.
 * onCreateView inflates the layout and creates the presenter; then initializeWidget wires the
 * adapter, builds the progress dialog and asks the presenter for the assistance whose id is stored
 * in the "PamData" preferences. The presenter answers through isLoading,
 * displayAssistanceInformation and displayError. Row callbacks open the camera, a date picker
 * followed by a time picker, or the coordinate map, and the picked date and time collect in
 * calendarSelectedDate.
 */
package com.android.americanassist.afiliado.detailAssistance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.coordinates.MapGetCoordinateActivity;
import com.android.americanassist.afiliado.detailAssistance.adapter.DetailAssistanceAdapter;
import com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.general.utils.Functions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DetailAssistanceFragment extends Fragment implements DetailAssistanceAdapter.DetailAssistanceAdapterCallback, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DetailAssistanceContract.View {
    /**
     * Request code for the camera intent started in openCamera; the map screen uses 12.
     */
    private static int PHOTO_CODE = 5;
    RecyclerView mListQuestionsrecyclerView;
    DetailAssistanceContract.Presenter mPresenter;
    private DetailAssistanceAdapter mDetailAssistanceAdapter;
    protected LinearLayoutManager linearLayoutManager;
    protected Calendar calendarSelectedDate;
    /**
     * Position of the row whose image was tapped; it stays -1 until the first tap.
     */
    int viewPositionImage = -1;
    MaterialDialog mMaterialDialog;
    /**
     * Absolute path of the file the camera app is asked to write, set anew each time openCamera
     * builds a file name.
     */
    private String mPath;
    private final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpg");

    public DetailAssistanceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_detail_assistance, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter must exist before initializeWidget runs, because initializeWidget calls it
        // to start loading.
        setPresenter(new DetailAssistancePresenter(getContext(),this));
        mListQuestionsrecyclerView = rootView.findViewById(R.id.recycler_view_list_fields);
        initializeWidget();
        return rootView;
    }

    @Override
    public void onImageClicked(int viewPositionImage) {
        // The position is stored even when openCamera returns early without launching the camera.
        this.viewPositionImage = viewPositionImage;
        openCamera();
    }

    @Override
    public void onDateClicked(int position) {
        // A fresh calendar set to now on every tap, so the picker opens on today's date and any
        // earlier pick is discarded.
        calendarSelectedDate = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(DetailAssistanceFragment.this, calendarSelectedDate.get(Calendar.YEAR), calendarSelectedDate.get(Calendar.MONTH), calendarSelectedDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDirectionClicked(int position) {
        Intent intent = new Intent(getActivity(), MapGetCoordinateActivity.class);
        startActivityForResult(intent, 12);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Updates the calendar created in onDateClicked; it is non-null here only because this
        // callback follows that tap.
        calendarSelectedDate.set(Calendar.YEAR, year);
        calendarSelectedDate.set(Calendar.MONTH, monthOfYear);
        calendarSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Chains straight into a 24-hour time picker (the last argument is true), seeded with the
        // calendar's current hour, minute and second, so one tap yields a full date and time.
        TimePickerDialog.newInstance(
                DetailAssistanceFragment.this,
                calendarSelectedDate.get(Calendar.HOUR_OF_DAY),
                calendarSelectedDate.get(Calendar.MINUTE),
                calendarSelectedDate.get(Calendar.SECOND),
                true
        ).show(getActivity().getFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        calendarSelectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendarSelectedDate.set(Calendar.MINUTE, minute);
        calendarSelectedDate.set(Calendar.SECOND, second);
        // Redraws every row once the time is chosen.
        mDetailAssistanceAdapter.notifyDataSetChanged();
    }

    @Override
    public void isLoading(boolean isLoading) {

        // mMaterialDialog is built in initializeWidget only when context and activity exist, so
        // this must not run before that.
        if(isLoading) {
            mMaterialDialog.show();
        } else {
            mMaterialDialog.dismiss();
        }
    }

    @Override
    public void displayError(String message) {
        showDialogCustomError(message);
    }

    @Override
    public void displayAssistanceInformation(List<AssistanceDetailNew> assistanceDetails) {
        // Replaces the adapter's list with the presenter's result, then redraws every row.
        mDetailAssistanceAdapter.replaceAll(assistanceDetails);
        mDetailAssistanceAdapter.notifyDataSetChanged();
    }
    @Override
    public void setPresenter(DetailAssistanceContract.Presenter presenter) {
            mPresenter = presenter;
    }

    public void initializeWidget() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mDetailAssistanceAdapter = new DetailAssistanceAdapter(getContext(), this);
        mListQuestionsrecyclerView.setLayoutManager(linearLayoutManager);
        mListQuestionsrecyclerView.setAdapter(mDetailAssistanceAdapter);

        // Both casts require the hosting activity to be a DrawerActivity and a BaseActivity.
        if (getContext() != null && getActivity() != null) {
            ((DrawerActivity) getActivity()).displayNotifications = true;
            ((BaseActivity) getActivity()).statusBellIcon();

            // The dialog is non-cancelable so the loader stays up while the request runs. It must
            // be built before the presenter call below, which shows it at once.
            mMaterialDialog = DialogUtils.getProgressBar(getContext(), getString(R.string.cargando));
            mMaterialDialog.setCancelable(false);
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("PamData", Context.MODE_PRIVATE);
            // An absent or empty "id_asistencia" shows a retry toast instead of sending a request.
            // A stored "42" requests assistance 42, while a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            if (!sharedPreferences.getString("id_asistencia", "").isEmpty()) {
                mPresenter.getAssistanceInformation(Integer.parseInt(sharedPreferences.getString("id_asistencia", "")));
            } else {
                Toast.makeText(getContext(), R.string.error_por_favor_vuelve_a_intentar, Toast.LENGTH_SHORT).show();
            }
        }


    }

    private void openCamera() {
        // Returns without launching the camera when Functions.checkPermission returns true.
        if (Functions.checkPermission(getActivity())) return;

        // Photos go to an "Afiliado" folder on external storage; the folder is created if absent,
        // and nothing is launched if that fails.
        File tmpFolder = new File(Environment.getExternalStorageDirectory(), "Afiliado/");
        boolean dirMkMade = tmpFolder.exists();
        if (!dirMkMade)
            dirMkMade = tmpFolder.mkdirs();

        if (dirMkMade) {
            // Names the file in Unix seconds, so 1700000000123 ms becomes "1700000000.jpg" and two
            // shots in the same second share a name.
            String fileName = Long.valueOf(System.currentTimeMillis() / 1000).toString() + ".jpg";
            mPath = Environment.getExternalStorageDirectory() + File.separator + "Afiliado/" + File.separator + fileName;
            File newFile = new File(mPath);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Above API 23 the file is shared through a FileProvider content URI; older versions
            // get a plain file URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                    ? FileProvider.getUriForFile(getActivity(), "com.addiuva_sin_fronteras.provider", newFile)
                    : Uri.fromFile(newFile));
            startActivityForResult(intent, PHOTO_CODE);
        }
    }

    private void showDialogCustomError(String message) {
        // Skips the dialog when the fragment is detached, since getString and the activity are
        // unavailable then. runOnUiThread shows the dialog on the main thread whatever thread the
        // callback came from.
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The dialog's single option opens DrawerActivity.
                new GeneralDialog(getActivity())
                        .dialogType("urgente")
                        .tittle(getString(R.string.datos_no_encontrados))
                        .message(message)
                        .onDialogOneOption(() -> startActivity(new Intent(getActivity(), DrawerActivity.class)))
                        .show();
            });
        }

    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        // Wraps a plain string as a multipart form-data body.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    private MultipartBody.Part generateFilesMultipart(File file) {
        // Wraps the file as image/jpg in a part named "fotos[]" with the file's own name; the
        // bracketed field name allows several files under one key.
        RequestBody requestFile = RequestBody.create(MEDIA_TYPE_IMAGE, file);
        return MultipartBody.Part.createFormData("fotos[]", file.getName(), requestFile);
    }
}
