package com.android.americanassist.afiliado.tracking.map;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.tracking.model.DetailAssitance;
import com.android.americanassist.afiliado.tracking.model.TrackingMapResponse;

import org.json.JSONException;

/**
 * This interface should define the contract between the view and the presenter.
 * The view should offer the methods of either interface as a regular active view, and the
 * presenter should implement the methods of their respective interface as the business logic for
 * the context.
 */
public interface TrackingMapContract {

    /**
     * View that will implement the class use cases.
     *
     */
    interface View extends BaseView<TrackingMapContract.Presenter> {

        /**
         * show information obtained from the backend in the maps.
         *
         * @param trackingMapResponse values returned by the backend for locate the list of assistance in the maps
         */
        void displayInformationAssistance(TrackingMapResponse trackingMapResponse);


        /**
         * shows an error message on the screen.
         *
         * @param errorMessage messages error
         */
        void displayError(String errorMessage);


        /**
         * Display the spinner animation
         * when waiting for a response from the backend.
         *
         * @param loadindState Load status.
         */
        void isLoading(boolean loadindState);


        /**
         * Display details information assistant in dialog.
         *
         * @param detailAssistance Provider info detail.
         */
        void getInformationAssistants(DetailAssitance detailAssistance);
    }


    /**
     * Interface offered by the presenter to perform operations in the view.
     *
     */
    interface Presenter extends BasePresenter {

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
        void getAssistanceDataForTheMap(String country, String assistanceId, String providerId, String contactId);



        /**
         * Launch services to obtain details assistant like profile picture,
         * number of points, affiliates, etc.
         *
         * @param failureMessage Message shown if the details cannot be obtained
         * @param assistanceId Identifier of the assistance
         */
        void getAssistantDetail(String failureMessage, String assistanceId);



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
        void getAssistanceState(String assistType, String idAssistance, String statusAssistance, String flatStatusAssistance, ApiRestHelper.CallbackForTrackingActions actions);

        /**
         * Reports success when both coordinates are present, failure otherwise.
         *
         * @param coordinatesLatitude New latitude assistance
         * @param coordinatesLongitude New longitude assistance
         * @param callbackGeneral  Update information here.
         */
        void updateCoordinates(String coordinatesLatitude, String coordinatesLongitude, final ApiRestHelper.GeneralCallback callbackGeneral);


        /**
         * Reports success when both distance and time are present and not "null".
         *
         * @param distanceAssistance Distance between origin and destination.
         * @param timeAssistance   Approximate time between origin and destination
         * @param callbackGeneral Update information here.
         * @throws JSONException  JSON Exception
         */
        void updateDistanceAndTime(String distanceAssistance, String timeAssistance, ApiRestHelper.GeneralCallback callbackGeneral) throws JSONException;

    }
}
