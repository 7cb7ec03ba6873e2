/*
 * Runs a video call screen on top of the engine helpers inherited from BaseVideoCallActivity. It
 * reads the channel, assistance id, country and app id from the launching Intent, binds a
 * CallViewModel, and then reacts to two sources: engine callbacks (join, first remote frame, user
 * offline, extra events) and LiveData that the view model publishes. Video surfaces live in
 * mUidsList, keyed by uid, with the local preview at key 0. They are shown either in a grid (the
 * default layout) or as one big view plus a horizontal dock of small views. The recording status
 * stored in the "PamData" preferences decides whether recording starts on join and which of the
 * record or recording sections is visible. Leaving always goes through the confirm dialog, which
 * stops recording first when a sid is known.
 */
package com.android.americanassist.afiliado.videocall.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.SurfaceView
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.databinding.ActivityCallBinding
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.PermissionUtils
import com.android.americanassist.afiliado.videocall.model.ConstantApp
import com.android.americanassist.afiliado.videocall.model.DuringCallEventHandler
import com.android.americanassist.afiliado.videocall.model.propeller.Constant
import com.android.americanassist.afiliado.videocall.model.propeller.VideoInfoData
import com.android.americanassist.afiliado.videocall.view.layout.GridVideoViewContainer
import com.android.americanassist.afiliado.videocall.view.layout.SmallVideoViewAdapter
import com.android.americanassist.afiliado.videocall.view.layout.SmallVideoViewDecoration
import com.android.americanassist.afiliado.videocall.view.ui.RecyclerItemClickListener
import com.android.americanassist.afiliado.videocall.view.ui.RtlLinearLayoutManager
import com.android.americanassist.afiliado.videocall.viewmodel.CallViewModel
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

class CallActivity : BaseVideoCallActivity(), DuringCallEventHandler {

    /**
     * Encoder settings held for the whole call: the size and frame rate chosen from the stored
     * preferences (doConfigEngine), and orientationMode, set to adaptive and pushed to the engine
     * both at init and every time a remote view is rendered.
     */
    var videoConfiguration = VideoEncoderConfiguration()
    var mAgoraAppId: String? = null
    private var mAssistanceId: String? = null
    private var mChannelName: String? = null
    var mCountry: String? = null
    private var mSid: String? = null
    private var mStartCamera: Boolean? = null
    private var mStartMicrophone: Boolean? = null
    /**
     * Uid reported by onJoinChannelSuccess. The record section's click handler ignores taps until
     * it is set.
     */
    private var mUid: Int? = null
    /**
     * Maps each uid to its renderer surface. Key 0 holds the local preview added in initUIanEvent.
     * A remote uid is added once in doRenderRemoteUi, removed in doRemoveRemoteUi, and all entries
     * are cleared in deInitUIanEvent. The grid, the small-view adapter and the priority loops are
     * all rebuilt from this map.
     */
    private val mUidsList = hashMapOf<Int, SurfaceView>()
    private var mViewModel: CallViewModel? = null
    lateinit var mPreferences: SharedPreferences
    private var mIsLandscape = false
    private var mSmallVideoViewAdapter: SmallVideoViewAdapter? = null
    /**
     * Either LAYOUT_TYPE_DEFAULT (the grid) or LAYOUT_TYPE_SMALL (big view plus dock). It decides
     * which container receives status updates and how a configuration change re-lays the views
     * out.
     */
    private var mLayoutType = LAYOUT_TYPE_DEFAULT
    private var mGridVideoViewContainer: GridVideoViewContainer? = null
    private var mSmallVideoViewDock: RelativeLayout? = null
    private lateinit var mRecordingImageButton: ImageButton
    var mQuestionFinishDialog: GeneralDialog? = null
    private lateinit var mVideoCallCameraImageView: ImageButton
    private lateinit var mMicrophoneImageView: ImageButton
    private lateinit var mRecordingConstraintLayout: ConstraintLayout
    private lateinit var mRecordConstraintLayout: ConstraintLayout
    private lateinit var mRecordingImageView: ImageView
    private var mBlinkAnimator: ObjectAnimator? = null
    /**
     * The window flags are applied before any content is set. setupBindings later sets the content
     * again through DataBindingUtil, so the bound layout replaces the one inflated here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeActivityContentShownUnderStatusBar()
        setContentView(R.layout.activity_call)
        setupBindings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.video_call_menu, menu)
        return true
    }

    /**
     * Both handled items still fall through to super, and its result is what is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_change_camera -> mViewModel?.switchCamera()
            android.R.id.home -> {
                displayAlertAskSureLeaveCall()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back never finishes directly; only the dialog's accept path, or a view model event, ends the
     * call.
     */
    override fun onBackPressed() {
        displayAlertAskSureLeaveCall()
    }

    override fun onDestroy() {
        mBlinkAnimator?.cancel()
        mBlinkAnimator = null
        super.onDestroy()
    }

    /**
     * Picks a recording action from the stored RECORD_STATUS. 0 falls back to the IS_RECORD flag,
     * 1 always starts recording, 2 only shows the record button, and any other value does nothing.
     * Example: status 0 with IS_RECORD true calls startVideoCallRecording(channel, uid), then
     * updateRecordingStatus(assistance id, "1"), and shows the recording section. mChannelName must be
     * non-null here.
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        Log.e("TES22T", "onJoinChannelSuccess: ${mUidsList.size}")
        Log.e("TEST AQUI", "onJoinChannelSuccess: ${mUidsList.size}")
        Log.e("PROBANDO", "onJoinChannelSuccess uid: $uid")
        mUid = uid
        if (mUid != null) {
            Log.e("TES22T", "mUid != null")
            // This local shadows the field of the same name but opens the same "PamData" file.
            val mPreferences = getSharedPreferences("PamData", MODE_PRIVATE)
            val recordingStatus = mPreferences!!.getInt(RECORD_STATUS, 0)
            when (recordingStatus) {
                0 -> {
                    if (mPreferences.getBoolean(IS_RECORD, false)) {
                        mViewModel?.startVideoCallRecording(mChannelName!!, mUid!!)
                        updatePermissionRecording(true, "1")
                    } else {
                        updatePermissionRecording(false, "2")
                    }
                }

                1 -> {
                    mViewModel?.startVideoCallRecording(mChannelName!!, mUid!!)
                    updatePermissionRecording(true, "1")
                }

                2 -> updatePermissionRecording(false, "2")
            }
        } else {
            Log.e("TES22T", "mUid != null && FIRST_ENTRY_REVIEW")
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        doRemoveRemoteUi(uid)
    }

    /**
     * The handlers touch views, so the work is posted to the UI thread and dropped once the
     * activity is finishing.
     */
    override fun onExtraCallback(type: Int, vararg data: Any?) {
        runOnUiThread {
            if (isFinishing) {
                return@runOnUiThread
            }
            doHandleExtraCallback(type, *data)
        }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        Log.e("TES22T", "onFirstRemoteVideoDecoded")
        Log.e("PROBANDO", "onFirstRemoteVideoDecoded uid: $uid")
        doRenderRemoteUi(uid)
    }

    /**
     * The channel is left and the preview stopped before the handler is removed. Clearing the map
     * afterwards stops stale surfaces from being reused by a later init.
     */
    override fun deInitUIanEvent() {
        doLeaveChannel()
        removeEventHandler(this)
        mUidsList.clear()
    }

    /**
     * The handler is registered before joinChannel, so the join result and remote events reach
     * this activity.
     */
    override fun initUIanEvent() {
        addEventHandler(this)
        mStartCamera = intent.getBooleanExtra(PERMISSION_CAMERA, false)
        mStartMicrophone = intent.getBooleanExtra(PERMISSION_MICROPHONE, false)
        // Applies the encoder resolution and frame rate chosen from the stored preference indexes,
        // then passes the two arguments on to configSecurity.
        doConfigEngine("", "")

        mGridVideoViewContainer = findViewById(R.id.grid_video_view_container)
        mGridVideoViewContainer?.setItemEventHandler(object :
            RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                mViewModel?.onItemClick(view, position)
            }

            override fun onItemLongClick(view: View, position: Int) {
                mViewModel?.onItemLongClick(view, position)
            }

            override fun onItemDoubleClick(view: View, position: Int) {
                mViewModel?.onItemDoubleClick(view, position)
            }
        })

        // The local preview surface is kept below others in z-order. Remote surfaces are set on
        // top, so in the grid they are never hidden behind it.
        val surface = RtcEngine.CreateRendererView(applicationContext)
        preview(true, surface, 0)
        surface.setZOrderOnTop(false)
        surface.setZOrderMediaOverlay(false)
        // Key 0 stands for the local user here, and the grid is first built with 0 as its local
        // uid.
        mUidsList[0] = surface
        mGridVideoViewContainer?.initViewContainer(this, 0, mUidsList, mIsLandscape)

        requestStateValidatePermission()
        // The join uses config().mUid. mUid stays null until onJoinChannelSuccess delivers the uid
        // the engine actually assigned.
        joinChannel(mChannelName, config().mUid)
        Log.e("TEST", "mChannelName: $mChannelName   config().mUid: ${config().mUid}")
        optional()
        videoConfiguration.orientationMode =
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        rtcEngine().setVideoEncoderConfiguration(videoConfiguration)
    }

    /**
     * Recomputes the orientation and rebuilds whichever layout is active. In the small layout the
     * same big-view uid is kept via exceptedUid. If the small layout is active but no adapter
     * exists yet, nothing is rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mIsLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (mLayoutType == LAYOUT_TYPE_DEFAULT) {
            switchToDefaultVideoView()
        } else if (mSmallVideoViewAdapter != null) {
            val bigBgUid = mSmallVideoViewAdapter!!.exceptedUid
            switchToSmallVideoView(bigBgUid)
        }
    }

    override fun onUserJoined(uid: Int) {
        runOnUiThread {}
    }

    /**
     * super runs first, then the camera button and the view model's camera state are updated to
     * match the permission result.
     */
    override fun permissionsCamera(value: Boolean) {
        super.permissionsCamera(value)
        changeStateCamera(value)
        mViewModel?.stateCamera(value)
    }

    override fun permissionsMicrophone(value: Boolean) {
        super.permissionsMicrophone(value)
        changeStateMicrophone(value)
        mViewModel?.stateMicrophone(value)
    }

    /**
     * Returns the stored resolution index, defaulting to 2. An index past the end of
     * VIDEO_DIMENSIONS is reset to 2 and saved. Example: a stored 9 with five dimensions writes 2
     * and returns 2.
     */
    private fun getVideoEncResolutionIndex(): Int {
        val prefManager: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val index = prefManager.getInt("pref_profile_index", 2)
        return if (index > ConstantApp.VIDEO_DIMENSIONS.size - 1)
            // apply() returns Unit, so let { 2 } turns the write into the value 2.
            prefManager.edit().putInt("pref_profile_index", 2).apply().let { 2 } else index
    }

    /**
     * Same rule as the resolution index, checked against VIDEO_FPS with a default of 3.
     */
    private fun getVideoEncFpsIndex(): Int {
        val prefManager: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val index = prefManager.getInt("pref_ENC_fps", 3)
        return if (index > ConstantApp.VIDEO_FPS.size - 1)
            prefManager.edit().putInt("pref_ENC_fps", 3).apply().let { 3 } else index
    }

    private fun setupBindings() {
        // getStringExtra returns null for a missing extra. mChannelName is later used with !!, so
        // the Intent must carry the channel name.
        mChannelName = intent.getStringExtra("key_name_channel")
        mAssistanceId = intent.getStringExtra("key_assistance_id")
        mCountry = intent.getStringExtra("key_country")
        mAgoraAppId = intent.getStringExtra(AGORA_APP_ID)

        mPreferences =
            getSharedPreferences("PamData", MODE_PRIVATE)

        // DataBindingUtil sets the content and returns the binding, which has to be cast to
        // ActivityCallBinding before the model can be assigned. Because the view model is scoped
        // to this activity, it outlives rotation.
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_call).apply {
            mViewModel = ViewModelProviders.of(this@CallActivity)[CallViewModel::class.java]
            mViewModel?.setContext(this@CallActivity)
            (this as ActivityCallBinding).model = mViewModel

            // Observers are registered before setupCompounds sets the lateinit views. That is fine
            // because LiveData only delivers to this owner once it has started, which is after
            // onCreate.
            observers()
            setupCompounds()

            // Any orientation other than portrait, undefined included, counts as landscape.
            mIsLandscape = resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
        }
    }

    private fun setupCompounds() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null
        mVideoCallCameraImageView = findViewById(R.id.btn_camera)
        mMicrophoneImageView = findViewById(R.id.btn_mute)
        mRecordingImageButton = findViewById(R.id.image_view_recorder)
        // On accept with a non-empty sid, recording is stopped with UPDATE_FOR_CALL_FINISH. The
        // screen then closes only when the stopRecordingVideoCall observer reports success.
        // Without a sid, the call finishes at once. Cancel keeps the call open.
        mQuestionFinishDialog = GeneralDialog(this)
            .dialogType("urgente_dos_opciones")
            .tittle(getString(R.string.seguro_salir_llamada))
            .message(getString(R.string.seguro_que_desea_seguro_salir_llamada))
            .onDialogTwoOption(object : ApiRestHelper.GeneralDialogTwoOptionCallback {
                override fun onAccept() {
                    if (mSid != null && mSid.toString().isNotEmpty()) {
                        mViewModel?.stopVideoCallRecording(mSid.toString(), UPDATE_FOR_CALL_FINISH)
                        updatePermissionRecording(false, "2")
                    } else {
                        finishCall("")
                    }
                }

                override fun onCancel() {
                }
            })
        mRecordingImageView = findViewById(R.id.imageViewRecording)
        mRecordingConstraintLayout = findViewById(R.id.section_recording)
        mRecordingConstraintLayout.isClickable = true
        // Tapping the recording section stops recording with UPDATE_FOR_CALL_STOP. Nothing is
        // sent while mSid is still unknown.
        mRecordingConstraintLayout.setOnClickListener {
            if (mSid.isNullOrEmpty()) return@setOnClickListener
            mViewModel?.stopVideoCallRecording(mSid.toString(), UPDATE_FOR_CALL_STOP)
            updatePermissionRecording(false, "2")
        }
        mRecordConstraintLayout = findViewById(R.id.section_record)
        mRecordConstraintLayout.isClickable = true
        // Tapping the record section starts recording. It needs mChannelName to be non-null and
        // does nothing until mUid is set.
        mRecordConstraintLayout.setOnClickListener {
            Log.e("TES22T", "setOnClickListener startVideoCallRecording")
            val uid = mUid ?: return@setOnClickListener
            mViewModel?.startVideoCallRecording(mChannelName!!, uid)
            updatePermissionRecording(true, "1")
        }
        // Both sections are hidden first, then the stored status shows one of them. The mapping
        // matches onJoinChannelSuccess but only changes visibility and makes no view model calls.
        hideButtonRecordAndRecording()
        val mPreferences = getSharedPreferences("PamData", MODE_PRIVATE)
        val recordingStatus = mPreferences!!.getInt(RECORD_STATUS, 0)
        when (recordingStatus) {
            0 -> showRecording(mPreferences.getBoolean(IS_RECORD, false))
            1 -> showRecording(true)
            2 -> showRecording(false)
        }
    }

    private fun observers() {
        // camera state
        mViewModel?.getCameraState()?.observe(this, Observer { stateCamera ->
            changeStateCamera(stateCamera)
        })

        // michophone state
        mViewModel?.getMichophoneState()?.observe(this, Observer { stateMicrophone ->
            changeStateMicrophone(stateMicrophone)
        })

        // When permissionRecording is 1, recording is stopped and the finish waits for the stop
        // result. When it is 0 or 2, the call finishes at once. Other values are ignored.
        mViewModel?.getRecordingStateTerm()?.observe(this, Observer {
            when (it.permissionRecording) {
                0 ->
                    finishCall("")

                1 -> {
                    mViewModel?.stopVideoCallRecording(mSid.toString(), UPDATE_FOR_CALL_FINISH)
                    updatePermissionRecording(false, "2")
                }

                2 -> finishCall("")
            }

        })

        mViewModel?.getRecordingStateStop()?.observe(this, Observer {
            mViewModel?.stopVideoCallRecording(mSid.toString(), UPDATE_FOR_CALL_STOP)
            updatePermissionRecording(true, "2")
            showRecording(false)
        })

        // Keeps the sid from the start response, because every later stop call is made with it.
        mViewModel?.getStartRecordingVideoCall()?.observe(this, Observer {
            mSid = it.sid
            Log.e("PROBANDO", "getStartRecordingVideoCall mSid: $mSid")
        })

        // The screen closes only on a successful stop. On failure the call stays open and a toast
        // explains why. isSuccess must be non-null.
        mViewModel?.getStopRecordingVideoCall()?.observe(this, Observer {
            if (it.isSuccess!!) {
                finishCall("")
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.no_es_posible_cerrar_la_video_llamada),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        mViewModel?.getSid()?.observe(this, Observer {
            mSid = it
        })

        // close view
        mViewModel?.endTheView?.observe(this, Observer {
            displayAlertAskSureLeaveCall()
        })

        // show message by toast
        mViewModel?.getMessage()?.observe(this, Observer {
            showMessage(it)
        })

        // close view by no validate any permission
        mViewModel?.closeVideoCall()?.observe(this, Observer {
            if (it) {
                finishCall(getString(R.string.no_es_posible_ingresar_a_la_llamada))
            }
        })

        // The permission type and request constant must both be non-null.
        mViewModel?.getAnyPermissionRequest()?.observe(this, Observer {
            PermissionUtils.checkSelfPermission(
                this,
                it.typeManifesPermission!!,
                it.constantPermission!!
            )
        })
    }

    // handler state michophone
    private fun changeStateMicrophone(stateMicrophone: Boolean) {
        // The view model receives the negated microphone state, while the camera state is passed
        // to it unchanged.
        mViewModel?.observerForChangeMichophoneAvailability(!stateMicrophone)
        mMicrophoneImageView.apply {
            setImageResource(
                if (stateMicrophone)
                    R.drawable.ic_available_audio
                else
                    R.drawable.ic_unavailable_audio
            )
            // A white circle background marks an active device and the other background marks an
            // inactive one; the same rule holds for the camera button.
            setBackgroundResource(if (stateMicrophone) R.drawable.btn_circle_background_white else R.drawable.btn_circle_background)
        }
    }

    // handler state camera
    private fun changeStateCamera(stateCamera: Boolean) {
        mViewModel?.observerForChangeCameraVisibility(stateCamera)
        mVideoCallCameraImageView.apply {
            setImageResource(
                if (stateCamera)
                    R.drawable.ic_available_camera
                else
                    R.drawable.ic_videocam_off_black_24dp
            )
            setBackgroundResource(if (stateCamera) R.drawable.btn_circle_background_white else R.drawable.btn_circle_background)
        }

        // Skipped when no surfaces exist, for example after deInitUIanEvent has cleared the map.
        if (mUidsList.size != 0)
            hideLocalView(stateCamera)
    }

    /**
     * Sends the status string for the channel to the view model, then toggles the sections. true
     * shows the recording section and false shows the record button.
     */
    private fun updatePermissionRecording(
        showButtonRecordOrRecording: Boolean,
        typePermission: String
    ) {
        mViewModel?.updateRecordingStatus(mAssistanceId!!, typePermission)
        showRecording(showButtonRecordOrRecording)
    }

    /**
     * The blink effect runs while the recording section is visible.
     */
    private fun showRecording(showButtonRecordOrRecording: Boolean) {
        if (showButtonRecordOrRecording) {
            mRecordingConstraintLayout.visibility = View.VISIBLE
            mRecordConstraintLayout.visibility = View.GONE
        } else {
            mRecordConstraintLayout.visibility = View.VISIBLE
            mRecordingConstraintLayout.visibility = View.GONE
        }
        effectBlinckInButton(showButtonRecordOrRecording)
    }

    private fun hideButtonRecordAndRecording() {
        mRecordingConstraintLayout.visibility = View.GONE
        mRecordConstraintLayout.visibility = View.GONE
        effectBlinckInButton(false)
    }

    /**
     * Animates the recording icon's visibility between GONE and VISIBLE over 800 ms, reversing
     * forever, so it blinks while recording.
     */
    private fun effectBlinckInButton(init: Boolean) {
        mBlinkAnimator?.cancel()
        mBlinkAnimator = null
        if (init) {
            val animator = ObjectAnimator.ofInt(
                mRecordingImageView, "visibility", View.GONE,
                View.VISIBLE
            )
            animator.duration = 800
            animator.setEvaluator(ArgbEvaluator())
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = ValueAnimator.INFINITE
            animator.start()
            mBlinkAnimator = animator
        }
    }

    /**
     * A toast is shown only when ConfigUtils.validateString accepts the text.
     */
    private fun showMessage(message: String) {
        message.takeIf {
            ConfigUtils.validateString(it)
        }?.also {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideLocalView(state: Boolean) {
        doHideTargetView(config().mUid, state)
    }

    private fun onSmallVideoViewDoubleClicked(view: View?, position: Int) {
        switchToDefaultVideoView()
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun makeActivityContentShownUnderStatusBar() {
        // The stable and fullscreen layout flags let content draw under the status bar. The bar's
        // colour is set only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = resources.getColor(R.color.agora_blue)
            }
        }
    }

    private fun optional() {
        // Makes the volume keys adjust the voice call stream during the call.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL)
    }

    /**
     * The resolution and fps are looked up through index getters that keep both indexes within
     * their arrays' upper bounds.
     */
    private fun doConfigEngine(cRate: String, cType: String) {
        val resolution = ConstantApp.VIDEO_DIMENSIONS[getVideoEncResolutionIndex()]
        val fps = ConstantApp.VIDEO_FPS[getVideoEncFpsIndex()]

        configEngine(resolution, fps)
        videoConfiguration.dimensions = resolution
        videoConfiguration.frameRate = fps.value

        configSecurity(cRate, cType)
    }

    private fun doLeaveChannel() {
        leaveChannel(config().mChannel)
        preview(false, null, 0)
    }

    // Updates the target view state in whichever layout is active
    private fun doHideTargetView(targetUid: Int, hide: Boolean) {
        val status = HashMap<Int, Int>()
        status[targetUid] = if (!hide) 1 else 0

        when (mLayoutType) {
            LAYOUT_TYPE_DEFAULT -> {
                mGridVideoViewContainer!!.notifyUiChanged(mUidsList, config().mUid, status, null)
            }
            LAYOUT_TYPE_SMALL -> {
                val item = mGridVideoViewContainer!!.getItem(0)
                if (item.mUid == targetUid) {
                    mGridVideoViewContainer!!.notifyUiChanged(mUidsList, targetUid, status, null)
                } else {
                    mSmallVideoViewAdapter!!.notifyUiChanged(
                        mUidsList,
                        item.mUid,
                        status,
                        null
                    )
                }
            }
        }
    }

    /**
     * Renders the first decoded frame of a remote uid. A uid already in the map is skipped, so
     * repeat callbacks do not create extra surfaces.
     */
    private fun doRenderRemoteUi(uid: Int) {
        Log.e("TES22T", "doRenderRemoteUi")
        runOnUiThread {
            if (isFinishing) {
                return@runOnUiThread
            }

            if (mUidsList.containsKey(uid)) {
                return@runOnUiThread
            }

            val surface = RtcEngine.CreateRendererView(applicationContext)
            mUidsList[uid] = surface

            val isDefaultLayout = mLayoutType == LAYOUT_TYPE_DEFAULT
            // New remote surfaces are drawn on top and as media overlays, above the local preview.
            surface.setZOrderOnTop(true)
            surface.setZOrderMediaOverlay(true)
            videoConfiguration.orientationMode =
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
            rtcEngine().setVideoEncoderConfiguration(videoConfiguration)
            // RENDER_MODE_HIDDEN fills the surface and crops the video to fit.
            rtcEngine().setupRemoteVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            if (isDefaultLayout) {
                switchToDefaultVideoView()
            } else {
                // In the small layout the current big view is kept. If no adapter exists yet, the
                // new uid becomes the big view.
                val bigBgUid = if (mSmallVideoViewAdapter == null) uid else mSmallVideoViewAdapter!!.exceptedUid
                switchToSmallVideoView(bigBgUid)
            }
        }
    }

    private fun requestStateValidatePermission() {
        mViewModel?.permissionRequestCamera("validate_state_permission_camera")
        mViewModel?.permissionRequestAudio("validate_state_permission_microphone")
    }

    /**
     * data is laid out per type, as the casts below read it, and a wrong element type throws
     * ClassCastException.
     */
    private fun doHandleExtraCallback(type: Int, vararg data: Any?) {
        when (type) {
            // data channel message
            3 -> {
                val uid = data[0] as Int
                val msg = data[1] as ByteArray
            }
            // user video muted
            6 -> {
                doHideTargetView(data[0] as Int, !(data[1] as Boolean))
            }
            // user audio muted
            7 -> {
                val peerUid = data[0] as Int
                val muted = data[1] as Boolean
                if (mLayoutType == LAYOUT_TYPE_DEFAULT) {
                    val status = HashMap<Int, Int>()
                    // Muted peers get status 2 and unmuted peers get 0, and only the grid is
                    // updated.
                    status[peerUid] = if (muted) 2 else 0
                    mGridVideoViewContainer!!.notifyUiChanged(
                        mUidsList,
                        config().mUid,
                        status,
                        null
                    )
                }
            }
            // speaker stats
            8 -> {
                // Builds a uid-to-volume map, skipping uid 0 so the local entry never reaches the
                // grid. The speaker display updates only in the default layout.
                val infos = data[0] as Array<IRtcEngineEventHandler.AudioVolumeInfo>
                if (infos.size == 1 && infos[0].uid == 0) {
                    // local guy, ignore it
                }

                if (mLayoutType == LAYOUT_TYPE_DEFAULT) {
                    val status = HashMap<Int, Int>()
                    for (volumeInfo in infos) {
                        val uid = volumeInfo.uid
                        val volume = volumeInfo.volume
                        if (uid == 0) {
                            continue
                        }
                        status[uid] = volume
                    }
                    mGridVideoViewContainer!!.notifyUiChanged(
                        mUidsList,
                        config().mUid,
                        null,
                        status
                    )
                }
            }
            // media error
            9 -> {
                data[0] as Int
                val msg = data[1] as String
            }
            // remote video stats
            10 -> {
                val stats = data[0] as IRtcEngineEventHandler.RemoteVideoStats
                // With SHOW_VIDEO_INFO set, the grid gets the remote stats plus a local entry;
                // otherwise any shown info is cleared.
                if (Constant.SHOW_VIDEO_INFO) {
                    if (mLayoutType == LAYOUT_TYPE_DEFAULT) {
                        mGridVideoViewContainer!!.addVideoInfo(
                            stats.uid,
                            VideoInfoData(
                                stats.width,
                                stats.height,
                                stats.delay,
                                stats.rendererOutputFrameRate,
                                stats.receivedBitrate
                            )
                        )
                        val uid = config().mUid
                        val profileIndex = getVideoEncResolutionIndex()
                        val resolution =
                            resources.getStringArray(R.array.string_array_resolutions)[profileIndex]
                        val fps =
                            resources.getStringArray(R.array.string_array_frame_rate)[getVideoEncFpsIndex()]
                        // A "WxH" string is split and the larger side is reported as width.
                        // Example: "360x640" becomes width 640 and height 360.
                        val rwh = resolution.split("x").toTypedArray()
                        val width = Integer.valueOf(rwh[0])
                        val height = Integer.valueOf(rwh[1])
                        mGridVideoViewContainer!!.addVideoInfo(
                            uid,
                            VideoInfoData(
                                if (width > height) width else height,
                                if (width > height) height else width,
                                0,
                                Integer.valueOf(fps),
                                0
                            )
                        )
                    }
                } else {
                    mGridVideoViewContainer!!.cleanVideoInfo()
                }
            }
            // app error
            13 -> {
                // Only error code 3 raises the connection error toast.
                if (data[0] as Int == 3) {
                    val msgTemp = getString(R.string.msg_connection_error)
                    showLongToast(msgTemp)
                }
            }
            // audio route changed
            18 -> {
                notifyHeadsetPlugged(data[0] as Int)
            }
        }
    }

    /**
     * An unknown uid returns early because remove yields null. In the small layout, if the big
     * view's user left, the grid is restored; otherwise the dock is rebuilt around the same big
     * uid. A null adapter gives -1, which matches no uid.
     */
    private fun doRemoveRemoteUi(uid: Int) {
        runOnUiThread {
            if (isFinishing) {
                return@runOnUiThread
            }

            mUidsList.remove(uid) ?: return@runOnUiThread

            val bigBgUid = if (mSmallVideoViewAdapter == null) -1 else mSmallVideoViewAdapter!!.exceptedUid
            when (mLayoutType) {

                LAYOUT_TYPE_SMALL -> if (uid == bigBgUid) {
                    switchToDefaultVideoView()
                } else {
                    switchToSmallVideoView(bigBgUid)
                }
                LAYOUT_TYPE_DEFAULT -> switchToDefaultVideoView()
            }
        }
    }

    /**
     * Hides the dock and rebuilds the grid from every surface, with config().mUid as the local
     * uid.
     */
    private fun switchToDefaultVideoView() {
        if (mSmallVideoViewDock != null) {
            mSmallVideoViewDock!!.visibility = View.GONE
        }
        mGridVideoViewContainer!!.initViewContainer(
            this,
            config().mUid,
            mUidsList,
            mIsLandscape
        )
        mLayoutType = LAYOUT_TYPE_DEFAULT

        // Only the first five grid items get a priority. Example: items for the local user, 12 and
        // 34 give 12 priority 50 and 34 priority 100.
        var sizeLimit = mUidsList.size
        if (sizeLimit > 5) {
            sizeLimit = 5
        }
        // the first remote user shown gets high priority (50), the rest normal (100)
        var setRemoteUserPriorityFlag = false
        for (i in 0 until sizeLimit) {
            val uid = mGridVideoViewContainer!!.getItem(i).mUid
            if (config().mUid != uid) {
                if (!setRemoteUserPriorityFlag) {
                    setRemoteUserPriorityFlag = true
                    rtcEngine().setRemoteUserPriority(uid, 50)
                } else {
                    rtcEngine().setRemoteUserPriority(uid, 100)
                }
            }
        }
    }

    /**
     * The grid is rebuilt with just the big uid, and the rest go to the dock. bigBgUid must be a
     * key in mUidsList, or the !! calls throw.
     */
    private fun switchToSmallVideoView(bigBgUid: Int) {
        val slice = HashMap<Int, SurfaceView?>(1)
        slice[bigBgUid] = mUidsList[bigBgUid]
        // Every surface is put on top first, then the big one is pushed below so the small views
        // draw over it.
        for (surface in mUidsList.values) {
            surface.setZOrderOnTop(true)
            surface.setZOrderMediaOverlay(true)
        }
        mUidsList[bigBgUid]!!.setZOrderOnTop(false)
        mUidsList[bigBgUid]!!.setZOrderMediaOverlay(false)
        mGridVideoViewContainer!!.initViewContainer(this, bigBgUid, slice, mIsLandscape)

        bindToSmallVideoView(bigBgUid)

        mLayoutType = LAYOUT_TYPE_SMALL
        requestRemoteStreamType(mUidsList.size)
    }

    /**
     * The dock is inflated from its ViewStub once and reused afterwards. The adapter is also
     * created once; on later calls it gets the local uid and the current map instead.
     */
    private fun bindToSmallVideoView(exceptUid: Int) {
        if (mSmallVideoViewDock == null) {
            val stub = findViewById<ViewStub>(R.id.small_video_view_dock)
            mSmallVideoViewDock = stub.inflate() as RelativeLayout
        }
        // With exactly two surfaces the dock uses the right-to-left layout manager.
        val twoWayVideoCall = mUidsList.size == 2
        val recycler = findViewById<RecyclerView>(R.id.small_video_view_container)
        val create = mSmallVideoViewAdapter == null
        if (create) {
            mSmallVideoViewAdapter =
                SmallVideoViewAdapter(this, config().mUid, exceptUid, mUidsList)
            mSmallVideoViewAdapter!!.setHasStableIds(true)
        }
        recycler.setHasFixedSize(true)
        if (twoWayVideoCall) {
            val layoutManager = RtlLinearLayoutManager(
                applicationContext,
                RecyclerView.HORIZONTAL,
                false
            )
            recycler.layoutManager = layoutManager
        } else {
            val layoutManager = LinearLayoutManager(
                applicationContext,
                RecyclerView.HORIZONTAL, false
            )
            recycler.layoutManager = layoutManager
        }
        recycler.addItemDecoration(SmallVideoViewDecoration())
        recycler.adapter = mSmallVideoViewAdapter
        recycler.addOnItemTouchListener(RecyclerItemClickListener(
            baseContext, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                }

                override fun onItemLongClick(view: View, position: Int) {
                }

                // Double-tapping a small view switches back to the grid.
                override fun onItemDoubleClick(view: View, position: Int) {
                    this@CallActivity.onSmallVideoViewDoubleClicked(view, position)
                }
            }))
        recycler.isDrawingCacheEnabled = true
        recycler.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_AUTO
        if (!create) {
            mSmallVideoViewAdapter!!.setLocalUid(config().mUid)
            mSmallVideoViewAdapter!!.notifyUiChanged(mUidsList, exceptUid, null, null)
        }
        // the big view gets high priority (50), the others normal (100)
        for (uid in mUidsList.keys) {
            if (config().mUid != uid) {
                if (uid != exceptUid) {
                    rtcEngine().setRemoteUserPriority(
                        uid,
                        100
                    )
                } else {
                    rtcEngine().setRemoteUserPriority(
                        uid,
                        50
                    )
                }
            }
        }

        recycler.visibility = View.VISIBLE
        mSmallVideoViewDock!!.visibility = View.VISIBLE
    }

    /**
     * Shows the optional message, removes the stored SID, returns VIDEO_CALL as the result code
     * with an empty Intent, and closes. mPreferences is set in setupBindings.
     */
    private fun finishCall(message: String) {
        message.takeIf {
            ConfigUtils.validateString(it)
        }?.also {
            showMessage(it)
        }
        if (mPreferences != null) mPreferences.edit().remove(SID).apply()
        val intent = Intent()
        setResult(ConstantApp.VIDEO_CALL, intent)
        finish()
    }

    /**
     * Runs on the UI thread and shows the dialog only when it is not already showing, so repeated
     * back presses do not stack dialogs. setupCompounds must have created the dialog first.
     */
    private fun displayAlertAskSureLeaveCall() {
        runOnUiThread {
            if (!mQuestionFinishDialog!!.isShowing) {
                mQuestionFinishDialog?.show()
            }
        }
    }

    private fun notifyHeadsetPlugged(routing: Int) {
    }

    private fun requestRemoteStreamType(currentHostCount: Int) {
    }

    /**
     * Intent extra keys, "PamData" preference keys, layout type values, and the stop reasons
     * passed to stopVideoCallRecording.
     */
    companion object {
        const val AGORA_APP_ID = "app_agora_id"
        const val IS_RECORD = "is_recording"
        const val LAYOUT_TYPE_DEFAULT = 0
        const val LAYOUT_TYPE_SMALL = 1
        const val PERMISSION_CAMERA = "permission_camera"
        const val PERMISSION_MICROPHONE = "permission_microphone"
        const val RECORD_STATUS = "state_recording"
        const val SID = "m_sid_call"
        const val UPDATE_FOR_CALL_FINISH = "update_for_call_finish"
        const val UPDATE_FOR_CALL_STOP = "update_for_call_stop"
        const val UPDATE_ONLY = "update_only"
    }
}
