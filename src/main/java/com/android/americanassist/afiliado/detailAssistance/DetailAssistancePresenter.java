/*
 * Fetches one assistance's details through AssistanceRepository and reports to the view. It shows
 * loading first; on success it delivers the list and then hides loading, and on failure it hides
 * loading before showing the error.
 */
package com.android.americanassist.afiliado.detailAssistance;

import android.content.Context;

import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository;
import com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.bumptech.glide.util.Preconditions;

import java.util.List;

public class DetailAssistancePresenter implements DetailAssistanceContract.Presenter {

    private AssistanceRepository mAssistanceRepository;
    private DetailAssistanceContract.View mViewDetailAssistance;

    DetailAssistancePresenter(Context context, DetailAssistanceContract.View deatailAssistance) {
        // Fails at construction if the view is null, so the callbacks below use it without checks.
        mViewDetailAssistance = Preconditions.checkNotNull(deatailAssistance);
        mAssistanceRepository = new AssistanceRepository(context);

    }


    @Override
    public void getAssistanceInformation(final int assistance) {
        mViewDetailAssistance.isLoading(true);
        // The callback runs when the repository answers, and nothing here checks that the view is
        // still usable by then.
        mAssistanceRepository.detailAssistance(assistance, new ApiRestHelper.DetailAssistanceCallbackNew() {
            @Override
            public void onSuccess(List<AssistanceDetailNew> assistanceDetails) {
                mViewDetailAssistance.displayAssistanceInformation(assistanceDetails);
                mViewDetailAssistance.isLoading(false);
            }

            @Override
            public void onFailure(String message) {
                mViewDetailAssistance.isLoading(false);
                mViewDetailAssistance.displayError(message);
            }
        });
    }

    @Override
    public void start() {

    }
}
