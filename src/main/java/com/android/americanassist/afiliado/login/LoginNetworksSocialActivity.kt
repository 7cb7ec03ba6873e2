/*
 * Shows a login screen with a version label, an optional external video-call button and a sign-in
 * link that opens LoginActivity. onCreate sets the layout first. initializeWidgets then builds a
 * UserRepository, gets a LoginViewModel, gives it the context and repository, and asks it to check
 * login permissions before any view is looked up. The view model decides whether the video-call
 * button is shown, and ConfigUtils supplies the version label text.
 */
package com.android.americanassist.afiliado.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.login.viewmodel.LoginViewModel
import com.android.americanassist.afiliado.user.repository.UserRepository
import com.google.android.material.textfield.TextInputEditText

class LoginNetworksSocialActivity : BaseActivity() {

    /***General variables
     *
     */
    var context: Context = this
    var pref: SharedPreferences? = null

    /***Controllers
     *
     */
    var mViewModel: LoginViewModel? = null
    var mUserRepository: UserRepository? = null

    /***Utils
     *
     */
    var mGpsTracker: GPSTracker? = null

    /***Widgets
     *
     */
    var mPasswordTextInputEditText: TextInputEditText? = null
    var mExternalVideoCallButton: Button? = null
    var mLoginVersionTextView: TextView? = null
    var mLogin: TextView? = null

    /***LifeCycle override Methods
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initializeWidgets, because findViewById would otherwise
        // return null and the !! accesses below would throw.
        setContentView(R.layout.activity_login_networks_social);

        initializeWidgets()
    }

    private fun initializeWidgets() {

        mUserRepository = UserRepository(context)

        // ViewModelProvider returns the same LoginViewModel across configuration changes, so
        // setContext and setUserRepository run again on it each time the activity is recreated.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        mViewModel!!.setContext(context)
        mViewModel!!.setUserRepository(mUserRepository!!)
        mViewModel!!.validatePermissionsLogin()

        mGpsTracker = GPSTracker(this)
        mPasswordTextInputEditText = findViewById(R.id.textInputEditTextPassword)
        // These two ids come from the com.addiuva_sin_fronteras R class, not the app's own R.
        mExternalVideoCallButton = findViewById(com.addiuva_sin_fronteras.R.id.button_go_video_call)
        mLoginVersionTextView = findViewById(com.addiuva_sin_fronteras.R.id.textViewLoginVersion)
        mLogin = findViewById(R.id.iniciarSesion)

        // displayVideoCallExternalButton returns an Int visibility flag that is applied to the
        // button as is.
        mExternalVideoCallButton!!.visibility = mViewModel!!.displayVideoCallExternalButton()
        mLoginVersionTextView!!.text = ConfigUtils.putEnvironmentText(this)

        goToLogin()

    }

    fun goToLogin() {
        mLogin?.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
}
