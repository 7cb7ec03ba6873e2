package com.android.americanassist.afiliado.general.utils

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

/**
 * The user's tokens: the auth token the server gives at login, and the device's notification token, both kept with
 * the session data in "PamData".
 */
object UserUtils {
    private const val PREFERENCES = "PamData"
    private const val TOKEN_AUTH = "token_auth"
    private const val NOTIFICATION_TOKEN = "notification_token"

    @JvmStatic
    fun getTokenAuth(context: Context?): String =
        context?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)?.getString(TOKEN_AUTH, null) ?: ""

    @JvmStatic
    fun setAuthToken(context: Context?, token: String?) {
        context ?: return
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(TOKEN_AUTH, token).apply()
    }

    /**
     * The device's notification token: the one messaging has ready, else the last one kept (empty before the first),
     * which is replaced as soon as messaging hands a new one.
     */
    @JvmStatic
    fun getNotificationToken(context: Context?): String {
        val preferences = context?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val task = FirebaseMessaging.getInstance().token
        if (task.isComplete && task.isSuccessful && task.result != null) {
            preferences?.edit()?.putString(NOTIFICATION_TOKEN, task.result)?.apply()
            return task.result
        }
        task.addOnSuccessListener { token -> preferences?.edit()?.putString(NOTIFICATION_TOKEN, token)?.apply() }
        return preferences?.getString(NOTIFICATION_TOKEN, null) ?: ""
    }
}
