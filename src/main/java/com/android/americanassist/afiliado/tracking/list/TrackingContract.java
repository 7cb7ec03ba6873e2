package com.android.americanassist.afiliado.tracking.list;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;
import com.android.americanassist.afiliado.tracking.model.AssistanceDataResponse;
import com.android.americanassist.afiliado.tracking.model.AssistanceResponse;

/**
 * This interface should define the contract between the view and the presenter.
 * The view should offer the methods of either interface as a regular visible view, and the
 * presenter should implement the methods of their respective interface as the business logic for
 * the context.
 */
public interface TrackingContract {

    /**
     * View that will implement the use cases of the class.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Displays the information of all the assistance.
         *
         * @param detailResponse detailResponse entity
         */
        void displayAssistants(AssistanceDataResponse detailResponse);


        /**
         * Show the error in the screen.
         *
         * @param errorMessage message error
         */
        void displayError(String errorMessage);

        /**
         * Show the success message on the screen.
         *
         * @param successMessage message success
         */
        void displayMessage(String successMessage);

        /**
         * Display spinner loading when result is pending.
         *
         * @param loadindState Load Status
         */
        void isLoading(boolean loadindState);

        /**
         * Request permission from the user to make the call,
         * if the user accepted the permissions the call starts.
         *
         * @param phoneNumber number assistance
         */
        void requestCallPermissions(String phoneNumber);

        /**
         * If the assistance has a poll, it shows a option to answer
         * that poll if assistance is finished.
         *
         * @param assistanceIsPollRequest this value have a true, if the asistance
         *                                has a poll to answer. Otherwise false.
         */
        void assitanceIsPollRequest(Boolean assistanceIsPollRequest);
    }

    /**
     * Interface that requires another that implements the presenter pattern.
     */
    interface Presenter extends BasePresenter {

        /**
         * Gets the information to list the assistance of the contact user.
         *
         * @param idContact      user identifier: contact or affiliate.
         * @param idProvider     value used for the service, this can have value or empty.
         * @param beneficiaryId  identifier of the beneficiary whose assistances are listed
         */

        void getAssistancesProccess(String idContact, String idProvider, String beneficiaryId);

        /**
         * Gets the information of all the assistance.
         *
         * @param affKey key of the affiliate
         */
        void getAssistantsProcess(String affKey);

        /**
         * Action of select the payments of the list.
         *
         * @param idAssistance Number of assistance
         * @param paymentType  Type of the option selected.
         */
        void changePaymentType(String idAssistance, String paymentType);


        /**
         *  Reports that the user is trying to contact the workshop,
         *  this is necessary for get the permissions of the user.
         *
         * @param assistanceResponse assistance response obejct
         */
        void registerCall(AssistanceResponse assistanceResponse);


        /**
         * If the assistance has a poll pending, it open the WebView
         * and loads the poll belonging to the type of assistance
         *
         * @param spId Identifier of the finished assistance whose poll is looked for
         * @param failureMessage Message reported if the poll cannot be checked
         */
        void asistanIsPollRequest(String spId, String failureMessage);
    }
}
