/*
 * Loads the details of one service for a country and program id, shows them, and lets the user
 * open the terms, accept them and go on to payment. onCreate calls initializeWidget, which reads
 * the intent extras, builds the presenter and starts the request; the presenter then calls back
 * into isLoading, displayDetail or displayError. displayDetail stores the price, plan id, account
 * id and terms URL that toPay later forwards to PaymentProgram. The checkbox handler aceptTerms
 * must have set the accepted flag before toPay will move on.
 */
package com.android.americanassist.afiliado.payment.service.detailService;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.payment.PaymentProgram;
import com.android.americanassist.afiliado.payment.service.detailService.model.ServiceDetailResponse;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ServiceDetailActivity extends AppCompatActivity implements ServiceDetailContract.View{

    ServiceDetailContract.Presenter mPresenter;
    CollapsingToolbarLayout mCollapsingView;
    TextView mPriceTextView;
    TextView mDescriptionTextView;
    CardView mListServices;
    Toolbar toolbar;
    /**
     * Read from the "idProgramService" extra; it is used both as the detail query key and as a
     * payment extra.
     */
    private String idProgram;
    /**
     * Filled from the response's idProgram field, not from the intent.
     */
    private String idPlan;
    private String idAccount;
    private String country;
    private String urlTermsAndConditions;
    private String price;
    private MaterialDialog mMaterialProgressBar;
    /**
     * Mirrors the terms checkbox; toPay refuses to continue while it is false.
     */
    private boolean termsAndConditionsAccepted = false;
    private boolean internal_module = false;

    /**
     * Key used to read the incoming flag and also to set it on the payment intent, so the flag
     * passes through unchanged.
     */
    public static String INTERNAL_PURCHASES_MODULE = "modulo_interno";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        setSupportActionBar(toolbar = findViewById(R.id.toolbar_detail_program));

        ButterKnife.bind(this);

        // Must run after setContentView, because initializeWidget looks up views from that layout.
        initializeWidget();
    }

    @Override
    public void setPresenter(ServiceDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void isLoading(boolean state) {
        // The dialog is created in initializeWidget before the presenter starts, so it already
        // exists when isLoading(true) first arrives.
        if (state) {
            mMaterialProgressBar.show();
        } else {
            mMaterialProgressBar.dismiss();
        }
    }

    @Override
    public void displayError(String message) {
        // The dialog cannot be cancelled, so its OK button is the only way out, and that closes
        // the activity after a failed load.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.Ok, (dialog, whichButton) -> finish())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    @Override
    public void displayDetail(ServiceDetailResponse serviceDetailResponse) {

        // Only the first entry of the list is read, so the list must hold at least one item; any
        // further entries are ignored.
        price = serviceDetailResponse.serviceDetail.get(0).price;
        idPlan = serviceDetailResponse.serviceDetail.get(0).idProgram;
        idAccount = serviceDetailResponse.serviceDetail.get(0).idAccount;
        urlTermsAndConditions = serviceDetailResponse.serviceDetail.get(0).urlConditioned;

        mCollapsingView.setTitle(serviceDetailResponse.serviceDetail.get(0).nameService);
        mPriceTextView.setText(price);
        mDescriptionTextView.setText(serviceDetailResponse.serviceDetail.get(0).description);
    }

    private void initializeWidget() {
        mCollapsingView = findViewById(R.id.toolbar_layout);
        toolbar = findViewById(R.id.toolbar_detail_program);
        mPriceTextView = findViewById(R.id.textView12);
        mDescriptionTextView = findViewById(R.id.textView14);
        mListServices = findViewById(R.id.cardInformation);

        // Only a true extra changes the field, so a missing extra leaves internal_module false.
        if(getIntent().getBooleanExtra(INTERNAL_PURCHASES_MODULE, false)) {
            internal_module = getIntent().getBooleanExtra(INTERNAL_PURCHASES_MODULE, false);
        }

        mListServices.setVisibility(View.GONE);
        mCollapsingView.setExpandedTitleColor(getResources().getColor(R.color.black));
        // Built before the presenter is created because getDetail shows it at once.
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando));

        country = getIntent().getStringExtra("country");
        idProgram = getIntent().getStringExtra("idProgramService");

        // The activity acts as both the Context and the View, and the request starts right away.
        setPresenter(new ServiceDetailPresenter(this, this));
        mPresenter.getDetail(country,idProgram);
    }

    public void aceptTerms(View view) {
        // The view passed in must be a CheckBox, or the cast throws ClassCastException.
        termsAndConditionsAccepted = ((CheckBox) view).isChecked();
    }

    public void toPay(View view) {
        if (termsAndConditionsAccepted) {
            Intent intent = new Intent(this, PaymentProgram.class);
            if(internal_module){
                intent.putExtra(INTERNAL_PURCHASES_MODULE,true);
            }
            // These fields stay null if the user pays before displayDetail has run.
            intent.putExtra("idPlan", idPlan);
            intent.putExtra("idAccount", idAccount);
            intent.putExtra("idProgramService", idProgram);
            intent.putExtra("price",price);
            intent.putExtra("country", country);
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.debes_aceptar_terminos_condiciones, Toast.LENGTH_SHORT).show();
        }
    }

    public void seeTermsDetail(View view) {
        // A null or empty URL shows a toast; otherwise ACTION_VIEW lets the system choose an app
        // to open the link.
        if(urlTermsAndConditions == null || urlTermsAndConditions.isEmpty()) {
            Toast.makeText(this, R.string.terminos_condiciones_no_disponibles, Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(urlTermsAndConditions));
            startActivity(i);
        }
    }

    public void returnButton(View view) {
        // Behaves the same as the system back button.
        super.onBackPressed();
    }
}
