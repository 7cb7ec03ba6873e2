/*
 * Screen where the user picks a country and types an assistance number to request a verification
 * code. onCreate builds the widgets, connects the view model and asks it for the country list, and
 * then attaches observers. The view model keeps the chosen country and the typed number as they
 * change. sendCode checks both before asking the view model to send. The observers show progress
 * and toasts, fill the country dropdown, and open CodeVerificationActivity with the number and
 * country code as extras.
 */
package com.android.americanassist.afiliado.externalVideoCall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.externalVideoCall.adapter.MaterialSpinnerAdapter
import com.android.americanassist.afiliado.externalVideoCall.model.CountryResponse
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.videocall.model.endpoints.VideoCallRepository
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ExternalVideoCallActivity : AppCompatActivity() {

    lateinit var mViewModel: ExternalVideoCallViewModel
    lateinit var adapter: MaterialSpinnerAdapter
    private var mMaterialProgressBar: MaterialDialog? = null
    lateinit var mAutoCompleteTextView: AutoCompleteTextView
    lateinit var mTextInputEditTextAssistanceNumber: TextInputEditText
    lateinit var mTextInputLayoutCountry: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_video_call)
        initializeWidget()
        observers()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context through ConfigUtils.setLocale with the language read from it,
        // before any resource lookup in this activity.
        super.attachBaseContext(ConfigUtils.setLocale(this, ConfigUtils.getLanguage(newBase), false, newBase))
    }

    /**
     * Takes a View so it can serve as a click handler. The number is checked before the country,
     * so only the first failing check shows its message.
     */
    fun sendCode(view: View) {
        if (!mViewModel.correctlyValidatedAssistanceNumber())
            mViewModel.showMessage.postValue(getString(R.string.por_favor_debe_colocar_el_numero_de_la_asistencia))
        else if (!mViewModel.correctlyValidatedCountryCode())
            mViewModel.showMessage.postValue(getString(R.string.el_pais_seleccionado_no_es_valido))
        else mViewModel.sendData(mViewModel.assistanceNumber, mViewModel.country.code!!)
    }


    private fun initializeWidget() {
        // ViewModelProviders returns the same view model after a configuration change, so
        // setConnections runs again on each recreation.
        mViewModel = ViewModelProviders.of(this).get(ExternalVideoCallViewModel::class.java)
        mViewModel.setConnections(VideoCallRepository(baseContext), baseContext)
        mAutoCompleteTextView = findViewById(R.id.autoCompleteTextViewCountries)
        mTextInputLayoutCountry = findViewById(R.id.textInputLayoutCountry)
        mTextInputEditTextAssistanceNumber = findViewById(R.id.textInputEdiTextAssistanceNumber)
        findViewById<TextView>(R.id.textViewLoginVersion).text = ConfigUtils.putEnvironmentText(this)
        mMaterialProgressBar = DialogUtils.getProgressBar(this, getString(R.string.cargando))
        // The dialog can't be dismissed by the user, so it closes only when load turns false.
        mMaterialProgressBar!!.setCancelable(false)
        (mTextInputLayoutCountry.editText as? AutoCompleteTextView)?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val item = parent.adapter.getItem(position) as CountryResponse
                // Only picking an entry from the list saves a country; text typed into the field
                // alone does not.
                mViewModel.saveSelectedCountry(item)
            }
        mTextInputEditTextAssistanceNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit saves the whole current text, so the view model always holds what the
                // field shows.
                mViewModel.saveAssistanceNumber(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // This runs before observers are attached. LiveData hands its latest value to an observer
        // when it starts observing, so a list posted early is still shown.
        mViewModel.consultCountries()
    }

    private fun observers (){
        mViewModel.load.observe(this, {loading(it)})
        mViewModel.showCountries.observe(this, {loadCountries(it!!)})
        mViewModel.showMessage.observe(this, {displayMessage(it)})
        // The observer ignores the posted value, so any post opens the next screen. The !! on the
        // country code throws if no country was saved.
        mViewModel.goActivityValidateCode.observe(this, {
            val intent = Intent(this, CodeVerificationActivity::class.java)
            intent.putExtra("assistance_id_number", mViewModel.assistanceNumber)
            intent.putExtra("country_code", mViewModel.country.code!!)
            startActivity(intent)
        })
    }

    private fun loadCountries(listCountries: List<CountryResponse>) {
        // Each new list builds a new adapter that replaces the previous one in the dropdown.
        adapter = MaterialSpinnerAdapter(this, listCountries.toMutableList())
        (mTextInputLayoutCountry.editText as? AutoCompleteTextView)?.setAdapter(adapter)
    }

    private fun loading(toShow: Boolean) {
        if (toShow) {
            // The null checks make loading a no-op if the dialog was never created.
            if (mMaterialProgressBar != null) mMaterialProgressBar!!.show()
        } else {
            if (mMaterialProgressBar != null) mMaterialProgressBar!!.dismiss()
        }
    }

    private fun displayMessage(text: String?) {
        // The message is shown as a short toast.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
