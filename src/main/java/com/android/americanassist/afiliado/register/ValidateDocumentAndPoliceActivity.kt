/*
 * Runs a staged sign-up screen in which the user enters a document number, picks one of the
 * policies returned for it, has the document and policy checked, then chooses a username and
 * password, registers, is logged in and lands on DrawerActivity. visibleFragment is the single
 * state switch: it records the chosen account and policy in mAccount and mPolice, shows or hides
 * the policy list overlay and the form fields, and rebinds the one button to the next stage's
 * action. Each server call goes through a repository with a callback that hides the progress
 * dialog and either advances the stage or shows a toast. The location read on every resume is sent
 * with the registration and login calls.
 */
package com.android.americanassist.afiliado.register

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.call.GetPhonesAndAccountsResponse
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.repository.AppRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.services.CoordinatesService
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.general.utils.UserUtils
import com.android.americanassist.afiliado.login.model.LoginSession
import com.android.americanassist.afiliado.login.repository.UserSession
import com.android.americanassist.afiliado.register.model.RegisterResponse
import com.android.americanassist.afiliado.register.model.ValidateDocumentResponse
import com.android.americanassist.afiliado.user.repository.UserRepository
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Also receives onChange from ApiRestHelper.RegisterValidDataCallback, which moves the screen to
 * the policy validation stage with the account and policy it is given.
 */
class ValidateDocumentAndPoliceActivity : AppCompatActivity(), ApiRestHelper.RegisterValidDataCallback {
    /**
     * Holds the policy for the current stage, written by visibleFragment; for account "RAB" it is
     * replaced by the document number before registering and cleared before validating.
     */
    lateinit var mPolice: String
    private lateinit var mLatitude: String
    private lateinit var mLongitude: String
    /**
     * Holds the account code ("RAV", "RAM", "RAD", "RAB" or empty) written by visibleFragment and
     * sent to the validation and registration calls.
     */
    lateinit var mAccount: String
    private lateinit var mDocumentTextInputEditText : TextInputEditText
    private lateinit var mDocumentTextInputLayout : TextInputLayout
    private lateinit var mUsernameTextInputEditText : TextInputEditText
    private lateinit var mPasswordTextInputEditText : TextInputEditText
    private lateinit var mPasswordConfirmateTextInputEditText : TextInputEditText
    lateinit var mUsernameTextInputLayout : TextInputLayout
    lateinit var mPasswordTextInputLayout : TextInputLayout
    private lateinit var mPasswordConfirmateTextInputLayout : TextInputLayout
    lateinit var textViewNumberPolice : TextView
    lateinit var mConstraintLayoutSelectedPolice : ConstraintLayout
    lateinit var mFrameLayout : FrameLayout
    lateinit var mTermsAndConditionsSwitch : Switch
    lateinit var mTermsConditionsTextView : TextView
    private lateinit var mValidateButton : Button
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * One instance is reused for the whole activity, so setFragmentCustom can test isAdded to
     * decide whether to show or remove it.
     */
    private val mPoliceFragment : PoliceFragment = PoliceFragment()
    /**
     * Reused across document lookups; its four lists are overwritten on each lookup before it is
     * set as the policy fragment's arguments.
     */
    private val mBundle = Bundle()
    /**
     * Tracks whether the policy fragment is on screen; the title bar icon compares its class name
     * with PoliceFragment to choose between closing the list and finishing.
     */
    var mFragment = Fragment() // currentFragment
    private lateinit var mMaterialProgressBar : MaterialDialog
    /**
     * The four lists are cleared and refilled by getPolicies, one list for each account code.
     */
    private val mListVehicle = ArrayList<String>()
    private val mListMedica = ArrayList<String>()
    private val mListBanking = ArrayList<String>()
    private val mListPatrimonial = ArrayList<String>()
    lateinit var mRegisterRepository : RegisterRepository
    lateinit var mUserRepository : UserRepository
    lateinit var mAppRepository : AppRepository
    /**
     * Turns true once the username and password stage is reached; from then on any edit of the
     * document number drops the screen back to the lookup stage. Nothing in this class sets it
     * back to false.
     */
    var componentSee = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_validate_document_and_police)
        initializeWidgets()
    }
    /**
     * Location is read on every resume, so mLatitude and mLongitude are set before any button can
     * start registration or login, both of which need them.
     */
    override fun onResume() {
        super.onResume()
        checkTracker()
    }
    /**
     * viewForm is ignored; the policy row is always shown with the given account and policy.
     */
    override fun onChange(viewForm: Boolean?, account: String?, police: String?) {
        visibleFragment(false, REGISTER_VALIDATE, account, police)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
    /**
     * The base context is swapped for one built by ConfigUtils.setLocale from the language stored
     * for newBase, before any resources are loaded.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase),false, newBase))
    }
    /**
     * Views must be bound before eventClicked and visibleFragment run, because both touch them;
     * the last call puts the screen into the document lookup stage with an empty account and
     * policy.
     */
    private fun initializeWidgets (){
        setActionBarCustom()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_beish_roble_24dp)
        }
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando))
        mRegisterRepository = RegisterRepository(this)
        mUserRepository = UserRepository(this)
        mAppRepository = AppRepository(this)
        mDocumentTextInputEditText = findViewById(R.id.textInputEditTextDocumentNumber)
        mDocumentTextInputLayout = findViewById(R.id.textInputLayoutDocument)
        mFrameLayout = findViewById(R.id.frameLayoutContainer)
        mTermsAndConditionsSwitch = findViewById(R.id.switchTermsAndConditions)
        mConstraintLayoutSelectedPolice = findViewById(R.id.constraintLayoutSelectedPolice)
        textViewNumberPolice = findViewById(R.id.textViewNumberPolice)
        mValidateButton = findViewById(R.id.buttonValidate)
        mUsernameTextInputEditText = findViewById(R.id.textInputEditTextUsername)
        mPasswordTextInputEditText = findViewById(R.id.textInputEditTextPassword)
        mPasswordConfirmateTextInputEditText = findViewById(R.id.textInputEditTextPasswordConfirmate)
        mUsernameTextInputLayout = findViewById(R.id.textInputLayoutUsername)
        mPasswordTextInputLayout = findViewById(R.id.textInputLayoutPassword)
        mPasswordConfirmateTextInputLayout = findViewById(R.id.textInputLayoutPasswordConfirmate)
        mTermsConditionsTextView = findViewById(R.id.seeTermsAndCordinates)
        eventClicked()
        visibleFragment(false, GET_POLICES, "", "")

    }
    private fun setActionBarCustom (){
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen bounds, behind the system
        // bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val textViewTitle = findViewById<TextView>(R.id.textViewTitleView)
        val imageViewIcon = findViewById<ImageView>(R.id.imageViewIcon)
        val imageViewCall = findViewById<ImageView>(R.id.imageViewCall)
        textViewTitle.text = getString(R.string.crear_cuenta)
        // While the policy list is shown, the icon closes it through setFragmentCustom rather than
        // leaving the screen.
        imageViewIcon.setOnClickListener {
            if (mFragment.javaClass.name.equals(PoliceFragment::class.java.name, ignoreCase = true)) {
                setFragmentCustom()
            }else{
            finish()
            }
        }
        imageViewCall.visibility = View.GONE
    }
    private fun eventClicked (){
        // visibleFragment(true, ...) clears the account and policy and shows the container;
        // because the fragment is not yet added at this point, setFragmentCustom then adds it.
        mConstraintLayoutSelectedPolice.setOnClickListener {
            isLoading(true)
            visibleFragment(true, "", "", "")
            setFragmentCustom()
            isLoading(false)
        }
        // Opens the terms document in whatever app handles ACTION_VIEW for the built address.
        mTermsConditionsTextView.setOnClickListener {
            isLoading(true)
            val intent = Intent(Intent.ACTION_VIEW)
            val url = String.format("%s%s", "https://www.docs-portal.example/privacidad", "/GT/app/terminos.pdf")
            intent.data = Uri.parse(url)
            startActivity(intent)
            isLoading(false)
        }
        // Only afterTextChanged acts, and only after the sign-up stage was reached, so a changed
        // document number forces a fresh policy lookup.
        mDocumentTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (componentSee) {
                    visibleFragment(false, GET_POLICES, "", "")
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                    after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
    /**
     * Shows or hides the one shared progress dialog; each server callback is expected to hide it
     * again.
     */
    fun isLoading(isLoading: Boolean){
        if (isLoading){
            mMaterialProgressBar.show()
        }else{
            mMaterialProgressBar.dismiss()
        }
    }
    /**
     * Toggles the policy list: when it is added it is removed and the selection resets to the
     * prompt text with an empty account; otherwise it is added to the container and becomes
     * mFragment.
     */
    fun setFragmentCustom() {
        val transaction = fragmentManager.beginTransaction()
        if (mPoliceFragment.isAdded) {
            transaction.setCustomAnimations(R.anim.exit_from_right, R.anim.exit_to_right, R.anim.exit_from_right,
                    R.anim.exit_to_right)
                    .remove(mPoliceFragment)
            mFragment = Fragment()
            visibleFragment(false, REGISTER_VALIDATE, "", getString(R.string.seleccione_su_poliza))
        } else {
            transaction.setCustomAnimations(R.anim.exit_from_right, R.anim.exit_to_right, R.anim.exit_from_right,
                    R.anim.exit_to_right)
                    .add(R.id.frameLayoutContainer, mPoliceFragment, FRAGMENT_POLICES)
            mFragment = mPoliceFragment
        }
        // Both the add and the remove are put on the back stack under FRAGMENT_POLICES before
        // committing.
        transaction.addToBackStack(FRAGMENT_POLICES)
        transaction.commit()
    }
    private fun consultValidateDocumentEndPoint(){
        isLoading(true)
        // Looks up the accounts linked to the typed document; on success getPolicies splits them
        // into lists, and on failure the server message is shown as a toast.
        mRegisterRepository.validateDocumentRepository(mDocumentTextInputEditText.text.toString(),
                object : ApiRestHelper.ValidateDocumentCallback {
            override fun onSuccess(validateDocumentResponse: ValidateDocumentResponse?) {
                if (validateDocumentResponse != null) {
                    getPolicies(validateDocumentResponse)
                    isLoading(false)
                }
            }
            override fun onFailure(message: String?) {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                isLoading(false)
            }
        })
    }
    /**
     * Sorts the returned accounts by code into the four lists, hands them to the policy fragment
     * as arguments and sets up the validation stage with the prompt text as policy.
     */
    fun getPolicies(validateDocumentResponse: ValidateDocumentResponse){
        // A null accounts list throws here; an empty one shows a toast and leaves the stage
        // unchanged.
        val accounts = validateDocumentResponse.accounts!!
        if (accounts.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_tienes_cuentas_asociadas), Toast.LENGTH_LONG).show()
            return
        }
        mListVehicle.clear()
        mListMedica.clear()
        mListPatrimonial.clear()
        mListBanking.clear()
        // Example: accounts [RAV with policy p1, RAB with message m] give mListVehicle [p1] and
        // mListBanking [m], and any code outside the four matches no branch and is skipped.
        for (c in 0 until accounts.size) {
            val account = accounts[c]
            if (account.account == "RAV") {
                mListVehicle.add(account.policy)
            } else if (account.account == "RAM") {
                mListMedica.add(account.policy)
            } else if (account.account == "RAD") {
                mListPatrimonial.add(account.policy)
            } else if (account.account == "RAB") {
                // For "RAB" the account's message is stored, not its policy.
                mListBanking.add(account.message)
            }
        }
        mBundle.putStringArrayList("lista_viales", mListVehicle)
        mBundle.putStringArrayList("lista_medica", mListMedica)
        mBundle.putStringArrayList("lista_patrimonial", mListPatrimonial)
        mBundle.putStringArrayList("lista_banca_seguros", mListBanking)
        mPoliceFragment.arguments = mBundle
        // Each non-empty list calls visibleFragment, and every call overwrites mAccount, so the
        // last list that is not empty decides the account. In the example above both the "RAV" and
        // "RAB" calls run, which leaves mAccount as "RAB".
        if (mListVehicle.isNotEmpty()){ visibleFragment(false, REGISTER_VALIDATE, "RAV", getString(R.string.seleccione_su_poliza)) }
        if (mListMedica.isNotEmpty()){ visibleFragment(false, REGISTER_VALIDATE, "RAM", getString(R.string.seleccione_su_poliza)) }
        if (mListPatrimonial.isNotEmpty()){ visibleFragment(false, REGISTER_VALIDATE, "RAD", getString(R.string.seleccione_su_poliza)) }
        if (mListBanking.isNotEmpty()){ visibleFragment(false, REGISTER_VALIDATE, "RAB", getString(R.string.seleccione_su_poliza)) }
    }
    private fun registerUser(){
        isLoading(true)
        // For "RAB" no policy was picked from the list, so the document number is sent in its
        // place.
        if (mAccount == "RAB"){
            mPolice = mDocumentTextInputEditText.text.toString()
        }
        // Password and location values are read here, so validateData and checkTracker must have
        // run first.
        mRegisterRepository.registerWithDocument(mDocumentTextInputEditText.text.toString(),
                mPolice,
                mUsernameTextInputEditText.text.toString(),
                mPasswordTextInputEditText.text.toString(),
                mLatitude,
                mLongitude,
                mAccount,
                object : ApiRestHelper.RegisterWithDocumentCallback{
            override fun onSuccess(registerResponse: RegisterResponse?) {
                // A null response throws here. "RED" logs in only when responseAction is "login",
                // "AC" always logs in, "ALE" and "MSG" show the detail text, and any other status
                // matches no branch.
                when (registerResponse!!.responseStatus) {
                    "RED" -> {
                        if (registerResponse.responseAction == "login"){
                            goLogin()
                        }
                        isLoading(false)
                    }
                    "AC" -> {
                        goLogin()
                        isLoading(false)
                    }
                    "ALE" -> {
                        Toast.makeText(baseContext, registerResponse.detail, Toast.LENGTH_SHORT).show()
                        isLoading(false)
                    }
                    "MSG" -> {
                        Toast.makeText(baseContext, registerResponse.detail, Toast.LENGTH_SHORT).show()
                        isLoading(false)
                    }
                }       
            }
            override fun onFailure(message: String?) {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                isLoading(false)
            }
        })
    }
    private fun registerValidateDocumentAndPolice(){
        isLoading(true)
        // For "RAB" the policy is sent empty to the validation call.
        if (mAccount == "RAB"){
            mPolice = ""
        }
        mRegisterRepository.registerValidateRepository(mPolice, mAccount,
                mDocumentTextInputEditText.text.toString(), object : ApiRestHelper.ValidateDocumentCallback {
            override fun onSuccess(validateDocumentResponse: ValidateDocumentResponse?) {
                // "AC" moves to the username and password stage with the same account and policy,
                // "MSG" shows the detail, "ALE" fetches contact phones to show with the detail,
                // and "RED" only hides the progress dialog.
                when (validateDocumentResponse!!.responseStatus) {
                    "AC" -> {
                        visibleFragment(false, SIGIN, mAccount, mPolice)
                        isLoading(false)
                    }
                    "MSG" -> {
                        Toast.makeText(baseContext, validateDocumentResponse.detail!!, Toast.LENGTH_SHORT).show()
                        isLoading(false)
                    }
                    "ALE" -> {
                        val details = validateDocumentResponse.detail!!
                        consultWsPhone(details)
                        isLoading(false)
                    }
                    "RED" -> {
                        isLoading(false)
                    }
                }       
            }
            override fun onFailure(message: String?) {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                isLoading(false)
            }
        })
    }
    /**
     * Fetches contact phones with fixed arguments "GT" and "SROBLE"; when that fails the
     * validation detail is still shown, as a plain toast.
     */
    private fun consultWsPhone(messageVehicles: String) {
        mAppRepository.getPhones("GT", "SROBLE",
                object : ApiRestHelper.GetPhonesAndAccountsCallback {
            override fun onSuccess(getPhonesResponse: GetPhonesAndAccountsResponse?) {
                displayDialogWithPhones(getPhonesResponse!!, messageVehicles)
            }
            override fun onFailure(message: String?) {
                Toast.makeText(baseContext, messageVehicles, Toast.LENGTH_SHORT).show()
            }
        })
    }
    private fun displayDialogWithPhones(body: GetPhonesAndAccountsResponse, message: String) {
        // Posted to the UI thread and skipped while the activity is finishing, so no dialog is
        // attached to a window that is going away.
        runOnUiThread {
            if (!isFinishing) {
                GeneralDialog(this)
                        .dialogType("list")
                        .list(body.numbersAccountsResponses)
                        .tittle(getString(R.string.contacto_telefonico))
                        .message(message)
                        .cancelable(true)
                        .onDialogList(DisplayDialogWithPhonesCallListener(this))
                        .onDialogOneOption { requestCallPermissions(body.numberEmergency) }
                        .show()
            }
        }
    }
    /**
     * Only checks CALL_PHONE; when it is not granted a toast is shown and no call is placed.
     */
    internal fun requestCallPermissions(phone: String) {
        val hasPermission = ActivityCompat.checkSelfPermission(baseContext,
                "android.permission.CALL_PHONE")
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.no_se_puede_ejecutar_la_accion, Toast.LENGTH_SHORT).show()
        } else {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        }
    }
    /**
     * Logs in with the username and the confirmation password, which validateData has already made
     * equal to the password.
     */
    private fun goLogin () {
        isLoading(true)
        mUserRepository.logInRepository(mUsernameTextInputEditText.text.toString(),
                mLatitude,mLongitude,
                mPasswordConfirmateTextInputEditText.text.toString(), object : ApiRestHelper.LoginCallback {
            override fun onSuccess(body: UserSession?) {
                // A null body throws here. sesionDuplicate equal to 1 sends the credentials to
                // expiredSessionRepository with GoLoginExpiredSessionCallback; any other value
                // saves the session directly.
                if (body!!.sesionDuplicate == 1){
                    mUserRepository.expiredSessionRepository(mUsernameTextInputEditText.text.toString(),
                    mPasswordConfirmateTextInputEditText.text.toString(), mLatitude,
                    mLongitude,body.beneficiary.toString(), body.country,
                    GoLoginExpiredSessionCallback(this@ValidateDocumentAndPoliceActivity))
                } else saveSession(body)
            }
            override fun onFailure(message: String?, phoneNumber: String?) {
                Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
                isLoading(false)
            }
        })
    }
    /**
     * Internal so code outside this class in the same module can call it; null strings from the
     * body become empty strings, while phone and beneficiary pass through as nullable.
     */
    internal fun saveSession(body: UserSession) = saveDataAndLogin(mUsernameTextInputEditText.text.toString(),
            body.cveAffiliate.orEmpty(), body.accountId.orEmpty(), body.affiliateId.orEmpty(), body.country.orEmpty(),
            mPasswordConfirmateTextInputEditText.text.toString(), body.accountNumber.orEmpty(), body.phone,
            body.affiliatePhoto.orEmpty(), body.beneficiaryId.orEmpty(), body.beneficiary, body.token.orEmpty())
    /**
     * Stores the login data in the "PamData" preferences, starts CoordinatesService for
     * beneficiaries, then logs in again through logInNew and opens DrawerActivity only when that
     * call succeeds, finishing this screen.
     */
    private fun saveDataAndLogin(userName: String, cveAffiliate: String, accountId: String,
                                 affiliateId: String, country: String, password: String,
                                 accountNumber: String, phone: String?, affiliatePhoto: String,
                                 beneficiaryId: String, beneficiary: Int?, token: String) {
        val pref = getSharedPreferences("PamData", Context.MODE_PRIVATE)
        val editor = pref.edit()
        val flagBeneficiary : Boolean
        // Only the value 1 counts; null or any other number gives false.
        flagBeneficiary = beneficiary == 1
        UserUtils.setAuthToken(baseContext, token)

        editor.putString("usuario", userName)
        editor.putString("cliente", cveAffiliate)
        editor.putString("idcuenta", accountId)
        editor.putString("idafiliado", affiliateId)
        editor.putString("country", country)
        editor.putString("clave", password)
        editor.putString("numero_cuenta", accountNumber)
        editor.putString("telefono", phone)
        editor.putString("foto_afiliado", affiliatePhoto)
        editor.putString("idBeneficiary", beneficiaryId)
        editor.putString("user_active", "Si")
        editor.putBoolean("isBeneficiary", flagBeneficiary)
        editor.apply()
        val intent = Intent(this, DrawerActivity::class.java)
        if (flagBeneficiary) {
            startService(Intent(this, CoordinatesService::class.java))
        }
        // the main screen reads the session of the new API (ConfigUtils.getDataLogin), which logInNew saves
        mUserRepository.logInNew(userName, password, "Android 7", "app_affiliate", object : ApiRestHelper.LoginCallbackNew {
            override fun onSuccess(loginSession: LoginSession) {
                startActivity(intent)
                isLoading(false)
                finish()
            }

            override fun onFailure(errorMessage: String) {
                Toast.makeText(baseContext, errorMessage, Toast.LENGTH_SHORT).show()
                isLoading(false)
            }
        })
    }
    /**
     * Checks in order and stops at the first problem: username, password and confirmation must be
     * non-empty, then the two passwords must match and be long enough, then the terms switch must
     * be on.
     */
    private fun validateData(): Boolean {
        if (mUsernameTextInputEditText.text.toString().isEmpty()){
            mUsernameTextInputEditText.error = getString(R.string.campo_obligatorio)
            return false
        } else if (mPasswordTextInputEditText.text.toString().isEmpty()){
            mPasswordTextInputEditText.error = getString(R.string.campo_obligatorio)
            return false
        } else if (mPasswordConfirmateTextInputEditText.text.toString().isEmpty()){
            mPasswordConfirmateTextInputEditText.error = getString(R.string.campo_obligatorio)
            return false
        } else if (!validatePassword(mPasswordTextInputEditText.text.toString(), mPasswordConfirmateTextInputEditText.text.toString())){
            return false
        } else if (!mTermsAndConditionsSwitch.isChecked){
            Toast.makeText(baseContext, R.string.aceptar_terminos, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
    /**
     * While the policy container is visible, back only hides it and keeps the current account and
     * policy; with an empty action the form fields keep the visibility they already had.
     */
    override fun onBackPressed() {
        if (mFrameLayout.isShown) {
            visibleFragment(false, "", mAccount, mPolice)
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Equality is checked before length, so mismatched passwords get the mismatch toast even when
     * both are short. Example: "abc12345" twice passes, while "abc1234" twice fails the length
     * check.
     */
    private fun validatePassword(passwordLast: String, passwordUpdate: String): Boolean {
        if (passwordLast.equals(passwordUpdate)) {
            if (validateLongPassword(passwordLast)) {
                return true
            } else {
                Toast.makeText(baseContext, R.string.contrasenna_debe_tener_minimo_caracteres, Toast.LENGTH_SHORT).show()
                return false
            }
        } else {
            Toast.makeText(baseContext, R.string.contrasennas_no_coinciden, Toast.LENGTH_SHORT).show()
            return false
        }
    }
    /**
     * Example: 7 characters returns false and 8 returns true.
     */
    fun validateLongPassword (password: String): Boolean{
        return password.length >= 8
    }
    /**
     * Both account and police must be non-null, because the !! operators throw on null. true shows
     * the policy container and hides the button and document field; false hides the container and
     * then sets up the stage named by typeAction.
     */
    private fun visibleFragment(visibleFragment: Boolean, typeAction: String, account: String?, police: String?){
        mAccount = account!!
        mPolice = police!!
        if (visibleFragment){
            mFrameLayout.visibility = View.VISIBLE
            mValidateButton.visibility = View.GONE
            mDocumentTextInputLayout.visibility = View.GONE
        }else{
            mFrameLayout.visibility = View.GONE
            mValidateButton.visibility = View.VISIBLE
            mDocumentTextInputLayout.visibility = View.VISIBLE
            // Reaching the sign-up stage arms the document watcher through componentSee.
            if (typeAction == SIGIN){
                componentSee = true
            }
            // Each stage replaces the button's click listener, so one button runs the lookup, the
            // validation or the registration depending on the last stage set.
            if (typeAction == GET_POLICES){
                mUsernameTextInputLayout.visibility = View.GONE
                mPasswordTextInputLayout.visibility = View.GONE
                mPasswordConfirmateTextInputLayout.visibility = View.GONE
                mValidateButton.setText(R.string.validar)
                mValidateButton.setOnClickListener {
                    goPolices()
                }
            } else if (typeAction == REGISTER_VALIDATE){
                mConstraintLayoutSelectedPolice.visibility = View.VISIBLE
                // The prompt text is shown as it is; a real policy gets the policy label in front,
                // so police "12345" is shown as that label followed by "12345".
                if (mPolice == getString(R.string.seleccione_su_poliza)) {
                    textViewNumberPolice.text = mPolice
                }else{
                    val number = String.format("%s %s", getString(R.string.poliza_dos_puntos), mPolice)
                    textViewNumberPolice.text = number
                }
                mUsernameTextInputLayout.visibility = View.GONE
                mPasswordTextInputLayout.visibility = View.GONE
                mPasswordConfirmateTextInputLayout.visibility = View.GONE
                mValidateButton.setText(R.string.validar)
                mValidateButton.setOnClickListener {
                    goRegisterValidate()
                }
            } else if (typeAction == SIGIN){
                mUsernameTextInputLayout.visibility = View.VISIBLE
                mPasswordTextInputLayout.visibility = View.VISIBLE
                mPasswordConfirmateTextInputLayout.visibility = View.VISIBLE
                mValidateButton.setText(R.string.registrar)
                mValidateButton.setOnClickListener {
                    goRegister()
                }
            }
        }
    }
    /**
     * Each button action first requires a non-empty document number; registration also requires
     * validateData.
     */
    private fun goRegisterValidate(){
        if (validateDocument()){
            registerValidateDocumentAndPolice()
        }
    }
    private fun goPolices(){
        if (validateDocument()){
            consultValidateDocumentEndPoint()
        }
    }
    /**
     * validateDocument runs first, and the && skips validateData when the document number is
     * empty.
     */
    private fun goRegister(){
        if (validateDocument() && validateData()){
            registerUser()
        }
    }
    /**
     * An empty document number puts an error on the field and returns false.
     */
    private fun validateDocument () : Boolean{
        return if (mDocumentTextInputEditText.text.toString().isEmpty()){
            mDocumentTextInputEditText.error = getString(R.string.completa_campo)
            false
        }else{
            true
        }
    }
    /**
     * Latitude and longitude are stored as text whether or not a fix is available, and the
     * settings alert is shown when the tracker reports it cannot get a location.
     */
    fun checkTracker() {
        val tracker = GPSTracker(this@ValidateDocumentAndPoliceActivity)
        mLatitude = tracker.getLatitude().toString()
        mLongitude = tracker.getLongitude().toString()
        if (!tracker.canGetLocation()) {
            tracker.showSettingsAlert()
        }
    }
    /**
     * The stage names are compared by value in visibleFragment; FRAGMENT_POLICES is both the
     * fragment tag and the back stack entry name.
     */
    companion object {
        var GET_POLICES = "consultar_polizas"
        var REGISTER_VALIDATE = "consultar_register_validate"
        var SIGIN = "consultar_sig_in"
        var FRAGMENT_POLICES = "fragment_current"
    }
}
