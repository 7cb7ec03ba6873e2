/*
 * Pairs the beneficiary list screen with its presenter: the view shows a list and a loading state,
 * while the presenter loads the list and deletes one entry by id.
 */
package com.android.americanassist.afiliado.beneficiary;

import com.android.americanassist.afiliado.beneficiary.model.Beneficiary;
import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;

import java.util.List;

public interface BeneficiaryContract {

    interface View extends BaseView<Presenter>{

        void displayBeneficiaries(List<Beneficiary> beneficiaries);

        void setLoading(boolean loading);

    }

    interface Presenter extends BasePresenter{

        void requestBeneficiaries();

        void deleteBeneficiary(String idBeneficiary);

    }

}
