/*
 * Contract between the payment screen and its presenter. The presenter takes every field of a card
 * purchase as a string. It drives the view through a loading flag and then through one error
 * message or one success message.
 */
package com.android.americanassist.afiliado.payment;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;

public interface PaymentContract {

    interface View extends BaseView<Presenter> {
        void isLoading(boolean show);
        void displayError(String error);
        void displayResponseSuccess(String message);
    }

    interface Presenter extends BasePresenter {
        /**
         * Every argument is a string, and the presenter forwards them in this order to the
         * webservice, so amounts, dates and ids are not parsed or checked here.
         */
        void getResponseFromTheTransaction(String country, String idPlan, String nameAffiliate, String user,
                                           String cveAffiliate, String password, String telephone, String email,
                                           String cardNumber, String cardDate, String cardCvv, String price,
                                           String cardType, String cardDues, String address, String nameBuyer,
                                           String emailBuyer, String telephoneBuyer, String idBuyer,
                                           String addressBuyer, String idProgramService, String idAccount,
                                           String internalPurchase);
    }
}
