/*
 * Presenter for an assistance tracking screen. It loads one assistance detail by id, keeps it in
 * detailAssistance, and uses its state code to drive a countdown, the state panel and the action
 * button. start leads to getDetailInformation; on success it shows the detail, builds the
 * countdown, renders the state and may request drive and walking times to the provider.
 * setAssistanceId must be called before start, and setIfIsVideoCall before fabClicked. The
 * countdown tick, startTracking and finalConfirmation each change the shared detail locally and
 * then call calculateState to re-render.
 */
package com.android.americanassist.afiliado.trackingdetail

import android.content.Context
import android.os.CountDownTimer
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.assistance.request.repository.CancelAssistanceRepository
import com.android.americanassist.afiliado.assistance.request.repository.GoogleApiRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.models.AssistanceDetailTracking
import com.android.americanassist.afiliado.tracking.model.DetailResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.RecordAuthorizationResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.RecordingPermissionVerificationResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.VideoCallRepository
import com.google.android.gms.maps.model.LatLng
import java.text.ParseException
import java.util.Calendar

class TrackingPresenter(val context: Context, val view: TrackingContract.View) : TrackingContract.Presenter {

    /**
     * Used only by getTimes, for drive and walking durations between lastLocation and the provider
     * coordinates.
     */
    private var gRepository: GoogleApiRepository? = GoogleApiRepository(context)
    private val mAssistanceRepository: AssistanceRepository = AssistanceRepository(context)
    private val mVideoCallRepository: VideoCallRepository = VideoCallRepository(context)
    private val mTrackingView = view
    /**
     * Holds at most one countdown. startChronometer cancels and replaces an existing one, while
     * stopChronometer cancels it but keeps the reference.
     */
    private var chronometer: CountDownTimer? = null
    /**
     * The last detail loaded. Its state and arrivalConfirmed are changed locally after server
     * actions, and calculateState reads them each time it rebuilds the state view.
     */
    private var detailAssistance: AssistanceDetailTracking? = null
    private var assistanceId: String? = null
    private var lastLocation: LatLng? = null
    /**
     * Set by getTimes to whether a location was known when travel times were requested. While it
     * is false, every setLastLocation call retries getTimes, so the times are fetched once both
     * the detail and a location exist.
     */
    private var firstTimeLoaded: Boolean = false
    /**
     * Null until setIfIsVideoCall is called. fabClicked dereferences it with !!, and it is also
     * passed into StateView.
     */
    private var isVideoCall: Boolean? = null
    /**
     * Written by savedPermissionForMicrophone and savedPermissionForCamera, and read back through
     * permissionForMicrophone and permissionForCamera.
     */
    var mPermissionAudio: Boolean = false
    var mPermissionCamera: Boolean = false
    /**
     * Only ever set to true, through chronometerFinish, when the state is "IN" or the countdown
     * ends. It is passed into every later StateView.
     */
    private var isChronometerFinish: Boolean = false

    override fun finishedAssistance() {
        mTrackingView.displayMessage(context.getString(R.string.asistencia_concluida))
        mTrackingView.close()
    }

    override fun start() {
        getDetailInformation()
    }

    /**
     * On success, buildChronometer runs before calculateState, so a state of "IN" has already set
     * isChronometerFinish when the StateView is built.
     */
    override fun getDetailInformation() {
        mTrackingView.isLoading(true)
        mAssistanceRepository.getAssistanceDetail(assistanceId,
                object : ApiRestHelper.DetailAssistanceTrackingCallback {
                    override fun onSuccess(detailAssistanceResponse: AssistanceDetailTracking) {
                        mTrackingView.displayInformation(detailAssistanceResponse)
                        detailAssistance = detailAssistanceResponse
                        buildChronometer()
                        calculateState()
                        mTrackingView.isLoading(false)
                        // Travel times are requested only when the view reports GPS as usable.
                        // firstTimeLoaded is cleared first, so if no location is known yet, a
                        // later setLastLocation still triggers getTimes.
                        if (mTrackingView.validateGps()) {
                            firstTimeLoaded = false
                            getTimes()
                        }
                    }

                    override fun onFailure(message: String?) {
                        mTrackingView.isLoading(false)
                        // A null failure message just hides the loading indicator without showing
                        // anything.
                        if (message != null) {
                            mTrackingView.displayMessage(message)
                        }
                    }
                })
    }

    private fun calculateState() {
        // Builds the state view from the current detail fields plus the video-call and
        // countdown-finished flags. The countdown is active for any state the StateView reports
        // other than "IN".
        val view = StateView(
                context, detailAssistance?.state,
                detailAssistance?.timeToStart, detailAssistance?.getFormatRequestDate(),
                detailAssistance?.arrivalConfirmed, isVideoCall, isChronometerFinish
        )
        mTrackingView.displayAssistanceState(view)
        mTrackingView.activateChronometer(view.state != "IN")
    }

    /**
     * For "IN", no countdown starts and only the finish flag is set. Otherwise a countdown to the
     * formatted request date starts when that date exists. Nothing happens when the detail or its
     * state is null.
     */
    private fun buildChronometer() {
        try {
            detailAssistance?.state?.let {

                if (it == "IN") {
                    chronometerFinish(true)
                } else {
                    if (detailAssistance != null && detailAssistance?.getFormatRequestDate() != null) {
                        val calendarBuild = Calendar.getInstance()
                        calendarBuild.time = detailAssistance?.getFormatRequestDate()
                        startChronometer(calendarBuild)
                    }

                }
            }
        } catch (e: ParseException) {
            mTrackingView
                    .displayMessage(context.getString(R.string.mensaje_error_formato))
        }
    }

    /**
     * Builds a fresh repository per call. On success the server message is shown and the screen
     * closes; on failure the screen stays open.
     */
    override fun cancelAssistance(motive: String) {
        val mCancelAssistanceRepository: CancelAssistanceRepository = CancelAssistanceRepository(context)
        mCancelAssistanceRepository.sendResponseCancelAssistance(
                assistanceId, context, motive, object : ApiRestHelper.CanceledAssistance {
            override fun onSuccess(canceledAssistanceResponse: DetailResponse) {
                mTrackingView.displayMessage(canceledAssistanceResponse.message)
                mTrackingView.close()
            }

            override fun onFailure(message: String) {
                mTrackingView.displayMessage(message)
            }
        })
    }

    override fun startChronometer(calendar: Calendar) {

        // The target date's fields go to FestCountdownTimer, whose intervalMillis becomes the
        // countdown length with a one-second tick. Calendar.MONTH is zero-based and is passed as
        // it is.
        val countDown = FestCountdownTimer(calendar[Calendar.SECOND], calendar[Calendar.MINUTE],
                calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH],
                calendar[Calendar.YEAR])


        // If a countdown already exists it is cancelled and cleared, and this method calls itself
        // once, so the new countdown replaces the old one rather than running alongside it.
        if (chronometer == null) {
            chronometer = object : CountDownTimer(countDown.intervalMillis, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // For example, 93,784,000 ms gives 93,784 s, which is 1 day with 7,384 s left,
                    // then 2 h with 184 s left, then 3 min and 4 s, shown as "01", "02", "03",
                    // "04". %02d is a minimum width, so 100 or more days shows three digits.
                    var secondsLeft = millisUntilFinished / 1000

                    val days = (secondsLeft / 86400).toInt()
                    secondsLeft -= days * 86400.toLong()
                    val hours = (secondsLeft / 3600).toInt()
                    secondsLeft -= hours * 3600.toLong()
                    val minutes = (secondsLeft / 60).toInt()
                    secondsLeft -= minutes * 60.toLong()
                    val seconds = secondsLeft.toInt()

                    mTrackingView
                            .updateChronometer(String.format("%02d", days),
                                    String.format("%02d", hours),
                                    String.format("%02d", minutes),
                                    String.format("%02d", seconds))

                    // Once the remaining time is within the start window, the assistance can be started
                    detailAssistance?.let {
                        // timeToStart is in minutes, so it is multiplied by 60 to compare with the
                        // seconds left. With timeToStart 30, the state becomes "EI" once 1,800 s
                        // or fewer remain, and this repeats on every later tick unless the state
                        // is "IN".
                        if ((it.timeToStart * 60) >= (millisUntilFinished / 1000)) {
                          if(detailAssistance?.state != null && detailAssistance?.state != "IN"){
                              detailAssistance?.state = "EI"
                              calculateState()
                          }
                        }
                    }
                }

                // Sets the finish flag and shows the time-up message without calling
                // calculateState, so the state view picks up the flag on its next rebuild.
                override fun onFinish() {
                    chronometerFinish(true)
                    mTrackingView
                            .displayMessage(context.getString(R.string.tiempo_cumplido))
                }
            }
            chronometer?.start()
        } else {
            chronometer?.cancel()
            chronometer = null
            startChronometer(calendar)
        }
    }

    override fun attemptCall() {
        // Does nothing until a detail has been loaded.
        detailAssistance?.let {
            mTrackingView.call(it.providerNumber)
        }
    }

    override fun startTracking() {
        // A location from setLastLocation is required, because its coordinates are sent as strings
        // with the start request.
        if (lastLocation == null) {
            mTrackingView.displayMessage(context.getString(R.string.mensaje_esperando_ubicacion))
            return
        }
        mTrackingView.isLoading(true)
        mAssistanceRepository.startTrackingProgrammed(
                lastLocation?.latitude.toString(),
                lastLocation?.longitude.toString(),
                assistanceId, object : ApiRestHelper.GeneralCallback {
            override fun onSuccess(message: String?) {
                // The state is set to "IN" before calculateState so the countdown view is
                // deactivated. The countdown is then cancelled, its display cleared and the
                // coordinate service started.
                detailAssistance?.state = "IN"
                calculateState()
                stopChronometer()
                mTrackingView.clearChronometerView()
                mTrackingView.startCoordinateService()
                mTrackingView.isLoading(false)


                detailAssistance?.let {
                    // The map is shown only if both provider coordinates pass isValidCoordinate.
                    // Both must be non-null here because of the !!.
                    if (isValidCoordinate(it.providerLat!!) && isValidCoordinate(it.providerLong!!)) {
                        mTrackingView.displayLocationOnGmap()
                    }
                }

            }

            override fun onFailure(message: String?) {
                message?.let {
                    mTrackingView.displayMessage(it)
                }
                mTrackingView.isLoading(false)
            }
        })
    }

    override fun setAssistanceId(assistanceId: String?) {
        // Must be set before start, because every request and the video-call screen use this id.
        this.assistanceId = assistanceId
    }

    override fun setIfIsVideoCall(isVideoCall: Boolean?) {
        this.isVideoCall = isVideoCall
    }

    override fun setLastLocation(location: LatLng) {
        lastLocation = location
        // A location arriving before a successful getTimes retries the travel-time lookup.
        if (!firstTimeLoaded) {
            getTimes()
        }
    }

    override fun fabClicked() {
        // On the video-call path, the "country" entry in "PamData" must exist because of the !!.
        // checkCallAvailability follows only when ConfigUtils.validateString accepts the returned
        // message.
        val sharedPreferences = context.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        if (isVideoCall!!) {
            mTrackingView.isLoading(true)
            mVideoCallRepository.getAgoraAppIdRepository(sharedPreferences?.getString("country", null)!!,
                    object : ApiRestHelper.GeneralCallback {
                        override fun onSuccess(message: String?) {
                            if (ConfigUtils.validateString(message)) {
                                checkCallAvailability()
                            }
                            mTrackingView.isLoading(false)
                        }

                        override fun onFailure(message: String?) {
                            message?.let {
                                mTrackingView.displayMessage(it)
                            }
                            mTrackingView.isLoading(false)
                        }
                    })
        } else {
            // Otherwise the action depends on the state code. "IN" asks for final confirmation
            // unless arrival was already confirmed, "EI" offers to start tracking when GPS is
            // usable, and "ET" shows the minimum lead time using timeToStart. Any other code, or a
            // null arrivalConfirmed, does nothing.
            detailAssistance?.state?.let { tracking ->
                when (tracking) {
                    "IN" -> {
                        detailAssistance?.arrivalConfirmed?.let { hasArrived ->
                            if (hasArrived) {
                                mTrackingView.displayMessage(context.getString(R.string.confirmo_arribo))
                            } else {
                                mTrackingView.displayFinalConfirmation()
                            }
                        }
                    }
                    "EI" -> {
                        if (mTrackingView.validateGps()) {
                            mTrackingView.displayConfirmTracking()
                        }
                    }
                    "ET" -> {
                        mTrackingView
                                .displayMessage(String.format(context.getString(R.string
                                        .formato_tiempo_minimo_programada), detailAssistance?.timeToStart))
                    }
                }
            }
        }
    }

    override fun permissionRecordVideoCall() {
        mTrackingView.isLoading(true)
        // The server's recording state is stored as "state_recording" in "PamData". A value of 0
        // asks the user whether to record, and any other value opens the video call directly. A
        // null value or the no-argument failure shows the no_posible_ingreso_videollamada message.
        mAssistanceRepository.permissionRecordVideoCall(assistanceId!!, object : ApiRestHelper.GeneralResponseCallback<RecordingPermissionVerificationResponse> {
            override fun onSuccess(response: RecordingPermissionVerificationResponse?) {
                if (response!!.permissionRecording != null) {
                    val mPref = context.getSharedPreferences("PamData", Context.MODE_PRIVATE)
                    val edit = mPref!!.edit()
                    edit.putInt("state_recording", response.permissionRecording!!).apply()
                    if (response.permissionRecording == 0) {
                        mTrackingView.showQuestionRecordVideoCall(assistanceId!!)
                    } else {
                        listenerVideoCall(true)
                    }
                } else {
                    mTrackingView.displayMessage(context.getString(R.string.no_posible_ingreso_videollamada))
                }
                mTrackingView.isLoading(false)
            }

            override fun onFailure() {
                mTrackingView.displayMessage(context.getString(R.string.no_posible_ingreso_videollamada))
                mTrackingView.isLoading(false)
            }

            override fun onFailure(message: String?) {
                message?.let {
                    mTrackingView.displayMessage(it)
                }
                mTrackingView.isLoading(false)
            }
        })
    }

    override fun recordAuthorizationGeneric() {
        mTrackingView.isLoading(true)
        val sharedPreferences = context.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // The room id is the stored country, a dash and the assistance id. For example, country
        // "CO" and id "57" give "CO-57"; a missing country gives "-57".
        val roomId = String.format("%s%s%s", sharedPreferences?.getString("country", ""), "-", assistanceId!!)
        mAssistanceRepository.recordingAuthorization(roomId, object : ApiRestHelper.GeneralResponseCallback<RecordAuthorizationResponse> {
            override fun onFailure() {
                TODO("Not yet implemented")
            }

            override fun onFailure(message: String?) {
                message?.let {
                    this@TrackingPresenter.mTrackingView.displayMessage(it)
                }
                this@TrackingPresenter.mTrackingView.isLoading(false)
            }

            override fun onSuccess(response: RecordAuthorizationResponse?) {
                // A flag of 1 goes on to permissionRecordVideoCall, and any other non-null value
                // opens the video call directly.
                if (response!!.haveRecordingPermission != null) {
                    if (response.haveRecordingPermission == 1) {
                        permissionRecordVideoCall()
                    } else {
                        listenerVideoCall(true)
                    }
                } else {
                    this@TrackingPresenter.mTrackingView.displayMessage(context.getString(R.string.no_posible_ingreso_videollamada))
                }
                this@TrackingPresenter.mTrackingView.isLoading(false)
            }

        })
    }

    override fun finalConfirmation(serviceStageIdCode: String, response: String) {
        mTrackingView.isLoading(true)
        mAssistanceRepository.nextStage(serviceStageIdCode, assistanceId, response, object : ApiRestHelper.GeneralCallback {
            override fun onSuccess(message: String?) {
                message?.let {
                    mTrackingView.displayMessage(it)
                }
                // Once arrivalConfirmed is true, a later fabClicked in state "IN" shows the
                // already-confirmed message instead of asking again.
                detailAssistance?.arrivalConfirmed = true
                calculateState()
                mTrackingView.isLoading(false)
            }

            override fun onFailure(message: String?) {
                message?.let {
                    mTrackingView.displayMessage(it)
                }
                mTrackingView.isLoading(false)
            }
        })
    }

    override fun attemptDisplayGoogleMapLocation() {
        detailAssistance?.let {
            // Builds a navigation URI from the raw coordinate strings, such as
            // "google.navigation:q=19.43,-99.13".
            if (isValidCoordinate(it.providerLat!!) && isValidCoordinate(it.providerLong!!)) {
                mTrackingView
                        .displayMap("google.navigation:q=${detailAssistance?.providerLat},${detailAssistance?.providerLong}")
            } else {
                mTrackingView.displayMessage(context.getString(R.string.coordenadas_no_disponibles))
            }
        }
    }

    private fun isValidCoordinate(coordinate: String): Boolean {
        // Rejects only the empty string and exactly "0". For example, "0.0" or " " still pass.
        return !(coordinate.isEmpty()) && "0" != coordinate
    }

    override fun onNotification(assistanceId: String?, notificationType: String?) {
        // The type check ignores case. The id is compared with the loaded detail's assistanceId,
        // not the presenter's assistanceId field.
        if (notificationType.equals("cancelar", true)) {
            if (assistanceId == detailAssistance?.assistanceId) {
                stopChronometer()
                mTrackingView.close()
            }
        }
    }

    override fun stopChronometer() {
        // Keeps the reference, so the next startChronometer goes through the cancel-and-recreate
        // branch.
        chronometer?.cancel()
    }

    override fun checkCallAvailability() {
        mTrackingView.isLoading(true)
        val mPref = context
                .getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // On failure the message is passed to displayMessage even when it is null.
        mAssistanceRepository.callAvailabilityRepository(mPref.getString("country", null),
                assistanceId, 1, 0,
                object : ApiRestHelper.GeneralCallback {
                    override fun onSuccess(message: String?) {
                        mTrackingView.displayPermissionGranted()
                        mTrackingView.isLoading(false)
                    }

                    override fun onFailure(message: String?) {
                        mTrackingView.displayMessage(message)
                        mTrackingView.isLoading(false)
                    }
                })
    }

    override fun listenerVideoCall(withPermission: Boolean) {
        // A false argument does nothing.
        if (withPermission) {
            mTrackingView.displayVideoCall(assistanceId!!)
        }
    }

    override fun savedPermissionForMicrophone(withPermission: Boolean) {
        mPermissionAudio = withPermission
    }

    override fun savedPermissionForCamera(withPermission: Boolean) {
        mPermissionCamera = withPermission
    }

    override fun permissionForCamera(): Boolean {
        return mPermissionCamera
    }

    override fun permissionForMicrophone(): Boolean {
        return mPermissionAudio
    }

    fun getTimes() {
        // Does nothing without a detail or with invalid provider coordinates. firstTimeLoaded is
        // set before the requests are sent, so even if both requests fail, setLastLocation stops
        // retrying. The two requests are independent, and failures are ignored.
        detailAssistance?.let {
            if (isValidCoordinate(it.providerLat!!) && isValidCoordinate(it.providerLong!!)) {
                val locationGA = LatLng(it.providerLat!!.toDouble(), it.providerLong!!.toDouble())
                firstTimeLoaded = lastLocation != null
                lastLocation?.let {
                    gRepository?.getDriveTimeFromLocation(it, locationGA, object : ApiRestHelper.DistanceMatrixCallback {
                        override fun onSuccess(times: Int) {
                            mTrackingView.displayDriveTimeToAssistance(getStringTimeFromSeconds(times))
                        }

                        override fun failure() {
                        }
                    })
                }
                lastLocation?.let {
                    gRepository?.getWalkingTimeFromLocations(it, locationGA, object : ApiRestHelper.DistanceMatrixCallback {
                        override fun onSuccess(times: Int) {
                            mTrackingView.displayWalkingTimeToAssistance(getStringTimeFromSeconds(times))
                        }

                        override fun failure() {
                        }
                    })
                }
            }
        }
    }

    fun chronometerFinish(stateChronometer: Boolean) {
        isChronometerFinish = stateChronometer
    }

    fun getStringTimeFromSeconds(seconds: Int): String {
        // Only the largest unit and sometimes the next one are shown. 93,784 s gives "1 d "
        // because 2 hours is not above 5. 4,500 s gives "1h 15 min", 3,900 s gives "1h " because 5
        // minutes is not above 10, 125 s gives "2 min" and 45 s gives "45 s".
        val totalSeconds = seconds * 1000 / 1000
        val days = (totalSeconds / 86400)
        val hours = ((totalSeconds - days * 86400) / 3600)
        val minutes = (((totalSeconds - days * 86400) - (hours * 3600)) / 60)
        val remainingSecs = totalSeconds % 60
        return when {
            days > 0 -> "$days d " + if (hours > 5) "$hours h" else ""
            hours > 0 -> "$hours" + "h " + if (minutes > 10) "$minutes min" else ""
            minutes > 0 -> "$minutes" + " min"
            else -> "$remainingSecs" + " s"
        }
    }

    override fun validateCoordinates(): Boolean {
        // Returns false while no detail is loaded; otherwise both provider coordinates must be
        // non-null and pass isValidCoordinate.
        return when (detailAssistance) {
            null -> false
            else -> isValidCoordinate(
                    detailAssistance?.providerLat!!
            ) && isValidCoordinate(detailAssistance?.providerLong!!)
        }
    }
}
