/*
 * Shows one assistance service and the single action it offers. onCreate first builds the progress
 * dialog, GPS tracker and view model, and hands the view model the ids from the launching intent.
 * Only then does it subscribe to the view model's LiveData. The loaded information decides the
 * send button's label and handler, and each click goes back through sendData. The view model
 * answers with events that place a call, open a web page, start StartCls with two stored
 * preferences, show a call-center dialog or confirm a created service.
 */
package com.android.americanassist.afiliado.assistance.servicedescription.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.servicedescription.model.ActionView
import com.android.americanassist.afiliado.assistance.servicedescription.viewmodel.ServiceInformationViewModel
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.webview.WebViewActivity
import com.draviren.bwigomdlib.StartCls

class ServiceDescriptionActivity : AppCompatActivity() {

    /**
     * Built non-cancelable in initialiceWidget and shown or dismissed only by the view model's
     * load value.
     */
    private var mMaterialProgressBar: MaterialDialog? = null

    var mViewModel: ServiceInformationViewModel? = null
    /**
     * Passed to the view model once, through checkTracker, during setup.
     */
    var mGpsTracker: GPSTracker? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_description)
        // Must run before observers, which dereferences mViewModel and mMaterialProgressBar with
        // !! and would throw a NullPointerException if they were still null.
        initialiceWidget()
        observers()
    }

    private fun observers() {
        mViewModel!!.information.observe(this) { information ->
            findViewById<TextView>(R.id.textview_title).text = information.title
            findViewById<TextView>(R.id.textview_description).text = information.message
            // A null actionView throws here, so the view model must always send one with the
            // information.
            setButtonFunctionality(information.actionView!!)
        }
        mViewModel!!.load.observe(this) { aBoolean ->
            if (aBoolean) mMaterialProgressBar!!.show() else mMaterialProgressBar!!.dismiss()
        }
        mViewModel!!.message.observe(this) { s -> Toast.makeText(this, s, Toast.LENGTH_SHORT).show() }
        // These three events go through once and are reset to null after use. The others use plain
        // observe, so a recreated screen receives their latest value again.
        mViewModel!!.tocall.once { s -> requestCallPermissions(s) }
        mViewModel!!.toweb.once { s ->
            startActivity(Intent(this, WebViewActivity::class.java).apply { putExtra(WebViewActivity.URL_WEB, s) }) }
        // Either preference is passed as null when its key is absent.
        mViewModel!!.toApp.once { preferences -> StartCls(applicationContext)
                .startevent(preferences.getString("cliente", null),
                        preferences.getString("idcuenta", null)) }
        mViewModel!!.showCallCenter.observe(this){ list -> showDialogPhone(list) }
        mViewModel!!.createService.observe(this) {s -> displayDialog(s, "exito_una_opcion")}
    }

    /** Acts on an event of the view model once: a screen recreated (turned) doesn't call or open it again. */
    private fun <T> MutableLiveData<T?>.once(handle: (T) -> Unit) = observe(this@ServiceDescriptionActivity) { event ->
        if (event != null) { value = null; handle(event) } }

    /**
     * The list needs at least two entries: index 0 is the text shown and index 1 is the number
     * dialed, so a shorter list throws IndexOutOfBoundsException.
     */
    private fun showDialogPhone(list: ArrayList<String>) {
        val customView = MaterialDialog.Builder(this)
                .customView(R.layout.custom_service, true).build()
        val view = customView.customView
        val buttonPay = view!!.findViewById<Button>(R.id.button_pay_internal)
        val title = view.findViewById<TextView>(R.id.textViewTitle)
        val message = view.findViewById<TextView>(R.id.textView_message)
        // The shared custom_service layout is reused, so its pay button is hidden and only the
        // call and cancel buttons act.
        buttonPay.visibility = View.GONE
        message.visibility = View.VISIBLE
        message.text = list[0]

        val buttonCallCenter = view.findViewById<Button>(R.id.aceptar_costo)
        val cancel = view.findViewById<Button>(R.id.cancelar_servicio)
        title.setText(R.string.contacto_telefonico)
        buttonCallCenter.setText(R.string.llamar_call_center)
        cancel.setText(R.string.cancelar)
        buttonCallCenter.setOnClickListener {
            requestCallPermissions(list[1])
        }
        cancel.setOnClickListener{
            customView.dismiss()
        }
        customView.show()

    }

    private fun setButtonFunctionality(action: ActionView) {
        // The three action types differ only in the label; the view model's sendData picks the
        // behavior and replies through tocall, toweb or toApp. Any type not listed leaves the
        // button untouched.
        when (action.type) {
            "web_type" -> {
                findViewById<Button>(R.id.button_send).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_send).text = getString(R.string.ir_a_webview)
                findViewById<Button>(R.id.button_send).setOnClickListener { mViewModel!!.sendData(action) }
            }
            "app_type" -> {
                findViewById<Button>(R.id.button_send).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_send).text = getString(R.string.abrir_otra_app)
                findViewById<Button>(R.id.button_send).setOnClickListener { mViewModel!!.sendData(action) }
            }
            "call_type" -> {
                findViewById<Button>(R.id.button_send).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_send).text = getString(R.string.llamar)
                findViewById<Button>(R.id.button_send).setOnClickListener { mViewModel!!.sendData(action) }
            }
            "normal" -> {
                findViewById<Button>(R.id.button_send).visibility = View.GONE
                Toast.makeText(this,
                        getString(R.string.error_tipo_servicio), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initialiceWidget() {
        mMaterialProgressBar = DialogUtils.getProgressBar(this@ServiceDescriptionActivity,
                getString(R.string.cargando))!!.apply { setCancelable(false) }
        mGpsTracker = GPSTracker(this@ServiceDescriptionActivity)
        mViewModel = ViewModelProvider(this)
                .get(ServiceInformationViewModel::class.java).apply { setConnections(this@ServiceDescriptionActivity) }
        // Each of these six extras must be present; getStringExtra returns null for a missing key,
        // and the !! then throws before the screen is shown.
        mViewModel!!.setAssistanceType(intent.getStringExtra("assistance_type")!!)
        mViewModel!!.setServiceId(intent.getStringExtra("identificación_de_la_asistencia")!!)
        mViewModel!!.setPlanId(intent.getStringExtra("planId")!!)
        mViewModel!!.setProgramId(intent.getStringExtra("program_id")!!)
        mViewModel!!.setCarId(intent.getStringExtra("car_id")!!)
        mViewModel!!.setCosts(intent.getStringExtra("costs_event")!!)
        mViewModel!!.checkTracker(mGpsTracker!!)
        // Observers are attached after this call in onCreate, but LiveData still delivers the
        // latest value to them once they start.
        if (intent != null && intent.getStringExtra("assistance_type") != null &&
                intent.getStringExtra(
                        "identificación_de_la_asistencia") != null) {
            mViewModel!!.getServiceInfoViewModel()
        }
    }

    private fun requestCallPermissions(phone: String) {
        val call_phone = Manifest.permission.CALL_PHONE
        // ACTION_CALL dials at once and needs CALL_PHONE already granted. For example, phone "123"
        // becomes tel:123. Without the permission, only a toast is shown and nothing is requested.
        if (ActivityCompat.checkSelfPermission(baseContext, call_phone) == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        } else Toast.makeText(this, getString(R.string.no_se_puede_ejecutar_la_accion), Toast.LENGTH_SHORT).show()
    }

    fun displayDialog(message: String, typeDialog: String) {
        // Only "exito_una_opcion" is handled; any other type does nothing. runOnUiThread lets
        // callers off the main thread use it.
        when (typeDialog) {
            "exito_una_opcion" -> runOnUiThread {
                GeneralDialog(this).dialogType("exito_una_opcion").tittle(getString(R.string.muy_bien)).message(message).onDialogOneOption{
                    val intent = Intent(this, DrawerActivity::class.java)
                    intent.putExtra("abrir","seguimiento")
                    startActivity(intent)
                    // finish removes this screen, so back from DrawerActivity does not return to
                    // it.
                    finish()
                }.show()}
        }
    }
}
