/*
 * Checks a two-factor code through a UserRepository and reports the outcome to observers through
 * three LiveData fields. setContext must be called before validateFactAuth, because the preference
 * lookup force-unwraps the context. setUserRepository must also be called first, or the request is
 * skipped after the loading flag is already posted. On success the session is published and the
 * "PamData" preferences mark the user active. On failure only the message is published.
 */
package com.android.americanassist.afiliado.doublefact.viewmodel

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.login.model.LoginSession
import com.android.americanassist.afiliado.user.repository.UserRepository

class DoubleFactAuthViewModel : ViewModel() {

    var showDialog = MutableLiveData<Boolean>()
    var showToastLogin = MutableLiveData<String>()
    var getDataLogin = MutableLiveData<LoginSession>()
    private var mContext: Context? = null
    private var mUserRepository: UserRepository? = null

    fun setContext(context: Context) {
        this.mContext = context
    }

    fun setUserRepository(userRepository: UserRepository){
        this.mUserRepository = userRepository
    }

    fun validateFactAuth(userName: String?, codeValidation: String?) {

        showDialog.postValue(true)
        val sharedPreferences = mContext!!.getSharedPreferences("PamData", Context.MODE_PRIVATE)!!

        // The editor is opened before the request and captured by the success callback, which
        // writes user_active and commits it in the background with apply.
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        mUserRepository?.validateFactAuth(
                userName,
                codeValidation,
                object : ApiRestHelper.DoubleFactAuthCallback {
                    override fun onSuccess(loginSession: LoginSession) {
                        showDialog.postValue(false)
                        // The value is set directly rather than posted, so this callback must
                        // arrive on the main thread, or LiveData throws.
                        getDataLogin.value = loginSession
                        editor.putString("user_active", "Si")
                        editor.apply()
                    }
                    override fun onFailure(message: String) {
                        showDialog.postValue(false)
                        showToastLogin.value = message
                    }
                }
        )
    }
}
