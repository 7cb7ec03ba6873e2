/*
 * Lets the user type a custom app code, send it for validation, or ask for the default views to be
 * restored. initializeWidgets binds the input and buttons, opens the PamData preferences and
 * builds the configuration repository. onActivityCreated passes the context, repository and
 * preferences to the view model before wiring observers and click listeners. Results come back as
 * LiveData: an intent to start, or a message shown as a toast.
 */
package com.android.americanassist.afiliado.configurationapp.view

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.configurationapp.ApplicationConfigurationRepository
import com.android.americanassist.afiliado.configurationapp.viewmodel.ConfigurationViewModel
import com.google.android.material.textfield.TextInputEditText

class ConfigurationFragment : Fragment() {

    var pref: SharedPreferences? = null

    var mTextInputCode: TextInputEditText? = null
    var mButtonSendCode: Button? = null
    var mButtonRestoreView: Button? = null

    var mIconBack: ImageView? = null
    var mIconCall: ImageView? = null
    var mTextTitleAppBar: TextView? = null
    var mTextViewInformacionCustomApp: TextView? = null

    /**
     * This is assigned in initializeWidgets, which onCreateView calls. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAppConfigurationRepository: ApplicationConfigurationRepository
    val progress = arrayOfNulls<ProgressDialog>(1)

    companion object {
        fun newInstance() = ConfigurationFragment()
    }

    private lateinit var viewModel: ConfigurationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.configuration_fragment, container, false)

        initializeWidgets(view)
        return  view
    }

    /**
     * The view model receives its collaborators before any click listener is attached, so a click
     * can never reach it half-configured.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ConfigurationViewModel::class.java)
        viewModel.setContext(requireContext())
        viewModel.setAppConfigurationRepository(mAppConfigurationRepository)

        viewModel.setPreferences(pref!!)
        observables()

        validateCode()
        restoreViews()
    }

    fun initializeWidgets(view: View) {
        mTextInputCode = view.findViewById(R.id.textInputtextInputLayoutAppCode)
        mButtonSendCode = view.findViewById(R.id.buttonSendAppCode)
        mButtonRestoreView = view.findViewById(R.id.buttonRestoreAppCode)

        pref = context?.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        mAppConfigurationRepository = ApplicationConfigurationRepository(requireContext())
    }

    fun observables() {
        viewModel.startIntentActivity.observe(viewLifecycleOwner) {
            startActivity(it)
        }

        // The message text comes from the view model and is shown as a long toast.
        viewModel.msgEmptyCode.observe(viewLifecycleOwner){
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * On each click the typed code is handed to the view model first, and then validation is
     * requested, in that order.
     */
    fun validateCode(){
        mButtonSendCode!!.setOnClickListener {
            viewModel.setCodeCustom(mTextInputCode?.text.toString())
            viewModel.sentValidateCode()
        }
    }

    /**
     * Restoring needs no input; the click is forwarded to the view model, which may respond
     * through startIntentActivity.
     */
    fun restoreViews(){
        mButtonRestoreView!!.setOnClickListener {
            viewModel.setRestoreViews()
        }
    }
}
