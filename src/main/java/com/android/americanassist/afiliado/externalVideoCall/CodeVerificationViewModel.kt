/*
 * Runs the SMS code check that comes before a video call. It holds the assistance id and country,
 * asks two repositories to send or check a code, and reports progress, messages and navigation
 * through LiveData that the screen observes. setConnections must run first, because the context,
 * both repositories and the preferences are set there and the request methods use them. A
 * successful code check leads to the permission flags filled by validateStatePermissionVideoCall.
 * When all three flags are set, the SMS receiver is unregistered and goActivityVideoCall fires;
 * otherwise the permissions are requested.
 */
package com.android.americanassist.afiliado.externalVideoCall

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.PermissionUtils
import com.android.americanassist.afiliado.sms.MySMSBroadcastReceiver
import com.android.americanassist.afiliado.trackingdetail.CallAvailabilityResponse
import com.android.americanassist.afiliado.videocall.model.endpoints.VideoCallRepository

class CodeVerificationViewModel : ViewModel() {

    /**
     * Each request posts true before it starts and false in every callback, so an observer can
     * show and hide a progress indicator around it.
     */
    val load = MutableLiveData<Boolean>()
    val goActivityVideoCall = MutableLiveData<Boolean>()
    val showMessage = MutableLiveData<String>()
    val agoraAppId = MutableLiveData<String>()
    /**
     * This is lateinit, so reading it before setConnections throws.
     */
    lateinit var mContext: Context
    lateinit var mAssistanceRepository: AssistanceRepository
    /**
     * getAgoraAppId silently does nothing while this is null, but sendData uses !! and throws
     * instead.
     */
    private var mVideoCallRepository: VideoCallRepository? = null
    var mPreferences: SharedPreferences? = null
    var mAssistance = ""
    var mCountry = ""
    /**
     * These flags start false and change only in validateStatePermissionVideoCall, so unless that
     * runs first, a successful code check goes to the permission requests.
     */
    var mCameraPermission = false
    var mAudioPermission = false
    var mStoragePermission = false
    var mBroadcast: MySMSBroadcastReceiver? = null


    fun setConnections(context: Context) {
        mContext = context
        mAssistanceRepository = AssistanceRepository(context)
        mVideoCallRepository = VideoCallRepository(context)
        mPreferences = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE)
    }

    fun setAssistanceId(assitanceId: String) {
        mAssistance = assitanceId
    }

    fun setCountry(country: String) {
        mCountry = country
    }

    fun requestPermission(context: Activity, permissionManifest: String, requestPermissionCode: Int): Boolean {
        return PermissionUtils.checkSelfPermission(context, permissionManifest, requestPermissionCode)
    }

    /**
     * Any receiver kept from an earlier call is unregistered first, so repeated calls leave only
     * one receiver registered for this action.
     */
    fun registerSMSRetriever(context: Activity, mBroadcast: MySMSBroadcastReceiver) {
        this.mBroadcast?.let { context.unregisterReceiver(it) }
        this.mBroadcast = mBroadcast
        // This is the broadcast action used by the Google Play services SMS Retriever API.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        context.registerReceiver(this.mBroadcast, intentFilter)
    }

    /**
     * Fetches the app id for mCountry and stores it in agoraAppId; a failure posts the message
     * instead, and both paths clear load.
     */
    fun getAgoraAppId() {
        load.postValue(true)
        mVideoCallRepository?.getAgoraAppIdRepository(mCountry, object : ApiRestHelper.GeneralCallback{
            override fun onSuccess(mAgoraAppId: String) {
                agoraAppId.value = mAgoraAppId
                load.postValue(false)
            }

            override fun onFailure(message: String) {
                showMessage.postValue(message)
                load.postValue(false)
            }
        })
    }

    fun sendVerificationCode(context: Activity, codeSms: Int) {
        load.postValue(true)
        // Sends the typed code with the current country and assistance id; only a successful reply
        // moves on to the permission check.
        mAssistanceRepository.callAvailabilityRepository(mCountry, mAssistance, 0, codeSms, object : ApiRestHelper.GeneralCallback {
            override fun onSuccess(message: String) {
                validateIfAllPermissionIsAccept(context)
                load.postValue(false)
            }

            override fun onFailure(message: String) {
                showMessage.postValue(message)
                load.postValue(false)
            }
        })
    }

    /**
     * The && chain stops at the first call that returns false, so if the camera request returns
     * false, audio and storage are not requested in that pass; each permission has its own request
     * code.
     */
    private fun requestPermissionNeccesaryVideoCall(context: Activity): Boolean {
        return PermissionUtils.requestPermissions(context, Manifest.permission.CAMERA, 2)
                && PermissionUtils.requestPermissions(context, Manifest.permission.RECORD_AUDIO, 3)
                && PermissionUtils.requestPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 4)
    }

    fun validateStatePermissionVideoCall(context: Activity) {
        // The flags are reset first, so a permission revoked since the last check clears its flag.
        mCameraPermission = false
        mAudioPermission = false
        mStoragePermission = false

        if (PermissionUtils.checkExitenceOfAPermission(context, Manifest.permission.RECORD_AUDIO)) mCameraPermission = true
        if (PermissionUtils.checkExitenceOfAPermission(context, Manifest.permission.CAMERA)) mAudioPermission = true
        if (PermissionUtils.checkExitenceOfAPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) mStoragePermission = true
    }


    private fun validateIfAllPermissionIsAccept(context: Activity): Boolean {
        var canContinue = false
        if (mCameraPermission && mAudioPermission && mStoragePermission) {
            context.unregisterReceiver(mBroadcast)
            mBroadcast = null
            goActivityVideoCall.postValue(true)
            canContinue = true
        } else requestPermissionNeccesaryVideoCall(context)
        return canContinue
    }

    fun sendData() {
        load.postValue(true)
        // The !! throws if setConnections has not run.
        mVideoCallRepository!!.sendRequestCodeRepository(mAssistance, mCountry, object : ApiRestHelper.CodeCallback {
            override fun onSuccess(response: CallAvailabilityResponse?) {
                load.postValue(false)
                // Comparing with == true makes a null isValid count as not sent, while a null
                // response throws at the !!.
                if (response!!.isValid == true) showMessage.postValue(mContext.getString(R.string.se_ha_enviado_codigo_exitosamente))
                else showMessage.postValue(mContext.getString(R.string.no_se_ha_enviado_codigo))
            }

            override fun onFailure(message: String) {
                load.postValue(false)
                showMessage.postValue(message)
            }

        })
    }
}
