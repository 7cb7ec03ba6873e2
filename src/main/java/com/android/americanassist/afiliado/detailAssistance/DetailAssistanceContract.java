/*
 * Pairs a view that shows a list of assistance details, a loading state and error messages with a
 * presenter that fetches those details for a numeric assistance id.
 */
package com.android.americanassist.afiliado.detailAssistance;

import com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew;
import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface DetailAssistanceContract {

    interface View extends BaseView<Presenter> {

       void displayAssistanceInformation(List<AssistanceDetailNew> assistanceDetails);

        void isLoading(boolean isLoading);

        void displayError(String message);
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes the id as an int; the fragment parses it from stored preferences before calling.
         */
        void getAssistanceInformation(int assistance);
    }
}
