/*
 * Pairs the plan screen with its presenter: the presenter asks for plans around a point; the view
 * shows loading, an error message, or the plans with their country.
 */
package com.android.americanassist.afiliado.payment.plan;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;
import com.android.americanassist.afiliado.payment.plan.model.Plan;

import java.util.List;

public interface PlanContract {

    interface View extends BaseView<Presenter> {
        void isLoading(boolean loading);
        void displayError(String message);
        void displayPlans(List<Plan> plans, String country);
    }

    interface Presenter extends BasePresenter {
        void getPlans(String latitude, String longitude);
    }
}
