/*
 * Screen for the second authentication step, where the user types a code that is checked for the
 * username passed in the intent. A DoubleFactAuthViewModel does the check and drives the screen
 * through LiveData. That data toggles a progress dialog, shows toast messages and delivers the
 * login session. When a session arrives, a LoginViewModel turns it into user session data and the
 * app configuration is fetched for it; the session is saved only if that fetch succeeds.
 */
package com.android.americanassist.afiliado.doublefact

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.databinding.ActivityDoubleFactBinding
import com.android.americanassist.afiliado.doublefact.viewmodel.DoubleFactAuthViewModel
import com.android.americanassist.afiliado.general.model.AppConfigurationResponse
import com.android.americanassist.afiliado.general.repository.AppRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.login.viewmodel.LoginViewModel
import com.android.americanassist.afiliado.user.repository.UserRepository

class DoubleFactAuthActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDoubleFactBinding
    private lateinit var mUserRepository: UserRepository
    private var mMaterialProgressBar: MaterialDialog? = null
    var userName: String? = null

    private val doubleFactAuthViewModel: DoubleFactAuthViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Widgets must be set up before the observers, because loading() uses the progress dialog
     * created in initializeWidgets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeWidgets()
        observables()
    }

    private fun initializeWidgets() {
        binding = ActivityDoubleFactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extra = intent.extras
        // Null when the intent has no "username" extra; the value is passed to validation as it
        // is.
        userName = extra?.getString("username")
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando))
        mUserRepository = UserRepository(this)
        // The view model needs its context and repository before any click on validate reaches it.
        doubleFactAuthViewModel.setContext(this)
        doubleFactAuthViewModel.setUserRepository(mUserRepository)
        loginViewModel.setContext(this)

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnValidate.setOnClickListener {
            val code = binding.editInputCodeValidation.text.toString()
            doubleFactAuthViewModel.validateFactAuth(userName, code)
        }
    }

    private fun observables() {
        val showDialog = doubleFactAuthViewModel.showDialog
        showDialog.observe(this) {
            loading(it)
        }

        doubleFactAuthViewModel.showToastLogin.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // keeps the affiliate's keys as the login screen does (LoginViewModel.savedData opens DrawerActivity)
        doubleFactAuthViewModel.getDataLogin.observe(this) { session ->
            val userSession = loginViewModel.userSessionOf(session)
            // The configuration request uses the session's country and its affiliate, beneficiary
            // and account ids. On failure savedData is not called, so the user stays on this
            // screen and sees the error as a toast.
            AppRepository(this).getConfigurationApp(userSession.country, userSession.affiliateId, userSession.beneficiaryId,
                userSession.accountId, object : ApiRestHelper.AppConfigurationCallback {
                    override fun onSuccess(response: AppConfigurationResponse) {
                        loginViewModel.savedData(this@DoubleFactAuthActivity, userSession)
                    }

                    override fun onFailure(errorMessage: String) {
                        Toast.makeText(this@DoubleFactAuthActivity, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    /**
     * true shows the progress dialog and false dismisses it; both do nothing if the dialog was
     * never created.
     */
    private fun loading(it: Boolean) {
        if (it) {
            mMaterialProgressBar?.show()
        } else {
            mMaterialProgressBar?.dismiss()
        }
    }


}
