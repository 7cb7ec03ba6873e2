/*
 * Shows a screen where the user enters a six-digit assistance code, which is checked before a
 * video call opens. The code can be typed or filled in from an SMS through the SMS User Consent
 * API: the receiver launches the consent prompt, onActivityResult pulls the digits into the field,
 * and the field's watcher starts validation. Validation asks the view model for an app id, and
 * that observer sends the typed code. Camera, audio and storage permissions are requested one
 * after another. When all three are granted, goActivityVideoCall launches CallActivity. That
 * activity returning VIDEO_CALL sends the user back to login.
 */
package com.android.americanassist.afiliado.externalVideoCall

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.general.utils.PermissionUtils
import com.android.americanassist.afiliado.login.LoginActivity
import com.android.americanassist.afiliado.sms.MySMSBroadcastReceiver
import com.android.americanassist.afiliado.videocall.model.ConstantApp
import com.android.americanassist.afiliado.videocall.view.CallActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText

class CodeVerificationActivity : AppCompatActivity() {
    private var mMaterialProgressBar: MaterialDialog? = null
    /**
     * Assigned in initializeComponents, so the receiver, permission and result callbacks all rely
     * on onCreate having run first.
     */
    lateinit var mViewModel: CodeVerificationViewModel

    /**
     * Handles SMS retrieval broadcasts: SUCCESS opens the consent prompt, TIMEOUT posts a message,
     * and any other or null status is ignored.
     */
    private val smsVerificationReceiver: MySMSBroadcastReceiver = object : MySMSBroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {

                val extras = intent.extras!!
                val status: Status? = extras[SmsRetriever.EXTRA_STATUS] as Status?

                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {

                        val message: Intent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)!!

                        try {

                            val resolve: ComponentName = message.resolveActivity(packageManager)

                            // The consent intent is started only when it resolves to Google Play
                            // services or this app; any other resolver is silently ignored.
                            if (resolve.packageName == "com.google.android.gms" || resolve.packageName == packageName) {

                                startActivityForResult(message, MySMSBroadcastReceiver.SMS_CONSENT_REQUEST)

                            }

                        } catch (s: ActivityNotFoundException) {

                            // No activity can show the consent prompt, so the user is asked to
                            // type the code.
                            mViewModel.showMessage.postValue(getString(R.string.autocompletado_sms_no_recibido) + " " + getString(R.string.por_favor_completarlo_manualmente))

                        }

                    }

                    CommonStatusCodes.TIMEOUT -> {

                        mViewModel.showMessage.postValue(getString(R.string.autocompletado_sms_caduco) + " " + getString(R.string.puede_esperar_completarlo_manualmente))

                    }
                }

            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_code_verification)

        initializeComponents()

        observers()

    }

    override fun onDestroy() {

        super.onDestroy()

        // mBroadcast marks whether the receiver is registered; unregistering a receiver that was
        // never registered throws, and clearing it records the removal.
        if (mViewModel.mBroadcast != null) {
            unregisterReceiver(smsVerificationReceiver)
            mViewModel.mBroadcast = null
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == MySMSBroadcastReceiver.SMS_CONSENT_REQUEST) {

                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)!!
                // Keeps only the digits, so "Code: 123456." becomes "123456". Putting it in the
                // field fires the watcher, which starts validation at six characters.
                val otpLogin = parseOneTimeCode(message)

                findViewById<TextInputEditText>(R.id.textInputEdiTextAssistanceNumber).setText(otpLogin)

            }

        } else if (ConstantApp.VIDEO_CALL != null && resultCode == ConstantApp.VIDEO_CALL) {
            // CallActivity finishing with VIDEO_CALL as its result code closes this screen and
            // returns to login.
            finish()
            startActivity(Intent(baseContext, LoginActivity::class.java))
        } else {

            // Every other outcome, such as a declined consent, falls back to manual entry.
            mViewModel.showMessage.postValue(getString(R.string.por_favor_completarlo_manualmente))

        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // Request codes chain: a grant under 2 (camera) asks for audio under 3, and a grant under
        // 3 asks for storage under 4. The grant that completes all three posts
        // goActivityVideoCall.
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Code 1 is the SMS permission; granting it registers the consent receiver.
                mViewModel.registerSMSRetriever(this, smsVerificationReceiver)

            } else {

                mViewModel.showMessage.postValue(getString(R.string.autocompletado_sms_no_estara_disponible))

            }

            3 -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    PermissionUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 4)
                    if (PermissionUtils.checkExitenceOfAPermission(this, Manifest.permission.CAMERA) && PermissionUtils.checkExitenceOfAPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        mViewModel.goActivityVideoCall.postValue(true)

                    }

                }

                // Stores the result whether granted or denied, so the view model knows the current
                // audio state.
                mViewModel.mAudioPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

            }

            2 -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    PermissionUtils.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO, 3)

                    if (PermissionUtils.checkExitenceOfAPermission(this, Manifest.permission.RECORD_AUDIO) && PermissionUtils.checkExitenceOfAPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        mViewModel.goActivityVideoCall.postValue(true)

                    }

                }

                mViewModel.mCameraPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

            }

            4 -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (PermissionUtils.checkExitenceOfAPermission(this, Manifest.permission.CAMERA) && PermissionUtils.checkExitenceOfAPermission(this, Manifest.permission.RECORD_AUDIO)) {

                        mViewModel.goActivityVideoCall.postValue(true)

                    }

                }

                mViewModel.mStoragePermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

            }

        }

    }

    override fun attachBaseContext(newBase: Context) {

        // Wraps the base context in the language ConfigUtils reports, so resources load in that
        // locale.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase))

    }

    /**
     * Starts the same path as the watcher; the code is sent only when agoraAppId emits.
     */
    fun onValidateCode(view: View) {

        mViewModel.getAgoraAppId()

    }

    /**
     * Requests a new code and re-arms SMS autofill for the new message.
     */
    fun resendCode(view: View) {

        mViewModel.sendData()
        taskAutocompleteCode()

    }

    /**
     * Runs on create, on resend and on each agoraAppId emission, so the receiver is registered
     * again each time.
     */
    private fun taskAutocompleteCode() {

        mViewModel.registerSMSRetriever(this, smsVerificationReceiver)

        smsTask()
    }

    private fun parseOneTimeCode(message: String): String {

        return message.replace("[^0-9]".toRegex(), "")

    }

    private fun smsTask() {

        // A null sender lets the consent prompt accept a message from any number.
        val task: Task<Void> = SmsRetriever.getClient(this).startSmsUserConsent(null)
        task.addOnCompleteListener {
            // A failed start only posts a message; there is no retry, and the code must be typed.
            if (!it.isSuccessful) {

                mViewModel.showMessage.postValue(getString(R.string.autocompletado_sms_no_estara_disponible))

                it.exception!!.printStackTrace()

            }
        }

    }

    private fun initializeComponents() {

        // ViewModelProviders returns the same view model across configuration changes, so the
        // assistance id and flags survive rotation.
        mViewModel = ViewModelProviders.of(this).get(CodeVerificationViewModel::class.java)
        mViewModel.setConnections(this)
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando))
        mMaterialProgressBar!!.setCancelable(false)

        //valida que objeto intent no sea nulo antes de obtener datos
        if (intent != null && ConfigUtils.validateString(intent.getStringExtra(ASSISTANCE_ID))) {

            val mAssistance = intent.getStringExtra(ASSISTANCE_ID)!!

            mViewModel.setAssistanceId(mAssistance)

            // COUNTRY is not checked, so it must be present whenever ASSISTANCE_ID is, or the
            // force-unwrap throws.
            val mCountry = intent.getStringExtra(COUNTRY)!!

            mViewModel.setCountry(mCountry)

            findViewById<TextInputEditText>(R.id.textInputEdiTextAssistanceNumber).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {

                    // Fires only when the length is exactly six, whether from typing or autofill.
                    // Going past six does not fire again until the text returns to six.
                    if (s.toString().length == 6) {

                        mViewModel.getAgoraAppId()

                    }

                }

            })

            findViewById<TextView>(R.id.textViewLoginVersion).text = ConfigUtils.putEnvironmentText(this)

            mViewModel.validateStatePermissionVideoCall(this)
            taskAutocompleteCode()
        } else {

            // Without an assistance id only a toast is shown; no watcher, permission check or SMS
            // listening is set up.
            Toast.makeText(this, getString(R.string.sin_datos_por_favor_intente_mas_tarde), Toast.LENGTH_SHORT).show()

        }

    }

    private fun observers() {

        mViewModel.load.observe(this, { load ->

            if (load) {

                mMaterialProgressBar?.show()

            } else {

                mMaterialProgressBar?.dismiss()

            }

        })
        mViewModel.showMessage.observe(this, { message ->

            if (ConfigUtils.validateString(message)) {

                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

            }

        })
        mViewModel.goActivityVideoCall.observe(this, { goActivityVideoCall ->

            if (goActivityVideoCall) {

                // With country "CO" and assistance "12345" the channel becomes "CO-12345".
                val channelName: String = String.format("%s%s%s", mViewModel.mCountry, "-", mViewModel.mAssistance)
                val intentCall = Intent(this, CallActivity::class.java)
                intentCall.putExtra("key_name_channel", channelName)
                intentCall.putExtra("key_assistance_id", mViewModel.mAssistance)
                intentCall.putExtra("key_country", mViewModel.mCountry)
                // VIDEO_CALL serves as the request code here and is matched as the result code in
                // onActivityResult.
                startActivityForResult(intentCall, ConstantApp.VIDEO_CALL!!)

            }

        })
        mViewModel.agoraAppId.observe(this, {

            taskAutocompleteCode()

            // Each emission re-arms SMS autofill, then sends whatever the field holds.
            val assistanceCode = findViewById<TextInputEditText>(R.id.textInputEdiTextAssistanceNumber).text.toString()

            if(ConfigUtils.validateString(assistanceCode)) {

                // Converting to Int drops leading zeros, so "012345" is sent as 12345.
                mViewModel.sendVerificationCode(this, assistanceCode.toInt())

            } else {
                mViewModel.showMessage.postValue(getString(R.string.por_favor_ingresar_codigo_seguridad))
            }

        })

    }

    /**
     * Intent extra keys that callers must use to pass the assistance id and country code.
     */
    companion object {
        const val ASSISTANCE_ID = "assistance_id_number"
        const val COUNTRY = "country_code"
    }

}
