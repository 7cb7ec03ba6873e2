/*
 * Dialog callback for the recording question. Either choice stores "is_recording" in the given
 * preferences, a step skipped when they are null, then calls listenerVideoCall(true) on the
 * fragment's presenter.
 */
package com.android.americanassist.afiliado.trackingdetail

import android.content.SharedPreferences

import com.android.americanassist.afiliado.general.server.ApiRestHelper

class TrackingFragmentShowQuestionRecordVideoCallClosure internal constructor(private val prefs: SharedPreferences?,
                                           private val fragment: TrackingFragment
) : ApiRestHelper.GeneralDialogTwoOptionCallback
{

    override fun onAccept() {
        prefs?.edit()?.putBoolean("is_recording", true)?.apply()
        // Throws if the fragment has no presenter yet.
        fragment.presenter!!.listenerVideoCall(true)
    }

    override fun onCancel() {
        prefs?.edit()?.putBoolean("is_recording", false)?.apply()
        fragment.presenter!!.listenerVideoCall(true)
    }
}
