/*
 * Validates a custom app code through the repository, then applies or resets the app branding kept
 * in SharedPreferences. Callers pass in the context, repository, preferences and code through
 * setters before calling sentValidateCode. On success, the response's code, colors and logo are
 * written to preferences, and an Intent for ConfigurationDescriptionActivity is posted on
 * startIntentActivity. setRestoreViews wipes those preferences and posts a splash restart on the
 * same LiveData. msgEmptyCode carries the error text for a missing code.
 */
package com.android.americanassist.afiliado.configurationapp.viewmodel

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.configurationapp.ApplicationConfigurationRepository
import com.android.americanassist.afiliado.configurationapp.model.CustomAppResponse
import com.android.americanassist.afiliado.configurationapp.view.ConfigurationDescriptionActivity
import com.android.americanassist.afiliado.general.SplashActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class ConfigurationViewModel : ViewModel() {

    private var mCodeCustom: String? = null
    private var mAppConfigurationRepository: ApplicationConfigurationRepository? = null
    private lateinit var pref: SharedPreferences


    var startIntentActivity: MutableLiveData<Intent> = MutableLiveData()
    var msgEmptyCode: MutableLiveData<String> = MutableLiveData()
    private var mContext: Context? = null

    fun setContext(context: Context) {
        // Only the application context is kept, so no Activity is held; it still builds the
        // Intents and shows the Toast.
        mContext = context.applicationContext
    }

    fun setAppConfigurationRepository(appConfigurationRepository: ApplicationConfigurationRepository) {
        mAppConfigurationRepository = appConfigurationRepository
    }

    fun setCodeCustom(codeCustom: String) {
        mCodeCustom = codeCustom
    }

    fun setPreferences(preferences: SharedPreferences) {
        pref = preferences
    }


    fun sentValidateCode() {
        // Null and "" both count as missing, and in that case the code is never sent.
        if (mCodeCustom.isNullOrEmpty())
            msgEmptyCode.value = mContext?.getString(R.string.message_empty_code_custom)
        else {
            // If no repository was set, the safe call skips the request and no LiveData changes.
            mAppConfigurationRepository?.customAppCodeRepository(
                mCodeCustom!!,
                object : ApiRestHelper.GeneralResponseCallback<CustomAppResponse> {

                    override fun onSuccess(response: CustomAppResponse?) {
                        // Preferences are written before the Intent is posted, so the next screen
                        // can read the new values.
                        saveDataPreferences(response)
                        val reasonsDescription =
                            Intent(mContext, ConfigurationDescriptionActivity::class.java)
                        startIntentActivity.setValue(reasonsDescription)

                    }

                    override fun onFailure() {

                    }

                    override fun onFailure(message: String) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()

                    }

                })
        }

    }


    companion object {
        /**
         * Keys under which saveDataPreferences stores the response fields.
         */
        const val CODE_CUSTOM = "code_custom"
        const val PRIMARY_COLOR = "primary_color"
        const val ACCENT_COLOR = "accent_color"
        const val LOGO = "logo_main"

    }

    /**
     * setPreferences must run first, or the lateinit pref throws on access. With a null response,
     * every key receives null. apply() writes to disk in the background.
     */
    fun saveDataPreferences(response: CustomAppResponse?) {
        val editor = pref.edit()
        editor.putString(CODE_CUSTOM, response?.getCode())
        editor.putString(PRIMARY_COLOR, response?.getPrimaryColor())
        editor.putString(ACCENT_COLOR, response?.getAccentColor())
        editor.putString(LOGO, response?.getLogo())
        editor.apply()

    }


    fun  setRestoreViews(){
        val editor = pref.edit()
        editor.clear().apply()
        val servicesIntent = Intent(mContext, SplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so the app restarts from the
        // splash screen with the cleared preferences.
        servicesIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startIntentActivity.value = servicesIntent
    }

}
