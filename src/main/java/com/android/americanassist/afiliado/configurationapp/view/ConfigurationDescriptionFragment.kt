/*
 * Displays the custom configuration saved in the PamData preferences and lets the user confirm a
 * restore. onCreateView inflates the layout and opens the preferences. onActivityCreated then
 * hands those preferences and the context to the view model and pushes them into
 * displayDataCustom. Its observer fills the code, colour texts, colour swatches and logo. The view
 * model can also post an intent on restartIntentActivity, and the fragment starts it.
 */
package com.android.americanassist.afiliado.configurationapp.view

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.configurationapp.viewmodel.ConfigurationDescriptionViewModel
import com.squareup.picasso.Picasso

class ConfigurationDescriptionFragment : Fragment() {

    var pref: SharedPreferences? = null

    var mIconBack: ImageView? = null
    var mIconCall: ImageView? = null
    var mTextTitleAppBar: TextView? = null

    private var mTextViewCodeCustom: TextView? = null
    private var mTextViewColorPrimary: TextView? = null
    private var mTextViewColorAccent: TextView? = null
    private var mImageViewMain: ImageView? = null
    private var mButtonConfirmRestore: Button? = null
    private var mtextViewInformationCustomAppDescription: TextView? = null

    companion object {
        fun newInstance() = ConfigurationDescriptionFragment()
    }

    private lateinit var viewModel: ConfigurationDescriptionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_configuration_description, container, false)
        initializeWidgets(view)

        return  view
    }

    /**
     * This runs after onCreateView, so pref is already set by initializeWidgets. The !! throws if
     * there was no context when the preferences were fetched.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ConfigurationDescriptionViewModel::class.java)
        viewModel.setPreferences(pref!!)
        viewModel.setContext(requireContext())

        // Setting the LiveData value before observables registers is fine, because a newly
        // attached active observer receives the current value.
        viewModel.displayDataCustom.value = pref
        observables()
        confirmRestore()
    }

    fun initializeWidgets(view: View) {
        mTextViewCodeCustom = view.findViewById(R.id.textCodeConfiguration)
        mTextViewColorPrimary = view.findViewById(R.id.textColorHexPrimary)
        mTextViewColorAccent = view.findViewById(R.id.textColorHexSecondary)
        mImageViewMain = view.findViewById(R.id.imageViewConfiguration)
        mButtonConfirmRestore = view.findViewById(R.id.buttonConfirmRestore)

        pref = context?.getSharedPreferences("PamData", Context.MODE_PRIVATE)
    }

    fun observables() {
        // Every value is read by key with an empty default, so a missing key shows blank text and
        // no swatch colour.
        viewModel.displayDataCustom.observe(viewLifecycleOwner) { store ->


            requireView().findViewById<TextView>(R.id.textCodeConfiguration).text = store?.getString("code_custom", "")
            requireView().findViewById<TextView>(R.id.textColorHexPrimary).text = store?.getString("primary_color", "")
            requireView().findViewById<TextView>(R.id.textColorHexSecondary).text = store?.getString("accent_color", "")
            // Only colours that parse are applied. A bad or empty string leaves the swatch's
            // existing background untouched and raises no error.
            parseColorOrNull(store?.getString("primary_color", ""))?.let { requireView().findViewById<View>(R.id.viewPrimary).setBackgroundColor(it) }
            parseColorOrNull(store?.getString("accent_color", ""))?.let { requireView().findViewById<View>(R.id.viewSecondary).setBackgroundColor(it) }

            // The stored logo name is appended to a fixed base path; if the key is missing, the
            // empty default is appended instead.
            Picasso.get().load("https://logo-host.example/" + store?.getString("logo_main", "")).into(mImageViewMain)
        }

        // The view model decides when to restart and supplies the intent; the fragment only
        // launches it.
        viewModel.restartIntentActivity.observe(viewLifecycleOwner) { instanceIntent ->
            startActivity(instanceIntent)
        }
    }

    fun confirmRestore(){
        requireView().findViewById<Button>(R.id.buttonConfirmRestore).setOnClickListener {
            viewModel.confirmRestore()
        }
    }

    /**
     * Turns a colour string into an ARGB int, or null. For example, "#FF0000" gives 0xFFFF0000,
     * while "#12" makes parseColor throw IllegalArgumentException and yields null.
     */
    private fun parseColorOrNull(value: String?): Int? =
        try {
            if (value.isNullOrEmpty()) null else Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            null
        }

}
