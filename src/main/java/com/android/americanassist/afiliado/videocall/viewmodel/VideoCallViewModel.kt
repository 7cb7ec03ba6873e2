/*
 * Thin view model around a VideoCallObserver, which supplies the RTC engine, its config, the
 * current user settings and LiveData for the channel name, surface view and chronometer. Every
 * method forwards to the observer without logic of its own. BaseVideoCallActivity calls setContext
 * and then createRtcEngine in onCreate, before any engine access.
 */
package com.android.americanassist.afiliado.videocall.viewmodel

import android.content.Context
import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.americanassist.afiliado.videocall.model.AGEventHandler
import com.android.americanassist.afiliado.videocall.model.CurrentUserSettings
import com.android.americanassist.afiliado.videocall.model.EngineConfig
import com.android.americanassist.afiliado.videocall.model.observers.VideoCallObserver
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoEncoderConfiguration

class VideoCallViewModel : ViewModel()  {
    
    /**
     * One observer per view model instance, so everything delegated to it lasts as long as the
     * view model does.
     */
    private val mObserver: VideoCallObserver = VideoCallObserver()

    fun stateRecorder()
    {
        mObserver.stateRecorder()
    }
    fun openResolutionsVideo()
    {
        mObserver.openListResolutionsVideo()
    }
    
    /**
     * Elapsed chronometer time, exposed as a Long.
     */
    fun getTimeChronometer() : MutableLiveData<Long>
    {
        return mObserver.getTimeChronometer()
    }
    
    fun doRenderRemoteUi(uid: Int)
    {
        mObserver.doRenderRemoteUi(uid)
    }
    
    fun setContext(context: Context)
    {
        mObserver.setContext(context)
    }
    
    fun callOpenFormulary()
    {
        
    }
    fun callStartVideoCall()
    {
        
    }
    fun callFinishVideoCall()
    {
        
    }

    fun rtcEngine(): RtcEngine {
        return mObserver.rtcEngine()
    }

    fun setupVideoConfig(
        videoDimension: VideoEncoderConfiguration.VideoDimensions?,
        fps: VideoEncoderConfiguration.FRAME_RATE?
    ) {
        mObserver.setupVideoConfig(videoDimension, fps)
    }

    fun setBeautyEffectOptions(state: Boolean, beautyOptions: BeautyOptions?) {
        mObserver.setBeautyEffectOptions(state, beautyOptions)
    }

    /**
     * Arguments pass through in mode-then-key order.
     */
    fun availableSecurity(encryptionMode: String, encryptionKey: String) {
        mObserver.availableSecurity(encryptionMode, encryptionKey)
    }

    fun setNameChannel(nameChannel: String)
    {
        mObserver.setNameChannel(nameChannel)
    }

    fun joinChannel(nameChannel: String)
    {
        mObserver.joinChannel(nameChannel)
    }

    fun getNameChannel(): MutableLiveData<String> {
        return mObserver.getNameChannel()
    }

    fun getSuperfacev(): MutableLiveData<SurfaceView> {
        // The !! throws NullPointerException if the observer returns no LiveData.
        return mObserver.getSuperfacev()!!
    }

    fun choseChannel()
    {
        mObserver.choseChannel()
    }

    /**
     * Evaluated on every read; it throws NullPointerException when the observer has no settings.
     */
    val currentUserSettings: CurrentUserSettings
        get() = mObserver.getCurrentUserSettings()!!

    fun configEngine(): EngineConfig {
        // The !! turns a null config into a NullPointerException here, before the activity's
        // checkNotNull.
        return mObserver.configEngine()!!
    }

    fun createRtcEngine()
    {
        mObserver.createRtcEngine()
    }

    fun addEventHandler(handler: AGEventHandler?) {
        mObserver.addEventHandler(handler)
    }

    fun removeEventHandler(handler: AGEventHandler?) {
        mObserver.removeEventHandler(handler)
    }

}
