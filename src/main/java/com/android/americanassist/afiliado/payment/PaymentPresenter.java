/*
 * Each purchase shows the loading state and then enqueues the request, with the app's language
 * ahead of the purchase fields. The Retrofit callback turns the reply into view calls. A 2xx reply
 * ends loading and shows the body's error or success message. An error from CallBackCustom, or a
 * failed transport, ends loading and shows an error. The webservice is built once for each
 * presenter.
 */
package com.android.americanassist.afiliado.payment;

import android.content.Context;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends a card purchase to the payment endpoint (pago/) and shows its answer.
 */
public class PaymentPresenter implements PaymentContract.Presenter {
    private PaymentContract.View mPaymentView;
    private Context mContext;
    private Webservice mWebservice;

    PaymentPresenter(Context context, PaymentContract.View view) {
        // A null view throws at construction; the context is stored without a check.
        mPaymentView = Preconditions.checkNotNull(view);
        mContext = context;
        // The base address of the server comes from the "type_url_server" setting of the
        // environment configuration.
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server"));
    }

    @Override
    public void getResponseFromTheTransaction(String country, String idPlan, String nameAffiliate, String user,
                                              String cveAffiliate, String password, String telephone, String email,
                                              String cardNumber, String cardDate, String cardCvv, String price,
                                              String cardType, String cardDues, String address, String nameBuyer,
                                              String emailBuyer, String telephoneBuyer, String idBuyer,
                                              String addressBuyer, String idProgramService, String idAccount,
                                              String internalPurchase) {
        mPaymentView.isLoading(true);
        mWebservice.getResponseFromTransaction(ConfigUtils.getLanguage(mContext), country, idPlan, nameAffiliate, user,
                cveAffiliate, password, telephone, email, cardNumber, cardDate, cardCvv, price, cardType, cardDues,
                address, nameBuyer, emailBuyer, telephoneBuyer, idBuyer, addressBuyer, idProgramService, idAccount,
                internalPurchase).enqueue(new CallBackCustom<Detail>(mContext) {
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                // The super calls run first in each callback, so CallBackCustom's own handling
                // comes before the view is updated.
                super.onResponse(call, response);
                // Only 2xx replies are handled here, and anything else is left to CallBackCustom's
                // onResponse above.
                if (response.isSuccessful()) {
                    mPaymentView.isLoading(false);
                    Detail detail = response.body();
                    // A 2xx reply with an empty body counts as an unknown error.
                    if (detail == null) {
                        mPaymentView.displayError(mContext.getString(R.string.error_desconocido));
                    } else if (detail.error != null && detail.error) {
                        // The error flag is a nullable Boolean, and only true counts as an error.
                        // For example, error true with no message shows the unknown error text,
                        // while error null with the message "OK" goes to the success branch and
                        // shows "OK".
                        mPaymentView.displayError(detail.message != null ? detail.message : mContext.getString(R.string.error_desconocido));
                    } else {
                        // A success without a message shows the stock text that the purchase went
                        // through.
                        mPaymentView.displayResponseSuccess(detail.message != null ? detail.message : mContext.getString(R.string.compra_realizada_correctamente));
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Loading is ended before the message is shown, as in every other branch.
                mPaymentView.isLoading(false);
                mPaymentView.displayError(message);
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                super.onFailure(call, t);
                mPaymentView.isLoading(false);
                // An IOException, such as no connection or a timeout, shows the internet
                // connection message. Any other throwable shows the generic retry message.
                if (t instanceof IOException) {
                    mPaymentView.displayError(mContext.getString(R.string.error_conexion_internet));
                } else {
                    mPaymentView.displayError(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /**
     * Nothing is set up on start, and each request begins in getResponseFromTheTransaction.
     */
    @Override
    public void start() {

    }
}
