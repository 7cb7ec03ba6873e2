/*
 * Pairs the detail screen with its presenter: the presenter fetches by country and program id, and
 * the view shows loading state, an error message or the response.
 */
package com.android.americanassist.afiliado.payment.service.detailService;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;
import com.android.americanassist.afiliado.payment.service.detailService.model.ServiceDetailResponse;

public interface ServiceDetailContract {

    interface Presenter extends BasePresenter {

        void getDetail(String country, String idProgram);
    }

    interface View extends BaseView<Presenter> {

        void isLoading(boolean state);

        void displayError(String message);

        void displayDetail(ServiceDetailResponse serviceDetailResponse);
    }
}
