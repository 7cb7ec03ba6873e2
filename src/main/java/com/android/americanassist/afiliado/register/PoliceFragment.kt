/*
 * Shows up to four lists of policy strings, one per account category, each with its own
 * MyPoliceRecyclerViewAdapter. onCreate copies the four lists from the fragment arguments.
 * onAttach casts the host to ValidateDocumentAndPoliceActivity to use it as the data callback.
 * onCreateView then inflates the layout and wires each RecyclerView, so the lists must already be
 * set by onCreate. Tapping a row calls policesList with the account code paired to that list.
 * policesList makes the activity switch fragment, then reports the account and policy through
 * onChange.
 */
package com.android.americanassist.afiliado.register

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.server.ApiRestHelper

/**
 * A fragment showing the lists of policies grouped by account type.
 * It must be attached to a [ValidateDocumentAndPoliceActivity].
 */
class PoliceFragment : Fragment() {

    private var listener: OnListFragmentInteractionListener? = null
    /**
     * Assigned in onAttach, which runs before any row can be clicked, so policesList can rely on
     * it.
     */
    private lateinit var mRegisterValidDataCallback: ApiRestHelper.RegisterValidDataCallback
    lateinit var mListPatrimonial: ArrayList<String>
    lateinit var mListBanking: ArrayList<String>
    lateinit var mListMedica: ArrayList<String>
    lateinit var mListVehicle: ArrayList<String>
    lateinit var mListVehiclesTextView: TextView
    lateinit var mListMedicoTextView: TextView
    lateinit var mListPatromonialesTextView: TextView
    lateinit var mListSecurityTextView: TextView

    /**
     * The argument keys under which the caller must place each list, and the account codes sent
     * with a selection. The pairs are vial→RAV, medica→RAM, patrimonial→RAD and banking→RAB.
     */
    companion object {
        const val LIST_PATRIMONIAL = "lista_patrimonial"
        const val LIST_BANKING = "lista_banca_seguros"
        const val LIST_MEDICA = "lista_medica"
        const val LIST_VIAL = "lista_viales"

        const val ACCOUNT_SECURITY = "RAB"
        const val ACCOUNT_MEDICA = "RAM"
        const val ACCOUNT_PATORMONIAL = "RAD"
        const val ACCOUNT_VIAL = "RAV"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All four keys must be present, because !! throws on a missing list. The lateinit lists
        // are only set here, and initializeWidget reads them afterwards.
        arguments?.let {
            mListPatrimonial = it.getStringArrayList(LIST_PATRIMONIAL)!!
            mListBanking = it.getStringArrayList(LIST_BANKING)!!
            mListMedica = it.getStringArrayList(LIST_MEDICA)!!
            mListVehicle = it.getStringArrayList(LIST_VIAL)!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_police_list, container, false)
        initializeWidget(view)
        return view
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

            // The host must be ValidateDocumentAndPoliceActivity; any other activity makes this
            // cast throw ClassCastException.
            mRegisterValidDataCallback = activity as ValidateDocumentAndPoliceActivity

    }


    private fun initializeWidget(view: View) {

        // The headings are looked up first so that each empty-list branch below can hide its own
        // heading.
        mListVehiclesTextView = view.findViewById(R.id.textViewListVehicles)
        mListMedicoTextView = view.findViewById(R.id.textViewListMedica)
        mListPatromonialesTextView = view.findViewById(R.id.textViewListPatrimoniales)
        mListSecurityTextView = view.findViewById(R.id.textViewListSecurity)

        // Set the adapter
        if(isAdded && activity != null){
            with(view.findViewById<RecyclerView>(R.id.listViales)) {
                // A non-empty list gets a vertical LinearLayoutManager and an adapter. An empty
                // list gets neither, and its heading is set to GONE so that no title appears over
                // a blank area.
                if (mListVehicle.isNotEmpty()) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = MyPoliceRecyclerViewAdapter(mListVehicle, activity!!, object : OnListFragmentInteractionListener {
                        override fun onListFragmentInteraction(item: String?) {
                            // The item is never null here, because the adapter always passes the
                            // row's String tag.
                            policesList(ACCOUNT_VIAL, item!!)
                        }
                    })
                }else{
                    mListVehiclesTextView.visibility = View.GONE
                }
            }

            with(view.findViewById<RecyclerView>(R.id.listMedica)) {
                if (mListMedica.isNotEmpty()) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = MyPoliceRecyclerViewAdapter(mListMedica, activity!!, object : OnListFragmentInteractionListener {
                        override fun onListFragmentInteraction(item: String?) {
                            policesList(ACCOUNT_MEDICA, item!!)
                        }
                    })
                }else{
                    mListMedicoTextView.visibility = View.GONE
                }
            }

            with(view.findViewById<RecyclerView>(R.id.listPatrimoniales)) {
                if (mListPatrimonial.isNotEmpty()){
                layoutManager = LinearLayoutManager(context)
                adapter = MyPoliceRecyclerViewAdapter(mListPatrimonial, activity!!, object : OnListFragmentInteractionListener {
                    override fun onListFragmentInteraction(item: String?) {
                        policesList(ACCOUNT_PATORMONIAL, item!!)
                    }
                })
                }else{
                    mListPatromonialesTextView.visibility = View.GONE
                }
            }

            // The banking list is paired with ACCOUNT_SECURITY (RAB) and with the heading held in
            // mListSecurityTextView.
            with(view.findViewById<RecyclerView>(R.id.listBancaSeguros)) {
               if(mListBanking.isNotEmpty()) {
                   layoutManager = LinearLayoutManager(context)
                   adapter = MyPoliceRecyclerViewAdapter(mListBanking, activity!!, object : OnListFragmentInteractionListener {
                       override fun onListFragmentInteraction(item: String?) {
                           policesList(ACCOUNT_SECURITY, item!!)
                       }
                   })
               }else{
                   mListSecurityTextView.visibility = View.GONE
               }
            }
        }
    }

    /**
     * The host activity switches its fragment before it receives the selection. For example,
     * tapping row "P1" in the medical list calls onChange(true, "RAM", "P1").
     */
    private fun policesList(account: String, police: String) {
        (activity as ValidateDocumentAndPoliceActivity).setFragmentCustom()
        mRegisterValidDataCallback.onChange(true, account, police)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the listener reference once the fragment leaves its activity.
        listener = null
    }


    /**
     * Each list in initializeWidget supplies its own anonymous implementation, which fixes the
     * account code for that list.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: String?)
    }
}
