/*
 * Base activity for video-call screens. On creation it obtains a VideoCallViewModel scoped to the
 * activity, gives it the context and has it create the RTC engine. Subclass UI setup is held back
 * until the content view's first layout pass. Subclasses reach the engine, its config, settings
 * and event handlers through protected helpers that all go through the view model. Joining and
 * leaving a channel keep the config's channel field and the beauty pre-processing in step with
 * channel membership.
 */
package com.android.americanassist.afiliado.videocall.view

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.videocall.model.AGEventHandler
import com.android.americanassist.afiliado.videocall.model.CurrentUserSettings
import com.android.americanassist.afiliado.videocall.model.EngineConfig
import com.android.americanassist.afiliado.videocall.model.propeller.Constant
import com.android.americanassist.afiliado.videocall.viewmodel.VideoCallViewModel
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

abstract class BaseVideoCallActivity : BaseActivity() {
    
    /**
     * Assigned in initializeComponents during onCreate. Until then the safe-call helpers do
     * nothing, and rtcEngine and config throw.
     */
    private var mViewModel: VideoCallViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before createRtcEngine because it creates mViewModel; in the other order the
        // safe call would skip engine creation.
        initializeComponents()
        mViewModel?.createRtcEngine()
    }


    override fun onDestroy() {
        // Subclass teardown runs before the base class's own destroy handling.
        deInitUIanEvent()
        super.onDestroy()
    }

    // Request code 2 is the camera permission, 3 the microphone permission
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Other request codes are ignored. Only the first grant result is read, and an empty
        // grantResults array counts as denied.
        when (requestCode) {
            2 -> {
                if (grantResults.isNotEmpty() && grantResults [0] == PackageManager.PERMISSION_GRANTED)
                {
                    permissionsCamera(true)
                }
                else permissionsCamera(false)
                
            }
            3 -> {
                if (grantResults.isNotEmpty() && grantResults [0] == PackageManager.PERMISSION_GRANTED)
                {
                    permissionsMicrophone(true)
                } else {
                    permissionsMicrophone(false)
                }
                
            }
        }
    }

    protected abstract fun initUIanEvent()
    protected abstract fun deInitUIanEvent()
    /**
     * Default does nothing; subclasses override it to react to the camera permission result, with
     * true meaning granted.
     */
    open fun permissionsCamera(state: Boolean)
    {
        
    }
    open fun permissionsMicrophone(state: Boolean)
    {
        
    }

    private fun initializeComponents() {
        // ViewModelProviders keys the instance to this activity, so a configuration change hands
        // back the same view model and its observer.
        mViewModel = ViewModelProviders.of(this@BaseVideoCallActivity).get(VideoCallViewModel::class.java)
        mViewModel?.setContext(this)
        
        // Initialise the UI once the content view has been laid out for the first time
        val view = findViewById<View>(android.R.id.content)
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                
                // The listener removes itself before calling initUIanEvent, so later layout passes
                // never run it again; removeGlobalOnLayoutListener is the older API's name for the
                // same call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
                initUIanEvent()
            }
            
        })
    }

    /**
     * Throws IllegalStateException when mViewModel is still null, that is, before onCreate has
     * run.
     */
    protected fun rtcEngine(): RtcEngine {
        return checkNotNull(mViewModel?.rtcEngine())
    }

    protected fun config(): EngineConfig {
        return checkNotNull(mViewModel?.configEngine())
    }

    protected fun addEventHandler(handler: AGEventHandler?) {
        mViewModel?.addEventHandler(handler)
    }

    protected fun removeEventHandler(handler: AGEventHandler?) {
        mViewModel?.removeEventHandler(handler)
    }

    fun showLongToast(msg: String?) {
        runOnUiThread { Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show() }
    }

    /**
     * With start true it binds the view as the local video canvas in hidden render mode, which
     * fills the view and crops overflow, and then starts the preview. With false it only stops the
     * preview and leaves the canvas bound.
     */
    protected fun preview(start: Boolean, view: SurfaceView?, uid: Int) {
        if (start) {
            rtcEngine().setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            rtcEngine().startPreview()
        } else {
            rtcEngine().stopPreview()
        }
    }

    fun joinChannel(channel: String?, uid: Int) {
        // The token is read from a string resource; "OpenVCall" goes into the engine's
        // optional-info argument.
        val key = applicationContext.getString(R.string.agora_access_token)
        rtcEngine().joinChannel(key, channel, "OpenVCall", uid)
        // The channel is recorded in the config only after the join call, and beauty processing is
        // enabled last.
        config().mChannel = channel
        enablePreProcessor()
    }

    fun leaveChannel(channel: String?) {
        // Order is clear channel, turn off beauty, leave, then reset the config.
        config().mChannel = null
        disablePreProcessor()
        rtcEngine().leaveChannel()
        config().reset()
    }

    private fun enablePreProcessor() {
        // Beauty is turned on only when the constant flag is set, but disablePreProcessor always
        // turns it off.
        if (Constant.BEAUTY_EFFECT_ENABLED) mViewModel?.setBeautyEffectOptions(true, Constant.BEAUTY_OPTIONS)
    }

    private fun disablePreProcessor() {
        mViewModel?.setBeautyEffectOptions(false, Constant.BEAUTY_OPTIONS)
    }

    private fun permissionGranted()
    {
    
    }

    /**
     * Does nothing if the view model does not exist yet.
     */
    protected fun configEngine(videoDimension: VideoEncoderConfiguration.VideoDimensions?, fps: VideoEncoderConfiguration.FRAME_RATE?) {
        if (mViewModel != null) mViewModel!!.setupVideoConfig(videoDimension, fps)
    }

    protected fun configSecurity(encryptionKey: String, encryptionMode: String) {
        // Forwards mode before key, the reverse of this method's own parameter order.
        if (mViewModel != null) mViewModel!!.availableSecurity(encryptionMode, encryptionKey)
    }

    /**
     * Null only before the view model exists; after that the view model's getter asserts non-null.
     */
    protected fun vSettings(): CurrentUserSettings? {
        return mViewModel?.currentUserSettings
    }

}
