/*
 * Shows the logged-in member's accounts in a two-column grid and opens the plans screen for the
 * account the user picks. On view creation it builds the adapter over AccountContent.ITEMS and
 * asks AccountsViewModel to load the member's accounts. It then observes three LiveData streams:
 * messages become toasts, loading flags show or hide a progress dialog, and account lists refill
 * the grid. Picking an account stores its id in shared preferences and asks the host
 * DrawerActivity to swap in PlanGridFragment. A single returned account is opened at once without
 * waiting for a tap.
 */
package com.android.americanassist.afiliado.assistance.account.view

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.account.model.AccountContent
import com.android.americanassist.afiliado.assistance.account.model.GetDataAccounts
import com.android.americanassist.afiliado.assistance.account.viewmodel.AccountsViewModel
import com.android.americanassist.afiliado.assistance.family.FamilyContent
import com.android.americanassist.afiliado.assistance.plansgrid.PlanContent
import com.android.americanassist.afiliado.assistance.plansgrid.PlanGridFragment
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.assistance.servicesgrid.model.AssistanceContent
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils

class AccountsFragment : Fragment() {
    lateinit var mAdapter: MyAccountContentRecyclerViewAdapter
    lateinit var viewModel: AccountsViewModel
    private var mMaterialProgressBar: MaterialDialog? = null

    /**
     * Set in onAttach by casting the host activity, so this fragment only works inside a
     * DrawerActivity; any other host throws ClassCastException on attach.
     */
    private lateinit var mDrawerCallback: ApiRestHelper.DrawerCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_accountcontent_list, container, false)
        initializeComponents(view)
        observers()
        // These shared lists are emptied every time the view is rebuilt, so accounts, plans,
        // family members or assistances left from an earlier visit are not shown.
        AccountContent.ITEMS.clear()
        PlanContent.ITEMS.clear()
        FamilyContent.ITEMS.clear()
        AssistanceContent.ITEMS.clear()
        return view
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mDrawerCallback = activity as DrawerActivity
    }

    override fun onStart() {
        super.onStart()
        viewModel.showAccounts.value?.let {
            AccountContent.loadPlan(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onStop() {
        super.onStop()
        AccountContent.ITEMS.clear()
        mAdapter.notifyDataSetChanged()
    }

    fun onConnection(isConnected: Boolean) {
    }

    private fun initializeComponents(mView: View) {
        AccountContent.ITEMS.clear()
        viewModel = ViewModelProvider(this).get(AccountsViewModel::class.java)

        // The adapter is given AccountContent.ITEMS, the same list showAccounts clears and refills
        // before calling notifyDataSetChanged.
        mAdapter = MyAccountContentRecyclerViewAdapter(
            context as Context, AccountContent.ITEMS,
            object : OnListenerItemAccount {
                override fun onListItemAccount(item: GetDataAccounts) {
                    goPlans(item)
                }
            }
        )

        mMaterialProgressBar = DialogUtils.getProgressBar(requireContext(), getString(R.string.cargando))
        // Cancelable, so the user can dismiss the loading dialog with back while a request is
        // still running.
        mMaterialProgressBar?.setCancelable(true)

        // Set the adapter
        if (mView is RecyclerView) {
            with(mView) {
                layoutManager = GridLayoutManager(context, 2)
                adapter = mAdapter
            }
        }
        val repo = AssistanceRepository(context)

        viewModel.setConnectionRepository(repo, requireActivity())

        // The affiliate key comes from the saved login data, and the results return through the
        // showAccounts observer.
        // (the login from another app opens no session of this API: no user, no accounts to ask for)
        ConfigUtils.getDataLogin(context as Context).user?.let { viewModel.consultFamilyAccounts(it.affKey) }
    }

    private fun observers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no toast
        // or dialog call reaches a dead view.
        viewModel.mMessage.observe(viewLifecycleOwner) { message ->
            activity?.let {
                Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.load.observe(viewLifecycleOwner) {
            loading(it)
        }
        viewModel.showAccounts.observe(viewLifecycleOwner) {
            showAccounts(it)
        }

    }

    private fun goPlans(item: GetDataAccounts) {
        val fragment = PlanGridFragment()
        val mShared: SharedPreferences = requireActivity().getSharedPreferences(
            "PamData",
            Context.MODE_PRIVATE
        )
        val mEditor = mShared.edit()
        // The account id is written before the fragment change; apply updates the in-memory
        // preferences at once and saves to disk in the background.
        mEditor.putInt("accountId", item.account.acId)
        mEditor.apply()
        mDrawerCallback.changeFragment(fragment, "", "", getString(R.string.planes), 0)
        loading(false)
    }

    private fun showAccounts(accounts: List<GetDataAccounts>) {
        AccountContent.ITEMS.clear()
        AccountContent.loadPlan(accounts)
        mAdapter.notifyDataSetChanged()
        // The dialog is created in initializeComponents, which runs before the observers are
        // registered, so it is non-null here.
        if (mMaterialProgressBar!!.isShowing) {
            mMaterialProgressBar!!.dismiss()
        }
        // For example, with one account the grid is skipped and its plans open directly; with two
        // or more the user must choose.
        if (accounts.size == 1) {
            goPlans(accounts[0])
        }
        loading(false)
    }

    private fun loading(show: Boolean) {
        if (show) {
            mMaterialProgressBar?.show()
        } else {
            mMaterialProgressBar?.dismiss()
        }
    }

    interface OnListenerItemAccount {
        fun onListItemAccount(item: GetDataAccounts)
    }

}
