/*
 * Tracks camera and microphone permission and on/off state for the call screen and publishes the
 * results through LiveData. permissionsCustom takes a BuildDataVideoCall action key: it can report
 * whether a permission is granted, toggle the matching state when it is granted, or publish a
 * MyPermission for the UI to request when it is missing. auxCamera and auxMicrophone hold the last
 * published state, so that each toggle flips from it. setContext must be called before
 * permissionsCustom.
 */
package com.android.americanassist.afiliado.videocall.model

import android.Manifest
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.android.americanassist.afiliado.general.utils.MyPermission
import com.android.americanassist.afiliado.general.utils.PermissionUtils

class DataCall{
    lateinit var mContext: Context
    private var changeCameraState=MutableLiveData<Boolean>()
    private var changeAudioState=MutableLiveData<Boolean>()
    private var mPermissionRequest=MutableLiveData<MyPermission>()
    var auxCamera: Boolean = false
    var auxMicrophone: Boolean = false

    fun setContext(context:Context){
        mContext=context


    }


    /**
     * LiveData.value is set directly, so calls must come from the main thread. An unknown key does
     * nothing. Example: with the microphone granted and auxMicrophone false, the toggle key
     * publishes true and stores true, and the next call publishes false. Without the grant, the
     * call recurses into the request branch instead.
     */
    fun permissionsCustom(typeAction: String) {
        val myPermission=MyPermission()

        when(typeAction){
            BuildDataVideoCall.VALIDATE_STATE_PERMISIONS_AND_REQUEST_MICROPHONE -> {
                if(PermissionUtils.checkExitenceOfAPermission(mContext, Manifest.permission.RECORD_AUDIO)){
                    changeAudioState.value = !auxMicrophone
                    auxMicrophone = !auxMicrophone
                }else{
                    permissionsCustom(BuildDataVideoCall.REQUEST_PERMISIONS_MICROPHONE)
                }
            }
            BuildDataVideoCall.REQUEST_PERMISIONS_MICROPHONE -> {
                myPermission.typeManifesPermission=Manifest.permission.RECORD_AUDIO
                // Camera requests use 2 and microphone requests use 3, so the observer can tell
                // the two results apart.
                myPermission.constantPermission=3
                mPermissionRequest.value=myPermission
            }
            BuildDataVideoCall.VALIDATE_STATE_PERMISIONS_MICROPHONE -> {
                // Publishes the raw grant state and copies it into auxMicrophone so that later
                // toggles start from it.
                changeAudioState.value=PermissionUtils.checkExitenceOfAPermission(mContext, Manifest.permission.RECORD_AUDIO)
                auxMicrophone = changeAudioState.value!!

            }
            BuildDataVideoCall.VALIDATE_STATE_PERMISIONS_AND_REQUEST_CAMERA -> {
                if(PermissionUtils.checkExitenceOfAPermission(mContext, Manifest.permission.CAMERA)){
                    changeCameraState.value = !auxCamera
                    auxCamera = !auxCamera
                }else{
                    permissionsCustom(BuildDataVideoCall.REQUEST_PERMISIONS_CAMERA)
                }
            }
            BuildDataVideoCall.REQUEST_PERMISIONS_CAMERA -> {
                myPermission.typeManifesPermission=Manifest.permission.CAMERA
                myPermission.constantPermission=2
                mPermissionRequest.value=myPermission
            }
            BuildDataVideoCall.VALIDATE_STATE_PERMISIONS_CAMERA -> {
                changeCameraState.value=PermissionUtils.checkExitenceOfAPermission(mContext, Manifest.permission.CAMERA)
                auxCamera = changeCameraState.value!!

            }
        }
    }

    fun getCameraState(): MutableLiveData<Boolean> = changeCameraState

    fun getAudioState(): MutableLiveData<Boolean> = changeAudioState

    fun getPermissionRequest(): MutableLiveData<MyPermission> = mPermissionRequest


}
