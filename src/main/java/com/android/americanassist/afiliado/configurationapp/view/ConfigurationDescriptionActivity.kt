/*
 * Shows the configuration description fragment, which displays the stored custom code, colours and
 * logo, and wraps its base context in the saved language.
 */
package com.android.americanassist.afiliado.configurationapp.view

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.utils.ConfigUtils

class ConfigurationDescriptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_configuration_description)

        // A null state means first creation; on recreation the restored fragment is reused, so
        // replacing it again would rebuild it for nothing.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ConfigurationDescriptionFragment.newInstance())
                .commitNow()
        }
    }

    /**
     * The wrapped context must be in place before any resource is read, which is why the locale is
     * applied in this hook and not in onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = ConfigUtils.getLanguage(newBase)
        super.attachBaseContext(ConfigUtils.setLocale(this, lang, false, newBase))
    }
}
