/*
 * Shows the logged-in account's plans in a two-column grid and, when a plan is chosen, records its
 * shared-event settings and has the drawer activity switch to the family screen. onCreate reads
 * the account id from the "PamData" preferences. onCreateView then builds the adapter, progress
 * dialog and view model, starts the plan query and registers observers. Results come back through
 * showPlans, which refills the shared PlanContent.ITEMS list that the adapter renders. A tap, or a
 * single returned plan, goes through goFamilies, which saves the plan id via the view model and
 * passes the event settings to the next fragment as arguments.
 */
package com.android.americanassist.afiliado.assistance.plansgrid

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.account.model.AccountContent
import com.android.americanassist.afiliado.assistance.family.FamilyContent
import com.android.americanassist.afiliado.assistance.family.ItemFamilyFragment
import com.android.americanassist.afiliado.assistance.plansgrid.model.GetListPlansResponse
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.assistance.servicesgrid.model.AssistanceContent
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils

class PlanGridFragment : Fragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is reused across
     * configuration changes of the same fragment.
     */
    lateinit var viewModel: PlanGridViewModel
    private lateinit var mDrawerCallback: ApiRestHelper.DrawerCallback
    private var mMaterialProgressBar: MaterialDialog? = null
    /**
     * Stays 0 when "accountId" is not stored in preferences.
     */
    private var idAccount: Int = 0
    var pref: SharedPreferences? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_plancontent_list, container, false)
        initializeComponents(view)
        observers()
        // Results arrive through postValue and observers that need the view to be started, so
        // showPlans always runs after these clears, never before them.
        AccountContent.ITEMS.clear()
        PlanContent.ITEMS.clear()
        FamilyContent.ITEMS.clear()
        AssistanceContent.ITEMS.clear()
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = requireActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // onCreate runs before onCreateView, so this value is already set when consultPlans sends
        // it.
        idAccount = pref?.getInt("accountId", 0) ?: 0
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host must be a DrawerActivity, or this cast throws ClassCastException; that class
        // supplies the DrawerCallback used by goFamilies.
        mDrawerCallback = activity as DrawerActivity
    }

    private fun initializeComponents(mView: View) {
        PlanContent.ITEMS.clear()
        viewModel = ViewModelProvider(this).get(PlanGridViewModel::class.java)
        // The adapter holds the PlanContent.ITEMS list itself, so clearing and reloading that list
        // followed by notifyDataSetChanged updates the grid.
        mAdapter = MyPlanContentRecyclerViewAdapter(PlanContent.ITEMS, object : OnListFragmentInteractionListener {
            override fun onListFragmentInteraction(item: GetListPlansResponse) {  //USAR PARA SABER QUE PLAN SE SELECCIONO
                // The same two values go to preferences here and into the fragment arguments in
                // goFamilies, so later screens can read them either way.
                val sharedPreferences = activity!!.getSharedPreferences("PamData", Context.MODE_PRIVATE)
                with(sharedPreferences.edit()) {
                    putBoolean("plEventsShared", item.plan.plEventsShared)
                    putInt("plNumEventsShared", item.plan.plnumEventsShared)
                    apply()
                }
                goFamilies(item)
            }
        }, context as Context)
        mMaterialProgressBar = DialogUtils.getProgressBar(requireContext(), getString(R.string.cargando))
        // The dialog cannot be dismissed by the user; only loading(false) or showPlans closes it.
        mMaterialProgressBar!!.setCancelable(false)

        // Only a RecyclerView root gets the layout manager and adapter; any other root view shows
        // no grid.
        if (mView is RecyclerView) {
            with(mView) {
                layoutManager = GridLayoutManager(context, 2)
                adapter = mAdapter
            }
        }
        // This must come before consultPlans, which calls the repository through a null-safe call;
        // without it no request is sent and load stays true.
        viewModel.setConnections(
                AssistanceRepository(context), requireActivity()
        )

        viewModel.consultPlans(
                affKey = ConfigUtils.getDataLogin(requireContext()).user.affKey,
                idAccount = idAccount
        )
    }

    /**
     * Shows the progress dialog while the plan id is saved and the fragment is swapped, then hides
     * it again.
     */
    private fun goFamilies(item: GetListPlansResponse) {
        loading(true)
        val fragment = ItemFamilyFragment()
        val bundle = Bundle()
        viewModel.savePlanId(item.plan.plId)
        bundle.putBoolean("plEventsShared", item.plan.plEventsShared)
        bundle.putInt("plNumEventsShared", item.plan.plnumEventsShared)
        fragment.arguments = bundle
        mDrawerCallback.changeFragment(
                fragment,
                "",
                "",
                item.plan.plName,
                0
        )
        loading(false)
    }

    private fun observers() {
        viewModel.mMessage.observe(viewLifecycleOwner, Observer {
            // The toast is skipped when the fragment is no longer attached to an activity.
            if (activity != null) Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.load.observe(viewLifecycleOwner, Observer {
            loading(it)
        })

        viewModel.showPlans.observe(viewLifecycleOwner, Observer {
            showPlans(it)
        })
    }

    /**
     * For example, two plans fill the grid and wait for a tap, one plan opens the family screen at
     * once, and zero plans leave an empty grid with the dialog closed.
     */
    private fun showPlans(plans: List<GetListPlansResponse>) {
        PlanContent.ITEMS.clear()
        PlanContent.loadPlan(plans)
        mAdapter.notifyDataSetChanged()
        // dismiss is called only if the dialog is showing.
        mMaterialProgressBar!!.run {
            if (isShowing) {
                dismiss()
            }
        }
        if (plans.size == 1) //SI SOLO HAY UN PLAN SE AVANZA SIN HACER CLICK
            goFamilies(plans[0])
        loading(false)
    }

    /**
     * Does nothing while the dialog has not been created yet.
     */
    private fun loading(isLoading: Boolean) {
        if (isLoading)
            mMaterialProgressBar?.show()
        else
            mMaterialProgressBar?.dismiss()
    }

    fun onConnection(isConnected: Boolean) {
    }

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: GetListPlansResponse)
    }

    /**
     * Assigned in initializeComponents; showPlans depends on that call having run first.
     */
    lateinit var mAdapter: MyPlanContentRecyclerViewAdapter
}
