/*
 * MVP contract for the unique-services screen: the presenter takes coordinates and fetches
 * services, and the view shows progress, the result list with its country id, or an error.
 */
package com.android.americanassist.afiliado.payment.service;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;
import com.android.americanassist.afiliado.payment.service.model.Service;

import java.util.List;

public interface ServicePayContract {

    interface View extends BaseView<Presenter> {
        /**
         * true shows the progress state, false hides it.
         */
        void isLoading(boolean loading);
        void displayError(String message);
        void displayUniqueServices(List<Service> serviceList, String idCountry);
    }

    interface Presenter extends BasePresenter {
        void getUniqueServices(String latitude, String longitude);
    }
}
