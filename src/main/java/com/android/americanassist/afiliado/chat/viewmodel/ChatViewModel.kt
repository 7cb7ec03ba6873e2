/*
 * Sends and receives chat messages over a Socket.IO socket and exposes the received ones as
 * LiveData for the screen. The caller sets the event name, the activity and the text through the
 * setters, calls initializeSocket to create the socket, then connectSocket to register the
 * listener and join the chat. Incoming payloads are parsed on the activity's UI thread and
 * appended to messagesLiveData. disconnectSocket closes the socket and removes that same listener.
 */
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ChatViewModel : ViewModel() {
    var listShowMessageLiveData: MutableLiveData<String> = MutableLiveData()
    /** The messages of the chat, oldest first: who wrote each ("afi" or "prov") and its text. */
    val messagesLiveData: MutableLiveData<List<Pair<String, String>>> = MutableLiveData(emptyList())
    /**
     * Event name used to listen for chat messages, to emit outgoing ones and to register through
     * "connectUser"; set it before connectSocket.
     */
    private var mEventSocket: String? = null
    /**
     * Incoming messages are posted to this activity's UI thread; while it is null, received
     * messages are dropped.
     */
    private var mActivity : Activity? = null
    private var mSocket: Socket? = null
    /**
     * Must be set through setMessage before addMessage runs, or reading it throws.
     */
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

    /**
     * Does nothing when initializeSocket has not created a socket.
     */
    fun addMessage(userName: String?, assistanceId: Int?) {
        val data = JSONObject()
        data.put(USER_CHAT, userName ?: "")
        data.put(MSG_CHAT, message)
        // Locale.ROOT keeps the digits and format the same whatever the device locale.
        data.put(DATE_CHAT, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date()))
        data.put(TYPE_USER, AFI_TYPE)
        // Joins the assistance id and the current millis, e.g. id 42 at 1000 ms gives "42-1000"; a
        // null id gives "null-1000".
        data.put(ID_CHAT, "$assistanceId-${System.currentTimeMillis()}")
        mSocket?.emit(mEventSocket, data.toString())
    }

    fun setActivity(activity: Activity?) {
        mActivity = activity
    }

    fun setUserRepository(userRepository: UserRepository){
        mUserRepository = userRepository
    }

    /**
     * getString throws JSONException when a key is missing, and onNewMessage catches it, so that
     * message is skipped.
     */
    private fun showMessageChat(message : JSONObject){
        val user = message.getString(USER_CHAT)
        val msg = message.getString(MSG_CHAT)
        val date = message.getString(DATE_CHAT)
        val type = message.getString(TYPE_USER)
        val id = message.getString(ID_CHAT)

        // Any type other than "afi", ignoring case, is shown as "prov": "AFI" gives "afi", "admin"
        // gives "prov".
        val shown = if (type.equals(AFI_TYPE, true)) AFI_TYPE else PROV_TYPE
        // Builds a new list so that observers get a new value, and setting value needs the main
        // thread, which is why the listener runs on the UI thread.
        messagesLiveData.value = messagesLiveData.value.orEmpty() + Pair(shown, "$user: $msg")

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

    /**
     * Creates the socket but does not connect it; with a bad URI, mSocket stays null and connect
     * and disconnect do nothing.
     */
    fun initializeSocket(){
        try {
            val manager = Manager(URI("https://chat.example/"))
            mSocket = manager.socket("/")

        }catch (e : URISyntaxException){
            return
        }
    }

    fun connectSocket(){
        // Skips the setup when the socket is already connected.
        if (mSocket != null && !mSocket!!.connected()){
            try {
                // The listener is registered before connect so that messages arriving just after
                // the connection reach it.
                mSocket?.on(mEventSocket, onNewMessage)
                mSocket?.connect()
                mSocket?.emit("connectUser", mEventSocket)
            }catch (e: IllegalStateException){
                e.printStackTrace()
            }
        }
    }

    fun disconnectSocket(){
        if (mSocket != null){
            mSocket!!.disconnect()
            // Removes the same listener instance that connectSocket added, so a later connect does
            // not leave two listeners in place.
            mSocket!!.off(mEventSocket, onNewMessage)
        }
    }

}
