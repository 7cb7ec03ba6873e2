/*
 * Collects purchase data for a plan or service, hands it to the payment presenter and reacts to
 * the presenter through the PaymentContract.View callbacks. initializaWidgets binds the views,
 * hides the personal and buyer sections when the screen is opened from the internal purchases
 * module, creates the progress dialog and presenter, fills the card type and dues spinners, and
 * reads the purchase identifiers and price from the intent. buyProgram reads the form, validates
 * it with validationInformation and calls the presenter; in internal mode the identity values come
 * from shared preferences instead of the hidden fields. The presenter answers through isLoading,
 * displayError and displayResponseSuccess.
 */
package com.android.americanassist.afiliado.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.payment.service.detailService.ServiceDetailActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentProgram extends AppCompatActivity implements PaymentContract.View {

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    EditText fecha_mes, mCardEditText,mCvvEditText;
    EditText fecha_anio, mAddressEditText, mEmailEditText, mNicknameEditText;
    TextInputLayout mAffiliateTextInputLayout;
    EditText mPasswordEditText, mNameTextEditText, mAffiliateEditText, mTelephoneEditText;
    TextInputLayout mEmailTextInputLayout;
    TextInputLayout mTelephoneTextInputLayout;
    TextInputLayout mNicknameTextInputLayout;
    TextInputLayout mPasswordTextInputLayout;
    TextInputLayout mAddressTextInputLayout;
    TextInputLayout mNameTextTextInputLayout;
    TextInputLayout mEmailBuyerTextInputLayout;
    TextInputLayout mAddressBuyerTextInputLayout;
    TextInputLayout mTelephoneBuyerTextInputLayout;
    TextInputLayout mNameBuyerTextInputLayout;
    TextInputLayout mCCBuyerTextInputLayout;
    View mDividerThreeView;
    View mDividerOneView;
    View mDividerTwoView;


    Spinner mDuesBuyerSpinner, mTypeCardBuyerSpinner;
    Toolbar toolbar;
    TextView mTittleForPlayDataTextView;
    TextView mTittleForIncomeDataTextView;
    TextView mTittleForPlayerDataTextView;
    TextView mTittleDataBuyerTextView;
    CheckBox mRepeatDataCheckBox;
    private PaymentContract.Presenter mPresenter;

    String idAccount;
    String price;
    String idPlan;
    String nameAffiliate;
    String user;
    String cveAffiliate;
    String password;
    String telephone;
    String email;
    String cardNumber;

    String cardCve;
    String cardType;
    String cardDues;
    String address;
    String country;
    
    String monthDateCard;
    String yearDateCard;
    String idProgramService;
    private MaterialDialog mMaterialProgressBar;

    /**
     * Set only by aceptTermsBuy and false for each new activity instance, so validation fails
     * until the box is ticked on this screen.
     */
    private boolean termsAndConditionsAccepted = false;
    /**
     * Read from the intent once in initializaWidgets; it decides which fields are shown and
     * validated, where identity data comes from, the mode flag sent to the presenter and where the
     * success dialog navigates.
     */
    private boolean internal_module = false;

    /**
     * Used in validationInformation as the inclusive upper bound on the card number length.
     */
    public static int MAXIMIUM_CHARACTERS_OF_CVV = 19;

    /**
     * Inclusive lower bound on the card number length, so numbers of 9 to 19 characters pass.
     */
    public static int MINIUM_CHARACTERS_OF_CVV = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_program);
        ButterKnife.bind(this);
        setTitle(getString(R.string.formulario_compra));
        // The toolbar must become the support action bar before getSupportActionBar is called,
        // otherwise that call can return null.
        setSupportActionBar(toolbar = findViewById(com.addiuva_sin_fronteras.R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow setContentView, since every findViewById inside it searches the layout set
        // above.
        initializaWidgets();
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Uses the dialog that initializaWidgets creates before the presenter, so the presenter can
     * call this from its first request.
     */
    @Override
    public void isLoading(boolean show) {
        if (show) mMaterialProgressBar.show();
        else mMaterialProgressBar.dismiss();
    }

    @Override
    public void displayError(String error) {
        // Posted to the UI thread so the presenter may call it from a background callback; the
        // dialog closes only through OK, which leaves the form as it was for another attempt.
        runOnUiThread(() -> new AlertDialog.Builder(PaymentProgram.this)
                .setMessage(error)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show());
    }

    @Override
    public void displayResponseSuccess(String message) {
        // Unlike displayError, the dialog is built on the calling thread and only show runs on the
        // UI thread. OK is the only way out: internal mode opens the drawer screen with
        // open_list_shopping set to true, otherwise the login screen opens, and either way this
        // activity finishes.
        runOnUiThread(new AlertDialog.Builder(PaymentProgram.this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    if (internal_module) {
                        Intent intent = new Intent(PaymentProgram.this, DrawerActivity.class);
                        intent.putExtra("open_list_shopping", true);
                        startActivity(intent);
                        finish();
                    } else {
                        startActivity(new Intent(PaymentProgram.this, LoginActivity.class));
                        finish();
                    }
                })
                .setCancelable(false)::show);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void initializaWidgets() {
        mTelephoneEditText = findViewById(R.id.editTextTelephone);
        mNameTextEditText = findViewById(R.id.editTextNameText);
        mNicknameEditText =  findViewById(R.id.editTextNickName);
        mPasswordEditText = findViewById(R.id.editTextPassword);
        mAddressEditText = findViewById(R.id.editTextAddress);
        mAffiliateEditText = findViewById(R.id.afiliado_text);
        mEmailEditText = findViewById(R.id.editTextEmail);
        mAffiliateTextInputLayout = findViewById(R.id.TextInputLayoutafiliado_text);
        mTelephoneTextInputLayout = findViewById(R.id.TextInputLayoutTelephone);
        mNicknameTextInputLayout = findViewById(R.id.TextInputLayoutNickName);
        mPasswordTextInputLayout = findViewById(R.id.TextInputLayoutPassword);
        mAddressTextInputLayout = findViewById(R.id.TextInputLayoutAddress);
        mEmailTextInputLayout = findViewById(R.id.TextInputLayoutEmail);
        mNameTextTextInputLayout = findViewById(R.id.textInputNamePay);
        mAddressBuyerTextInputLayout = findViewById(R.id.textInputdireccion_comprador);
        mTelephoneBuyerTextInputLayout = findViewById(R.id.textInputTelephoneBuyer);
        mEmailBuyerTextInputLayout = findViewById(R.id.textInputEmailBuyer);
        mNameBuyerTextInputLayout = findViewById(R.id.textInputNameBuyer);
        mCCBuyerTextInputLayout = findViewById(R.id.textInputCCBuyer);
        mCardEditText = findViewById(R.id.card_text);
        fecha_mes = findViewById(R.id.month_text);
        fecha_anio = findViewById(R.id.year_text);
        mCvvEditText = findViewById(R.id.cvc_text);
        toolbar = findViewById(com.addiuva_sin_fronteras.R.id.toolbar);
        mTittleForPlayDataTextView =  findViewById(R.id.label_datos_pago);
        mTittleForIncomeDataTextView =  findViewById(R.id.data_login);
        mTittleForPlayerDataTextView = findViewById(R.id.data_buyer);
        mTittleDataBuyerTextView = findViewById(R.id.label_datos_personales_compador);
        mDividerThreeView = findViewById(R.id.dividerThree);
        mDividerOneView = findViewById(R.id.dividerOne);
        mDividerTwoView = findViewById(R.id.dividerTwo);
        mRepeatDataCheckBox = findViewById(R.id.checkboxRepeatData);


        // Defaults to false when the extra is missing, which gives the full external purchase
        // form.
        internal_module = getIntent().getBooleanExtra(ServiceDetailActivity.INTERNAL_PURCHASES_MODULE, false);

        // Hides the personal, login and buyer inputs with their titles, dividers and the
        // repeat-data checkbox, leaving the email and card inputs visible.
        if (internal_module) {
            mNameTextTextInputLayout.setVisibility(View.GONE);
            mTelephoneTextInputLayout.setVisibility(View.GONE);
            mAddressTextInputLayout.setVisibility(View.GONE);
            mNicknameTextInputLayout.setVisibility(View.GONE);
            mAffiliateTextInputLayout.setVisibility(View.GONE);
            mPasswordTextInputLayout.setVisibility(View.GONE);
            mNameBuyerTextInputLayout.setVisibility(View.GONE);
            mAddressBuyerTextInputLayout.setVisibility(View.GONE);
            mEmailBuyerTextInputLayout.setVisibility(View.GONE);
            mTelephoneBuyerTextInputLayout.setVisibility(View.GONE);
            mCCBuyerTextInputLayout.setVisibility(View.GONE);
            mTittleForIncomeDataTextView.setVisibility(View.GONE);
            mTittleForPlayerDataTextView.setVisibility(View.GONE);
            mTittleForPlayDataTextView.setVisibility(View.GONE);
            mDividerOneView.setVisibility(View.GONE);
            mDividerTwoView.setVisibility(View.GONE);
            mDividerThreeView.setVisibility(View.GONE);
            mTittleDataBuyerTextView.setVisibility(View.GONE);
            mRepeatDataCheckBox.setVisibility(View.GONE);
        }
        // Created before the presenter so isLoading never finds it null.
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando));
        mMaterialProgressBar.setCancelable(false);
        setPresenter(new PaymentPresenter(PaymentProgram.this,this));

        mTypeCardBuyerSpinner = findViewById(R.id.tarjeta_spinner);
        mDuesBuyerSpinner = findViewById(R.id.cuotas_spinner);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(PaymentProgram.this, R.array.card_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTypeCardBuyerSpinner.setAdapter(adapter);

        ArrayAdapter<CharSequence> adapter_couta = ArrayAdapter.createFromResource(PaymentProgram.this,
                R.array.cuotas, android.R.layout.simple_spinner_item);
        adapter_couta.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDuesBuyerSpinner.setAdapter(adapter_couta);

        // Without extras the purchase identifiers stay null, and in external mode
        // validationInformation then answers every attempt with the complete-fields dialog.
        if(getIntent().getExtras() == null) return;

        // These values are only stored here and passed unchanged to the presenter; price travels
        // as a string.
        country = getIntent().getStringExtra("country");
        idPlan =  getIntent().getExtras().getString("idPlan");
         idAccount =  getIntent().getExtras().getString("idAccount");
         idProgramService = getIntent().getExtras().getString("idProgramService");
        price  = getIntent().getExtras().getString("price");
    }

    public void seeTerms(View view) {
        // Builds the terms document address from a fixed prefix, the country value and a fixed
        // suffix, then opens it with whatever app handles ACTION_VIEW for that URI.
        String url = "https://www.operations-portal.example/privacidad" + country+"/pago/terminos.pdf";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    public void buyProgram(View view) {
        // The view argument is unused; every field is re-read on each press so the latest edits
        // are validated and sent.
        nameAffiliate = mNameTextEditText.getText().toString();
        user = mNicknameEditText.getText().toString();
        cveAffiliate = mAffiliateEditText.getText().toString();
        password = mPasswordEditText.getText().toString();
        telephone = mTelephoneEditText.getText().toString();
        email = mEmailEditText.getText().toString();
        cardNumber = mCardEditText.getText().toString();
        cardCve = mCvvEditText.getText().toString();
        // Spinner items come from resource arrays, so the selected item's text itself is sent as
        // card type and dues.
        cardType = mTypeCardBuyerSpinner.getSelectedItem().toString();
        cardDues = mDuesBuyerSpinner.getSelectedItem().toString();
        address = mAddressEditText.getText().toString();

        monthDateCard = fecha_mes.getText().toString();
        yearDateCard = fecha_anio.getText().toString();
        // The expiry is sent as year, slash, month exactly as typed: year "27" and month "08" give
        // "27/08".
        String purchase_dueDate = yearDateCard + "/" + monthDateCard;

        if(!internal_module) {
            if(validationInformation()){
                // Each buyer value falls back to the matching affiliate value through buyer, and
                // the final "0" marks the request as coming from the external form, where "1"
                // marks the internal module.
                mPresenter.getResponseFromTheTransaction(country,idPlan, nameAffiliate, user, cveAffiliate, password, telephone, email,
                        cardNumber, purchase_dueDate, cardCve, price, cardType, cardDues, address, buyer(mNameBuyerTextInputLayout, nameAffiliate),
                        buyer(mEmailBuyerTextInputLayout, email), buyer(mTelephoneBuyerTextInputLayout, telephone), buyer(mCCBuyerTextInputLayout, cveAffiliate),
                        buyer(mAddressBuyerTextInputLayout, address), idProgramService, idAccount, "0");
            }
        } else {
            // Validation runs before the stored identity is loaded; internal mode skips the
            // identity checks, so only email and card data must be filled.
            if(validationInformation()) {
                // Stored identity values replace whatever the hidden fields held; a missing
                // preference becomes an empty string and is sent as is, and the buyer arguments
                // repeat the affiliate's own values.
                SharedPreferences sp = this.getSharedPreferences("PamData", MODE_PRIVATE);
                nameAffiliate = ConfigUtils.displayNameUser(getBaseContext());
                user = sp.getString("usuario", "");
                cveAffiliate = sp.getString("cliente", "");
                password = sp.getString("clave", "");
                telephone = sp.getString("telefono", "");

                mPresenter.getResponseFromTheTransaction(country, idPlan, nameAffiliate, user, cveAffiliate, password, telephone, email,
                        cardNumber, purchase_dueDate, cardCve, price, cardType, cardDues, address, nameAffiliate, email, telephone, cveAffiliate, address,
                        idProgramService, idAccount, "1");
            }
        }
    }

    /** The buyer's field, or the affiliate's own value when the buyer repeats it or leaves it empty. */
    private String buyer(TextInputLayout layout, String own) {
        // Trimming makes whitespace-only input count as empty, and a layout without an EditText
        // also yields empty. Example: repeat box unchecked and buyer email "  " gives the
        // affiliate email.
        String value = layout.getEditText() != null ? layout.getEditText().getText().toString().trim() : "";
        return mRepeatDataCheckBox.isChecked() || value.isEmpty() ? own : value;
    }

    private boolean validationInformation(){

        // Checked first, so an unaccepted terms box produces only its toast even when other fields
        // are empty.
        if(!termsAndConditionsAccepted){
            Toast.makeText(this, R.string.debes_aceptar_terminos_condiciones, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Internal purchases hide the personal data fields, so only the card data is required there
        if ((internal_module || !nameAffiliate.isEmpty() && !user.isEmpty() && !password.isEmpty() && !telephone.isEmpty() && !address.isEmpty()
                && !cveAffiliate.isEmpty() && country != null && idPlan != null && price != null && idProgramService != null && idAccount != null)
                && !email.isEmpty() && !cardType.isEmpty() && !cardCve.isEmpty() && !monthDateCard.isEmpty() && !yearDateCard.isEmpty()) {
            // Only the first failing rule is reported: 8 characters gives the minimum toast, 20
            // the maximum toast, and 16 moves on to the email format check.
            if (cardNumber.length()<MINIUM_CHARACTERS_OF_CVV) {
                Toast.makeText(this, R.string.numero_tarjeta_minimo_incumplido, Toast.LENGTH_SHORT).show();
                return false;
            }else if (cardNumber.length()>MAXIMIUM_CHARACTERS_OF_CVV) {
                Toast.makeText(this, R.string.numero_tarjeta_maximo_incumplido, Toast.LENGTH_SHORT).show();
                return false;
            }else if (!validateEmail(email)) {
                Toast.makeText(this, R.string.formato_correo_incorrecto, Toast.LENGTH_SHORT).show();
                return false;
            } else return true;
        }

        // Reached when any required field is empty or, in external mode, any identifier from the
        // intent is null; back or OK both dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentProgram.this);
        builder.setMessage(R.string.completar_campos);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.ok), (dialog, id) -> dialog.cancel());
        AlertDialog alerta = builder.create();
        alerta.show();
        return false;
    }

    /**
     * The view is cast to CheckBox, so this handler must be wired to a checkbox; the flag mirrors
     * its current state, so unticking revokes acceptance.
     */
    public void aceptTermsBuy(View view) {
        termsAndConditionsAccepted = ((CheckBox)view).isChecked();
    }

    public static boolean validateEmail(String email) {
        // With the pattern's ^ and $ anchors, find succeeds only when the address fills the
        // string, so surrounding text makes it fail.
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX .matcher(email);
        return matcher.find();
    }
}
