package com.android.americanassist.afiliado.general.utils

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

object DialogUtils {
    /** An indeterminate progress dialog with [message]; the caller shows and dismisses it. */
    @JvmStatic
    fun getProgressBar(context: Context?, message: String?): MaterialDialog =
        MaterialDialog.Builder(context!!)
            .content(message ?: "")
            .progress(true, 0)
            .build()
}
