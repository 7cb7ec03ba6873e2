package com.android.americanassist.afiliado.videocall.model.endpoints

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.externalVideoCall.model.CountryResponse
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.connection.RetrofitManager
import com.android.americanassist.afiliado.general.connection.Webservice
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.UserUtils
import com.android.americanassist.afiliado.trackingdetail.CallAvailabilityResponse
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/*
 * Repository of the video call with an agent: the countries and the SMS code of the external video
 * call, the Agora app id of a country, and the recording of the call (start, stop, recording
 * permission). The first three hand their answer to a callback; the recording calls publish theirs
 * in the LiveData that CallObserver exposes to CallActivity.
 */
class VideoCallRepository(context: Context) {

    private val mContext: Context = context
    private val mWebservice: Webservice = RetrofitManager().create(
        ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server")
    )
    private val mPreferences: SharedPreferences =
        context.getSharedPreferences("PamData", Context.MODE_PRIVATE)

    private val mRecordingStateTerm = MutableLiveData<RecordingPermissionVerificationResponse>()
    private val mRecordingStateStop = MutableLiveData<RecordingPermissionVerificationResponse>()
    private val mStartRecordingVideoCall = MutableLiveData<StartVideoCallResponse>()
    private val mStopRecordingVideoCall = MutableLiveData<FinishVideoCallRecordingResponse>()
    private val mSid = MutableLiveData<String>()
    private val mMessage = MutableLiveData<String>()
    private val mCloseVideoCall = MutableLiveData<Boolean>()

    fun getCountriesRepository(callback: ApiRestHelper.CountriesCallback) {
        mWebservice.getCountries(ConfigUtils.getLanguage(mContext))
            .enqueue(object : Answer<List<CountryResponse>>({ callback.onFailure(it) }) {
                override fun onBody(body: List<CountryResponse>) {
                    callback.onSuccess(body)
                }
            })
    }

    /**
     * Asks the server to send the SMS code of the assistance's video call to the affiliate.
     */
    fun sendRequestCodeRepository(assistanceId: String, country: String, callback: ApiRestHelper.CodeCallback) {
        mWebservice.sendRequestCode(ConfigUtils.getLanguage(mContext), assistanceId, country, 0)
            .enqueue(object : Answer<CallAvailabilityResponse>({ callback.onFailure(it) }) {
                override fun onBody(body: CallAvailabilityResponse) {
                    callback.onSuccess(body)
                }
            })
    }

    /**
     * Gets the Agora app id of the country, keeps it as "app_agora_id" (BuildDataVideoCall creates the
     * engine with it) and hands it to the callback.
     */
    fun getAgoraAppIdRepository(country: String, callback: ApiRestHelper.GeneralCallback) {
        mWebservice.getAgoraAppId(ConfigUtils.getLanguage(mContext), getAuthorization(), CONTENT_TYPE, country)
            .enqueue(object : Answer<GetAgoraAppIdResponse>({ callback.onFailure(it) }) {
                override fun onBody(body: GetAgoraAppIdResponse) {
                    if (ConfigUtils.validateString(body.appid)) {
                        mPreferences.edit().putString(AGORA_APP_ID, body.appid).apply()
                        callback.onSuccess(body.appid!!)
                    } else {
                        callback.onFailure(body.detail ?: mContext.getString(R.string.no_posible_ingreso_videollamada))
                    }
                }
            })
    }

    /**
     * Stores the affiliate's recording choice for the call ("1" recording, "2" not recording).
     */
    fun updateRecordingStatusRepository(assistanceId: String, permission: String) {
        mWebservice.updateRecordingStatus(
            ConfigUtils.getLanguage(mContext), getAuthorization(), CONTENT_TYPE,
            UpdateRecordingStatusRequest(assistanceId, permission)
        ).enqueue(object : Answer<UpdateRecordingStatusResponse>({ mMessage.postValue(it) }) {
            override fun onBody(body: UpdateRecordingStatusResponse) {
                if (body.isSuccess != true) {
                    mMessage.postValue(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
                }
            }
        })
    }

    /**
     * Starts recording the channel; the answer (with the recording's sid) goes to
     * getStartRecordingVideoCall and getSid, and the sid is kept as "m_sid_call" until the call ends.
     */
    fun startVideoCallRecordingRepository(channelName: String, uid: Int) {
        val appId = mPreferences.getString(AGORA_APP_ID, "") ?: ""
        mWebservice.startVideoCallRecording(StartRequest(appId, channelName, uid))
            .enqueue(object : Answer<StartVideoCallResponse>({ mMessage.postValue(it) }) {
                override fun onBody(body: StartVideoCallResponse) {
                    if (body.isSuccess == true && body.sid != null) {
                        mPreferences.edit().putString(SID, body.sid).apply()
                        mStartRecordingVideoCall.postValue(body)
                        mSid.postValue(body.sid)
                    } else {
                        mMessage.postValue(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
                    }
                }
            })
    }

    /**
     * Stops the recording sid. With type "update_for_call_finish" the call is ending: the answer goes to
     * getStopRecordingVideoCall (a failure as isSuccess false), and CallActivity closes on success.
     * Any other type only stops the recording and reports a failure as a message.
     */
    fun stopVideoCallRecording(sid: String, type: String) {
        mWebservice.finishVideoCallRecording(ConfigUtils.getLanguage(mContext), StopRequest(sid))
            .enqueue(object : Answer<FinishVideoCallRecordingResponse>({ message ->
                mMessage.postValue(message)
                if (type == UPDATE_FOR_CALL_FINISH) {
                    mStopRecordingVideoCall.postValue(FinishVideoCallRecordingResponse().apply { isSuccess = false })
                }
            }) {
                override fun onBody(body: FinishVideoCallRecordingResponse) {
                    if (body.isSuccess == true) {
                        mPreferences.edit().remove(SID).apply()
                    }
                    if (type == UPDATE_FOR_CALL_FINISH) {
                        mStopRecordingVideoCall.postValue(body)
                    } else if (body.isSuccess != true) {
                        mMessage.postValue(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
                    }
                }
            })
    }

    fun getRecordingStateTerm(): MutableLiveData<RecordingPermissionVerificationResponse> = mRecordingStateTerm

    fun getRecordingStateStop(): MutableLiveData<RecordingPermissionVerificationResponse> = mRecordingStateStop

    fun getStartRecordingVideoCall(): MutableLiveData<StartVideoCallResponse> = mStartRecordingVideoCall

    fun getStopRecordingVideoCall(): MutableLiveData<FinishVideoCallRecordingResponse> = mStopRecordingVideoCall

    fun getSid(): MutableLiveData<String> = mSid

    fun getMessage(): MutableLiveData<String> = mMessage

    fun closeVideoCall(): MutableLiveData<Boolean> = mCloseVideoCall

    /**
     * The session token as a bearer, or no header when there is no session (the external video call
     * is reached from the login screen).
     */
    private fun getAuthorization(): String? {
        val token = UserUtils.getTokenAuth(mContext)
        return if (ConfigUtils.validateString(token)) "Bearer $token" else null
    }

    /**
     * The answer of one call: a body goes to onBody; an empty body, an error answer (its message read
     * by CallBackCustom) or a failed connection go to onFailureMessage with a message.
     */
    private abstract inner class Answer<T>(private val onFailureMessage: (String) -> Unit) :
        CallBackCustom<T>(mContext) {

        abstract fun onBody(body: T)

        override fun onResponse(call: Call<T>, response: Response<T>) {
            super.onResponse(call, response)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    onBody(body)
                } else {
                    onFailureMessage(mContext.getString(R.string.intentalo_mas_tarde))
                }
            }
        }

        override fun onError(message: String) {
            super.onError(message)
            onFailureMessage(message)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            super.onFailure(call, t)
            if (t is IOException) {
                onFailureMessage(mContext.getString(R.string.error_conexion_internet))
            } else {
                onFailureMessage(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
            }
        }
    }

    companion object {
        private const val CONTENT_TYPE = "application/json"
        // The keys and stop reason CallActivity uses (AGORA_APP_ID, SID, UPDATE_FOR_CALL_FINISH).
        private const val AGORA_APP_ID = "app_agora_id"
        private const val SID = "m_sid_call"
        private const val UPDATE_FOR_CALL_FINISH = "update_for_call_finish"
    }
}
