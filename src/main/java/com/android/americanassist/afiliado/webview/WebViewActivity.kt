/*
 * Shows a web page whose address arrives as the URL_WEB string extra of the launching intent.
 * onCreate builds a progress dialog and shows it, then sets up the header views and the WebView.
 * The dialog is dismissed through isLoading(false) when the WebView client reports that a page has
 * finished. The dialog field is lateinit, so it must be assigned before any isLoading call.
 */
package com.android.americanassist.afiliado.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils

/**
 *
 * Actividad para mostrar una página web dentro de un WebView.
 *
 */

class WebViewActivity : AppCompatActivity() {

    private lateinit var mCallImageView: ImageView
    private lateinit var mIconImageView: ImageView
    private lateinit var mBarStatusFrameLayout: FrameLayout
    private lateinit var mStateConnectTextView: TextView
    private lateinit var mTitleTextView: TextView
    private lateinit var mMaterialProgressBar: MaterialDialog

    /**
     * Método de creación
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // The dialog is created here because isLoading(true) on the next lines reads this lateinit
        // field.
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando))
        // The dialog cannot be cancelled, so the user cannot dismiss it while the page loads.
        mMaterialProgressBar.setCancelable(false)
        isLoading(true)
        initializeWidget()
        createWebView()
    }

    /**
     * Configuración del idioma, para configurar localización y contexto
     *
     * @param base Contexto a configurar idioma
     */
    override fun attachBaseContext(base: Context) {
        // Wraps the incoming context with the language read from it, so getString in this activity
        // resolves text in that locale.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(base), false, base))
    }

    /**
     * Inicialización de instancias
     */
    private fun initializeWidget() {
        mTitleTextView = findViewById(R.id.textViewTitleView)
        mBarStatusFrameLayout = findViewById(R.id.statusBar)
        mIconImageView = findViewById(com.addiuva_sin_fronteras.R.id.imageViewIcon)
        mCallImageView = findViewById(R.id.imageViewCall)
        mStateConnectTextView = findViewById(R.id.textViewStateConnectWireless)
        // Hides the status bar, the call icon and the connection label, which leaves the title and
        // the icon in the header.
        mBarStatusFrameLayout.visibility = View.GONE
        mCallImageView.visibility = View.GONE
        mStateConnectTextView.visibility = View.GONE
        mTitleTextView.text = getString(R.string.ir_a_webview)
        // The icon works as a back button that closes this activity.
        mIconImageView.setOnClickListener {
            finish()
        }

    }

    private fun createWebView() {
        val myWebView = findViewById<View>(R.id.webview) as WebView
        myWebView.settings.javaScriptEnabled = true
        // If the extra is absent, the value is null and no page is loaded.
        val myUrl: String? = intent.getStringExtra(URL_WEB)
        if (myUrl != null) {
            myWebView.loadUrl(myUrl)
        }

        myWebView.webViewClient = object: WebViewClient() {
            // Runs each time a page finishes loading and dismisses the progress dialog.
            override fun onPageFinished(view: WebView, url: String){
                isLoading(false)
            }
        }
    }

    fun isLoading(show: Boolean) {
        if (show) {
            mMaterialProgressBar.show()
        } else {
            mMaterialProgressBar.dismiss()
        }
    }

    companion object {
        /**
         * Callers use this key with putExtra to pass the address to open.
         */
        const val URL_WEB = "url_custom"
    }
}
