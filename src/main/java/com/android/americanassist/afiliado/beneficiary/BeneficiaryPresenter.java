/*
 * Connects the beneficiary screen to BeneficiaryRepository: it loads the affiliate's beneficiaries
 * and deletes one, showing the view's loading state around each call and pushing results back
 * through the view. Country and affiliate id are read once from preferences at construction and
 * reused for every request.
 */
package com.android.americanassist.afiliado.beneficiary;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.beneficiary.model.BeneficiariesResponse;
import com.android.americanassist.afiliado.beneficiary.repository.BeneficiaryRepository;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.bumptech.glide.util.Preconditions;

/**
 * Data layer controller of the {@link BeneficiaryFragment}
 */
public class BeneficiaryPresenter implements BeneficiaryContract.Presenter {

    private BeneficiaryContract.View beneficiaryView;
    private BeneficiaryRepository mBeneficiaryRepository;
    private String country;
    private String idAffiliate;

    public BeneficiaryPresenter(Context context, @NonNull BeneficiaryContract.View beneficiaryView) {
        this.beneficiaryView = Preconditions.checkNotNull(beneficiaryView);
        mBeneficiaryRepository = new BeneficiaryRepository(context);
        // Falls back to "CO" and "0" when the keys are missing; the values stay fixed for this
        // presenter's lifetime.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        country = sharedPreferences.getString("country", "CO");
        idAffiliate = sharedPreferences.getString("idafiliado", "0");
    }

    @Override
    public void start() {
    }

    @Override
    public void requestBeneficiaries() {
        beneficiaryView.setLoading(true);
        mBeneficiaryRepository.getBeneficiaries(idAffiliate, country, new ApiRestHelper.BeneficiaryCallback() {
            @Override
            public void onSuccess(BeneficiariesResponse beneficiariesResponse) {
                // The response list is passed as is; the view accepts null and shows an empty
                // list.
                beneficiaryView.displayBeneficiaries(beneficiariesResponse.beneficiaries);
                beneficiaryView.setLoading(false);
            }

            @Override
            public void onFailure() {
                // On failure the loading state is cleared and the displayed list is left
                // unchanged.
                beneficiaryView.setLoading(false);
            }
        });
    }

    @Override
    public void deleteBeneficiary(String idBeneficiary){
        beneficiaryView.setLoading(true);
        mBeneficiaryRepository.eliminateBeneficiaries(idAffiliate, idBeneficiary, country, new ApiRestHelper.DetailCallback() {
            @Override
            public void onSuccess(Detail detail) {
                beneficiaryView.setLoading(false);
                // After a successful delete the list is fetched again, which shows the loading
                // state anew until that request completes.
                requestBeneficiaries();
            }

            @Override
            public void onFailure() {
                beneficiaryView.setLoading(false);
            }

            @Override
            public void onFailure(String exception) {
                beneficiaryView.setLoading(false);
            }
        });
    }

}
