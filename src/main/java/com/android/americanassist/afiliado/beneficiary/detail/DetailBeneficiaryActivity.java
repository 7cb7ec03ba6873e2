/*
 * Form screen for both adding and editing a beneficiary, chosen by the request-type intent extra.
 * The relationship options are loaded through the presenter first, and only after they arrive does
 * edit mode fetch the beneficiary, so its relationship id can be matched to a spinner row.
 * Submitting checks the fields in a fixed order, stops at the first failure, and sends either an
 * update or a register request. The presenter reports back through isLoading, displayError and
 * displayRegisterSuccessful, and the last one returns RESULT_OK and closes the screen.
 */
package com.android.americanassist.afiliado.beneficiary.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.BeneficiaryFragment;
import com.android.americanassist.afiliado.beneficiary.detail.model.DetailBeneficiary;
import com.android.americanassist.afiliado.beneficiary.detail.model.Relationship;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.register.RegistroActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class DetailBeneficiaryActivity extends BaseActivity implements DetailBeneficiaryContract.View{

    /**
     * Intent extra keys: the id of the beneficiary to edit, and the request type read into
     * request.
     */
    public static String BENEFICIARY_ID = "beneficiary_id";
    public static String REQUEST_TYPE = "request";


    /**
     * Holds BeneficiaryFragment.REQUEST_UPDATE or REQUEST_REGISTER, and 0 when the extra is
     * missing. A value matching neither constant makes submit end with the unknown-error toast.
     */
    public int request;
    private DetailBeneficiaryContract.Presenter mPresenter;
    private String mBeneficiaryId;
    private MaterialDialog mMaterialProgressBar;

    /**
     * Position 0 is the placeholder prompt, 1 the male label and 2 the female label. The submit
     * checks and displayInformationBeneficiary depend on these positions.
     */
    ArrayList<String> genderList = new ArrayList<String>();
    /**
     * Position 0 holds a placeholder Relationship, so list indexes line up with spinner positions.
     */
    ArrayList<Relationship> mRelationshipList = new ArrayList<Relationship>();
    @BindView(R.id.spinner_gender)Spinner spinnerGender;
    @BindView(R.id.editTextName) EditText mNameEditText;
    @BindView(R.id.editTextLastName)EditText mLastNameEditText;
    @BindView(R.id.relationship) Spinner mRelationshipSpinner;
    @BindView(R.id.birth_date) DateTextView mBirthDateTextView;
    @BindView(R.id.editTextTelephone) EditText mTelephoneEditText;
    @BindView(R.id.editTextUser) EditText mUserEditText;
    @BindView(R.id.editTextPassword)EditText mPasswordEditText;
    @BindView(R.id.editTextConfirmatePassword)EditText mConfirmatePasswordEditText;
    @BindView(R.id.button_form_beneficiary) Button buttonFormBeneficiary;
    @BindView(R.id.textViewStateConnectWireless) TextView mStateConnectWirelessTextView;
    private ArrayAdapter mRelationshipAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_beneficiary);
        ButterKnife.bind(this);
        initializeWidgets();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        newBase = ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onConnectionReset() {
        super.onConnectionReset();
        mStateConnectWirelessTextView.setVisibility(View.VISIBLE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.conectionColor));
        mStateConnectWirelessTextView.setText(R.string.internet_conectado);
        slideDown(mStateConnectWirelessTextView);
        // Reloading relationships after reconnecting also repeats the detail fetch in edit mode,
        // because displayRelationships calls validateBeneficiaryUpdate.
        mPresenter.getRelationShips();
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        mStateConnectWirelessTextView.setVisibility(View.GONE);
        mStateConnectWirelessTextView.setBackgroundColor(getResources().getColor(R.color.disconnectColor));
        mStateConnectWirelessTextView.setText(R.string.verifique_la_conexion_a_internet);
        slideUp(mStateConnectWirelessTextView);
    }

    private void validateBeneficiaryUpdate(){

        // Only edit mode loads existing data and switches the title and button text. Add mode
        // keeps the defaults set in initializeWidgets.
        if (request == BeneficiaryFragment.REQUEST_UPDATE){

            mBeneficiaryId = getIntent().getStringExtra(BENEFICIARY_ID);
            mPresenter.getDetailBeneficiary(mBeneficiaryId);

            setTitle(getString(R.string.editar_beneficiario));
            buttonFormBeneficiary.setText(getString(R.string.actualizar));

        }
    }

    public void initializeWidgets(){
        // These lookups assign the same views that ButterKnife bound in onCreate.
        mStateConnectWirelessTextView = (TextView)findViewById(R.id.textViewStateConnectWireless);
        mConfirmatePasswordEditText = (EditText)findViewById(R.id.editTextConfirmatePassword);
        buttonFormBeneficiary = (Button)findViewById(R.id.button_form_beneficiary);
        mTelephoneEditText = (EditText)findViewById(R.id.editTextTelephone);
        mLastNameEditText = (EditText)findViewById(R.id.editTextLastName);
        mPasswordEditText = (EditText)findViewById(R.id.editTextPassword);
        mRelationshipSpinner = (Spinner) findViewById(R.id.relationship);
        mBirthDateTextView = (DateTextView)findViewById(R.id.birth_date);
        spinnerGender = (Spinner)findViewById(R.id.spinner_gender);
        mNameEditText = (EditText)findViewById(R.id.editTextName);
        mUserEditText = (EditText)findViewById(R.id.editTextUser);

        setTitle(getString(R.string.agregar_beneficiario));

        // Read before the click listener is set, because submit branches on this value.
        request = getIntent().getIntExtra(REQUEST_TYPE,0);
        buttonFormBeneficiary.setText(getString(R.string.agregar));
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando));

        genderList.add(getString(R.string.seleccione_genero_item));
        genderList.add(getString(R.string.masculino));
        genderList.add(getString(R.string.femenino));

        ArrayAdapter genderAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_activated_1, genderList);
        spinnerGender.setAdapter(genderAdapter);

        mRelationshipAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_activated_1 ,mRelationshipList);
        mRelationshipSpinner.setAdapter(mRelationshipAdapter);

        // CONECTED_TO_INTERNET comes from BaseActivity. While offline, submit only shows a toast
        // and sends nothing.
        buttonFormBeneficiary.setOnClickListener(v->{
            if(!CONECTED_TO_INTERNET){
                Toast.makeText(this,R.string.verifique_la_conexion_a_internet,Toast.LENGTH_SHORT).show();
            }else{
                attemptRegisterOrUpdate();
            }
        });

        setPresenter(new DetailBeneficiaryPresenter(this, this));
        // Starts the load chain: the relationships come back through displayRelationships, which
        // then runs validateBeneficiaryUpdate.
        mPresenter.getRelationShips();

    }


    public void attemptRegisterOrUpdate(){


        String name = mNameEditText.getText().toString();
        String lastName = mLastNameEditText.getText().toString();
        String phone = mTelephoneEditText.getText().toString();
        String user = mUserEditText.getText().toString();
        String pass = mPasswordEditText.getText().toString();
        String confirmatePass = mConfirmatePasswordEditText.getText().toString();


        if(TextUtils.isEmpty(name)){
            mNameEditText.setError(getString(R.string.campo_obligatorio));
            return;
        }

        if(TextUtils.isEmpty(lastName)){
            mLastNameEditText.setError(getString(R.string.campo_obligatorio));
            return;
        }

        // Position 0 is the placeholder. The <= test also rejects -1, which is what the spinner
        // reports when it has no selection.
        if(mRelationshipSpinner.getSelectedItemPosition()<=0){
            Toast.makeText(this, R.string.seleccione_parentesco,Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(phone)){
            mTelephoneEditText.setError(getString(R.string.campo_obligatorio));
            return;
        }
        if(TextUtils.isEmpty(user)){
            mUserEditText.setError(getString(R.string.campo_obligatorio));
            return;
        }

        // A password is required only when registering. In edit mode an empty password passes the
        // checks and is sent as an empty string.
        if(request == BeneficiaryFragment.REQUEST_REGISTER){
            if(TextUtils.isEmpty(pass)){
                mPasswordEditText.setError(getString(R.string.campo_obligatorio));
                return;
            }
        }

        // A non-empty password must match the confirmation and have at least 8 characters, and
        // each failure shows its own toast.
        if(!TextUtils.isEmpty(pass)){
            if (!validatePassword(mPasswordEditText.getText().toString(),mConfirmatePasswordEditText.getText().toString())){
                return;
            }
        }


        if(!TextUtils.isEmpty(pass)){
            if(!validateLongPassword(mPasswordEditText.getText().toString())){
                Toast.makeText(this, R.string.contrasenna_debe_tener_minimo_caracteres, Toast.LENGTH_SHORT).show();
                return;
            }

        }



        // Gender is checked last, so the other field errors appear first.
        if(spinnerGender.getSelectedItemPosition()==0){
            Toast.makeText(this,R.string.seleccione_genero,Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the displayed, localized label rather than an index.
        String gender = genderList.get(spinnerGender.getSelectedItemPosition());

        // Same position in the list as in the spinner, because the placeholder occupies index 0 in
        // both.
        Relationship relationship = mRelationshipList.get(mRelationshipSpinner.getSelectedItemPosition());

        // The birth date is sent in whatever text form DateTextView produces. Nothing here checks
        // that a date was chosen.
        String birth = mBirthDateTextView.getTimeText();
        String idRelationship = relationship.id;

        if(request == BeneficiaryFragment.REQUEST_UPDATE){
            mPresenter.requestUpdate(mBeneficiaryId,
                    name,
                    lastName,
                    idRelationship,
                    birth,
                    phone,
                    gender,
                    user,
                    pass);

        } else if(request == BeneficiaryFragment.REQUEST_REGISTER){
            mPresenter.requestRegister(name,
                    lastName,
                    idRelationship,
                    birth,
                    phone,
                    gender,
                    user,
                    pass);
        }else{
            Toast.makeText(this,getString(R.string.error_desconocido),Toast.LENGTH_SHORT).show();
        }




    }

    @Override
    public void setPresenter(DetailBeneficiaryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * One dialog instance is reused, so show and dismiss calls must alternate.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void isLoading(boolean loading) {
        if(loading){
            mMaterialProgressBar.show();
        }else{
            mMaterialProgressBar.dismiss();
        }
    }

    @Override
    public void displayRegisterSuccessful(String message) {
        Toast.makeText(this, message,Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void displayError(String message) {
        // The snackbar is attached to the activity's content root.
        Snackbar.make(findViewById(android.R.id.content),message,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Fills the form from the loaded beneficiary and leaves the password fields empty. This relies
     * on mRelationshipList already being filled, since the fetch only starts after
     * displayRelationships.
     */
    @Override
    public void displayInformationBeneficiary(DetailBeneficiary beneficiary) {

        mNameEditText.setText(beneficiary.name);
        mLastNameEditText.setText(beneficiary.lastName);

        // If no relationship id matches, the spinner keeps its current selection. If several
        // match, the last one wins.
        for(int i = 0;i<mRelationshipList.size();i++){
            Relationship relationship = mRelationshipList.get(i);
            if(relationship.id.equalsIgnoreCase(beneficiary.idRelationship)){
                mRelationshipSpinner.setSelection(i);
            }
        }

        // Any gender other than the male label, including unknown values, selects the female row.
        if(beneficiary.gender.equalsIgnoreCase(genderList.get(1))){
            spinnerGender.setSelection(1);
        }else{
            spinnerGender.setSelection(2);
        }

        // Expects year-month-day. For "1990-05-17" the call below is setDate(1990, 4, 17), because
        // the month is zero-based. Any other shape or non-numeric part leaves the date unchanged.
        String [] date = beneficiary.birthdate.split("-");

        if(date.length==3){
            try {
                int year = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]);
                int day = Integer.parseInt(date[2]);
                mBirthDateTextView.setDate(year,month-1,day);

            }catch (NumberFormatException e){
                e.printStackTrace();
            }


        }

        mTelephoneEditText.setText(beneficiary.telephone);
        mUserEditText.setText(beneficiary.user);

    }

    /**
     * Rebuilds the list as the placeholder followed by the server items, so spinner position i
     * matches list index i. Edit mode then loads the beneficiary against that list.
     */
    @Override
    public void displayRelationships(List<Relationship> relationshipList) {

        mRelationshipList.clear();
        mRelationshipList.add(new Relationship(getString(R.string.seleccione_paretesco)));
        mRelationshipList.addAll(relationshipList);

        mRelationshipAdapter.notifyDataSetChanged();

        validateBeneficiaryUpdate();

    }

    /**
     * find() accepts a match anywhere in the string, not only a whole-string match.
     */
    public static boolean validate(String emailStr) {
        Matcher matcher = RegistroActivity.VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

    /**
     * Checks that the two passwords match first, then the length, and shows a different toast for
     * each failure.
     */
    private boolean validatePassword(String password, String confirmatePassword){
        if (password.equals(confirmatePassword)){
            if(validateLongPassword(password)){
                return true;
            }else{
                Toast.makeText(getBaseContext(), R.string.contrasenna_debe_tener_minimo_caracteres, Toast.LENGTH_SHORT).show();
                return false;
            }
        }else{
            Toast.makeText(getBaseContext(), R.string.contrasennas_no_coinciden, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * At least 8 characters: "1234567" fails and "12345678" passes.
     */
    public boolean validateLongPassword(String password){
        return password.length() >= 8;
    }
}
