/*
 * Runs the affiliate login screen: it gathers phone, user and password input, checks the app
 * version, then hands the credentials to a LoginViewModel and reacts to the LiveData values that
 * view model posts. Control mostly flows one way: a button or observer calls into the view model,
 * and the view model answers through observed LiveData that show toasts, progress dialogs, result
 * dialogs or start activities. A login result either opens two-factor authentication, rejects a
 * non-affiliate account, or feeds a UserSession into configurationApp. Remembered credentials are
 * kept in ConfigUtils and rewritten on every keystroke while the remember switch is on.
 */
package com.android.americanassist.afiliado.login

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.dialogs.UpdateDialog
import com.android.americanassist.afiliado.doublefact.DoubleFactAuthActivity
import com.android.americanassist.afiliado.externalVideoCall.ExternalVideoCallActivity
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.repository.AppRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.login.model.LoginSession
import com.android.americanassist.afiliado.login.repository.UserSession
import com.android.americanassist.afiliado.login.viewmodel.LoginViewModel
import com.android.americanassist.afiliado.register.adapter.AccountTypesAdapter
import com.android.americanassist.afiliado.user.model.clientid.ClientResponse
import com.android.americanassist.afiliado.user.repository.UserRepository
import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList

class LoginActivity : BaseActivity() {
    var mAdapter: AccountTypesAdapter? = null
    var context: Context = this@LoginActivity
    /**
     * This instance is replaced in initializeWidgets by the one from ViewModelProvider, so every
     * observer and call after onCreate uses the provider-owned view model.
     */
    var mViewModel = LoginViewModel()
    var mEditPassword: EditText? = null
    var mTextRegistrer: TextView? = null
    var mImageLogo: ImageView? = null
    var mBtnStartSession: Button? = null
    var mTextRecoverCont: TextView? = null
    var mUserTextInputEditText: TextInputEditText? = null
    var mPasswordTextInputEditText: TextInputEditText? = null
    var pref: SharedPreferences? = null
    var mLoginVersionTextView: TextView? = null
    var mPhoneTextInputEditText: TextInputEditText? = null
    var mProgressDialog: ProgressDialog? = null
    var mUserRepository: UserRepository? = null
    /**
     * Mirrors the latest client list delivered while the recovery-password dialog is open; it is
     * cleared and refilled on each delivery.
     */
    var mClientResponse: ArrayList<ClientResponse> = ArrayList<ClientResponse>()
    /**
     * First bound to the spinner in the activity layout, then rebound to the spinner inside the
     * recovery-password dialog when that dialog is built.
     */
    var mSpinner: Spinner? = null
    var mGpsTracker: GPSTracker? = null

    /**
     * initializeWidgets must run before observables, because the observers dereference the edit
     * fields and the GPS tracker it assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initializeWidgets()
        observables()
        ConfigUtils.removeAffiliate(context)
    }

    override fun onResume() {
        super.onResume()
        // mGpsTracker is created in initializeWidgets, so onResume relies on onCreate having run
        // first; the client list is requested again on every resume.
        mViewModel.checkTracker(mGpsTracker!!)
        mViewModel.getListClientId()
    }

    override fun onConnectionReset() {
        super.onConnectionReset()
        hideSnackBar()
    }

    override fun onConnectionFailure() {
        super.onConnectionFailure()
        showSnackBarCustomNoConnection()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true for the back key without calling super, so back presses are consumed and
        // the screen is not closed by them.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun goRegister(view: View?) {
        mViewModel.goRegister()
    }

    fun sentLogin(view: View?) {
        // Only the two typed fields come from the screen; the other three arguments are fixed
        // literals. The request is not sent here but only after the version check below answers.
        mViewModel.setCredentials(mUserTextInputEditText?.text.toString(), mPasswordTextInputEditText?.text.toString(), "Android 7", "app_affiliate", "app_affiliate")
        validateVersion()
    }

    fun changePassword(view: View?) {
        mViewModel.changePassword()
    }

    /* Método para llamar el modulo de video llamada externo */
    fun goExternalModuleVideoCall(view: View?) {
        startActivity(Intent(this, ExternalVideoCallActivity::class.java))
    }

    private fun initializeWidgets() {
        mUserRepository = UserRepository(context)
        pref = getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // Context, generic data and user repository are handed to the view model before
        // validatePermissionsLogin is called.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        mViewModel.setContext(context)
        mViewModel.setGenericData()
        mViewModel.setUserRepository(mUserRepository!!)
        mViewModel.validatePermissionsLogin()
        mGpsTracker = GPSTracker(this)
        mSpinner = findViewById<Spinner>(R.id.spinnerClientId)
        mUserTextInputEditText = findViewById<TextInputEditText>(R.id.textInputtextInputLayoutUsername)
        mPhoneTextInputEditText = findViewById<TextInputEditText>(R.id.textInputtextInputLayoutPhone)
        mPasswordTextInputEditText = findViewById<TextInputEditText>(R.id.textInputEditTextPassword)
        mLoginVersionTextView = findViewById<TextView>(R.id.textViewLoginVersion)
        setEnvironmentDevelopment()
        // The external video-call button is made visible only when the view model returns 0;
        // otherwise it keeps its layout visibility.
        if (mViewModel.displayVideoCallExternalButton() == 0) findViewById<Button>(R.id.button_go_video_call).setVisibility(View.VISIBLE)
        mLoginVersionTextView!!.setText(ConfigUtils.putEnvironmentText(this))
        // Can set setAllFields to true before observables attaches its observer; LiveData keeps
        // that value and delivers it once the observer is active, so the fields are still filled.
        validateRememberData()
        validateTextChanged()
    }

    private fun observables(){
        // Requests the client list once here; onResume requests it again, so it is fetched twice
        // during a normal start.
        mViewModel.getListClientId()

        // Observe the toast messages
        mViewModel.messageToast.observe(this, Observer<String> { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT ).show()
        })

        // Lets the view model restart the version check and login chain by posting true; false is
        // ignored.
        mViewModel.validateVersion.observe(this, { validateVersion ->
            if (validateVersion){
                validateVersion()
            }
        })

        // Observe the request to fill the fields with the remembered data
        mViewModel.setAllFields.observe(this, {
            setAllFields: Boolean ->
            if(setAllFields){
                // Each field is filled from the ConfigUtils value written by its own text watcher,
                // so the password field is paired with the
                // displayEmailRemember/setDisplayEmailRemember value.
                mPhoneTextInputEditText!!.setText(ConfigUtils.displayPhoneRemember(this))
                mUserTextInputEditText?.setText(ConfigUtils.displayNameRemember(this))
                mPasswordTextInputEditText!!.setText(ConfigUtils.displayEmailRemember(this))
            }
        })

        // A session without a user sends the user name to DoubleFactAuthActivity; a session with a
        // user is accepted only when userAppAffiliate is true.
        mViewModel.getDataLogin.observe(this, { session: LoginSession ->
            if (session.user != null) {
                // Posting to configurationAppSinceLogin triggers the observer below, which
                // continues the login with that UserSession.
                if (session.user!!.userAppAffiliate) {
                    // keeps the affiliate's keys that the other screens read (LoginViewModel.savedData opens DrawerActivity)
                    mViewModel.configurationAppSinceLogin.value = mViewModel.userSessionOf(session)
                } else {
                    Toast.makeText(this, R.string.cuenta_no_encontrada, Toast.LENGTH_LONG).show()
                }
            } else {
                val intent = Intent(this, DoubleFactAuthActivity::class.java)
                intent.putExtra("username", session.userName)
                startActivity(intent)
            }
        })

        mViewModel.configurationAppSinceLogin.observe(this, {
            userSession: UserSession ->
            if (!ConfigUtils.validateString(userSession.country)) {
                displayToast(getString(R.string.no_se_encontr_pa_s))
                mViewModel.hideLoadDialog.value = true
            } else {
                ConfigUtils.setDisplaySkipVehicle(applicationContext,0)
                // The skip-vehicle flag is reset to 0 before configurationApp runs with the
                // session's country, affiliate, beneficiary and account ids.
                configurationApp(userSession.country, userSession.affiliateId, userSession.beneficiaryId, userSession.accountId, LoginActivityObservablesClosure(this, userSession))
            }
        })

        // Observe the messages of response data
        mViewModel.messageResponse.observe(this, { message: String ->
            val ss = message.split("-").toTypedArray()
            // The message is split on dashes: the first part picks the dialog type and the second
            // is its text, e.g. "one_option-Bad password" gives type "one_option" and text "Bad
            // password"; anything after a second dash is not shown.
            displayMessageDialog(ss[0], ss[1])
        })

        // Observe the request to show the password recovery dialog
        mViewModel.logoutUser.observe(this, {
            // The posted value is ignored; any emission opens the recovery-password dialog.
            runOnUiThread {
                displayMessageDialog("dialog_recovery_password", "")
            }
        })

        // Observe the request to show the loading dialog
        mViewModel.showLoadDialog.observe(this, { notNull: String? ->
            mProgressDialog = ProgressDialog(this)
            // A new non-cancelable ProgressDialog is built for every emission and replaces the
            // field, so hideLoadDialog and the expired-session dialog act only on the most recent
            // one.
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.setTitle(notNull)
            mProgressDialog!!.show()
        })

        // Observe the request to hide the loading dialog
        mViewModel.hideLoadDialog.observe(this, { hide: Boolean ->
            if (mProgressDialog != null) {
                // Dismisses only when the dialog is showing and the value is true; a false value
                // leaves it open.
                if (mProgressDialog!!.isShowing && hide) {
                    mProgressDialog!!.dismiss()
                }
            }
        })

        // Observe the login toast messages
        mViewModel.showToastLogin.observe(this, { message: String? ->
            displayToast(
                message
            )
        })

        // Observe the activities to start
        mViewModel.startIntentActivity.observe(this, { intent: Intent? ->
            startActivity(intent)
        })

        // Observe the errors of the recovery password field
        mViewModel.setEditErrorPassword.observe(this, { text: String? ->
            mEditPassword!!.error = text
        })

        // The phone list must hold at least two entries: showDialogPhone shows index 0 as the
        // message and uses index 1 for the call.
        mViewModel.showDialogCall.observe(this, Observer { phones ->
            showDialogPhone(phones)
        }
        )
    }

    private fun fillSpinner(views: View, listClients: ArrayList<ClientResponse>) {
        // A fresh adapter is built on each call; the spinner is looked up in the passed view, and
        // the adapter is attached only if that view contains one.
        mAdapter = AccountTypesAdapter(baseContext, listClients)
        val spinner = views.findViewById<Spinner>(R.id.spinnerClientId)
        if (spinner != null) {
            spinner.adapter = mAdapter
        }
    }

    /*
    * Displays the dialog of the answer to the different requests to the server, depending on the
    * type of dialog and the messageResponse that the server returns in the call.
    * */
    fun displayMessageDialog(typeResponse: String?, message: String) {
        // The passed message is set first; branches that call message again override it, and a
        // null or unmatched type shows nothing.
        val generalDialog = GeneralDialog(context)
        generalDialog.message(message)
        generalDialog.setCancelable(false)
        if (typeResponse != null) {
            when (typeResponse) {
                "one_option_logout" -> {
                    generalDialog.dialogType("urgente")
                    generalDialog.tittle(getString(R.string.no_puede_iniciar_sesion))
                    // This branch ignores the passed message and shows a fixed string; accepting
                    // logs the user out through the view model.
                    generalDialog.message(getString(R.string.el_usuario_ha_sido_configurado_correctamente))
                    generalDialog.onDialogOneOption { mViewModel.logoutUser(context) }
                    generalDialog.show()
                }
                "one_option" -> {
                    generalDialog.dialogType("urgente")
                    // Uses the passed message and only closes the dialog on accept.
                    generalDialog.onDialogOneOption { generalDialog.cancel() }
                    generalDialog.show()
                }
                "one_option_recovery_password" -> {
                    generalDialog.dialogType("exito_una_opcion")
                    generalDialog.tittle("")
                    generalDialog.message(message)
                    generalDialog.onDialogOneOption { }
                    generalDialog.show()
                }
                "two_option_expired" -> {
                    generalDialog.dialogType("exito_dos_opciones")
                    generalDialog.tittle("")
                    generalDialog.onDialogTwoOption(object : ApiRestHelper.GeneralDialogTwoOptionCallback {
                        override fun onCancel() {

                        }
                        override fun onAccept() {
                            // Re-shows the last dialog created by the showLoadDialog observer
                            // before running the expired-session call; cancel does nothing.
                            mProgressDialog!!.show()
                            mViewModel.expiredSessionExecute(context)
                        }
                    })
                    generalDialog.show()
                }
                "option_settings_location" -> {
                    // Only the GPS settings alert is shown; the GeneralDialog built above is left
                    // unshown.
                    mGpsTracker!!.showSettingsAlert()
                }
                "list_option_environment" -> {
                    // This local dialog shadows the outer one and is built in picker mode.
                    val generalDialog = GeneralDialog(this, "list_string_picker")
                    generalDialog.dialogType("list_string_picker")
                    generalDialog.tittle(getString(R.string.cambio_entorno))
                    generalDialog.cancelable(true)
                    generalDialog.onDialogOneOptionStringPicker { currentItem ->
                        if (!currentItem.equals(getString(R.string.producci_n), ignoreCase = true)) {
                            // Any choice other than the production string, compared ignoring case,
                            // sets the environment flag to false.
                            ConfigUtils.setTypeEnviroment(this, false)
                        } else {
                            ConfigUtils.setTypeEnviroment(this, true)
                        }

                        // After switching, the version label is refreshed and both repositories
                        // are rebuilt from the context, and the view model receives the new
                        // UserRepository so later requests use the chosen environment.
                        mLoginVersionTextView!!.setText(ConfigUtils.putEnvironmentText(context))
                        mAppRepository = AppRepository(context)
                        mUserRepository = UserRepository(context)
                        mViewModel.setUserRepository(mUserRepository!!)
                        displayToast(getString(R.string.paso_a) + " " + currentItem)
                    }
                    generalDialog.show()
                }
                "dialog_recovery_password" -> {
                    val dialog: MaterialDialog = MaterialDialog.Builder(this)
                        .customView(R.layout.content_service_alert_password, true)
                        .build()
                    val views: View? = dialog.customView

                    mEditPassword = views!!.findViewById<EditText>(R.id.edit_text_recordar_password)
                    mSpinner = views.findViewById<Spinner>(R.id.spinnerClientId)
                    val sendButton = views.findViewById<View>(R.id.enviar_recuperacion_contrasenna)
                    sendButton.setOnClickListener { mViewModel.validateTextPassword(mEditPassword?.text.toString()) }

                    // The client list is observed only while this dialog exists; each delivery
                    // refreshes mClientResponse, the adapter and the selection listener.
                    mViewModel.listClientId
                        .observe(this, { listClients ->
                            mClientResponse.clear()
                            mClientResponse.addAll(listClients)
                            fillSpinner(views, listClients)
                            if (mSpinner != null) {
                                mSpinner!!.onItemSelectedListener = LoginActivityDisplayMessageDialogClosure(this)
                            }
                        })
                    // removeObservers drops every observer of listClientId owned by this activity,
                    // so reopening the dialog does not stack observers.
                    dialog.setOnDismissListener { mViewModel.listClientId.removeObservers(this@LoginActivity) }
                    dialog.show()
                }
            }
        }
    }

    private fun validateVersion(){
        validateVersionApp(object : ApiRestHelper.VersionsResponseCallback {
            // A successful check and a failed check both continue to dataLogin, so a
            // version-service failure does not block login.
            override fun onSucess(message: String) {
                mViewModel.dataLogin(BaseActivity.CONECTED_TO_INTERNET, context)
            }

            override fun onSuggestion(message: String, updateDate: String) {
                displayRequireUpdate(message, false, updateDate, LoginActivityValidateVersionOnSuggestionClosure(this@LoginActivity))
            }

            override fun onUpdate( message: String, updateDate: String) {
                displayRequireUpdate(message, true, updateDate, LoginActivityValidateVersionOnUpdateClosure())
            }

            // Suggestion and update both go through displayRequireUpdate; the boolean is false for
            // a suggestion and true for a required update, each with its own closure.
            override fun onFailure() {
                mViewModel.dataLogin(CONECTED_TO_INTERNET,context)
            }
        })
    }

    override fun attachBaseContext(context: Context) {
        // The base context is wrapped with the stored language before super runs, so resources
        // load in that locale.
        super.attachBaseContext(
            ConfigUtils.setLocale(this, ConfigUtils.getLanguage(context), false, context)
        )
    }

    private fun validateRememberData() {
        val switchRememberData = findViewById<View>(R.id.switchRememberData) as Switch
        switchRememberData.visibility = View.VISIBLE
        // The switch is always made visible and starts from the stored remember flag; when that
        // flag is on, setAllFields fills the fields.
        switchRememberData.isChecked = ConfigUtils.displayRememberData(this)
        if(ConfigUtils.displayRememberData(this)){
            mViewModel.setAllFields.setValue(true)
        }
        // On every toggle the three current field values are pushed to the view model before
        // savedLoginData receives the new state.
        switchRememberData.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.setThreeCredentialFields(mPhoneTextInputEditText!!.text.toString(), mUserTextInputEditText?.text.toString(), mPasswordTextInputEditText!!.text.toString())
            mViewModel.savedLoginData(isChecked)
            switchRememberData.isChecked = isChecked
        }
    }

    private fun validateTextChanged(){
        mPhoneTextInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The phone is written to ConfigUtils on each change, but only while the remember flag
            // is on; the user and password watchers below follow the same rule.
            override fun afterTextChanged(p0: Editable?) {
                if(ConfigUtils.displayRememberData(baseContext)){
                    ConfigUtils.setDisplayPhoneRemember(baseContext,p0.toString())
                }
            }
        })

        mUserTextInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // The login button's alpha is set to 1 or 0.5 based on ConfigUtils.validateSpace
                // and validateMinimumCharacters; only opacity changes, and its click handler stays
                // attached.
                if (ConfigUtils.validateSpace(p0.toString())) {
                    if (ConfigUtils.validateMinimumCharacters(p0.toString())) {
                        findViewById<Button>(R.id.button).alpha = 1f
                    } else {
                        mUserTextInputEditText?.error = getString(R.string.caracteres_minimos_nombre_apellido_eo)
                        findViewById<Button>(R.id.button).alpha = .5f
                    }
                } else {
                    // When validateSpace fails on empty text, no error is set and the alpha keeps
                    // its previous value.
                    if (p0.toString().length > 0){
                        mUserTextInputEditText?.error = getString(R.string.debe_ingresar_nombre_y_apellido)
                        findViewById<Button>(R.id.button).alpha = .5f
                    }
                }
                if(ConfigUtils.displayRememberData(baseContext)){
                    ConfigUtils.setDisplayNameRemember(baseContext,p0.toString())
                }
            }
        })

        mPasswordTextInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                if(ConfigUtils.displayRememberData(baseContext)){
                    ConfigUtils.setDisplayEmailRemember(baseContext, p0.toString())
                }
            }
        })
    }

    fun setEnvironmentDevelopment(){

    }

    /**
     * Builds the call-center dialog from the custom_service layout, hiding the pay button and
     * showing the message view.
     */
    private fun showDialogPhone(list: ArrayList<String>){
        val dialog: MaterialDialog = MaterialDialog.Builder(this)
            .customView(R.layout.custom_service, true)
            .build()
        val views: View = dialog.customView!!

        //Finds for the custom view
        val payInternalButton = views.findViewById<Button>(R.id.button_pay_internal)
        val titleView = views.findViewById<TextView>(R.id.textViewTitle)
        val messageView = views.findViewById<TextView>(R.id.textView_message)

        //Visiblity View:
        payInternalButton.visibility = View.GONE
        messageView.visibility = View.VISIBLE

        //Set Content :
        messageView.text = list.get(0)
        // Accept passes the second list entry to requestCallPermissions, and cancel only dismisses
        // the dialog.
        val acceptButton = views.findViewById<Button>(R.id.aceptar_costo)
        val cancelButton = views.findViewById<Button>(R.id.cancelar_servicio)

        titleView.setText(R.string.contacto_telefonico)
        acceptButton.setText(R.string.llamar_call_center)
        cancelButton.setText(R.string.cancelar)

        //Listener for the dialog view
        acceptButton.setOnClickListener {
            requestCallPermissions(list.get(1))
        }

        cancelButton.setOnClickListener{
            dialog.dismiss()
        }

        //Show dialog:
        dialog.show()

    }

}
