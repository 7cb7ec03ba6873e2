/*
 * Lets the user pick a client from a list passed in the launching intent, enter an affiliate
 * identifier and validate it through UserRepository, then opens RegistroActivity with the returned
 * data and the device coordinates. onCreate binds the views and reads the client list. Every
 * onResume first checks a SharedPreferences flag that closes the screen, then reads the GPS
 * position and, only if one is available, fills the spinner. A spinner selection stores the chosen
 * client's cltId in mClientId, which next() sends along with the typed identifier. While the
 * request is pending the progress bar replaces the content, and each callback path restores it.
 */
package com.android.americanassist.afiliado.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.register.adapter.AccountTypesAdapter
import com.android.americanassist.afiliado.register.model.DataAffiliate
import com.android.americanassist.afiliado.register.model.ValidateResponse
import com.android.americanassist.afiliado.user.model.clientid.ClientResponse
import com.android.americanassist.afiliado.user.repository.UserRepository
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList

class SelectUserTypeActivity : AppCompatActivity() {

    protected var llm: LinearLayoutManager? = null

    private val mDataAffiliate = ArrayList<DataAffiliate>()

    private var mClientResponse = ArrayList<ClientResponse>()
    var listClients = ArrayList<ClientResponse>()

    var mLogoImageView: ImageView? = null
    var txtAddiuvaSlogan: TextView? = null
    var textViewSelectTypeAccount: TextView? = null

    var mUserRepository: UserRepository? = null

    var mProgressBar: ProgressBar? = null
    var mAccountTypeSpinner: Spinner? = null
    var typeAccount: String? = null
    var mAdapter: AccountTypesAdapter? = null
    var mIdEditText: TextInputEditText? = null
    var mIdTextInputEditText: TextInputEditText? = null
    var mContext: Context? = null
    var mFinishImageIcon: ImageView? = null
    private var mContent: View? = null
    private var mLatitude: String? = null
    private var mLongitude: String? = null
    var mClientId: Int = 0

    var mMaterialDialogProgressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_user_type)
        ButterKnife.bind(this)
        initializeWidgets()
        // This runs after initializeWidgets so that mContext already holds this activity; called
        // earlier it would receive null.
        ConfigUtils.removeAffiliate(mContext)
    }

    /**
     * Wraps the base context with the locale from ConfigUtils.getLanguage before any resources are
     * read, so the strings fetched in initializeWidgets and next come in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = ConfigUtils.getLanguage(newBase)
        super.attachBaseContext(ConfigUtils.setLocale(this, lang, false, newBase))
    }

    private fun initializeWidgets() {
        mUserRepository = UserRepository(baseContext)


        textViewSelectTypeAccount = findViewById(R.id.textView18)
        txtAddiuvaSlogan = findViewById(R.id.textView8)
        mProgressBar = findViewById(R.id.progress)
        mAccountTypeSpinner = findViewById(R.id.type)
        mIdEditText = findViewById(R.id.textInputTextInputLayoutId)
        mIdTextInputEditText = findViewById(R.id.textInputTextInputLayoutId)
        mFinishImageIcon = findViewById(R.id.imageViewIcon)

        title = getString(R.string.registro)
        // This list backs both the spinner adapter and the position lookup in the selection
        // listener, so the two always index the same items.
        listClients = intent.getSerializableExtra("listClients") as ArrayList<ClientResponse>
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        mContext = this
        mContent = findViewById(R.id.content)

        mMaterialDialogProgressDialog = DialogUtils.getProgressBar(
                this,
                this.getString(R.string.cargando)
        )

        llm = LinearLayoutManager(mContext)

        // Tapping the icon closes the screen, the same as the action bar's home button in
        // onOptionsItemSelected.
        if(findViewById<ImageView>(R.id.imageViewIcon) !== null) {
            findViewById<ImageView>(R.id.imageViewIcon).setOnClickListener{
                finish()
            }
        }
        validateConfigurationApp()
    }

    private fun validateConfigurationApp() {
        mAccountTypeSpinner?.visibility = View.VISIBLE
        textViewSelectTypeAccount?.visibility = View.VISIBLE
        txtAddiuvaSlogan?.visibility = View.VISIBLE
        mLogoImageView?.visibility = View.VISIBLE
    }

    /**
     * Runs on every return to the screen. A finished add-vehicle flow closes it first. Otherwise
     * the location is read again and the spinner is refilled.
     */
    override fun onResume() {
        super.onResume()
        validateProcessAddVehicle()
        checkTracker()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * When the flag is set, the flag and every other entry in the "PamData" preferences are
     * cleared before finishing, so the next visit does not close the screen again.
     */
    private fun validateProcessAddVehicle() {
        val prefs = getSharedPreferences("PamData", Context.MODE_PRIVATE)
        if (prefs.getBoolean("finalize_process_add_vehicle", false)) {
            prefs.edit().remove("finalize_process_add_vehicle").apply()
            prefs.edit().clear().apply()
            finish()
        }
    }


    fun checkTracker() {
        validateGps(false)
    }

    /**
     * With a location, latitude and longitude are kept as strings for the extras built in next.
     * Without one, the progress is hidden and the tracker's settings alert is shown, and the
     * spinner is not filled on this pass. isApplicationCustom is only passed through.
     */
    private fun validateGps(isApplicationCustom: Boolean) {
        val tracker = GPSTracker(this)
        if (tracker.canGetLocation()) {
            mLatitude = tracker.latitude.toString()
            mLongitude = tracker.longitude.toString()
            fillSpinner(isApplicationCustom)
        } else {
            showProgress(false)
            tracker.showSettingsAlert()
        }
    }

    /**
     * A new adapter is built on each call, so each onResume replaces the previous one.
     */
    private fun fillSpinner() {
        mAdapter = AccountTypesAdapter(baseContext, listClients)
        mAccountTypeSpinner?.adapter = mAdapter
    }

    /**
     * The progress bar and the content are never visible at the same time.
     */
    private fun showProgress(isLoading: Boolean) {
        mProgressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        mContent?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * checkTracker always passes false, so the first branch runs: it rebuilds the adapter and
     * attaches the selection listener. The other branch only walks the list and returns at the
     * last item.
     */
    private fun fillSpinner(isApplicationCustom: Boolean) {
        showProgress(false)
        if (!isApplicationCustom) {
            fillSpinner()
            mAccountTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mIdTextInputEditText?.hint = getString(R.string.id_user)
                    // position indexes listClients directly, which holds because the adapter is
                    // built from that same list. For example, selecting the second row stores
                    // listClients[1].cltId in both typeAccount and mClientId.
                    typeAccount = listClients[position].cltId.toString()
                    mClientId = listClients[position].cltId
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } else {
            val list = this.listClients
            val iMax = list.size - 1
            if (iMax >= 0) {
                for (i in 0..iMax) {
                    if ("".equals(list[i].cltId.toString(), ignoreCase = true)) {
                        mIdTextInputEditText?.hint = getString(R.string.id_user)
                    }
                    if (i == iMax) return
                }
            }
        }
    }

    fun next(v: View) {
        mIdTextInputEditText?.error = null
        // Empty input only shows the required-field error. Otherwise the identifier is sent with
        // mClientId, which stays 0 until a spinner row is selected.
        val idValue = mIdTextInputEditText?.text.toString()

        if (idValue.isNotEmpty()) {
            if ("".isNotEmpty()) typeAccount = ""

            mUserRepository?.validateAffiliate(idValue, mClientId, getString(R.string.intentalo_de_nuevo),
                    object : ApiRestHelper.ValidateAffiliateCallback {
                        override fun onSuccess(validateResponse: ValidateResponse?) {
                            // A result with no response payload counts as a rejection, and its
                            // message is shown as a toast instead of opening registration.
                            if (validateResponse?.response != null) {
                                // Carries the typed key, the client id, the stored coordinates and
                                // the affiliate's name, phone, email and document fields to
                                // RegistroActivity.
                                val intent = Intent(baseContext, RegistroActivity::class.java).apply {
                                    putExtra("affkey", idValue)
                                    putExtra("cltId", mClientId)
                                    putExtra("name", validateResponse.response.name)
                                    putExtra("latitud", mLatitude)
                                    putExtra("longitud", mLongitude)
                                    putExtra("affTelephoneNumber1", validateResponse.response.affTelephoneNumber1)
                                    putExtra("affEmail1", validateResponse.response.affEmail1)
                                    putExtra("affdocumentType", validateResponse.response.affdocumentType)
                                    putExtra("affDocumentNumber", validateResponse.response.affDocumentNumber)
                                }
                                showProgress(false)
                               startActivity(intent)
                            } else {
                                Toast.makeText(baseContext, validateResponse?.message, Toast.LENGTH_SHORT).show()
                                showProgress(false)
                            }
                        }
                        override fun onFailure(message: String) {
                            Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
                            showProgress(false)
                        }
                    })
            // The progress is shown after the request is started, and both callbacks hide it
            // again.
            showProgress(true)
        } else {
            mIdTextInputEditText?.error = getString(R.string.campo_requerido)
        }
    }
}
