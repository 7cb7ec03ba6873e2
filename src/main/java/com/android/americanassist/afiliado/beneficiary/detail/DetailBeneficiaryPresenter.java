/*
 * Connects the beneficiary detail screen to BeneficiaryRepository. Each request method turns the
 * view's loading indicator on, starts an asynchronous repository call, and in the callback turns
 * it off before passing the result or error message to the view. The affiliate id and country come
 * from shared preferences and are added to every repository call, so the view only supplies form
 * values. Registration and update both report success through displayRegisterSuccessful.
 */
package com.android.americanassist.afiliado.beneficiary.detail;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.beneficiary.detail.model.DetailBeneficiary;
import com.android.americanassist.afiliado.beneficiary.detail.model.Relationship;
import com.android.americanassist.afiliado.beneficiary.repository.BeneficiaryRepository;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.bumptech.glide.util.Preconditions;

import java.util.List;

public class DetailBeneficiaryPresenter implements DetailBeneficiaryContract.Presenter {

    private DetailBeneficiaryContract.View mDetailView;
    private BeneficiaryRepository mBeneficiaryRepository;
    /**
     * Both this and country are read once, in the constructor, so later changes to those
     * preferences are not seen by this instance.
     */
    private String idAffiliate;
    private String country;

    /**
     * A null view is rejected here, so the callbacks below can use mDetailView without checks;
     * missing preference keys fall back to the fixed defaults passed to getString.
     */
    DetailBeneficiaryPresenter(Context context, DetailBeneficiaryContract.View mDetailView) {
        this.mDetailView = Preconditions.checkNotNull(mDetailView);
        this.mBeneficiaryRepository = new BeneficiaryRepository(context);
        SharedPreferences prefs = context.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        this.country = prefs.getString("country", "CO");
        this.idAffiliate = prefs.getString("idafiliado", "0");
    }

    @Override
    public void start() {

    }


    @Override
    public void requestRegister(String name, String lastName, String birthdate, String gender, String phone, String relationship_id, String idCard, String relationship) {
        mDetailView.isLoading(true);
        // The contract passes phone before relationship_id, but the repository expects
        // relationship_id before phone; the arguments are reordered here, so keep both lists in
        // step when changing either.
        mBeneficiaryRepository.addBeneficiary(idAffiliate, name, country, lastName, birthdate, gender, relationship_id, phone, idCard, relationship, new ApiRestHelper.DetailCallback() {
            @Override
            public void onSuccess(Detail response) {
                mDetailView.isLoading(false);
                mDetailView.displayRegisterSuccessful(response.message);
            }

            // A failure without a message only hides the loader; the view gets no error text.
            @Override
            public void onFailure() {
                mDetailView.isLoading(false);
            }

            @Override
            public void onFailure(String s) {
                mDetailView.isLoading(false);
                mDetailView.displayError(s);
            }
        });


    }

    @Override
    public void requestUpdate(String idBeneficiary, String name, String lastName, String birthdate, String gender, String phone, String relationship_id, String identification_card, String relationship) {
        mDetailView.isLoading(true);
        // Same reordering as registration, with idBeneficiary inserted right after the affiliate
        // id.
        mBeneficiaryRepository.updateBeneficiary(idAffiliate, idBeneficiary, name, country, lastName, birthdate, gender, relationship_id, phone, identification_card, relationship, new ApiRestHelper.DetailCallback() {
            @Override
            public void onSuccess(Detail response) {
                mDetailView.isLoading(false);
                mDetailView.displayRegisterSuccessful(response.message);
            }

            @Override
            public void onFailure() {
                mDetailView.isLoading(false);
            }

            @Override
            public void onFailure(String s) {
                mDetailView.isLoading(false);
                mDetailView.displayError(s);
            }
        });
    }

    @Override
    public void getDetailBeneficiary(String idBeneficiary) {
        mDetailView.isLoading(true);
        mBeneficiaryRepository.getDetailBeneficiary(idAffiliate, idBeneficiary, country, new ApiRestHelper.BeneficiaryDetailCallback() {
            @Override
            public void onSuccess(DetailBeneficiary response) {
                mDetailView.isLoading(false);
                mDetailView.displayInformationBeneficiary(response);
            }

            @Override
            public void onFailure() {
                mDetailView.isLoading(false);
            }
        });
    }

    @Override
    public void getRelationShips() {
        mDetailView.isLoading(true);
        mBeneficiaryRepository.getRelationShips(country, new ApiRestHelper.RelationShipCallback() {
            @Override
            public void onSuccess(List<Relationship> body) {
                mDetailView.isLoading(false);
                mDetailView.displayRelationships(body);
            }

            @Override
            public void onFailure() {
                mDetailView.isLoading(false);
            }
        });

    }


}
