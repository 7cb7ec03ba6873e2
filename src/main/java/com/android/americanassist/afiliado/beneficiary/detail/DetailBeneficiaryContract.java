/*
 * Declares the two halves of the beneficiary detail screen. The presenter takes form values and
 * ids, calls the backend and reports back through the view's display methods. It wraps each
 * request in isLoading(true) and isLoading(false).
 */
package com.android.americanassist.afiliado.beneficiary.detail;

import com.android.americanassist.afiliado.beneficiary.detail.model.DetailBeneficiary;
import com.android.americanassist.afiliado.beneficiary.detail.model.Relationship;
import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;

import java.util.List;

public interface DetailBeneficiaryContract {

    interface View extends BaseView<Presenter> {

        void displayRegisterSuccessful(String message);

        void displayError(String s);

        void displayInformationBeneficiary(DetailBeneficiary beneficiary);

        void displayRelationships(List<Relationship> list);

        void isLoading(boolean active);
    }

    interface Presenter extends BasePresenter {


        /**
         * Every field, the date included, travels as a string; the relationship is sent both as
         * its id and as its text.
         */
        void requestRegister(String name, String lastName, String formattedDate, String gender_id, String phone, String id_relationship, String identification_card, String relationship);

        void requestUpdate(String idBeneficiary, String name, String lastName, String birthdate, String user_gender, String numero_telefono, String relationship_id, String identification_card, String relationship);

        void getDetailBeneficiary(String idBeneficiary);

        void getRelationShips();
    }
}
