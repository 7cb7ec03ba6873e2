package com.android.americanassist.afiliado.chat.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.americanassist.afiliado.user.repository.UserRepository
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URI
import java.net.URISyntaxException
import org.json.JSONException
import org.json.JSONObject

class ChatViewModel : ViewModel() {
    var listShowMessageLiveData: MutableLiveData<String> = MutableLiveData()
    private var mEventSocket: String? = null
    private var mActivity : Activity? = null
    private var mSocket: Socket? = null
    private lateinit var message: String
    private lateinit var mUserRepository: UserRepository

    companion object {
        const val USER_CHAT = "usuario"
        const val MSG_CHAT = "mensaje"
        const val DATE_CHAT = "fecha_hora"
        const val TYPE_USER = "tipousuario"
        const val ID_CHAT = "pk"
        const val AFI_TYPE = "afi"
        const val PROV_TYPE = "prov"
    }


    fun setEventSocket(eventSocket: String?){
        mEventSocket = eventSocket
    }

    fun addInitialMessage(assistanceId: String?, page: String?, isLastMessage: Boolean){

    }

    fun setMessage(message: String){
        this.message = message
    }

    fun addMessage(userName: String?, assistanceId: Int?) {

    }

    fun setActivity(activity: Activity?) {
        mActivity = activity
    }

    fun setUserRepository(userRepository: UserRepository){
        mUserRepository = userRepository
    }

    private fun showMessageChat(message : JSONObject){
        val user = message.getString(USER_CHAT)
        val msg = message.getString(MSG_CHAT)
        val date = message.getString(DATE_CHAT)
        val type = message.getString(TYPE_USER)
        val id = message.getString(ID_CHAT)

        if (type.equals(AFI_TYPE, true)){

        }

    }

    //Listener para el socket data
    private val onNewMessage = Emitter.Listener {
        mActivity?.runOnUiThread {
            try {
                val jsonStr = it[0] as String
                val dataJson = JSONObject(jsonStr)
                showMessageChat(dataJson)

            }catch (e: JSONException){
                return@runOnUiThread
            }
        }
    }

    fun initializeSocket(){
        try {
            val manager = Manager(URI("https://chat.example/"))
            mSocket = manager.socket("/")

        }catch (e : URISyntaxException){
            return
        }
    }

    fun connectSocket(){
        if (mSocket != null && !mSocket!!.connected()){
            try {
                mSocket?.on(mEventSocket, onNewMessage)
                mSocket?.connect()
                mSocket?.emit("connectUser", mEventSocket)
            }catch (e: IllegalStateException){
                e.printStackTrace()
            }
        }
    }

    fun disconnectSocket(){
        if (mSocket != null && mSocket!!.connected()){
            mSocket!!.disconnect()
            mSocket!!.off(mEventSocket, onNewMessage)
        }
    }

}
