package com.android.americanassist.afiliado.tracking.map;

import android.content.Context;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.tracking.model.DetailAssitance;
import com.android.americanassist.afiliado.tracking.model.TrackingMapResponse;
import com.android.americanassist.afiliado.tracking.repository.TrackingRepository;
import com.google.gson.internal.$Gson$Preconditions;

/**
 * Class that will coordinate the actions between the View and the TrackingRepository.
 * In this way by using the presenter, the View only has to call the right method in the Presentation taken and the model will update,
 * then the changes will be reflected in the View.
 */
public class TrackingMapPresenter implements TrackingMapContract.Presenter {


    /**
     * View that will implement the class use cases
     */
    private TrackingMapContract.View mView;

    /**
     * Classes that implement Repository pattern
     */
    private TrackingRepository mTrackingRepository;


    /**
     * Constructor of the class
     *
     * @param context To use android
     * @param view  View that will implement the class use cases
     */
    TrackingMapPresenter(Context context, TrackingMapContract.View view) {
        mView = $Gson$Preconditions.checkNotNull(view);
        mTrackingRepository = new TrackingRepository(context);
    }


    /**
     * Method to initialized the presenter
     * when it is declared for use
     */
    @Override
    public void start() {

    }



    /**
     * Get assistance data such as latitude,
     * longitude those initial points to show
     * in the map info and draw a static path view.
     *
     * @param country Country of the affiliate
     * @param assistanceId Identifier of the assistance
     * @param providerId Identifier of the provider of the assistance
     * @param contactId Identifier of the contact of the assistance
     */
    @Override
    public void getAssistanceDataForTheMap(String country, String assistanceId, String providerId, String contactId) {
        mView.isLoading(true);
        mTrackingRepository.getTrackingMapData(country, assistanceId, providerId, contactId, new ApiRestHelper.TrackingMapCallback() {
            @Override
            public void onSuccess(TrackingMapResponse trackingMapResponse) {
                mView.displayInformationAssistance(trackingMapResponse);
                mView.isLoading(false);
            }

            @Override
            public void onFailure(String errorMessage) {
                mView.displayError(errorMessage);
                mView.isLoading(false);
            }
        });
    }



    /**
     * Launch services to obtain details assistant like profile picture,
     * number of points, affiliates, etc.
     *
     * @param failureMessage Message shown if the details cannot be obtained
     * @param assistanceId Identifier of the assistance
     */
    @Override
    public void getAssistantDetail(String failureMessage, String assistanceId) {
        mView.isLoading(true);

        mTrackingRepository.getDetailAssitance(failureMessage, assistanceId, new ApiRestHelper.GetDetailAssitanceCallback() {
            @Override
            public void onSuccess(DetailAssitance detailAssitance) {
                mView.getInformationAssistants(detailAssitance);
                mView.isLoading(false);
            }

            @Override
            public void onFailure(String errorMessage) {
                mView.isLoading(false);
                mView.displayError(errorMessage);
            }
        });
    }



    /**
     * Calculates if the assistance has changed status, if so it close the activity and
     * and redirects the user to the menu
     *
     * @param assistType    Type of service selected by user
     * @param idAssistance       Identifier to register assistance
     * @param statusAssistance If the user is in the map and assistance active = true
     * @param flatStatusAssistance This value is obtained from the function getAssistanceDataForTheMap
     * @param actions        Update information here.
     */
    @Override
    public void getAssistanceState(final String assistType, final String idAssistance, final String statusAssistance, final String flatStatusAssistance, final ApiRestHelper.CallbackForTrackingActions actions) {

        if (statusAssistance.equalsIgnoreCase(idAssistance)) {

            switch (assistType) {

                case "cancel_request":
                case "poll_request":

                    actions.finishActivity();

                    break;

                case "update_request":


                    actions.refreshInformation("", "");

                    break;
            }
        }
    }




    /**
     * Reports success when both coordinates are present, failure otherwise.
     *
     * @param coordinatesLatitude New latitude assistance
     * @param coordinatesLongitude New longitude assistance
     * @param callbackGeneral  Update information here.
     */
    @Override
    public void updateCoordinates(String coordinatesLatitude, String coordinatesLongitude, final ApiRestHelper.GeneralCallback callbackGeneral) {

        if (coordinatesLatitude.isEmpty() || coordinatesLongitude.isEmpty()){
            callbackGeneral.onFailure("");
            return;
        }

        callbackGeneral.onSuccess("");
    }


    /**
     * Reports success when both distance and time are present and not "null".
     *
     * @param distanceAssistance Distance between origin and destination.
     * @param timeAssistance   Approximate time between origin and destination
     * @param callbackGeneral Update information here.
     */
    @Override
    public void updateDistanceAndTime(String distanceAssistance, String timeAssistance, final ApiRestHelper.GeneralCallback callbackGeneral) {

        if (distanceAssistance.equalsIgnoreCase("null") || distanceAssistance.isEmpty() || timeAssistance.equalsIgnoreCase("null") || timeAssistance.isEmpty()) {
            return;
        }

        callbackGeneral.onSuccess("");
    }
}
