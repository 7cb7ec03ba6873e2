/*
 * Builds the restart request used after a custom configuration is chosen: confirmRestore creates
 * an Intent for SplashActivity from the context given to setContext and posts it on
 * restartIntentActivity for an observer to start.
 */
package com.android.americanassist.afiliado.configurationapp.viewmodel

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.general.SplashActivity

class ConfigurationDescriptionViewModel : ViewModel() {

    private lateinit var pref: SharedPreferences

    var displayDataCustom: MutableLiveData<SharedPreferences> = MutableLiveData()
    var restartIntentActivity: MutableLiveData<Intent> = MutableLiveData()
    private var mContext: Context? = null

    fun setPreferences(preferences: SharedPreferences) {
        pref = preferences
    }

    fun setContext(context: Context) {
        mContext = context
    }

    fun confirmRestore() {
        val restartActivity =
            Intent(mContext, SplashActivity::class.java)
        // No task flags are set, so the splash screen opens on top of the current task.
        restartActivity.flags = 0
        restartIntentActivity.value = restartActivity
    }

}
