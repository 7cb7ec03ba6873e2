/*
 * Runs the chat screen for a single assistance, taken from the "assistanceId" extra, which also
 * names the socket event. Setup gives ChatViewModel the activity, a UserRepository and the event
 * name, and requests the initial messages. It then initializes and connects the socket, and
 * observers feed messages into ChatAdapter and show toasts. The socket is disconnected on destroy.
 * BaseActivity's connection callbacks reload the initial messages after a recorded failure.
 */
package com.android.americanassist.afiliado.chat.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.chat.viewmodel.ChatViewModel
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.user.repository.UserRepository

class ChatActivity : BaseActivity(), LifecycleObserver {

    lateinit var mEdtMessage: EditText
    private var mEvent: String? = null
    private var mCountry: String? = null
    private var mUserName: String? = null
    private var mAssistanceId: Int? = null
    var mEmptyViewSwitcher: ViewSwitcher? = null
    var mTittleStateEmptyTextView: TextView? = null
    var viewModel: ChatViewModel? = null
    lateinit var chatRecyclerView: RecyclerView
    lateinit var toolbar: Toolbar
    private var isInternetConnected: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        // A missing extra gives 0, and an id of 42 gives the event "CHAT-ASSISTANCE-42".
        mAssistanceId = intent.getIntExtra("assistanceId", 0)
        mEvent = "CHAT-ASSISTANCE-$mAssistanceId"
        // The sender name comes from the stored login data and is passed with every sent message.
        mUserName = ConfigUtils.getDataLogin(this).user.userName

        initializeWidgets()
        observables()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnecting here ends the socket that initializeWidgets opened, tied to the activity's
        // lifetime.
        viewModel?.disconnectSocket()
    }

    fun initializeWidgets() {
        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)

        setSupportActionBar(findViewById(R.id.toolbarChat))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mEdtMessage = findViewById(R.id.edit_gchat_message)
        chatRecyclerView = findViewById(R.id.recycler_chat)
        mEmptyViewSwitcher = findViewById(R.id.empty_switcher)
        mTittleStateEmptyTextView = findViewById(R.id.textViewTittle)
        val mSendButton = findViewById<ImageButton>(R.id.button_gchat_send)
        val userRepository = UserRepository(this)

        // Setters
        viewModel?.setActivity(this)
        viewModel?.setUserRepository(userRepository)
        viewModel?.setEventSocket(mEvent)
        viewModel?.addInitialMessage(mAssistanceId.toString(), "1", false)

        val manager = LinearLayoutManager(this)
        chatRecyclerView.layoutManager = manager

        chatRecyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                chatRecyclerView.postDelayed(Runnable {
                }, 100)
            }
        }

        mSendButton.setOnClickListener {
            sendMessage()
        }
        // The adapter has to be a ChatAdapter before observables runs, because the messages
        // observer casts it to that type.
        chatRecyclerView.adapter = ChatAdapter()
        viewModel?.initializeSocket()
        viewModel?.connectSocket()
    }

    fun observables() {
        viewModel?.listShowMessageLiveData?.observe(this, Observer {
            Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
        })
        viewModel?.messagesLiveData?.observe(this, Observer {
            (chatRecyclerView.adapter as ChatAdapter).submit(it)
            // After each update the list scrolls to the newest (last) message, and an empty list
            // is not scrolled.
            if (it.isNotEmpty()) chatRecyclerView.scrollToPosition(it.size - 1)
        })
    }

    // Sends a Message from the text field.
    private fun sendMessage() {
        // The field is cleared even when the trimmed text is blank, and blank text is never sent.
        val message = mEdtMessage.text.toString().trim()
        mEdtMessage.setText("")
        if (message.isNotEmpty()) {
            // The text is stored on the view model first, then addMessage sends it with the user
            // name and assistance id.
            viewModel?.setMessage(message)
            viewModel?.addMessage(mUserName,mAssistanceId)
        }
    }

    private fun showStateEmpty(title: String) {
        mTittleStateEmptyTextView?.text = title
        mEmptyViewSwitcher?.visibility = View.VISIBLE
    }

    override fun onConnectionReset() {
        super.onConnectionReset()
        // The flag makes a reset reload messages only once after a failure. For example, failure
        // sets it to false, the next reset sets it to true and reloads, and later resets do
        // nothing.
        if (!isInternetConnected){
            isInternetConnected = true
            viewModel?.addInitialMessage(mAssistanceId.toString(), "1", false)
        }
    }

    override fun onConnectionFailure() {
        super.onConnectionFailure()
        isInternetConnected = false
        Toast.makeText(this, getString(R.string.error_conexion_internet), Toast.LENGTH_LONG).show()
    }
}
