/*
 * Hosts the tracking fragment and wires it to a TrackingPresenter built from the launch extras. It
 * then relays system callbacks: permission results go to the presenter, a video-call result closes
 * the screen, and connectivity changes drive a status banner. Camera and microphone requests are
 * chained. A result for request code 3 (microphone) always leads to the camera check with code 2.
 * Each camera result ends in recordAuthorizationGeneric.
 */
package com.android.americanassist.afiliado.trackingdetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.PermissionUtils
import com.android.americanassist.afiliado.videocall.model.ConstantApp

open class TrackingDetailActivity : BaseActivity() {

    /* TEXT VIEW*/
    var mStateConnectWirelessTextView: TextView? = null
    /**
     * Counts the camera results (request code 2) handled so far; from the second one on,
     * recordAuthorizationGeneric runs twice per result.
     */
    var auxCamera: Int = 0
    lateinit var presenter: TrackingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking_detail_activty)
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.title = null
        }

        mStateConnectWirelessTextView = findViewById<View>(R.id.textViewStateConnectWireless) as TextView

        // The layout must hold a TrackingFragment under R.id.fragment, or the cast throws; the
        // presenter receives both this activity and that fragment.
        presenter = TrackingPresenter(this@TrackingDetailActivity,
                supportFragmentManager.findFragmentById(R.id.fragment) as TrackingFragment)
        // A missing assistanceId extra passes null, and the boolean extras default to false.
        presenter.setAssistanceId(intent.getStringExtra("assistanceId"))
        presenter.setIfIsVideoCall(intent.getBooleanExtra("show_video_call", false))
        (supportFragmentManager.findFragmentById(R.id.fragment) as TrackingFragment)
            .setIfIsVideoCall(intent.getBooleanExtra("show_video_call", false))
        (supportFragmentManager.findFragmentById(R.id.fragment) as TrackingFragment)
            .setIsSchedule(intent.getBooleanExtra("tipo_asistencia_programada", false))
        (supportFragmentManager.findFragmentById(R.id.fragment) as TrackingFragment)
            .setPresenter(presenter)
        // The refresh action registered here closes the activity rather than reloading it.
        setOnClickRefresh {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val VIDEO_CALL = ConstantApp.VIDEO_CALL
        // Any other result code, including a cancellation, leaves the screen open.
        if (VIDEO_CALL != null && resultCode == VIDEO_CALL) {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Camera result: the outcome is saved whether granted or not, and an empty
            // grantResults counts as denied, before the presenter is asked to continue.
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.savedPermissionForCamera(true)
                } else {
                    presenter.savedPermissionForCamera(false)
                }
                presenter.recordAuthorizationGeneric()
                // For example, the first result (auxCamera 0) makes one call, and the second
                // (auxCamera 1) makes two.
                if(auxCamera != 0) {
                    presenter.recordAuthorizationGeneric()
                }
                auxCamera ++
            }
            // Microphone result: it is stored, then the camera is requested with code 2 if
            // missing, so that answer returns through branch 2; if the camera is already present,
            // the presenter continues directly.
            3 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.savedPermissionForMicrophone(true)
                if (!PermissionUtils.checkExitenceOfAPermission(this, Manifest.permission.CAMERA)) {
                    checkSelfPermission(Manifest.permission.CAMERA, 2)
                } else {
                    presenter.recordAuthorizationGeneric()
                }
            } else {
                presenter.savedPermissionForMicrophone(false)
                if (!PermissionUtils.checkExitenceOfAPermission(this, Manifest.permission.CAMERA)) {
                    checkSelfPermission(Manifest.permission.CAMERA, 2)
                } else {
                    presenter.recordAuthorizationGeneric()
                }
            }
        }
    }



    override fun attachBaseContext(newBase: Context) {
        // Swaps in a context that ConfigUtils localizes to the language read from newBase, so
        // resources load in that language.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase))
    }


    /**
     * Función que valida si se tiene un permiso determinado.
     *
     * @param permission permiso que quiere validar
     */
    fun checkSelfPermission(permission: String, requestCode: Int) : Boolean {
        // Returns false and asks the system when the permission is not granted; the answer arrives
        // later in onRequestPermissionsResult under requestCode.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    arrayOf(permission),
                    requestCode)
            return false
        } else {
            when (permission) {
                // Only the camera permission triggers permissionGranted; other granted permissions
                // just return true.
                Manifest.permission.CAMERA -> permissionGranted()
            }
            return true
        }
    }

    protected fun permissionGranted(){

    }


    override fun onConnectionReset() {
        super.onConnectionReset()
        // Shows the connected color and message in the banner, then passes the same presenter to
        // the fragment again.
        mStateConnectWirelessTextView?.visibility = View.VISIBLE
        mStateConnectWirelessTextView?.setBackgroundColor(this.resources.getColor(R.color.conectionColor))
        mStateConnectWirelessTextView?.setText(R.string.internet_conectado)
        slideDown(mStateConnectWirelessTextView)
        (supportFragmentManager.findFragmentById(R.id.fragment) as TrackingFragment)
            .setPresenter(presenter)
    }

    override fun onConnectionFailure() {
        super.onConnectionFailure()
        // Sets the disconnected color and warning text on the banner and calls slideUp.
        mStateConnectWirelessTextView?.visibility = View.GONE
        mStateConnectWirelessTextView?.setBackgroundColor(this.resources.getColor(R.color.disconnectColor))
        mStateConnectWirelessTextView?.setText(R.string.verifique_la_conexion_a_internet)
        slideUp(mStateConnectWirelessTextView)
    }

}
