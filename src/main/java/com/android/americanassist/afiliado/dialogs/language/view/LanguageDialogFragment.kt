/*
 * Shows a full-screen dialog that lists the shared language entries and lets the user pick one and
 * apply it. The adapter reads LanguageCustomObject's list directly and forwards row taps to the
 * view model. The view model's LiveData drives the list redraws, the toast messages, the apply
 * button's alpha and the closing. On close the dialog dismisses itself, asks the hosting
 * DrawerActivity to show the plans grid, and recreates that activity.
 */
package com.android.americanassist.afiliado.dialogs.language.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.plansgrid.PlanGridFragment
import com.android.americanassist.afiliado.dialogs.language.model.LanguageCustom
import com.android.americanassist.afiliado.dialogs.language.viewmodel.LanguageViewModel
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class LanguageDialogFragment : DialogFragment() {

    private lateinit var mLanguageRecyclerViewAdapter: LanguageRecyclerViewAdapter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mViewModel: LanguageViewModel
    private lateinit var mChangeLanguageButton: Button
    private lateinit var mDrawerCallback: ApiRestHelper.DrawerCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, so it is set here rather than in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dialoglanguage, container, false)
        initializeComponents(view)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a DrawerActivity, since any other host makes this cast throw; it is
        // kept as the drawer callback used when the dialog closes.
        val activity: DrawerActivity = this.activity as DrawerActivity
        mDrawerCallback = activity
    }

    private fun initializeComponents(view: View) {
        setActionBarCustom(view)
        mViewModel = ViewModelProvider(this).get(LanguageViewModel::class.java)
        // The adapter shares the list object itself, so it shows whatever load last put there and
        // only needs a redraw when the view model reports a change.
        mLanguageRecyclerViewAdapter = LanguageRecyclerViewAdapter(LanguageCustom.LanguageCustomObject.mutableList, object: OnListInteractionListener{
            override fun onListFragmentInteraction(item: LanguageCustom) {
                mViewModel.selectedLanguage(item)
            }
        })
        mRecyclerView = view.findViewById(R.id.list)
        mChangeLanguageButton = view.findViewById(R.id.buttonChangeLanguage)
        // buttonAvailability only sets this button's alpha, so clicks always reach changeLanguage.
        mChangeLanguageButton.setOnClickListener { mViewModel.changeLanguage(activity as Activity) }

        with(mRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = mLanguageRecyclerViewAdapter
        }
        observers()
        mViewModel.initialize(requireActivity(), requireContext())
    }

    private fun observers() {
        mViewModel.list.observe(this, Observer {
            // An empty list emission leaves the rows as they were.
            if (it.isNotEmpty()) mLanguageRecyclerViewAdapter.notifyDataSetChanged()
        })
        mViewModel.message.observe(this, Observer {
            val toast = Toast.makeText(activity as Activity, it, Toast.LENGTH_SHORT)
            toast.show()
        })
        mViewModel.buttonAvailability.observe(this, Observer { mChangeLanguageButton.alpha = it })
        mViewModel.viewClose.observe(this, Observer {
            // The steps run in this order: dismiss, switch the drawer to the plans grid, then
            // recreate the activity so its views are rebuilt.
            dismiss()
            mDrawerCallback.changeFragment(PlanGridFragment(), DrawerActivity.VIEW_PLANS, "", getString(R.string.planes), 0)
            activity?.recreate()
        })
    }

    private fun setActionBarCustom(view: View) {
        // The flag goes on the host activity's window, not the dialog's, and nothing here clears
        // it on close.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        view.findViewById<ImageView>(R.id.imageViewCall).visibility = View.GONE
        view.findViewById<TextView>(R.id.textViewStateConnectWireless).visibility = View.GONE
        view.findViewById<TextView>(R.id.textViewTitleView).text = getString(R.string.cambio_idioma)
        view.findViewById<FrameLayout>(R.id.statusBar).visibility = View.GONE
        // The icon id comes from a different R class. Tapping it removes the fragment through a
        // transaction instead of dismiss, so the drawer change and recreate do not run.
        view.findViewById<ImageView>(com.addiuva_sin_fronteras.R.id.imageViewIcon).setOnClickListener { activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit() }
    }

    interface OnListInteractionListener {
        fun onListFragmentInteraction(item: LanguageCustom)
    }
}
