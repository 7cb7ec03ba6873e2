/*
 * Wraps the Retrofit Webservice calls for user accounts: three login variants, password recovery,
 * home address lookup, map-load logging, affiliate and CVE validation, logout, session renewal,
 * two-factor validation, the client list, and user settings and language. The constructor reads
 * the server environment, the "PamData" preferences and the stored login data once; later requests
 * reuse those values as request parameters. Each method builds one call and enqueues it, so it
 * returns at once and its result arrives later. Results go to the caller's ApiRestHelper callback,
 * either through a separate closure class given this repository and the context, or through an
 * inline callback. The inline callbacks turn HTTP status, the body's error flag and transport
 * errors into onSuccess or a localized onFailure message.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.model.AddressOfTheHouseResponse
import com.android.americanassist.afiliado.dialogs.language.model.LanguageCustom
import com.android.americanassist.afiliado.doublefact.model.DoubleFactAuthBody
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.connection.RetrofitManager
import com.android.americanassist.afiliado.general.connection.Webservice
import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.getDataLogin
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.getLanguage
import com.android.americanassist.afiliado.general.utils.ConfigUtils.Companion.getTypeConfigurationsEnvironment
import com.android.americanassist.afiliado.general.utils.UserUtils
import com.android.americanassist.afiliado.login.model.LoginSession
import com.android.americanassist.afiliado.login.model.UserLogin
import com.android.americanassist.afiliado.login.repository.UserSession
import com.android.americanassist.afiliado.register.model.ValidateCveResponse
import com.android.americanassist.afiliado.user.model.RecoveryPass
import com.android.americanassist.afiliado.user.model.ResponseUserSetting
import com.android.americanassist.afiliado.user.model.clientid.ClientBody
import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context is kept for the whole lifetime of the repository. Every inline callback reads its
 * user-facing messages from it when the result arrives.
 */
class UserRepository(val mContext: Context) {
    /**
     * The notification token is read once, at construction. Only expiredSessionRepository sends
     * this cached value. logInRepository and loginWithThreeFieldsRepository fetch the token again
     * at call time.
     */
    private val token: String
    /**
     * Stays "admin" unless the stored login data holds a user.
     */
    private var mUserName = "admin"
    /**
     * Holds the stored refresh token, or null when there is no logged-in user. logout sends it as
     * is.
     */
    private var mTockenRefresh: String? = null
    /**
     * Defaults to 1. The constructor replaces it with the first stored client's id, and
     * setUserLanguage sends it.
     */
    private var mClientId = 1
    /**
     * Like accountId and idAffiliate, this is null when its preference key is absent. The null is
     * then passed into the requests unchanged.
     */
    private val country: String?
    private val idAffiliate: String?
    private val accountId: String?
    private val mWebservice: Webservice

    /**
     * The Webservice is created before any request method can run. The preference and login values
     * are snapshots, so changes saved after construction are not seen by this instance.
     */
    init {
        val modeUrl = getTypeConfigurationsEnvironment(mContext, "type_url_server")
        mWebservice = RetrofitManager().create(modeUrl)
        val preferencesUtil = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        accountId = preferencesUtil.getString("idcuenta", null)
        country = preferencesUtil.getString("country", null)
        idAffiliate = preferencesUtil.getString("idafiliado", null)
        token = UserUtils.getNotificationToken(mContext)
        // When a user is stored, that user must have at least one client, because only clients[0]
        // is read. getDataLogin is called again for each field it supplies.
        if (getDataLogin(mContext).user != null) {
            mClientId = getDataLogin(mContext).user.clients[0].cltId
            mUserName = getDataLogin(mContext).user.userName
            mTockenRefresh = getDataLogin(mContext).refresh
        }
    }

    //--- Login
    fun logInRepository(user: String?, latitude: String?,
                        longitude: String?, password: String?, mCallback: ApiRestHelper.LoginCallback) {
        // Sends the configured app language, the platform "android" and a freshly read
        // notification token together with the credentials and position.
        val call = mWebservice.logIn(getLanguage(mContext), user, country, "android", UserUtils.getNotificationToken(
                mContext), latitude, longitude, password)
        call.enqueue(UserRepositoryLogInRepositoryClosure(mCallback, this, mContext))
    }

    //-New Repository
    fun logInNew(username: String?, password: String?, dialDevice: String?, platForm: String?, mCallbackNew: ApiRestHelper.LoginCallbackNew) {

        // The request is only built inside the success listener, so nothing is sent until Firebase
        // returns the device token. No failure listener is attached, so mCallbackNew is not called
        // if fetching the token fails.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { DeviceToken ->
            val call = mWebservice.logInNew(username, password, dialDevice, DeviceToken, platForm)
            call.enqueue(UserRepositoryLogInNewClosure(mCallbackNew, this, mContext))
        }
    }

    //--- Login with three fields
    fun loginWithThreeFieldsRepository(phone: String?, name: String?,
                                       email: String?, latitude: String?, longitude: String?, mCallback: ApiRestHelper.LoginCallback) {
        // Logs in by phone, name and email instead of a password. It uses the same language,
        // platform and token parameters as logInRepository.
        val call = mWebservice.loginWithThreeFields(getLanguage(mContext), phone,
                name, email, latitude, longitude, "android", UserUtils.getNotificationToken(mContext))
        call.enqueue(UserRepositoryLoginWithThreeFieldsRepositoryClosure(mCallback, this, mContext))

    }

    // --- Recovery password
    fun recoveryPassword(email: String?, generalCallback: ApiRestHelper.GeneralCallback) {
        // Sends only the language and email; the closure maps the outcome onto generalCallback.
        val call = mWebservice.recoverPassword(getLanguage(mContext), email)
        call.enqueue(UserRepositoryRecoveryPasswordClosure(generalCallback, this, mContext))

    }

    // --- Get the address of the house
    fun getTheAddressOfTheHouse(addressOfTheHouseCallback: ApiRestHelper.AddressOfTheHouseCallback) {
        // Identifies the house by the country and affiliate id read from preferences at
        // construction.
        val call = mWebservice.getTheAddressOfTheHouse(getLanguage(mContext), country,
                idAffiliate)
        call.enqueue(object : Callback<AddressOfTheHouseResponse?> {
            override fun onResponse(call: Call<AddressOfTheHouseResponse?>, response: Response<AddressOfTheHouseResponse?>) {
                // A 2xx status is not enough for success: the body's error flag is checked next,
                // and only a false flag reaches onSuccess.
                if (response.isSuccessful) {
                    if (response.body()!!.error) {
                        try {
                            // Message order: "mensaje" from the error body JSON, then the body's
                            // own message, then a generic retry text. For example, a body with
                            // error=true and message "X" and no error body calls onFailure("X").
                            if (response.errorBody() != null) {
                                val jObjError = JSONObject(response.errorBody().toString())
                                var message = mContext.getString(R.string.error_desconocido)
                                if (jObjError.has("mensaje")) {
                                    message = jObjError.getString("mensaje")
                                }
                                addressOfTheHouseCallback.onFailure(message)
                            } else if (response.body() != null) {
                                addressOfTheHouseCallback.onFailure(response.body()!!.message)
                            } else {
                                addressOfTheHouseCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        addressOfTheHouseCallback.onSuccess(response.body())
                    }
                } else {
                    // Any non-2xx status gets the same generic message, whatever the code.
                    addressOfTheHouseCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
                }
            }

            override fun onFailure(call: Call<AddressOfTheHouseResponse?>, error: Throwable) {
                // An IOException means the network failed, so the user gets the connection
                // message. Any other throwable gets the generic one.
                if (error is IOException) {
                    addressOfTheHouseCallback.onFailure(mContext.getString(R.string.error_conexion_internet))
                } else {
                    addressOfTheHouseCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
                }
            }
        })

    }

    // --- Register map load
    fun registerMapLoaded(view: String) {
        // Tags the event with "AFIL" and the stored account id and country. The closure is given
        // no callback, so the caller is never told the outcome.
        val call = mWebservice.registerLoadedMap(getLanguage(mContext), "AFIL", accountId, view, country)
        call.enqueue(UserRepositoryRegisterMapLoadedClosure())
    }

    // --- Validation cve Affiliate
    fun validationCveAffiliate(latitude: String?, longitude: String?,
                               cveAffiliate: String?, type: String?, validateCveAffiliateCallback: ApiRestHelper.ValidateCveAffiliateCallback) {
        val call = mWebservice.validationCveAffiliate(getLanguage(mContext), latitude, longitude, cveAffiliate, type)
        // CallBackCustom gets the context, and every override calls super before mapping the
        // result.
        call.enqueue(object : CallBackCustom<ValidateCveResponse>(mContext) {
            override fun onResponse(call: Call<ValidateCveResponse>,
                                    response: Response<ValidateCveResponse>) {
                super.onResponse(call, response)
                // Unsuccessful responses are not mapped in this method. Any message delivered
                // through onError is forwarded to the caller.
                if (response.isSuccessful) {
                    if (response.body()!!.error) {
                        try {
                            if (response.errorBody() != null) {
                                // Uses the same message priority as the address lookup: "mensaje"
                                // from the error body, then the body message, then the retry text.
                                val jObjError = JSONObject(response.errorBody().toString())
                                var message = mContext.getString(R.string.error_desconocido)
                                if (jObjError.has("mensaje")) {
                                    message = jObjError.getString("mensaje")
                                }
                                validateCveAffiliateCallback.onFailure(message)
                            } else if (response.body() != null) {
                                validateCveAffiliateCallback.onFailure(response.body()!!.message)
                            } else {
                                validateCveAffiliateCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        validateCveAffiliateCallback.onSuccess(response.body())
                    }
                }
            }

            override fun onFailure(call: Call<ValidateCveResponse>, error: Throwable) {
                super.onFailure(call, error)
                if (error is IOException) {
                    validateCveAffiliateCallback.onFailure(mContext.getString(R.string.error_conexion_internet))
                } else {
                    validateCveAffiliateCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
                }
            }

            // Forwards the message from CallBackCustom unchanged as a failure.
            override fun onError(message: String) {
                super.onError(message)
                validateCveAffiliateCallback.onFailure(message)
            }
        })
    }

    // --- Validation Affiliate
    fun validateAffiliate(affKey: String, clientId: Int, messageError: String, validateAffiliateCallback: ApiRestHelper.ValidateAffiliateCallback) {
        // Takes the language from the device locale, not from the app configuration that most
        // other methods use. messageError is passed on to the closure.
        val language = Locale.getDefault().language
        val call = mWebservice.validateAffiliate(language.toString(), clientId, affKey)
        call.enqueue(UserRepositoryValidateAffiliateClosure(validateAffiliateCallback, messageError, mContext))
    }

    // --- Logout
    fun logout(messageError: String, messageSuccess: String,generalCallback: ApiRestHelper.GeneralCallback) {
        // Logs out by the refresh token alone.
        val call = mWebservice.logoutNew(mTockenRefresh)
        call.enqueue(UserRepositoryLogoutClosure(generalCallback, messageError, messageSuccess, this, mContext))
    }

    // --- Expired Session
    fun expiredSessionRepository(user: String?, password: String?, latitude: String?,
                                 longitude: String?, beneficiary: String?, mCountry: String?, expiredSessionCallback: ApiRestHelper.ExpiredSessionCallback) {
        // Sends the caller's mCountry instead of the stored country, and the token cached at
        // construction.
        val call = mWebservice.expiredSessions(getLanguage(mContext), user, mCountry,
                "android", token, password, latitude, longitude, beneficiary)
        call.enqueue(object : CallBackCustom<UserSession>(mContext) {
            override fun onResponse(call: Call<UserSession>, response: Response<UserSession>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    // A missing body gets the retry message. A present body must carry a non-null
                    // error flag, which picks between onFailure with the body's message and
                    // onSuccess.
                    if (response.body() != null) {
                        if (response.body()!!.error!!) {
                            expiredSessionCallback.onFailure(response.body()!!.message)
                        } else {
                            expiredSessionCallback.onSuccess(response.body())
                        }
                    } else {
                        expiredSessionCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde))
                    }
                }
            }

            // Transport errors are split into the connection message and the generic message, as
            // in the other methods.
            override fun onFailure(call: Call<UserSession>, error: Throwable) {
                super.onFailure(call, error)
                if (error is IOException) {
                    expiredSessionCallback.onFailure(mContext.getString(R.string.error_conexion_internet))
                } else {
                    expiredSessionCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
                }
            }

            override fun onError(message: String) {
                super.onError(message)
                expiredSessionCallback.onFailure(message)
            }
        })
    }

    // --- Validation of the double factor code
    fun validateFactAuth(nameUser: String?, code: String?, doubleFactAuthCallback: ApiRestHelper.DoubleFactAuthCallback) {
        // Wraps the user name and code in one request body. The closure maps the LoginSession
        // result.
        var call: Call<LoginSession> = mWebservice.validateFactAuth(DoubleFactAuthBody(nameUser, code))
        call.enqueue(UserRepositoryValidateFactAuthClosure(doubleFactAuthCallback, this, mContext))

    }

    // --- Get the list of clients
    fun getListClient(getListClientIdCallback: ApiRestHelper.GetListClientIdCallback) {
        // Only onResponse is overridden here, so transport failures are left to CallBackCustom.
        // The caller is notified only through the two branches below.
        val call = mWebservice.listClientId
        call.enqueue(object : CallBackCustom<ClientBody?>(mContext) {
            override fun onResponse(call: Call<ClientBody?>, response: Response<ClientBody?>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    // A 2xx status with an empty body reports the HTTP status message. A non-2xx
                    // status reports a fixed literal, not a string resource.
                    if (response.body() != null) {
                        getListClientIdCallback.onSuccess(response.body())
                    } else {
                        getListClientIdCallback.onFailure(response.message())
                    }
                } else {
                    getListClientIdCallback.onFailure("Error distinto a 500, 400 y 200")
                }
            }
        })
    }

    // --- Recovery password (new)
    fun recoveryPassNew(clientId: Int, email: String, generalCallback: ApiRestHelper.GeneralCallback) {
        // Uses the device locale language and the caller's clientId, unlike recoveryPassword,
        // which uses the configured language.
        val language = Locale.getDefault()
        val resetBody = RecoveryPass(email)
        val call = mWebservice.newRecoverPassword(language.language, clientId, resetBody)
        call.enqueue(UserRepositoryRecoveryPassNewClosure(generalCallback, mContext))
    }

    //Repo getUserConfiguration
    fun getUserConfigurationRepository(mCallback: ApiRestHelper.GeneralResponseCallback<ResponseUserSetting>) {
        // Looks up settings by the stored affiliate id and country with the fixed type "AFI".
        val call = mWebservice.getUserConfiguration(getLanguage(mContext),
            idAffiliate, country,
            "AFI")
        call.enqueue(object : CallBackCustom<ResponseUserSetting?>(mContext) {
            override fun onResponse(call: Call<ResponseUserSetting?>, response: Response<ResponseUserSetting?>) {
                super.onResponse(call, response)
                // As in expiredSessionRepository, a non-2xx response is not mapped here.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        mCallback.onSuccess(response.body())
                    } else {
                        mCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseUserSetting?>, error: Throwable) {
                super.onFailure(call, error)
                if (error is IOException) {
                    mCallback.onFailure(mContext.getString(R.string.error_conexion_internet))
                } else {
                    mCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
                }
            }

            // Messages raised by CallBackCustom reach the caller as a failure.
            override fun onError(message: String) {
                super.onError(message)
                mCallback.onFailure(message)
            }
        })
    }

    //Repo setUserLanguage
    fun setUserLanguage(token: String,
                        userName: String, idUser: Int, language:
                        String, mCallback: ApiRestHelper.GeneralResponseCallback<UserLogin>){
        // The token parameter is sent, not the cached notification token field. The client id
        // comes from the stored login, not from idUser.
        val languageCustom = LanguageCustom(language)
        val call = mWebservice.setUserLanguage(token, mClientId, userName, idUser, languageCustom)
        call.enqueue(UserRepositorySetUserLanguageClosure(mCallback, this, mContext))
    }

    //Set User persistence of language.
    fun setUserConfigurationRepository(lang: String?,
                                       mCallback: ApiRestHelper.GeneralResponseCallback<ApiRestResponse>) {
        // Saves the language under the same affiliate id, country and "AFI" values that
        // getUserConfigurationRepository reads with.
        val call = mWebservice.setUserConfiguration(getLanguage(mContext), idAffiliate, country, "AFI", lang)
        call.enqueue(UserRepositorySetUserConfigurationRepositoryClosure(mCallback, this, mContext))
    }
}
