/*
 * Shows the vehicle list as a registration step. It passes VehiclesFragment the
 * REGISTRATION_VEHICLES flag and forwards the "country" and "id_afiliado" extras from the
 * launching Intent. onCreate opens the "PamData" preferences, and the menu handlers read them
 * afterwards. Leaving through the finalize item or the back button stores
 * FINALIZE_PROCESS_ADD_VEHICLE as true before finishing. When user_active is "Si", finalize also
 * opens DrawerActivity.
 */
package com.android.americanassist.afiliado.vehicle

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.utils.ConfigUtils

class VehiclesActivity : AppCompatActivity() {
    /**
     * Stays null until onCreate assigns it, and both menu handlers dereference it with !!, so they
     * depend on onCreate having run first.
     */
    var pref: SharedPreferences? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicles)
        setTitle(getString(R.string.vehiculos))
        val vehiclesFragment = VehiclesFragment()
        val bundle = Bundle()
        // Marks the fragment as running inside registration, under the companion key
        // REGISTRATION_VEHICLES.
        bundle.putBoolean(REGISTRATION_VEHICLES, true)
        // Copied as is: if the Intent lacks the extra, getStringExtra gives null and null is
        // stored.
        bundle.putString("country", this.intent.getStringExtra("country"))
        bundle.putString("id_afiliado", this.intent.getStringExtra("id_afiliado"))
        vehiclesFragment.arguments = bundle
        pref = this.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // The fragment is added into R.id.content, and commit schedules the transaction rather
        // than running it at once.
        supportFragmentManager.beginTransaction().add(R.id.content, vehiclesFragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.vehicles_menu, menu)
        val isActive = pref!!.getString("user_active", "").equals("Si", ignoreCase = false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val editor = pref!!.edit()
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return super.onOptionsItemSelected(item)
            }
            R.id.finalize -> {
                // The comparison is case-sensitive and a missing value defaults to "", so only the
                // exact text "Si" opens the drawer; "si" or no value takes the else branch.
                if (pref?.getString("user_active", "").equals("Si", ignoreCase = false)) {
                    // apply() saves in the background, but the value is visible to later reads
                    // from these preferences at once.
                    editor.putBoolean(FINALIZE_PROCESS_ADD_VEHICLE, true).apply()
                    finish()
                    val intent = Intent(applicationContext, DrawerActivity::class.java)
                    this.startActivityForResult(intent, 0)
                } else {
                    editor.putBoolean(FINALIZE_PROCESS_ADD_VEHICLE, true).apply()
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Opens the same "PamData" file directly instead of using pref, so this path does not
        // depend on onCreate having set pref.
        val preferences = this.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        val preferencesEditor = preferences.edit()
        preferencesEditor.putBoolean(FINALIZE_PROCESS_ADD_VEHICLE, true).apply()
        finish()
        super.onBackPressed()
    }

    /**
     * Wraps the base context with the language ConfigUtils stores, so resources this activity
     * resolves later go through the returned context.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefsLanguage = ConfigUtils.getLanguage(newBase)
        super.attachBaseContext(ConfigUtils.setLocale(this, prefsLanguage, false, newBase))
    }

    /**
     * Finishes this screen, sets the add-vehicle display value to 0 and the skip-vehicle value to
     * 1 through ConfigUtils, then starts DrawerActivity.
     */
    private fun skipVehicle() {
        finish()
        val context = this.applicationContext
        ConfigUtils.setDisplayAddVehicle(context, 0)
        ConfigUtils.setDisplaySkipVehicle(context, 1)
        val intent = Intent(applicationContext, DrawerActivity::class.java)
        startActivity(intent)
    }

    companion object {
        const val REGISTRATION_VEHICLES = "registration_vehicles"
        /**
         * Preferences key that the finalize item and the back button set to true.
         */
        const val FINALIZE_PROCESS_ADD_VEHICLE = "finalize_process_add_vehicle"
    }
}
