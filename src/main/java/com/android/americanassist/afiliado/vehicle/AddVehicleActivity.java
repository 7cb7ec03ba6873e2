/*
 * Collects a vehicle's plate, type, color, chassis and motor numbers, year, brand and model, and
 * sends them through VehicleRepository.createNewVehicle. On start it shows the form, sets up the
 * spinners, prefills from an optional "vehicle" extra and requests brands. Choosing a brand
 * requests that brand's models, and the callbacks leave the chosen ids in vbId and vmId for the
 * save call. With the "edit" extra the form is hidden and a separate included block of text fields
 * shows the vehicle instead. As a VehicleContract.View it can also fill an account spinner, and
 * picking a real account rebuilds the form.
 */
package com.android.americanassist.afiliado.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.account.AccountForTheInternalProcess;
import com.android.americanassist.afiliado.assistance.account.AdapterAccounts;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.vehicle.connection.repository.VehicleRepository;
import com.android.americanassist.afiliado.vehicle.model.BrandsDataResponse;
import com.android.americanassist.afiliado.vehicle.model.GetModelsVehicleData;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse;
import com.google.android.material.textfield.TextInputEditText;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddVehicleActivity extends BaseActivity implements VehicleContract.View {

    public final static int ADD_VEHICLE = 4;

    private EditText mTypeVehicle;
    private EditText mColorEditText;
    private EditText mMotorNumber;
    private EditText mChasisNumber;
    private EditText mLicencePlateEditText;
    private NumberPicker mYearNumberPicker;
    private Spinner marcasSpinner, modelosSpinner;
    private ArrayList<BrandsDataResponse> listMarcas = new ArrayList<>();
    private ArrayList<GetModelsVehicleData> modelos = new ArrayList<>();
    /**
     * marcasAdapter is backed by names and modelosAdapter by marcasName. The adapters keep those
     * list objects, so the code edits the lists in place and calls notifyDataSetChanged instead of
     * building new adapters.
     */
    private ArrayAdapter<String> marcasAdapter;
    private ArrayAdapter<String> modelosAdapter;
    private ProgressBar mProgressBar;
    private GetVehiclesDataResponse mVehicle;
    /**
     * Set from the "edit" extra in consultFormulary; when true the form is hidden and the include
     * block is filled.
     */
    boolean edit;
    ConstraintLayout mFormularyAddVehicleContraintLayout;
    AdapterAccounts mAdapterSpinner;
    Spinner mSelectAccountSpinner;
    Button mSaveButton;
    TextView mStateConnectWirelessTextView;
    View include;
    TextInputEditText txtBrand, txtModel, txtYear, txtTypeVehicle, txtPlate, txtNumberChasis, txtNumberMotor, txtColor;
    VehicleRepository mVehicleRepository;
    VehicleContract.Presenter mPresenter;
    /**
     * affiliateId starts from the "id_afiliado" extra and is replaced by the affiliate of
     * whichever entry is chosen in the account spinner; accountUsed comes from that same choice.
     */
    String accountId, affiliateId, accountUsed;
    /**
     * Brand and model ids passed to createNewVehicle; both are written only by the brand and model
     * callbacks.
     */
    int vbId, vmId;


    /**
     * Holds model names, not brand names, and backs modelosSpinner; updateListMarcas clears and
     * refills it.
     */
    final List<String> marcasName = new ArrayList<>();
    /**
     * Brand names shown by marcasSpinner, kept index-aligned with mList so spinner position i maps
     * to mList.get(i).
     */
    final List<String> names = new ArrayList<>();
    List<BrandsDataResponse> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeWidget, because every findViewById there reads
        // from it.
        setContentView(R.layout.activity_add_vehicle);
        initializeWidget();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, shown as a close icon, ends the screen; the item is still passed to super,
        // whose return value is used.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = ConfigUtils.getLanguage(newBase);
        Context context = ConfigUtils.setLocale(this, language, false, newBase);
        super.attachBaseContext(context);
    }

    @Override
    public void onConnectionReset() {
        super.onConnectionReset();
        // The banner is shown with the connected color and text, then slid down into view.
        mStateConnectWirelessTextView.setVisibility(View.VISIBLE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
        mStateConnectWirelessTextView.setText(R.string.internet_conectado);
        slideDown(mStateConnectWirelessTextView);
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        // On failure the banner is set to GONE before its color and text are changed and slideUp
        // runs.
        mStateConnectWirelessTextView.setVisibility(View.GONE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
        mStateConnectWirelessTextView.setText(R.string.verifique_la_conexion_a_internet);
        slideUp(mStateConnectWirelessTextView);
    }

    private void initializeWidget() {
        mStateConnectWirelessTextView = findViewById(R.id.textViewStateConnectWireless);
        mVehicleRepository = new VehicleRepository(this);
        // The country has to be set on the repository before any request; brand loading only
        // starts at the end of consultFormulary.
        if (getIntent().getBooleanExtra("registration_vehicles", false)){
        mVehicleRepository.setCountryFromRegister(getIntent().getStringExtra("country"));}

        mFormularyAddVehicleContraintLayout = findViewById(R.id.ConstraintLayoutFormularyAddVehicle);
        mSelectAccountSpinner = findViewById(R.id.spinnerAccount);
        marcasSpinner = findViewById(R.id.marcas);
        modelosSpinner = findViewById(R.id.modelos);
        mTypeVehicle = findViewById(R.id.typeVehicle);
        mChasisNumber = findViewById(R.id.chasisNumber);
        mMotorNumber = findViewById(R.id.motorNumber);
        mProgressBar = findViewById(R.id.progress);
        include = findViewById(R.id.includeVisualize);
        txtBrand = findViewById(R.id.txtBrand);
        txtModel = findViewById(R.id.txtModel);
        txtYear = findViewById(R.id.txtYear);
        txtTypeVehicle = findViewById(R.id.txtTypeVehicle);
        txtPlate = findViewById(R.id.txtPlate);
        txtNumberChasis = findViewById(R.id.txtChasis);
        txtNumberMotor = findViewById(R.id.txtNumberMotor);
        txtColor = findViewById(R.id.txtColor);
        mSaveButton = findViewById(R.id.btn_save_vehicle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
            setTitle(getString(R.string.agregar_vehiculo));
        }

        // Every save goes through attemptRegister, which validates before calling the repository.
        mSaveButton.setOnClickListener(view -> attemptRegister());
        affiliateId = getIntent().getStringExtra("id_afiliado");
        // This runs last because consultFormulary reads the views looked up above.
        consultFormulary();
        // A new vehicle goes under one of the affiliate's accounts, picked in spinnerAccount.
        if (!edit) {
            setPresenter(new VehiclePresenter(this, this));
            mPresenter.getAccounts();
        }
    }

    private void consultFormulary() {
        // The account spinner can hide the form when its placeholder is picked; this shows it
        // again when a real account leads back here.
        if (mFormularyAddVehicleContraintLayout.getVisibility() == View.GONE)
            mFormularyAddVehicleContraintLayout.setVisibility(View.VISIBLE);

        // fillSpinner must run before fillInputs, because it is what assigns mYearNumberPicker,
        // mLicencePlateEditText and mColorEditText, which fillInputs writes to.
        fillSpinner();

        // getExtras is non-null whenever any extra was sent, for example only "id_afiliado". In
        // that case "vehicle" is null, and fillInputs just stores null.
        if (getIntent().getExtras() != null) {
            GetVehiclesDataResponse vehicle = getIntent().getParcelableExtra("vehicle");
            fillInputs(vehicle);

            edit = getIntent().getBooleanExtra("edit", false);
            // This branch reads mVehicle with no null check, so an "edit" flag of true needs a
            // "vehicle" extra alongside it.
            if (edit) {
                mFormularyAddVehicleContraintLayout.setVisibility(View.GONE);
                include.setVisibility(View.VISIBLE);
                txtBrand.setText(mVehicle.getBrandName());
                txtModel.setText(mVehicle.getModelName());
                txtYear.setText(mVehicle.getAvVehicleYear());
                txtTypeVehicle.setText(mVehicle.getAvTypeVehicle());
                txtPlate.setText(mVehicle.getAvPlateNumber());
                txtNumberChasis.setText(mVehicle.getAvChasisNumber());
                txtNumberMotor.setText(mVehicle.getAvMotorNumber());
                txtColor.setText(mVehicle.getAvVehicleColor());
                setTitle(getString(R.string.txtTitleVehicle));
            }
        }
        // Brands are requested on every path, including edit, and arrive later through updateList.
        getMarcas();
    }

    private void fillInputs(GetVehiclesDataResponse vehicleSelect) {
        // mVehicle is stored even when null, because updateList checks it to decide whether to
        // preselect a brand.
        mVehicle = vehicleSelect;
        if (vehicleSelect != null) {
            mLicencePlateEditText.setText(mVehicle.getAvPlateNumber());
            mColorEditText.setText(mVehicle.getAvVehicleColor());
            mTypeVehicle.setText(mVehicle.getAvTypeVehicle());
            mChasisNumber.setText(mVehicle.getAvChasisNumber());
            mMotorNumber.setText(mVehicle.getAvMotorNumber());
            // Integer.parseInt throws NumberFormatException on a year that is not all digits, such
            // as an empty string, so the extra must carry a numeric year.
            mYearNumberPicker.setValue(Integer.parseInt(mVehicle.getAvVehicleYear()));
        }
    }

    private void fillSpinner() {
        marcasAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, names);
        modelosAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, marcasName);
        marcasSpinner.setAdapter(marcasAdapter);
        modelosSpinner.setAdapter(modelosAdapter);

        mYearNumberPicker = findViewById(R.id.year);
        // getCurrentYear uses mYearNumberPicker, so it must come after the lookup on the line
        // before.
        getCurrentYear();

        mLicencePlateEditText = findViewById(R.id.licence_plate);
        mColorEditText = findViewById(R.id.color);

        marcasSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                // Position i indexes mList in step with names, so picking the third brand reads
                // mList.get(2).getVbId() and requests that brand's models.
                vbId = mList.get(i).getVbId();
                getModels(vbId);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        modelosSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                vmId = modelos.get(i).getVmId();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void getMarcas() {
        // The request is asynchronous. On success updateList appends the brands; on failure the
        // server message is shown and the lists stay as they were.
        mVehicleRepository.getBrandsVehicleNew(new ApiRestHelper.GetBrandsVehicleCallbackNew() {
            @Override
            public void onSuccess(ArrayList<BrandsDataResponse> brandsVehicle) {
                updateList(brandsVehicle);
            }

            @Override
            public void onFailure(String errorMessage) {
                Toast.makeText(getBaseContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getModels(int id) {
        // Each brand selection fires a separate models request, and its success replaces the
        // contents of the models spinner.
        mVehicleRepository.getModelsVehicleNew(id, new ApiRestHelper.GetModelsVehicleCallbackNew() {
            @Override
            public void onSuccess(ArrayList<GetModelsVehicleData> modelsVehicle) {
                updateListMarcas(modelsVehicle);
            }

            @Override
            public void onFailure(String errorMessage) {
                Toast.makeText(getBaseContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateListMarcas(List<GetModelsVehicleData> modelsVehicle) {
        // Clearing first keeps only the latest brand's models. The adapter is notified after each
        // added name, and vbId is overwritten per model, so it ends as the last model's brand id.
        marcasName.clear();
        modelos.clear();
        modelos.addAll(modelsVehicle);
        for (GetModelsVehicleData m : modelsVehicle) {
            marcasName.add(m.getVmModel());
            modelosAdapter.notifyDataSetChanged();

            vbId = m.getVbId();
        }
        modelosSpinner.setSelection(0);
        // A brand may come without models
        if (!modelsVehicle.isEmpty()) {
            // Index 0 matches the setSelection(0) above, so vmId names the model the spinner shows
            // first.
            vmId = modelsVehicle.get(0).getVmId();
        }
    }

    private void updateList(List<BrandsDataResponse> brandsVehicle) {
        int index = 0;
        // An empty brand list only shows the no_existen_marcas toast and leaves the spinner as it
        // was.
        if (brandsVehicle.size() != 0) {
            // consultFormulary runs again when an account is picked: the brands are replaced, not repeated
            names.clear();
            mList.clear();
            for (BrandsDataResponse b : brandsVehicle) {
                // Name and object are appended together so names and mList keep matching indices
                // for the brand listener.
                names.add(b.getVbName());
                mList.add(b);

                marcasAdapter.notifyDataSetChanged();
            }
            if (mVehicle != null) {
                for (BrandsDataResponse marca : mList) {
                    vbId = marca.getVbId();
                    if (marca.getVbName().equalsIgnoreCase(mVehicle.getBrandName())) {
                        break;
                    } else {
                        index++;
                    }
                }
                marcasSpinner.setSelection(index);
            }
        } else {
            Toast.makeText(this, getString(R.string.no_existen_marcas), Toast.LENGTH_SHORT).show();
        }
    }

    private void attemptRegister() {
        mLicencePlateEditText.setError(null);
        mColorEditText.setError(null);

        // The checks stop at the first failure, so only one field is flagged at a time; with both
        // plate and color empty, only the plate gets an error.
        if (mLicencePlateEditText.getText().toString().isEmpty()) {
            mLicencePlateEditText.setError(getString(R.string.campo_obligatorio));
        } else if (mTypeVehicle.getText().toString().isEmpty()) {
            mTypeVehicle.setError(getString(R.string.campo_obligatorio));
        } else if (mColorEditText.getText().toString().isEmpty()) {
            mColorEditText.setError(getString(R.string.campo_obligatorio));
        } else if (marcasSpinner.getSelectedItem() == null
                || marcasSpinner.getSelectedItem().toString().isEmpty()) {
            Toast.makeText(getBaseContext(), getString(R.string.marca_obligatoria), Toast
                    .LENGTH_SHORT).show();
        } else if (modelosSpinner.getSelectedItem() == null
                || modelosSpinner.getSelectedItem().toString().isEmpty()) {
            Toast.makeText(getBaseContext(), getString(R.string.modelo_obligatorio), Toast
                    .LENGTH_SHORT).show();
        } else {
            // The year is sent as the picker's integer turned into a string, and the ids are
            // whatever the brand and model callbacks last stored.
            mVehicleRepository.createNewVehicle(mColorEditText.getText().toString(),
                    String.valueOf(mYearNumberPicker.getValue()),
                    mTypeVehicle.getText().toString(),
                    mLicencePlateEditText.getText().toString(),
                    mChasisNumber.getText().toString(),
                    mMotorNumber.getText().toString(), vbId, vmId, new ApiRestHelper.GeneralCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                            // A successful save opens DrawerActivity after showing the server
                            // message, then closes this screen.
                            Intent intent = new Intent(AddVehicleActivity.this, DrawerActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            Toast.makeText(getBaseContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    public void getCurrentYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Only the maximum is set: one year past the current calendar year, so a clock reading
        // year Y gives a top value of Y+1. The minimum is left to the picker.
        mYearNumberPicker.setMaxValue(year + 1);
    }

    @Override
    public void displayError(String error) {
        displayDialog("urgente", getString(R.string.datos_no_encontrados), error);
    }

    private void showGeneralDialog(String type, String title, String message) {
        // The dialog's single option closes this activity.
        new GeneralDialog(this)
                .dialogType(type)
                .tittle(title)
                .message(message)
                .onDialogOneOption(this::finish)
                .show();
    }

    @Override
    public void displayAccounts(List<AccountForTheInternalProcess> mListAccounts) {
        // This local list hides the brand field mList; the account listener below captures this
        // local list, not the field.
        final List<AccountForTheInternalProcess> mList = new ArrayList<>();
        AccountForTheInternalProcess emptyData = new AccountForTheInternalProcess();
        emptyData.description = getString(R.string.seleccione_su_cuenta);
        emptyData.accountId = "";
        emptyData.affiliateId = "";

        int index = 0;
        for (int i = 0; i < mListAccounts.size(); i++) {
            // The placeholder goes in only when i is 0, so it is always first, and an empty
            // account list leaves the spinner with no entries at all.
            if (i == 0) {
                mList.add(emptyData);
                mList.add(mListAccounts.get(i));
            } else {
                mList.add(mListAccounts.get(i));
            }
            if (accountId != null && !accountId.isEmpty()) {
                if (mList.get(i + 1).accountId.equalsIgnoreCase(accountId)) {
                    index = i + 1;
                }
            }
        }

        mAdapterSpinner = new AdapterAccounts(this,  mList);
        mSelectAccountSpinner.setAdapter(mAdapterSpinner);

        // A preset accountId locks the spinner so the user cannot switch accounts.
        if (accountId != null && !accountId.isEmpty()) {
            mSelectAccountSpinner.setEnabled(false);
            mSelectAccountSpinner.setSelection(index);
        }

        mSelectAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                accountUsed = mList.get(i).accountId;
                affiliateId = mList.get(i).affiliateId;

                // The placeholder is recognised by its description text. Choosing it hides the
                // form; any other account calls displayFormulary, which shows the form and
                // requests brands again.
                if (!mList.get(i).description
                        .equalsIgnoreCase(getString(R.string.seleccione_su_cuenta)))
                    displayFormulary(accountUsed);
                else
                    mFormularyAddVehicleContraintLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void displayFormulary(String id) {
        consultFormulary();
    }

    @Override
    public void displayDialog(String type, String title, String message) {
        showGeneralDialog(type, title, message);
    }

    @Override
    public void setPresenter(VehicleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void isLoading(boolean value) {
    }
}
