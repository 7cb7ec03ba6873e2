/*
 * Gives the video-call screen a data-binding facade over a DataVideoCallPreferences holder and a
 * BuildDataVideoCall builder. The channel name and chronometer time come from the preferences as
 * LiveData, while engine creation, configuration, joining, remote rendering, event handlers,
 * beauty effects and encryption pass straight to the builder. setContext gives one context to both
 * holders, and setConnections separately stores a repository and a context on this class. Getters
 * that end in a not-null assertion throw NullPointerException when the holder yields null.
 */
package com.android.americanassist.afiliado.videocall.model.observers

import android.content.Context
import android.view.SurfaceView
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.android.americanassist.afiliado.videocall.model.AGEventHandler
import com.android.americanassist.afiliado.videocall.model.BuildDataVideoCall
import com.android.americanassist.afiliado.videocall.model.CurrentUserSettings
import com.android.americanassist.afiliado.videocall.model.DataVideoCallPreferences
import com.android.americanassist.afiliado.videocall.model.EngineConfig
import com.android.americanassist.afiliado.videocall.model.endpoints.VideoCallRepository
import com.android.americanassist.afiliado.videocall.model.propeller.Constant
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoEncoderConfiguration

class VideoCallObserver : BaseObservable() {
    /**
     * Both lateinit fields are assigned only in setConnections, because setContext does not set
     * them.
     */
    private lateinit var mContext: Context
    private lateinit var mVideoCallRepository: VideoCallRepository
    private var mData: DataVideoCallPreferences? = DataVideoCallPreferences()
    private var mBuildData: BuildDataVideoCall? = BuildDataVideoCall()


    fun setContext(context: Context){
        mData?.setContext(context)
        mBuildData?.setContext(context)
    }

    fun setConnections(videoCallRepository: VideoCallRepository , context: Context) {
        mVideoCallRepository = videoCallRepository
        mContext = context

    }

    fun getNameChannel(): MutableLiveData<String> = mData?.nameChannel!!
    fun setNameChannel(nameChannel: String) {
        mData?.setNameChannel(nameChannel)!!
    }

    fun joinChannel(nameChannel: String) {
        mBuildData?.joinChannel(nameChannel)
    }

    fun choseChannel(){

    }

    /**
     * This returns null instead of throwing when the builder is null, unlike rtcEngine.
     */
    fun getSuperfacev() : MutableLiveData<SurfaceView> ? = mBuildData?.surfaceV

    fun doRenderRemoteUi(remoteid : Int){ mBuildData?.setupRemoteVideoCustom(remoteid)}

    fun createRtcEngine() {
        mBuildData?.createRtcEngine()
    }

    fun configEngine() : EngineConfig ? = mBuildData?.configEngine()

    /**
     * The assertion gives callers a plain RtcEngine, but it throws if the builder returns none.
     */
    fun rtcEngine(): RtcEngine = mBuildData?.rtcEngine()!!

    /**
     * Either argument may be null, and it is passed to the builder unchanged.
     */
    fun setupVideoConfig(dimen : VideoEncoderConfiguration.VideoDimensions? , frameRate : VideoEncoderConfiguration.FRAME_RATE?){
        mBuildData?.setupVideoConfig(dimen,frameRate)
    }


    fun addEventHandler(event : AGEventHandler?){
        mBuildData?.addEventHandler(event)
    }

    fun removeEventHandler(event: AGEventHandler?) {
        mBuildData?.removeEventHandler(event)
    }

    // Applies the given state and options, falling back to the default beauty options.
    fun setBeautyEffectOptions(state: Boolean , options: BeautyOptions?){
        mBuildData?.setBeautyEffectOptions(state, options ?: Constant.BEAUTY_OPTIONS)
    }

    /**
     * The mode and key are passed on exactly as given, with no check here.
     */
    fun availableSecurity(encryptionMode : String , encryptionKey : String){
        mBuildData?.availableSecurity(encryptionMode, encryptionKey)
    }

    fun openListResolutionsVideo(){

    }

    fun getTimeChronometer(): MutableLiveData<Long> = mData?.timeChronometer!!

    fun getCurrentUserSettings(): CurrentUserSettings? = mBuildData?.getCurrentUserSettings()

    fun stateRecorder(){

    }
}
