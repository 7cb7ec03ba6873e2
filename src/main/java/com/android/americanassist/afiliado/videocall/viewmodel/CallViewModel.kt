/*
 * View model for the in-call controls. It owns a CallObserver and forwards button handlers, camera
 * and microphone permission checks, state changes and recording requests to it. It hands back the
 * observer's LiveData so the view observes the same instances the observer writes. The only state
 * held here is endTheView; the context reaches the observer through setContext.
 */
package com.android.americanassist.afiliado.videocall.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.americanassist.afiliado.general.utils.MyPermission
import com.android.americanassist.afiliado.videocall.model.endpoints.FinishVideoCallRecordingResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.RecordingPermissionVerificationResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.StartVideoCallResponse
import com.android.americanassist.afiliado.videocall.model.observers.CallObserver

class CallViewModel : ViewModel() {
    
    /**
     * Created with the view model and kept for its lifetime, so observer-held LiveData outlives
     * activity recreation.
     */
    private val mObserver : CallObserver = CallObserver()
    /**
     * Set to true by onFinishCall and onVideoCallRecorder; nothing in this class sets it back to
     * false.
     */
    var endTheView = MutableLiveData<Boolean>()

    fun setContext(context: Context)
    {
        mObserver.setContext(context)
        mObserver.setContext(context)
    }

    fun onItemClick(view: View, position: Int) {

    }

    fun onItemLongClick(view: View, position: Int) {

    }

    fun onMuteMicrophone(view: View) {
        // Camera and microphone requests share permissionsCustom, and only the fixed type string
        // passed in tells the observer which check to run.
        permissionRequestAudio("validate_state_permission_microphone_and_request")
    }

    fun onVisibleCamera(view: View)
    {
        permissionRequestCamera("validate_state_permission_camera_and_request")
    }

    fun onFinishCall(view: View)
    {
        // postValue can be called from any thread and delivers on the main thread. If it is posted
        // twice before dispatch, observers see only the last value.
        endTheView.postValue(true)
    }

    fun onVideoCallRecorder(view: View)
    {
        endTheView.postValue(true)
    }
    
    fun switchCamera()
    {
        mObserver.switchCamera()
    }

    /**
     * Returns the observer's own LiveData instance, not a copy wrapped here, so writes by the
     * observer reach the view directly.
     */
    fun getCameraState(): MutableLiveData<Boolean> {
        return mObserver.getCameraState()
    }

    fun observerForChangeCameraVisibility(stateCamera: Boolean)
    {
        mObserver.observerForChangeCameraVisibility(stateCamera)
    }

    fun permissionRequestCamera(typeValidation: String)
    {
        mObserver.permissionsCustom(typeValidation)
    }

    fun stateCamera(stateCamera: Boolean)
    {
        mObserver.stateCamera(stateCamera)
    }

    fun stateMicrophone(stateMicrophone: Boolean)
    {
        mObserver.stateMicrophone(stateMicrophone)
    }

    fun getMichophoneState(): MutableLiveData<Boolean> {
        return mObserver.getMichophoneState()
    }

    fun observerForChangeMichophoneAvailability(stateActivate: Boolean)
    {
        mObserver.observerForChangeAudioAvailability(stateActivate)
    }

    fun permissionRequestAudio(typeValidation: String)
    {
        mObserver.permissionsCustom(typeValidation)
    }

    fun onItemDoubleClick(view: View, position: Int) {
        mObserver.onItemDoubleClick(view, position)
    }

    fun functionalityDoubleTab(): MutableLiveData<Boolean> {
        return mObserver.functionalityDoubleTab()
    }

    /**
     * Forwards the assistance id and permission string unchanged; any response reaches the view
     * through the observer's LiveData getters below.
     */
    fun updateRecordingStatus(assistanceId: String, permission: String)
    {
        mObserver.updateRecordingStatus(assistanceId, permission)
    }

    fun startVideoCallRecording(channelName: String, uid: Int)
    {
        mObserver.startVideoCallRecording(channelName, uid)
    }

    fun stopVideoCallRecording(sid: String, type: String)
    {
        mObserver.stopVideoCallRecording(sid, type)
    }

    fun getRecordingStateTerm(): MutableLiveData<RecordingPermissionVerificationResponse> {
        return mObserver.getRecordingStateTerm()
    }

    fun getRecordingStateStop(): MutableLiveData<RecordingPermissionVerificationResponse> {
        return mObserver.getRecordingStateStop()
    }

    fun getStartRecordingVideoCall(): MutableLiveData<StartVideoCallResponse> {
        return mObserver.getStartRecordingVideoCall()
    }

    fun getStopRecordingVideoCall(): MutableLiveData<FinishVideoCallRecordingResponse> {
        getMessage()
        return mObserver.getStopRecordingVideoCall()
    }

    fun getSid(): MutableLiveData<String> {
        return mObserver.getSid()
    }

    fun getMessage(): MutableLiveData<String> {
        return mObserver.getMessage()
    }

    fun closeVideoCall(): MutableLiveData<Boolean> {
        return mObserver.closeVideoCall()
    }

    /**
     * Permission requests are surfaced as MyPermission values that the view observes and acts on.
     */
    fun getAnyPermissionRequest(): MutableLiveData<MyPermission>
    {
        return mObserver.getPermissionRequest()
    }


}
