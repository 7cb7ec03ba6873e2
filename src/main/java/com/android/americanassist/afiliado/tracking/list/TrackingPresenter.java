package com.android.americanassist.afiliado.tracking.list;

import android.content.Context;

import com.android.americanassist.afiliado.assistance.servicedescription.model.ServiceInformationRepository;
import com.android.americanassist.afiliado.general.model.ApiRestResponse;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.tracking.model.AssistanceDataResponse;
import com.android.americanassist.afiliado.tracking.model.AssistanceResponse;
import com.android.americanassist.afiliado.tracking.model.TrackingResponse;
import com.android.americanassist.afiliado.tracking.repository.TrackingRepository;
import com.bumptech.glide.util.Preconditions;

/**
 * Presenter class used to implement the Presenter pattern.
 * It connects the classes that manage the business logic and the View layer.
 */
public class TrackingPresenter implements TrackingContract.Presenter {


    /**
     * TrackingView object, this implements the MVP pattern.
     */
    private TrackingContract.View mViewAssistances;

    /**
     * FollowUpRepository object,
     * it connects the presenter and the ApiRestHelper makes the call to the api rest services.
     */
    private TrackingRepository mFollowUpRepository;

    /**
     * ServiceInformationRepository object that makes the connection between the presenter
     * and the ApiRestHelper that bring the api for call and get user details.
     */
    ServiceInformationRepository mServiceInformationRepository;

    /**
     * Constructor of TrackingPresenter class
     *
     * @param context      class for Android services connect
     * @param viewAssistances interface that define the contract between the view and the presenter.
     */
    TrackingPresenter(Context context, TrackingContract.View viewAssistances) {
        mViewAssistances = Preconditions.checkNotNull(viewAssistances);
        mFollowUpRepository = new TrackingRepository(context);
        mServiceInformationRepository = new ServiceInformationRepository(context);
    }

    @Override
    public void start() {

    }

    /**
     * Gets the information of Assistance according to the service selected,
     * specifically the assistance type, active and history.
     *
     * @param idContact      request identifier
     * @param idProvider     assisted value, this can have value or empty.
     * @param beneficiaryId  Identifier of the beneficiary whose assistances are listed.
     */
    @Override
    public void getAssistancesProccess(String idContact, String idProvider, String beneficiaryId) {
        mViewAssistances.isLoading(true);
        mFollowUpRepository.getAssistances(idContact, idProvider, beneficiaryId, new ApiRestHelper.ListAssistancesFollowUpCallback() {

            @Override
            public void onSuccess(TrackingResponse response) {
                mViewAssistances.isLoading(false);
            }

            @Override
            public void onFailure(String errorMessage) {
                mViewAssistances.isLoading(false);
                mViewAssistances.displayError(errorMessage);
            }
        });
    }


    /**
     * Gets the information of all assistance's for an user.
     *
     * @param affKey Key of the affiliate.
     */
    @Override
    public void getAssistantsProcess(String affKey) {
        mViewAssistances.isLoading(true);
        mFollowUpRepository.getAssistantsNew(affKey, new ApiRestHelper.ListAssistantsCallback() {

            @Override
            public void onSuccess(AssistanceDataResponse assitanceDataResponse) {
                mViewAssistances.displayAssistants(assitanceDataResponse);
                mViewAssistances.isLoading(false);
            }

            @Override
            public void onFailure(String errorMessage) {
                mViewAssistances.isLoading(false);
                mViewAssistances.displayError(errorMessage);
            }
        });
    }


    /**
     * Action of select the payments of the list.
     *
     * @param idAssistance Number of assistance
     * @param paymentType  Type of the option selected.
     */
    @Override
    public void changePaymentType(String idAssistance, String paymentType) {
        mViewAssistances.isLoading(true);
        mFollowUpRepository.updatePaymentTypeRepository(idAssistance, paymentType, new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String message) {
                mViewAssistances.displayMessage(message);
                mViewAssistances.isLoading(false);
            }

            @Override
            public void onFailure(String message) {
                mViewAssistances.displayMessage(message);
                mViewAssistances.isLoading(false);
            }
        });
    }


    /**
     *  Reports that the user is trying to contact the workshop,
     * this is necessary for get the permissions of the user.
     *
     * @param assistanceResponse assistance response obejct
     */
    @Override
    public void registerCall(final AssistanceResponse assistanceResponse) {
        mServiceInformationRepository.registerCallRepository(assistanceResponse.idAssistance, assistanceResponse.assistanceType, new ApiRestHelper.GeneralResponseCallback<ApiRestResponse>() {
            @Override
            public void onSuccess(ApiRestResponse response) {
                mViewAssistances.requestCallPermissions(assistanceResponse.phone);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFailure(String errorMessage) {
                mViewAssistances.displayError(errorMessage);
            }
        });
    }


    /**
     * If the assistance has a poll pending, it open the WebView
     * and loads the poll belonging to the type of assistance
     *
     * @param spId Identifier of the finished assistance whose poll is looked for
     * @param failureMessage Message reported if the poll cannot be checked
     */
    @Override
    public void asistanIsPollRequest(String spId, String failureMessage) {

        mFollowUpRepository.AsistanceIsPollRequest(failureMessage, spId, new ApiRestHelper.AsistanceHaveAPollRequest() {
            @Override
            public void onSuccess(Boolean assistanceIsPollRequest) {
                mViewAssistances.assitanceIsPollRequest(assistanceIsPollRequest);
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }
}
