/*
 * Gives the video-call screen a data-binding facade over three delegates: a DataCall for
 * permission requests and the camera and microphone flags, a BuildDataVideoCall for camera
 * visibility, switching, audio and double tap, and a VideoCallRepository for recording and closing
 * the call. Every method only forwards its arguments or returns the delegate's LiveData for the
 * view to observe. setContext must run before any recording method or getter, because it is the
 * only place the repository is created.
 */
package com.android.americanassist.afiliado.videocall.model.observers

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.android.americanassist.afiliado.general.utils.MyPermission
import com.android.americanassist.afiliado.videocall.model.BuildDataVideoCall
import com.android.americanassist.afiliado.videocall.model.DataCall
import com.android.americanassist.afiliado.videocall.model.endpoints.FinishVideoCallRecordingResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.RecordingPermissionVerificationResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.StartVideoCallResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.VideoCallRepository

class CallObserver : BaseObservable() {
    /**
     * Because this is lateinit, touching it before setContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mVideoCallRepository: VideoCallRepository
    private val mData: DataCall = DataCall()
    private var mDataVideoCall: BuildDataVideoCall? = BuildDataVideoCall()


    /**
     * The same context goes first to DataCall and then to a new VideoCallRepository, which
     * replaces any repository from an earlier call.
     */
    fun setContext(context: Context){
        mData.setContext(context)
        mVideoCallRepository = VideoCallRepository(context)

    }

    fun permissionsCustom(typeAction: String){
        mData.permissionsCustom(typeAction)
    }

    fun getCameraState(): MutableLiveData<Boolean> = mData.getCameraState()
    fun observerForChangeCameraVisibility(stateCamera: Boolean) {
        mDataVideoCall?.changeCameraVisibility(stateCamera)!!
    }

    fun switchCamera() {
        mDataVideoCall?.switchCamera()
    }

    /**
     * This only stores the flag in DataCall's aux field and sends nothing to the engine, whereas
     * observerForChangeCameraVisibility forwards to the builder.
     */
    fun stateCamera(stateCamera: Boolean) {
        mData.auxCamera = stateCamera
    }

    fun stateMicrophone(stateMicrophone: Boolean) {
        mData.auxMicrophone = stateMicrophone
    }


    fun getMichophoneState(): MutableLiveData<Boolean> = mData.getAudioState()

    fun observerForChangeAudioAvailability(state: Boolean) {
        mDataVideoCall?.changeAudioAvailability(state)
    }

    /**
     * The not-null assertion throws NullPointerException if the builder returns null instead of a
     * LiveData.
     */
    fun functionalityDoubleTab() : MutableLiveData<Boolean> = mDataVideoCall?.functionalityDoubleTab()!!


    /**
     * The repository methods return nothing, so their results reach the caller only through the
     * LiveData getters below.
     */
    fun updateRecordingStatus(assistanceId: String , permission: String){
        mVideoCallRepository.updateRecordingStatusRepository(assistanceId , permission)
    }

    fun stopVideoCallRecording(sid: String , type: String){
        mVideoCallRepository.stopVideoCallRecording(sid ,type )
    }

    fun startVideoCallRecording(channelName: String , uid: Int){
        mVideoCallRepository.startVideoCallRecordingRepository(channelName, uid)
    }

    /**
     * Each getter hands back the repository's own LiveData, so observers see whatever the
     * repository posts to it.
     */
    fun getRecordingStateTerm(): MutableLiveData<RecordingPermissionVerificationResponse> = mVideoCallRepository.getRecordingStateTerm()
    fun getRecordingStateStop(): MutableLiveData<RecordingPermissionVerificationResponse> = mVideoCallRepository.getRecordingStateStop()
    fun getStartRecordingVideoCall(): MutableLiveData<StartVideoCallResponse> = mVideoCallRepository.getStartRecordingVideoCall()
    fun getStopRecordingVideoCall(): MutableLiveData<FinishVideoCallRecordingResponse> = mVideoCallRepository.getStopRecordingVideoCall()
    fun getSid(): MutableLiveData<String> = mVideoCallRepository.getSid()
    fun getMessage(): MutableLiveData<String> = mVideoCallRepository.getMessage()
    fun closeVideoCall():  MutableLiveData<Boolean> = mVideoCallRepository.closeVideoCall()

    fun getPermissionRequest() : MutableLiveData<MyPermission> = mData.getPermissionRequest()

    fun onItemDoubleClick(view: View, position: Int) {

    }

}
