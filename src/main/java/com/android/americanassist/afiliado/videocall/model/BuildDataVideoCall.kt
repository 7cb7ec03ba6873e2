/*
 * Wraps one Agora RtcEngine for a video call: it creates the engine, joins and leaves channels,
 * and switches local audio, video, camera and beauty effects. The engine is created once by
 * createRtcEngine and kept in RtcEngineSingleton; every other method reaches it through
 * rtcEngine() or the singleton. setContext must run first, because mContext is lateinit and is
 * read when the engine is created, when joining, and when preferences are read. createRtcEngine
 * must then run before joinChannel, addEventHandler or any media call, because those depend on the
 * engine, on mEventHandler and on mConfig that it sets up.
 */
package com.android.americanassist.afiliado.videocall.model

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.view.SurfaceView

import androidx.lifecycle.MutableLiveData

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.videocall.model.propeller.Constant

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

open class BuildDataVideoCall{
    companion object{
        /**
         * Action keys taken by DataCall.permissionsCustom to choose between checking, toggling and
         * requesting camera or microphone permission.
         */
        const val REQUEST_PERMISIONS_CAMERA: String  = "request_permission_camera"
        const val REQUEST_PERMISIONS_MICROPHONE: String  = "request_permission_microphone"
        const val VALIDATE_STATE_PERMISIONS_AND_REQUEST_MICROPHONE: String  = "validate_state_permission_microphone_and_request"
        const val VALIDATE_STATE_PERMISIONS_MICROPHONE: String  = "validate_state_permission_microphone"
        const val VALIDATE_STATE_PERMISIONS_AND_REQUEST_CAMERA: String  = "validate_state_permission_camera_and_request"
        const val VALIDATE_STATE_PERMISIONS_CAMERA: String  = "validate_state_permission_camera"
    }


    private lateinit var mContext : Context

    /**
     * Receives each remote renderer view made in setupRemoteVideoCustom; while it is null the view
     * is still bound to the engine but nobody is notified.
     */
    var surfaceV: MutableLiveData<SurfaceView>? = null
    private lateinit var mEventHandler: MyEngineEventHandler
    lateinit var mAGEventHandler: AGEventHandler
    private var mConfig: EngineConfig? = null
    private var mAudioMuted: Boolean = false
    private var mCameraVisibility: Boolean = false

    private val mVideoSettings = CurrentUserSettings()


    fun setContext(context: Context) {
        mContext = context
    }

    /**
     * The app id is read from the "PamData" preferences, so a missing key passes getString's
     * default to RtcEngine.create. Any creation failure is rethrown as a RuntimeException that
     * carries the stack trace text. The engine uses the communication profile and reports audio
     * volume every 200 ms, and beauty options are applied when the constant allows them.
     */
    fun createRtcEngine() {
        val appId = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE)
            ?.getString("app_agora_id", "")
        mEventHandler = MyEngineEventHandler()
        mConfig = EngineConfig()
        RtcEngineSingleton.getInstance().rtcEngine = try {
            RtcEngine.create(mContext, appId, mEventHandler)
        } catch (e: Exception) {
            throw RuntimeException(Log.getStackTraceString(e).trimIndent())
        }

        rtcEngine().setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_COMMUNICATION)
        rtcEngine().enableAudioVolumeIndication(200, 3, false)
        enablePreProcessor()
    }


    fun addEventHandler(handler: AGEventHandler?) {
        mEventHandler.addEventHandler(handler)
    }

    fun removeEventHandler(handler: AGEventHandler?) {
        mEventHandler.removeEventHandler(handler)
    }

    fun configEngine(): EngineConfig? {
        return mConfig
    }

     /**
      * The view is bound to the given remote uid straight away and is also posted to surfaceV for
      * observers on the main thread.
      */
     fun setupRemoteVideoCustom(uid: Int){
        val surface: SurfaceView = RtcEngine.CreateRendererView(mContext)
        surfaceV?.postValue(surface)
        // postValue is asynchronous, so the new view is configured directly
        surface.setZOrderOnTop(true)
        surface.setZOrderMediaOverlay(true)
        rtcEngine().setupRemoteVideo(VideoCanvas(surface, 1, uid))
    }

    fun functionalityDoubleTab(): MutableLiveData<Boolean>? {
        return null
    }


     private fun setupLocalVideo() { }

    /**
     * Throws NullPointerException if createRtcEngine has not stored an engine yet.
     */
    fun rtcEngine(): RtcEngine {
        return RtcEngineSingleton.getInstance().rtcEngine!!
    }

    /**
     * Beauty effects are turned off and the channel is left before the local preview stops. The
     * channel argument is not read, so the engine leaves whatever channel it joined.
     */
    private fun leaveChannel(channel:String?) {
        disablePreProcessor()
        rtcEngine().leaveChannel()
        preview(false, null, 0)
    }

    private fun enablePreProcessor() {
        if (Constant.BEAUTY_EFFECT_ENABLED) {
            rtcEngine().setBeautyEffectOptions(true, Constant.BEAUTY_OPTIONS)
        }
    }

    private fun disablePreProcessor() {
        rtcEngine().setBeautyEffectOptions(false, Constant.BEAUTY_OPTIONS)
    }

    /**
     * The token comes from a string resource and the uid from mConfig, so this fails if
     * createRtcEngine has not run. Beauty options are applied again after the join.
     */
    fun joinChannel(channel: String?) {
        val accessToken: String = mContext.getString(R.string.agora_access_token)
        rtcEngine().joinChannel(accessToken, channel, "OpenVCall", mConfig!!.mUid)

        enablePreProcessor()
    }

    fun setupVideoConfig(videoDimension: VideoEncoderConfiguration.VideoDimensions?, fps: VideoEncoderConfiguration.FRAME_RATE?) {
        val configuration = VideoEncoderConfiguration(
            videoDimension,
            fps,
            VideoEncoderConfiguration.STANDARD_BITRATE,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        )
        rtcEngine().setVideoEncoderConfiguration(configuration)
    }

    /**
     * The mode is set before the secret, and both must be set before joining to affect that
     * session.
     */
    fun availableSecurity(encryptionMode: String, encryptionKey: String){
        rtcEngine().setEncryptionMode(encryptionMode)
        rtcEngine().setEncryptionSecret(encryptionKey)
    }

    /**
     * A stored index past the end of ConstantApp.VIDEO_FPS is reset to 3 and saved. For example,
     * with five frame rates a stored 7 is above 4, so 3 is returned and written back.
     */
    private fun getVideoEncFpsIndex(): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(mContext)
        var fpsIndex = pref.getInt(
            "pref_ENC_fps",
            3
        )
        if (fpsIndex > ConstantApp.VIDEO_FPS.size - 1) {
            fpsIndex = 3
            val editor = pref.edit()
            editor.putInt("pref_ENC_fps", 3)
            editor.apply()
        }
        return fpsIndex
    }

    /**
     * Works like getVideoEncFpsIndex, checked against ConstantApp.VIDEO_DIMENSIONS, with 2 as the
     * default and reset value.
     */
    private fun getVideoEncResolutionIndex(): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(mContext)
        var resolutionIdx = pref.getInt(
            "pref_profile_index",
            2
        )
        if (resolutionIdx > ConstantApp.VIDEO_DIMENSIONS.size - 1) {
            resolutionIdx = 2
            val editor = pref.edit()
            editor.putInt("pref_profile_index", 2)
            editor.apply()
        }
        return resolutionIdx
    }

    fun getCurrentUserSettings(): CurrentUserSettings {
        return mVideoSettings
    }

    /**
     * Starting binds a hidden-mode local canvas before the preview begins; stopping only stops the
     * preview and keeps the canvas.
     */
    private fun preview(start: Boolean, view: SurfaceView?, uid: Int) {
        if (start) {
            rtcEngine().setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            rtcEngine().startPreview()
        } else {
            rtcEngine().stopPreview()
        }
    }

     /**
      * The flag goes straight to muteLocalAudioStream, so true stops sending local audio and false
      * resumes it.
      */
     fun changeAudioAvailability(stateActivate: Boolean){
        rtcEngine().muteLocalAudioStream(stateActivate)
    }

    /**
     * Uses a safe call, so this does nothing when no engine exists, while rtcEngine() would throw.
     */
    fun switchCamera() {
        val rtcEngine= RtcEngineSingleton.getInstance().rtcEngine
        rtcEngine?.switchCamera()
    }

    /**
     * True enables video and unmutes the local stream. False only mutes the local stream and
     * leaves video enabled, so turning it back on needs no reconfiguration.
     */
    fun changeCameraVisibility(stateCamera: Boolean) {
        if (stateCamera) {
            rtcEngine().enableVideo()
            rtcEngine().enableVideo()
            rtcEngine().muteLocalVideoStream(false)
            rtcEngine().muteLocalVideoStream(false)
        } else {
            rtcEngine().muteLocalVideoStream(true)
            rtcEngine().muteLocalVideoStream(true)
        }
    }

     fun setBeautyEffectOptions(state: Boolean, beautyOptions: BeautyOptions?) {
        rtcEngine().setBeautyEffectOptions(state, beautyOptions)
    }


     fun onDestroyChannel(nameChannel: MutableLiveData<String>) {
        leaveChannel(nameChannel.value)
    }


}
