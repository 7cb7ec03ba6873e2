/*
 * Loads plans for a location through PlanRepository and drives the view: loading is shown before
 * the request and hidden on either outcome. The view must be non-null at construction, and the
 * repository is built from the given context. start does nothing, so getPlans must be called
 * explicitly.
 */
package com.android.americanassist.afiliado.payment.plan;

import android.content.Context;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.payment.plan.model.PaymentResponseDetail;
import com.android.americanassist.afiliado.payment.plan.repository.PlanRepository;
import com.bumptech.glide.util.Preconditions;

public class PlanPresenter implements PlanContract.Presenter {
    private PlanContract.View mPlanView;
    private PlanRepository mPlanRepository;

    public PlanPresenter(Context context, PlanContract.View view) {
        mPlanView = Preconditions.checkNotNull(view);
        mPlanRepository = new PlanRepository(context);
    }

    /**
     * Plans sold around the given point (PlanRepository sends the two values as latitud and
     * longitud).
     */
    @Override
    public void getPlans(String latitude, String longitude) {
        mPlanView.isLoading(true);
        mPlanRepository.getPlans(latitude, longitude, new ApiRestHelper.PlansCallback() {
            @Override
            public void onSuccess(PaymentResponseDetail paymentResponseDetail) {
                // Success passes the response's plan list and its idCountry to the view as they
                // arrived.
                mPlanView.displayPlans(paymentResponseDetail.plan, paymentResponseDetail.idCountry);
                mPlanView.isLoading(false);
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure the loader is hidden before the error is shown.
                mPlanView.isLoading(false);
                mPlanView.displayError(errorMessage);
            }
        });
    }

    @Override
    public void start() {

    }
}
