/*
 * Collects the account data of an affiliate who has already passed validation and sends them to
 * create the account. onCreate reads the affiliate key, client id, home coordinates and prefilled
 * fields from the launching Intent. selectHome opens SelectLocationDialog and stores the picked
 * point and its address in mLatLngHome and mAddress. createAccount checks the form in a fixed
 * order, stopping at the first failure, then calls RegisterRepository.createAccountAffiliate
 * behind a non-cancelable progress dialog. A successful answer shows a dialog whose single option
 * restarts the task at LoginActivity.
 */
package com.android.americanassist.afiliado.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.databinding.ContentRegistroBinding;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Account form of an affiliate validated in SelectUserTypeActivity: user name, e-mail, phone,
 * home address (picked on the map) and password, sent to RegisterRepository.createAccountAffiliate.
 * The affiliate's data that the validation returned come prefilled.
 */
public class RegistroActivity extends AppCompatActivity {

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    private ContentRegistroBinding mBinding;
    private MaterialDialog mProgressDialog;
    private String mAffKey;
    private int mClientId;
    private String mAddress = "";
    private LatLng mLatLngHome;

    public static boolean validateEmail(String email) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
        return matcher.find();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Replaces the base context with the one ConfigUtils.setLocale returns for the language
        // ConfigUtils.getLanguage gives for newBase, before any resource of this screen is read.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ContentRegistroBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Not cancelable, so back cannot hide it while the account request runs; both request
        // callbacks dismiss it.
        mProgressDialog = DialogUtils.getProgressBar(this, getString(R.string.cargando));
        mProgressDialog.setCancelable(false);

        Intent intent = getIntent();
        mAffKey = intent.getStringExtra("affkey");
        mClientId = intent.getIntExtra("cltId", 0);
        // Each coordinate falls back to 0.0 when its extra is missing or unparsable (see parse),
        // so the map dialog opens at latitude 0, longitude 0 when neither extra is usable.
        mLatLngHome = new LatLng(parse(intent.getStringExtra("latitud")), parse(intent.getStringExtra("longitud")));

        mBinding.textViewTitleView.setText(R.string.registro);
        mBinding.imageViewIcon.setOnClickListener(v -> finish());
        // The client was chosen in SelectUserTypeActivity.
        mBinding.linearlayoutInformationCountries.setVisibility(View.GONE);
        mBinding.viewInformationCountries.setVisibility(View.GONE);
        mBinding.clienteLogin.setVisibility(View.GONE);

        // Prefilled from the validation result; a missing extra leaves the field empty.
        mBinding.editTextName.setText(intent.getStringExtra("name"));
        mBinding.email.setText(intent.getStringExtra("affEmail1"));
        mBinding.telefono.setText(intent.getStringExtra("affTelephoneNumber1"));
        mBinding.editTextNit.setText(intent.getStringExtra("affDocumentNumber"));
        // Until a home is picked, the address label shows this prompt and mAddress stays "", which
        // createAccount rejects.
        mBinding.textViewDireccion.setText(R.string.direccion_residencia);

        mBinding.constraintLayoutDirectionHome.setOnClickListener(v -> selectHome());
        mBinding.verTerms.setOnClickListener(v ->
                Toast.makeText(this, R.string.terminos_condiciones_no_disponibles, Toast.LENGTH_SHORT).show());
        mBinding.button.setOnClickListener(v -> createAccount());
    }

    /**
     * Turns an extra into a coordinate: "4.71" gives 4.71, while null or "abc" gives 0.0.
     */
    private static double parse(String value) {
        try {
            return value != null ? Double.parseDouble(value) : 0.0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private void selectHome() {
        SelectLocationDialog selectLocationDialog = new SelectLocationDialog();
        // Opens on the current home point and without reference, so
        // SelectLocationDialogOnCreateViewClosure hands back the geocoded address with empty
        // reference and entities and never opens ReferenceDialog.
        selectLocationDialog.initialLatLng(mLatLngHome, false);
        selectLocationDialog.setCustomTittle(getString(R.string.b_squedad_direcc_n));
        // No service question is validated after the pick; this screen only needs the point and
        // its address.
        selectLocationDialog.setValidateQuestion(false);
        selectLocationDialog.setSelectLatLngListener((latLng, address, reference, entity1, entity2) -> {
            // A null point leaves the previous home point and address unchanged.
            if (latLng != null) {
                mLatLngHome = latLng;
                mAddress = address != null ? address : "";
                mBinding.textViewDireccion.setText(mAddress);
                // Loads a Google Static Maps image centered on the new point at zoom 17, with a
                // red marker on it and the app's map key taken from resources.
                Glide.with(this).load("https://maps.googleapis.com/maps/api/staticmap?center=" + latLng.latitude + ","
                        + latLng.longitude + "&zoom=17&size=600x300&markers=color:red%7C" + latLng.latitude + ","
                        + latLng.longitude + "&key=" + getString(R.string.api_key_map)).into(mBinding.map);
            }
        });
        selectLocationDialog.show(getSupportFragmentManager().beginTransaction(), "FullScreenDialog");
    }

    /**
     * Whitespace alone counts as empty, so "  " fails. The failing field shows the error and takes
     * focus; the caller's || chain stops at the first failure, so only one field is marked at a
     * time.
     */
    private boolean required(EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(getString(R.string.campo_obligatorio));
            editText.requestFocus();
            return false;
        }
        return true;
    }

    private void createAccount() {
        String userName = mBinding.nombre.getText().toString().trim();
        String email = mBinding.email.getText().toString().trim();
        String phone = mBinding.telefono.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces belong to it and must also be
        // typed in the confirmation.
        String password = mBinding.password.getText().toString();

        // Order of checks: required fields, e-mail form, home address, password length,
        // confirmation, terms. Each failure marks one place and returns before the server is
        // called.
        if (!required(mBinding.nombre) || !required(mBinding.email) || !required(mBinding.telefono)
                || !required(mBinding.password)) {
            return;
        }
        if (!validateEmail(email)) {
            mBinding.email.setError(getString(R.string.correo_no_valido));
            return;
        }
        if (mAddress.isEmpty()) {
            Toast.makeText(this, R.string.direccion_residencia, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ConfigUtils.validateMinimumCharacters(password)) {
            mBinding.password.setError(getString(R.string.contrasenna_debe_tener_minimo_caracteres));
            return;
        }
        // Compared exactly, case-sensitive and untrimmed: "Abc123" and "abc123" do not match.
        if (!password.equals(mBinding.editTextPassworConfirmate.getText().toString())) {
            mBinding.editTextPassworConfirmate.setError(getString(R.string.contrasennas_no_coinciden));
            return;
        }
        if (!mBinding.terms.isChecked()) {
            Toast.makeText(this, R.string.debes_aceptar_terminos_condiciones, Toast.LENGTH_SHORT).show();
            return;
        }

        mProgressDialog.show();
        // The user name sent is the one typed in nombre; editTextName and editTextNit are only
        // shown. The client id and key come from the Intent, and the address from the map pick.
        new RegisterRepository(this).createAccountAffiliate(mClientId, mAffKey, userName, email, mAddress, phone, password,
                new ApiRestHelper.CreateAccountAffiliateCallback() {
                    @Override
                    public void onSuccess(String response) {
                        mProgressDialog.dismiss();
                        // Success dialog with a single option; a null response shows an empty
                        // message.
                        new GeneralDialog(RegistroActivity.this)
                                .dialogType("exito_una_opcion")
                                .tittle(getString(R.string.muy_bien))
                                .message(response != null ? response : "")
                                .onDialogOneOption(() -> {
                                    Intent login = new Intent(RegistroActivity.this, LoginActivity.class);
                                    // CLEAR_TASK together with NEW_TASK removes every activity of
                                    // the task, this form included, so back from login does not
                                    // return here.
                                    login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(login);
                                    finish();
                                }).show();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        mProgressDialog.dismiss();
                        // The form keeps its values after a failure, so the user can correct them
                        // and send again.
                        Toast.makeText(RegistroActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
