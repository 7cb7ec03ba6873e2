/*
 * Declares the two sides of the tracking screen. Presenter holds the actions the screen can
 * trigger: tracking, confirmation, cancellation, calls, permissions and the chronometer. View
 * holds what the presenter can ask the screen to show or start.
 */
package com.android.americanassist.afiliado.trackingdetail

import com.android.americanassist.afiliado.general.BasePresenter
import com.android.americanassist.afiliado.general.BaseView
import com.android.americanassist.afiliado.models.AssistanceDetailTracking
import com.google.android.gms.maps.model.LatLng

import java.util.Calendar

interface TrackingContract {

    interface Presenter : BasePresenter {
        fun startTracking()

        fun getDetailInformation()

        fun attemptDisplayGoogleMapLocation()

        fun validateCoordinates(): Boolean

        fun finishedAssistance()

        fun finalConfirmation(serviceStageIdCode: String, response: String)

        fun cancelAssistance(motive: String)

        fun attemptCall()

        fun setAssistanceId(assistanceId: String?)

        /**
         * The activity calls this after storing each camera or microphone permission result
         * through the savedPermission methods.
         */
        fun recordAuthorizationGeneric()

        fun permissionRecordVideoCall()

        fun setLastLocation(location: LatLng)

        fun permissionForCamera(): Boolean

        fun permissionForMicrophone(): Boolean

        fun savedPermissionForCamera(withPermission: Boolean)

        fun savedPermissionForMicrophone(withPermission: Boolean)

        fun fabClicked()

        fun setIfIsVideoCall(isVideoCall: Boolean?)

        /**
         * TrackingFragmentShowQuestionRecordVideoCallClosure calls this with true whether the
         * recording question is accepted or cancelled.
         */
        fun listenerVideoCall(withPermission: Boolean)

        fun checkCallAvailability()

        fun onNotification(assistanceId: String?, notificationType: String?)

        fun startChronometer(calendar: Calendar)

        fun stopChronometer()

    }

    interface View : BaseView<Presenter> {
        fun isLoading(status: Boolean)

        fun call(phone: String?)

        fun close()

        /**
         * Receives a StateView whose icon, colors and message were already resolved in its
         * constructor.
         */
        fun displayAssistanceState(state: StateView)

        fun displayMap(url: String?)

        fun displayDriveTimeToAssistance(driveText: String?)

        fun displayWalkingTimeToAssistance(walkingText: String?)

        fun displayConfirmTracking()

        fun displayFinalConfirmation()

        fun displayMessage(message: String?)

        fun displayInformation(assistance: AssistanceDetailTracking?)

        /**
         * Receives the countdown already split into day, hour, minute and second strings.
         */
        fun updateChronometer(day: String, hour: String, minute: String, second: String)

        fun startCoordinateService()

        fun validateGps(): Boolean

        fun displayLocationOnGmap()

        fun displayPermissionGranted()

        fun showQuestionRecordVideoCall(assistanceId: String?)

        /**
         * Takes a non-null id, unlike showQuestionRecordVideoCall, which accepts null.
         */
        fun displayVideoCall(mAssistanceId: String)

        fun activateChronometer(active: Boolean)

        fun clearChronometerView()

    }
}
