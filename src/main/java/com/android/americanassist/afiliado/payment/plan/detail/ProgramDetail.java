/*
 * Shows one plan's price, covered services and terms link, then hands the purchase to
 * PaymentProgram. onCreate reads the plan, account and country ids from the intent, shows a loader
 * and calls getProgramDetail, whose callback either fills the screen through displayDetail or
 * closes it through displayError. displayDetail stores the price and terms URL that the button
 * handlers toPay and seeTermsDetail read later, and aceptTerms keeps the checkbox state that toPay
 * requires.
 */
package com.android.americanassist.afiliado.payment.plan.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.DialogUtils;
import com.android.americanassist.afiliado.payment.PaymentProgram;
import com.android.americanassist.afiliado.payment.paymentEvents;
import com.android.americanassist.afiliado.payment.plan.detail.model.ProgramDetailResponse;
import com.android.americanassist.afiliado.payment.service.detailService.model.ServiceDetail;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Detail of a plan picked in PlansShopActivity: its price, the services it covers and its terms;
 * once the terms are accepted it goes on to PaymentProgram.
 */
public class ProgramDetail extends AppCompatActivity {

    CollapsingToolbarLayout mCollapsingView;
    TextView mPriceTextView;
    TextView mDescriptionTextView;
    CardView mListServices;
    Toolbar toolbar;
    private String idPlan;
    private String idAccount;
    private String country;
    private String urlTermsAndConditions;
    private String price;
    private MaterialDialog mMaterialProgressBar;
    private boolean termsAndConditionsAccepted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        initializeWidget();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored app language before anything is inflated, so
        // every getString on this screen comes in that language.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase));
    }

    private void initializeWidget() {
        mCollapsingView = findViewById(R.id.toolbar_layout);
        toolbar = findViewById(R.id.toolbar_detail_program);
        mPriceTextView = findViewById(R.id.textView12);
        mDescriptionTextView = findViewById(R.id.textView14);
        mListServices = findViewById(R.id.cardInformation);
        setSupportActionBar(toolbar);

        mCollapsingView.setTitle(getString(R.string.detalle_del_plan));
        mCollapsingView.setExpandedTitleColor(getResources().getColor(R.color.black));
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando));
        // The loader can't be dismissed by back or outside taps; only isLoading(false) closes it.
        mMaterialProgressBar.setCancelable(false);

        // The three ids come in under paymentEvents keys and are reused both for the request and
        // for the extras toPay sends on.
        idPlan = getIntent().getStringExtra(paymentEvents.ID_PLAN);
        idAccount = getIntent().getStringExtra(paymentEvents.ID_ACCOUNT);
        country = getIntent().getStringExtra(paymentEvents.COUNTRY);

        isLoading(true);
        getProgramDetail(new ApiRestHelper.ProgramsDetailCallback() {
            @Override
            public void onSuccess(ProgramDetailResponse programDetailResponse) {
                isLoading(false);
                displayDetail(programDetailResponse);
            }

            @Override
            public void onFailure(String errorMessage) {
                isLoading(false);
                displayError(errorMessage);
            }
        });
    }

    /**
     * Asks the services of the plan (servicios_app).
     */
    private void getProgramDetail(ApiRestHelper.ProgramsDetailCallback callback) {
        // Builds the client for the environment named by the type_url_server setting and sends
        // language, plan id, country and account id; the result arrives on the callback given
        // here.
        new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(this, "type_url_server"))
                .getServices(ConfigUtils.getLanguage(this), idPlan, country, idAccount)
                .enqueue(new CallBackCustom<ProgramDetailResponse>(this) {
                    @Override
                    public void onResponse(Call<ProgramDetailResponse> call, Response<ProgramDetailResponse> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            ProgramDetailResponse body = response.body();
                            // A missing body or error true counts as failure, while a null error
                            // flag counts as success. The server's mensaje is shown when present,
                            // else the generic no-data text, e.g. {"error":true} with no message
                            // gives the no-data text.
                            if (body == null || (body.error != null && body.error)) {
                                callback.onFailure(body != null && body.message != null ? body.message
                                        : getString(R.string.sin_datos_por_favor_intente_mas_tarde));
                            } else {
                                callback.onSuccess(body);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onFailure(Call<ProgramDetailResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        // IOException, the type Retrofit uses for transport problems such as no
                        // connection, gets the connection message; any other throwable gets the
                        // generic retry message.
                        callback.onFailure(getString(t instanceof IOException ? R.string.error_conexion_internet
                                : R.string.algo_salio_mal_intentalo_nuevamente));
                    }
                });
    }

    public void isLoading(boolean state) {
        if (state) {
            mMaterialProgressBar.show();
        } else {
            mMaterialProgressBar.dismiss();
        }
    }

    /**
     * The dialog can't be cancelled and its OK finishes the activity, so every load failure and an
     * empty service list close this screen.
     */
    public void displayError(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.Ok, (dialog, whichButton) -> finish())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    private void displayDetail(ProgramDetailResponse programDetailResponse) {
        // Null or empty services is handled as an error, which closes the screen and leaves price
        // null.
        if (programDetailResponse.services == null || programDetailResponse.services.isEmpty()) {
            displayError(getString(R.string.sin_datos_por_favor_intente_mas_tarde));
            return;
        }
        // Price and terms URL come from the first service only, even when more are listed.
        ServiceDetail first = programDetailResponse.services.get(0);
        price = first.price;
        urlTermsAndConditions = first.urlConditioned;
        mPriceTextView.setText(price);
        mDescriptionTextView.setText(first.description);

        LinearLayout services = new LinearLayout(this);
        services.setOrientation(LinearLayout.VERTICAL);
        // 12dp in pixels, truncated: at density 2.0 this is 24 px, at 1.5 it is 18 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        services.setPadding(padding, padding, padding, padding);
        // Each service adds a bold name line, plus a description line only when it has non-empty
        // text.
        for (ServiceDetail service : programDetailResponse.services) {
            TextView name = new TextView(this);
            name.setText(service.nameService);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            services.addView(name);
            if (service.description != null && !service.description.isEmpty()) {
                TextView description = new TextView(this);
                description.setText(service.description);
                services.addView(description);
            }
        }
        // Clearing first keeps a repeat call from stacking a second list in the card.
        mListServices.removeAllViews();
        mListServices.addView(services);
        mListServices.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the current checkbox state, so unticking after ticking blocks payment again.
     */
    public void aceptTerms(View view) {
        termsAndConditionsAccepted = ((CheckBox) view).isChecked();
    }

    /**
     * A non-null price means displayDetail ran with at least one service; only then are the terms
     * checked, so without data the user sees the no-data toast even if the box is ticked.
     */
    public void toPay(View view) {
        if (price == null) {
            Toast.makeText(this, R.string.sin_datos_por_favor_intente_mas_tarde, Toast.LENGTH_SHORT).show();
        } else if (termsAndConditionsAccepted) {
            Intent intent = new Intent(this, PaymentProgram.class);
            intent.putExtra("idPlan", idPlan);
            intent.putExtra("idAccount", idAccount);
            // A plan is bought whole, not one of its services.
            intent.putExtra("idProgramService", "");
            intent.putExtra("price", price);
            intent.putExtra("country", country);
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.debes_aceptar_terminos_condiciones, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null or empty URL gives a toast; otherwise the link goes to whatever app handles
     * ACTION_VIEW for it.
     */
    public void seeTermsDetail(View view) {
        if (urlTermsAndConditions == null || urlTermsAndConditions.isEmpty()) {
            Toast.makeText(this, R.string.terminos_condiciones_no_disponibles, Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(urlTermsAndConditions));
            startActivity(i);
        }
    }

    public void returnButton(View view) {
        // Same as the system back action for this activity, closing it.
        super.onBackPressed();
    }
}
