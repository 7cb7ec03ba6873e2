/*
 * Backs a language-picker dialog. initialize builds the fixed list of choices, loads the login
 * session and reads stored account ids, so it must run before any other method. selectedLanguage
 * keeps a pending choice only when it differs from the current app language. changeLanguage either
 * sends that choice to the server or posts a no-change message. On success the locale is applied,
 * a confirmation is posted and viewClose is set, with all results reaching the view through the
 * LiveData fields.
 */
package com.android.americanassist.afiliado.dialogs.language.viewmodel

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.language.model.LanguageCustom
import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.android.americanassist.afiliado.general.model.AppConfigurationResponse
import com.android.americanassist.afiliado.general.repository.AppRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.login.model.LoginSession
import com.android.americanassist.afiliado.login.model.UserLogin
import com.android.americanassist.afiliado.user.repository.UserRepository

class LanguageViewModel : ViewModel() {

    private lateinit var mUserRepository: UserRepository
    private lateinit var mAppRepository: AppRepository
    lateinit var mContext: Context
    /**
     * Pending choice; replaced by a fresh LanguageCustom whenever the user picks the language
     * already in use.
     */
    public var mLang: LanguageCustom = LanguageCustom()
    val list = MutableLiveData<ArrayList<LanguageCustom>>()
    /**
     * Posted as 0.5 while nothing differs from the current language and as 1 once a different one
     * is chosen.
     */
    val buttonAvailability = MutableLiveData<Float>()
    val viewClose = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    lateinit var mAffiliate: LoginSession
    lateinit var token: String
    var idUser = 0
    lateinit var username: String
    lateinit var mToken: String


    lateinit var country: String
    lateinit var affiliateId: String
    lateinit var beneficiaryId: String
    lateinit var accoudId: String


    fun initialize(activity: Activity, context: Context) {

        // Posts the half value first so the confirm control starts in its no-change state before
        // any pick.
        buttonAvailability.postValue(0.5f)
        mUserRepository = UserRepository(activity)
        mAppRepository = AppRepository(activity)
        mContext = context

        setListLanguage(activity)
        val sharedPreferences: SharedPreferences =
            activity.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        mAffiliate = ConfigUtils.getDataLogin(context)
        token = mAffiliate.access
        // Bearer scheme value sent as authorization with the language update.
        mToken = "Bearer $token"
        idUser = mAffiliate.user.id
        username = mAffiliate.user.userName

        // getString's "" default plus orEmpty means a missing key leaves each id as an empty
        // string rather than null, so every lateinit field is set.
        country = sharedPreferences.getString("country", "").orEmpty()
        affiliateId = sharedPreferences.getString("idafiliado", "").orEmpty()
        beneficiaryId = sharedPreferences.getString("idBeneficiary", "").orEmpty()
        accoudId = sharedPreferences.getString("idcuenta", "").orEmpty()

    }

    /**
     * Compares acronyms with the stored app language. With the app in "es", picking English stores
     * it and posts 1, while picking Spanish clears the pending choice and posts 0.5.
     */
    fun selectedLanguage(language: LanguageCustom) {

        if (language.acronym != ConfigUtils.getLanguage(mContext)) {
            mLang = language
            buttonAvailability.postValue(1F)
        } else {
            mLang = LanguageCustom()
            buttonAvailability.postValue(0.5F)
        }
    }

    fun changeLanguage(activity: Activity) {
        // A cleared choice carries no language text, so confirming without a real change only
        // posts the no-change message.
        if (!mLang.language.isNullOrEmpty()) {
            sendLanguage(activity)
        } else {
            message.postValue(activity.getString(R.string.no_existe_cambios))
        }
    }

    /**
     * Builds English, Spanish and Arabic in that order and hands the same list to LanguageCustom's
     * loader and to the view.
     */
    private fun setListLanguage(activity: Activity) {
        val response = arrayListOf<LanguageCustom>()

        val english = LanguageCustom().apply {
            language = activity.getString(R.string.ingl_s)
            acronym = "en"
        }

        val spanish = LanguageCustom().apply {
            language = activity.getString(R.string.espa_ol)
            acronym = "es"
        }

        val arabic = LanguageCustom().apply {
            language = activity.getString(R.string._rabe)
            acronym = "ar"
        }

        response.apply {
            add(english)
            add(spanish)
            add(arabic)
        }


        LanguageCustom.LanguageCustomObject.load(response)
        // Assigned with value rather than postValue, so initialize has to run on the main thread.
        list.value = response
    }

    private fun sendLanguage(activity: Activity) {
        // Throws if the pending choice has no acronym, because changeLanguage checks only the
        // language text.
        val lang = mLang.acronym!!
        mUserRepository.setUserLanguage(mToken,username,idUser,lang, object : ApiRestHelper.GeneralResponseCallback<UserLogin> {
            override fun onSuccess(response: UserLogin) {
                // The locale changes only after the server accepts the update, so a failure leaves
                // the app language untouched.
                ConfigUtils.setLocale(activity, mLang.acronym, false, mContext)
                message.postValue(activity.getString(R.string.cambios_almacenados))
                viewClose.postValue(true)
            }

            // Server-provided text is shown as is; the no-argument failure falls back to the local
            // no-change string.
            override fun onFailure(msg: String) {
                message.postValue(msg)
            }

            override fun onFailure() {
                message.postValue(activity.getString(R.string.no_existe_cambios))
            }
        })
    }

    /**
     * Sends lang through the configuration endpoint rather than the user endpoint and reports
     * through the same message and viewClose fields as sendLanguage.
     */
    private fun sendNewLanguage(activity: Activity,lang:String){

        mUserRepository.setUserConfigurationRepository(lang, object : ApiRestHelper.GeneralResponseCallback<ApiRestResponse> {
            override fun onSuccess(response: ApiRestResponse) {
                ConfigUtils.setLocale(activity, mLang.language, false, mContext)
                message.postValue(activity.getString(R.string.cambios_almacenados))
                viewClose.postValue(true)
            }

            override fun onFailure(msg: String) {
                message.postValue(msg)
            }

            override fun onFailure() {
                message.postValue(activity.getString(R.string.no_existe_cambios))
            }
        })
    }

    private fun refresAppConfiguration() {
        // Uses the country and ids read in initialize, so it depends on that call having run.
        mAppRepository.getConfigurationApp(country, affiliateId, beneficiaryId, accoudId, object : ApiRestHelper.AppConfigurationCallback {
            override fun onSuccess(appConfigurationResponse: AppConfigurationResponse) {

            }

            override fun onFailure(message: String) {

            }
        })
    }

}
