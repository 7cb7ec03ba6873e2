/*
 * Drives the login screen's state. Callers hand it a Context, a UserRepository and the typed
 * credentials, then call dataLogin or goRegister, and it answers by posting to its MutableLiveData
 * fields, which the screen observes. Location comes in through checkTracker, and both login and
 * registration stop with a toast until it has stored coordinates. A successful login publishes the
 * LoginSession through getDataLogin, while savedData persists a UserSession into the "PamData"
 * SharedPreferences, may start CoordinatesService and opens DrawerActivity. Most methods unwrap
 * mContext with !!, so setContext must run before them.
 */
package com.android.americanassist.afiliado.login.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.services.CoordinatesService
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.displayAssociateAccount
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.setDisplayAssociateAccount
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.setDisplayRememberData
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.setDisplaySkipVehicle
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.validateEmail
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.validateString
import com.android.americanassist.afiliado.general.utils.UserUtils
import com.android.americanassist.afiliado.login.model.LoginSession
import com.android.americanassist.afiliado.login.repository.UserSession
import com.android.americanassist.afiliado.register.SelectUserTypeActivity
import com.android.americanassist.afiliado.user.model.clientid.ClientBody
import com.android.americanassist.afiliado.user.model.clientid.ClientResponse
import com.android.americanassist.afiliado.user.repository.UserRepository

import java.io.Serializable

class LoginViewModel : ViewModel() {

    companion object {
        //SharedPreferences keys and dialog message prefixes
        const val USER: String = "usuario"
        const val CVEAFFILIATE: String = "clave_afiliado"
        const val IDAFFILIATE: String = "idafiliado"
        const val PASSWORD: String = "clave"
        const val ACCOUNT_NUMBER: String = "numero_cuenta"
        const val TWO_OPTION_EXPIRED: String = "two_option_expired"
        const val ONE_OPTION_LOGOUT: String = "one_option_logout"
        const val OPTION_LOCATION: String = "option_settings_location"
        const val ONE_OPTION: String = "one_option"
        const val ID_ACCOUNT: String = "idcuenta"
        const val DIALOG_RECOVERY_PASS: String = "dialog_recovery_password"
        const val OPTION_RECOVERY_PASS: String = "one_option_recovery_password"
        const val PHONE: String = "telefono"
        const val CLIENT: String = "cliente"
        const val COUNTRY: String = "country"
        const val REFERENCE: String = "referencia"
        const val ADDRESS: String = "direccion"
        const val ACCOUNT_TYPE: String = "tipoCuenta"
        const val ID_BENEFICIARY: String = "idBeneficiary"
        const val AFFILIATE_PHOTO: String = "foto_afiliado"
        const val LATITUDE: String = "latitud"
        const val LONGITUDE: String = "longitud"
        const val USER_ACTIVE: String = "user_active"
        const val LIST_ENVIRONMENT: String = "list_option_environment"
        const val IS_BENEFICIARY: String = "isBeneficiary"
        const val REMEMBER_DATA: String = "remember_data"
    }

    /**
     * Filled by setCredentials and read by goLogin, savedData and expiredSessionExecute; savedData
     * writes mUser and mPassword unchanged under USER and PASSWORD.
     */
    private var mUser: String? = null
    private var mPassword: String? = null
    /**
     * Sent to logInNew together with mUser, mPassword and mPlatForm.
     */
    private var mDialDevice: String? = null
    private var mDeviceToken: String? = null
    private var mPlatForm: String? = null
    /**
     * Text form of the last fix from checkTracker; while either coordinate is null, dataLogin and
     * goRegister stop with the GPS toast.
     */
    private var mLatitude: String? = null
    private var mLongitude: String? = null
    /**
     * Set only from a duplicate-session answer in goLoginWithThreeFields and then sent by
     * expiredSessionExecute.
     */
    private var mCountry: String? = null
    private var mPhone: String? = null
    private var mName: String? = null
    private var mEmail: String? = null
    /**
     * Null until a login answer sets it; savedData and expiredSessionExecute unwrap it with !!, so
     * a path that assigns it must run first.
     */
    private var mIsBeneficiary: Boolean? = null
    private var mUserRepository: UserRepository? = null
    var mContext: Context? = null
    /**
     * Receives only sessions whose accountId is non-null and non-empty; the other answers set
     * logoutUser to true instead.
     */
    var configurationAppSinceLogin = MutableLiveData<UserSession>()
    var getDataLogin = MutableLiveData<LoginSession>()
    /**
     * Each value is a companion prefix, a hyphen and a text, for example "one_option-" followed by
     * a server message. The prefix tells the observer which dialog to open, and a blank text
     * follows prefixes that need none.
     */
    var messageResponse = MutableLiveData<String>()
    var messageToast = MutableLiveData<String>()
    var validateVersion = MutableLiveData<Boolean>()
    var logoutUser = MutableLiveData<Boolean>()
    /**
     * Carries the loader text, taken from R.string.cargando in this class; hideLoadDialog set to
     * true closes the loader.
     */
    var showLoadDialog = MutableLiveData<String>()
    var hideLoadDialog = MutableLiveData<Boolean>()
    var showToastLogin = MutableLiveData<String>()
    var startIntentActivity = MutableLiveData<Intent>()
    var setEditErrorPassword = MutableLiveData<String>()
    var showDialogCall = MutableLiveData<ArrayList<String>>()
    var setAllFields = MutableLiveData<Boolean>()

    /**
     * Client id sent by recoveryPasswordNew; it stays 0 unless a caller assigns it.
     */
    var mClientId = 0
    /**
     * Holds only the active clients from the last getListClientId answer. The same instance is
     * published through listClientId and passed to the register screen.
     */
    private var mListClient = ArrayList<ClientResponse>()
    var listClientId = MutableLiveData<ArrayList<ClientResponse>>()

    /**
     * Filled by setGenericData. savedLoginData writes through editor with safe calls, so nothing
     * reaches these preferences before setGenericData runs.
     */
    var pref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    fun setUserRepository(userRepository: UserRepository) {
        mUserRepository = userRepository
    }

    /**
     * Must run before dataLogin, because validationDataSession and goLogin read these fields
     * instead of taking arguments.
     */
    fun setCredentials(
        user: String,
        password: String,
        dialDevice: String,
        deviceToken: String,
        platForm: String
    ) {
        mUser = user
        mPassword = password
        mDialDevice = dialDevice
        mDeviceToken = deviceToken
        mPlatForm = platForm
    }

    fun setThreeCredentialFields(phone: String, name: String, email: String) {
        mPhone = phone
        mName = name
        mEmail = email
    }

    fun setContext(context: Context) {
        mContext = context
    }

    /**
     * Throws if setContext has not run: the safe call yields null and the !! rejects it.
     */
    fun setGenericData() {
        val pSettings_general: SharedPreferences =
            mContext?.getSharedPreferences("PamData", Context.MODE_PRIVATE)!!
        pref = pSettings_general
        editor = pSettings_general.edit()
    }

    /**
     * Sends the stored credentials through logInNew, and both callbacks close the loader. On
     * success the session is published and USER_ACTIVE becomes "Si" only when the session carries
     * a user; savedData is not called from here.
     */
    private fun  goLogin() {
        val iSettings: SharedPreferences =
            mContext!!.getSharedPreferences("PamData", Context.MODE_PRIVATE)!!
        val prefEditor: SharedPreferences.Editor = iSettings.edit()

        mUserRepository?.logInNew(
            mUser, mPassword, mDialDevice, mPlatForm,
            object : ApiRestHelper.LoginCallbackNew {
                override fun onSuccess(loginSession: LoginSession) {
                    hideLoadDialog.value = true
                    getDataLogin.value = loginSession
                    loginSession.user?.let {
                        prefEditor.putString(USER_ACTIVE, "Si")
                        prefEditor.apply()
                    }
                }

                override fun onFailure(message: String) {
                    hideLoadDialog.value = true
                    showToastLogin.value = message
                }
            })
    }

    /** The keys of a new-API login as savedData keeps them (the affiliate's key stands for its id). */
    fun userSessionOf(session: LoginSession): UserSession = UserSession().apply {
        // Because both fields get affKey, savedData writes the same value under CLIENT and
        // IDAFFILIATE.
        cveAffiliate = session.user.affKey
        affiliateId = session.user.affKey
        // An empty countries list gives a null country.
        country = session.user.countries.firstOrNull()
        token = session.access
        // A value of 0 makes savedData take the beneficiary flag from this object; beneficiary is
        // not set here, so the flag comes from whatever a new UserSession starts with.
        sesionDuplicate = 0
    }

    /**
     * Works through mContext, not the context argument. It writes every key in one batch, then
     * starts CoordinatesService for beneficiaries, then opens DrawerActivity.
     */
    fun savedData(context: Context, userSession: UserSession) {
        val iSettings: SharedPreferences =
            mContext!!.getSharedPreferences("PamData", Context.MODE_PRIVATE)!!
        val prefEditor: SharedPreferences.Editor = iSettings.edit()

        // Only sesionDuplicate 0 refreshes the flag. For example, beneficiary 1 gives true, while
        // null or 2 gives false. With any other sesionDuplicate the flag keeps what an earlier
        // answer left, and the putBoolean below throws if nothing set it.
        if (userSession.sesionDuplicate != null && userSession.sesionDuplicate == 0) {
            mIsBeneficiary =
                userSession.beneficiary != null && userSession.beneficiary == 1
        }

        // The token goes through UserUtils, separately from the PamData keys written below.
        UserUtils.setAuthToken(mContext, userSession.token)
        prefEditor.putString(USER, mUser)
        prefEditor.putString(CLIENT, userSession.cveAffiliate)
        prefEditor.putString(IDAFFILIATE, userSession.affiliateId)
        prefEditor.putString(COUNTRY, userSession.country)
        prefEditor.putString(PASSWORD, mPassword)
        prefEditor.putString(ACCOUNT_NUMBER, userSession.accountNumber)
        prefEditor.putString(PHONE, userSession.phone)
        prefEditor.putString(AFFILIATE_PHOTO, userSession.affiliatePhoto)
        prefEditor.putString(ID_BENEFICIARY, userSession.beneficiaryId)
        prefEditor.putString(USER_ACTIVE, "Si")
        prefEditor.putBoolean(IS_BENEFICIARY, mIsBeneficiary!!)

        // An associated account already stored wins when it passes validateString. Otherwise
        // accountId is saved both as the displayed associated account and under ID_ACCOUNT, so it
        // is reused on later logins.
        if (validateString(displayAssociateAccount(mContext))) {
            prefEditor.putString(ID_ACCOUNT, displayAssociateAccount(mContext))
        } else {
            setDisplayAssociateAccount(mContext, userSession.accountId)
            prefEditor.putString(ID_ACCOUNT, userSession.accountId)
        }

        // apply commits the whole batch asynchronously before the service and activity are
        // started.
        prefEditor.apply()

        if (mIsBeneficiary!!)
            mContext!!.startService(Intent(mContext, CoordinatesService::class.java))

        val intent = Intent(mContext, DrawerActivity::class.java)
        mContext!!.startActivity(intent)
    }

    fun saveLanguageUserConfiguration() {
    }

    /**
     * Reads mIsBeneficiary with !!, so it relies on a login answer that set the flag. It also
     * needs mCountry and the coordinates from earlier steps.
     */
    fun expiredSessionExecute(context: Context) {
        // The flag is sent as "1" or "0".
        val mBeneficiary = if(mIsBeneficiary!!) 1 else 0

        // Replaces any repository given through setUserRepository with a new one built from
        // mContext.
        mUserRepository = UserRepository(mContext!!)
        mUserRepository!!.expiredSessionRepository(mUser, mPassword, mLatitude, mLongitude,
            mBeneficiary.toString(), mCountry,

            object : ApiRestHelper.ExpiredSessionCallback {
                override fun onSuccess(userSession: UserSession?) {
                    // As in the three-field login, an empty accountId leads to logout rather than
                    // configuration.
                    if (userSession!!.accountId != null && userSession.accountId!!.isNotEmpty())
                        configurationAppSinceLogin.value = userSession
                    else logoutUser.value = true
                }

                override fun onFailure(message: String?) {
                    hideLoadDialog.value = true
                    // Shown as a one-option dialog carrying the server text.
                    messageResponse.value = "${ONE_OPTION}-$message"
                }
            })
    }

    private fun validateDataCredential() {
        showLoadDialog.value = mContext!!.getString(R.string.cargando)
        goLogin()
    }

    /**
     * Checks run in order: connectivity, then coordinates from checkTracker, then the fields. Each
     * of the first two failures ends with a toast and no request.
     */
    fun dataLogin(isConnection: Boolean, context: Context) {
        if (!isConnection)
            showToastLogin.value = mContext!!.getString(R.string.verifique_la_conexion_a_internet)
        else {
            if (mLatitude == null || mLongitude == null)
                showToastLogin.value = mContext!!.getString(R.string.gps_no_disponible)
            else validationDataSession(context)
        }
    }

    /**
     * Both fields must pass validateString; otherwise a one-option dialog asks for every field.
     */
    private fun validationDataSession(context: Context) {
        if (validateString(mUser) && validateString(mPassword)) {
            showLoadDialog.value = mContext!!.getString(R.string.cargando)
            // The configuration credentials skip the server, close the loader and ask the screen
            // for the environment list through the LIST_ENVIRONMENT prefix.
            if (!isUserConfig()) goLogin()
            else {
                hideLoadDialog.value = true
                messageResponse.value = "$LIST_ENVIRONMENT- "
            }
        } else messageResponse.value = "${ONE_OPTION}-${context.getString(R.string.debeCompletarTodos)}"
    }

    /**
     * Needs mUserRepository set. The two localized texts are handed to the repository, and a
     * success message comes back under the ONE_OPTION_LOGOUT prefix.
     */
    fun logoutUser(context: Context) {
        mUserRepository!!.logout(
            context.getString(R.string.intentalo_de_nuevo),
            context.getString(R.string.su_sesion_caduco),
            object : ApiRestHelper.GeneralCallback {
                override fun onSuccess(message: String) {
                    hideLoadDialog.value = true
                    messageResponse.value = "$ONE_OPTION_LOGOUT-$message"
                }

                override fun onFailure(message: String) {
                    hideLoadDialog.value = true
                    showToastLogin.value = message
                }
            }
        )
    }

    // Special credentials that open the environment selection instead of logging in
    fun isUserConfig(): Boolean {
        return mUser == "config_user" && mPassword == "CONFIG_PASSWORD"
    }

    fun isUserConfigMembership(): Boolean {
        return mUser == "CONFIG_PASSWORD"
    }

    /**
     * A failure only closes the loader and posts no message.
     */
    fun recoveryPassword(email: String) {
        mUserRepository!!.recoveryPassword(email, object : ApiRestHelper.GeneralCallback {
            override fun onSuccess(message: String) {
                hideLoadDialog.value = true
                messageResponse.value = "$OPTION_RECOVERY_PASS-$message"
            }

            override fun onFailure(message: String) {
                hideLoadDialog.value = true
            }
        })
    }

    /**
     * Sends mClientId with the email, so a client must be chosen first for a non-zero id; nothing
     * happens when no repository is set.
     */
    fun recoveryPasswordNew(email: String) {
        mUserRepository?.recoveryPassNew(mClientId, email, object : ApiRestHelper.GeneralCallback {
            override fun onSuccess(message: String) {
                hideLoadDialog.value = true
                messageResponse.value = "$OPTION_RECOVERY_PASS-$message"
            }

            override fun onFailure(message: String) {
                hideLoadDialog.value = true
            }
        })
    }

    /**
     * mContext must be an Activity, because it is cast for each request. Location and phone
     * permissions are asked for in two separate requests, both with request code 1.
     */
    fun validatePermissionsLogin() {
        if (ActivityCompat.checkSelfPermission(
                mContext!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        )
            ActivityCompat.requestPermissions(
                mContext as Activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1
            )

        if (ActivityCompat.checkSelfPermission(
                mContext!!, Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        )
            ActivityCompat.requestPermissions(
                mContext as Activity, arrayOf(
                    Manifest.permission.CALL_PHONE
                ), 1
            )
    }

    /**
     * Coordinates are kept as text, for example 19.4326 becomes "19.4326". Without a location, a
     * settings dialog is requested and the old values stay.
     */
    fun checkTracker(gpsTracker: GPSTracker) {
        if (gpsTracker.canGetLocation()) {
            mLatitude = java.lang.Double.toString(gpsTracker.latitude)
            mLongitude = java.lang.Double.toString(gpsTracker.longitude)
        } else messageResponse.value = "$OPTION_LOCATION- "
    }

    /**
     * Connectivity comes from the static BaseActivity.CONECTED_TO_INTERNET rather than an
     * argument, unlike dataLogin.
     */
    fun goRegister() {
        if (!BaseActivity.CONECTED_TO_INTERNET)
            showToastLogin.value = mContext!!.getString(R.string.verifique_la_conexion_a_internet)
        else {
            if (mLatitude == null || mLongitude == null)
                showToastLogin.value = mContext!!.getString(R.string.gps_no_disponible)
            else {
                val intent = Intent(mContext, SelectUserTypeActivity::class.java)
                // The client list is empty here until a getListClientId answer has filled it.
                intent.putExtra("listClients", mListClient as Serializable)
                startIntentActivity.value = intent
            }
        }

    }

    /**
     * With a connection it only asks the screen to open the recovery dialog; recovery itself
     * starts from validateTextPassword.
     */
    fun changePassword() {
        if (!BaseActivity.CONECTED_TO_INTERNET)
            showToastLogin.value = mContext!!.getString(R.string.verifique_la_conexion_a_internet)
        else messageResponse.value = "$DIALOG_RECOVERY_PASS- "
    }

    /**
     * A text that fails validateString sets the field error; otherwise recoveryPasswordNew is sent
     * with the text as the email.
     */
    fun validateTextPassword(contentPassword: String) {
        if (!validateString(contentPassword))
            setEditErrorPassword.value = mContext!!.getString(R.string.debes_escribir_email)
        else {
            showLoadDialog.value = mContext!!.getString(R.string.cargando)
            hideLoadDialog.value = true
            recoveryPasswordNew(contentPassword)
        }
    }

    /**
     * Checks run in order: all three fields present, then email format. Only when both pass are
     * the fields stored and validateVersion set to true, which starts no request itself.
     */
    fun validateLoginWithThreeFields(phone: String, name: String, email: String) {
        if (!validateString(phone) || !validateString(name) || !validateString(email)) {
            messageToast.value = mContext?.getString(R.string.debeCompletarTodos)
        } else if (!validateEmail(email)) {
            messageToast.value = mContext?.getString(R.string.email_invalido)
        } else {
            setThreeCredentialFields(phone, name, email)
            validateVersion.value = true
        }
    }

    /**
     * sesionDuplicate 0 is a normal login. The value 1 means another session exists, and any other
     * value or null posts nothing.
     */
    private fun goLoginWithThreeFields() {
        mUserRepository!!.loginWithThreeFieldsRepository(mPhone, mName, mEmail, mLatitude, mLongitude,
            object: ApiRestHelper.LoginCallback {
                override fun onSuccess(userSession: UserSession?) {
                    if (userSession!!.sesionDuplicate == null || userSession.sesionDuplicate != 0) {

                        // Keeps country and beneficiary so that expiredSessionExecute can send
                        // them if the user chooses to end the other session.
                        if (userSession.sesionDuplicate != null && userSession.sesionDuplicate == 1) {
                            hideLoadDialog.value = true
                            mCountry = userSession.country
                            messageResponse.value = "$TWO_OPTION_EXPIRED-${userSession.message}"
                            mIsBeneficiary =
                                userSession.beneficiary != null && userSession.beneficiary == 1
                        }

                    } else {
                        // A normal login refreshes the beneficiary flag before deciding between
                        // configuration and logout.
                        mIsBeneficiary =
                            userSession.beneficiary != null && userSession.beneficiary == 1

                        if (userSession.accountId != null && userSession.accountId!!.isNotEmpty()) {
                            setDisplaySkipVehicle(mContext, 0)
                            configurationAppSinceLogin.value = userSession
                        } else logoutUser.value = true
                    }
                }

                override fun onFailure(message: String?, phone: String) {
                    hideLoadDialog.value = true
                    messageResponse.value = "$ONE_OPTION-$message"
                }
            })
    }

    /**
     * setAllFields is raised only when the box is checked and phone, name and email all fail
     * validateString. For example, checked with all three empty sets it, while a filled phone does
     * not. The flag is saved either way.
     */
    fun savedLoginData(isChecked: Boolean) {

        if (isChecked && !validateString(mPhone) &&
            (!validateString(mName) && !validateString(mEmail)))
                setAllFields.value = true

        setDisplayRememberData(mContext, isChecked)
        editor?.putBoolean(REMEMBER_DATA, isChecked)
        editor?.apply()
    }

    /**
     * Clears the list before filling it, so a repeated call does not duplicate entries. For
     * example, three results with one inactive publish two. A null body or null results publishes
     * an empty list, and a failure shows a toast and leaves the old list.
     */
    fun getListClientId() {
        mUserRepository?.getListClient(object: ApiRestHelper.GetListClientIdCallback {
            override fun onSuccess(clientBodyResponse: ClientBody?) {
                mListClient.clear()
                clientBodyResponse?.results?.forEach { client ->
                    if (client.cltIsActive) mListClient.add(client)
                }
                listClientId.value = mListClient
            }

            override fun onFailure(message: String?) {
                messageToast.value = message
            }
        })
    }

    /**
     * Always returns View.GONE.
     */
    fun displayVideoCallExternalButton(): Int {
        return View.GONE
    }

    private fun validateTextChanged() {

    }

}
