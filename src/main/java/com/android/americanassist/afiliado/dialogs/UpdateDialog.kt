/*
 * Shows a full-screen white dialog that announces an app update. The caller sets the message,
 * block flag, date and listener before showing it, because onCreate reads them only once. The
 * update button opens a store details page. The "last" view calls the optional listener and then
 * closes the dialog, and it is hidden when block is true. Back presses do nothing.
 */
package com.android.americanassist.afiliado.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.utils.ConfigUtils

open class UpdateDialog(context: Context, val activity: Activity) : Dialog(context,android.R.style.Theme_Black_NoTitleBar) {
    var text = ""
    var dateUpdate = ""
    var block = false
    var listener: onContinueWithProcesses? = null
    companion object {
        const val BLOCK = "block"
        const val MAIN_VIEW = "main_view"
        const val LOGIN_VIEW = "login_view"
    }

    /**
     * Builds the views from the fields as they are at first show; later calls to the setters do
     * not change the displayed dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.dialog_update)

        findViewById<Button>(R.id.update).setOnClickListener{
            // If starting the store intent throws, for example when no app handles the market URI,
            // the dialog simply closes.
            try {
                val appPackageName = "com.example.app"

                val update = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                ContextCompat.startActivity(context, update, null)
            } catch (e: Exception){
                dismiss()
            }
        }

        findViewById<TextView>(R.id.refresh).text = text
        this.setCancelable(block)

        if (block){
            // With block set, the continue option is gone, leaving the update button as the only
            // action.
            findViewById<TextView>(R.id.last).visibility = View.GONE
        }

        // The date row is shown only when ConfigUtils.validateString accepts dateUpdate, which is
        // empty by default; otherwise the row is hidden.
        if (ConfigUtils.validateString(dateUpdate)){
            findViewById<TextView>(R.id.textViewDate).text = String.format(
                "%s%s%s", context.getString(R.string.actualizaci_n),
                " ", dateUpdate )
        } else {
            findViewById<TextView>(R.id.textViewDate).visibility = View.GONE
        }

        findViewById<TextView>(R.id.last).setOnClickListener {
            // The listener is optional; when it is null, tapping only dismisses.
            listener?.onContinueProcess()
            dismiss()
        }
    }


    /**
     * Same as assigning text directly; call before show so onCreate picks it up.
     */
    fun message(message: String){
        text = message
    }

    fun block(isBlock: Boolean){
        block = isBlock
    }

    fun date(date: String){
        dateUpdate = date
    }

    fun setListenerCustom(mContinueProcesses: onContinueWithProcesses){
        listener = mContinueProcesses
    }

    /**
     * Implemented by the caller to resume its flow after the user chooses to continue without
     * updating.
     */
    interface onContinueWithProcesses {
        fun onContinueProcess()
    }

    // Back press is ignored
    override fun onBackPressed() {
    }
}
