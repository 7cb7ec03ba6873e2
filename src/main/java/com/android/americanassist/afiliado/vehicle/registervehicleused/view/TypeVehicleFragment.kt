/*
 * Full-screen dialog that loads the vehicle types and lets the user pick one. onCreateView first
 * builds the repository, view model, list and adapter, then subscribes to the view model's data.
 * Each emission replaces the contents of the list the adapter wraps and refreshes the rows. A tap
 * passes the chosen TypeVehicle to the listener given through setListener and always closes the
 * dialog. If no listener was set, a tap only closes it.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.vehicle.connection.repository.VehicleRepository
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.TypeVehicle
import com.android.americanassist.afiliado.vehicle.registervehicleused.viewmodel.TypeVehicleViewModel

class TypeVehicleFragment : DialogFragment() {
    private var mListener: OnListFragmentInteractionListener? = null
    private var typeVehicleViewModel: TypeVehicleViewModel? = null
    lateinit var itemTypeVehicle: ArrayList<TypeVehicle>
    lateinit var mListRecyclerView: RecyclerView
    private lateinit var mTypeVehicleAdapter: TypeVehicleAdapter
    lateinit var mEmptyViewSwitcher: ViewSwitcher
    private var mMaterialProgressBar: MaterialDialog? = null
    private var mVehicleRepository: VehicleRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreen)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
                R.layout.fragment_type_vehicle,
                container, false
        )
        // Must run before observables, since the observer touches itemTypeVehicle and
        // mTypeVehicleAdapter, which are lateinit and set here.
        initializeWidget(view)
        observables()
        return view
    }

    fun initializeWidget(view: View?) {
        val context = context
        mMaterialProgressBar = DialogUtils.getProgressBar(context!!, getString(R.string.cargando))
        mVehicleRepository = VehicleRepository(requireContext())
        typeVehicleViewModel = ViewModelProvider(this).get(TypeVehicleViewModel::class.java)
        // The repository is handed to the view model before the load request below uses it.
        typeVehicleViewModel?.setVehicleRepository(mVehicleRepository!!)
        itemTypeVehicle = ArrayList()
        // The load starts before any observer exists. The result arrives once observables
        // subscribes, because LiveData delivers its latest value to a newly active observer.
        typeVehicleViewModel?.getDataTypeVehicle()
        // The adapter gets the same ArrayList instance that the observer later refills, so the two
        // stay in step without a new adapter.
        mTypeVehicleAdapter = TypeVehicleAdapter(
                itemTypeVehicle,
                object : OnListFragmentInteractionListener {
                    override fun onListFragmentInteraction(item: TypeVehicle) {
                        if (null != mListener) {
                            // Notify the listener that an item has been selected.
                            mListener?.onListFragmentInteraction(item)
                        }
                        // Runs even when mListener is null, so a selection always closes the
                        // dialog.
                        dismiss()
                    }
                }
        )
        // Throws if view is null, so it relies on onCreateView passing the freshly inflated
        // layout.
        mListRecyclerView = view!!.findViewById<View>(R.id.list_type_vehicle) as RecyclerView
        mEmptyViewSwitcher = view.findViewById<View>(R.id.view_switcher_type_vehicle) as ViewSwitcher
        mListRecyclerView.layoutManager = LinearLayoutManager(mListRecyclerView.context)
        mListRecyclerView.adapter = mTypeVehicleAdapter
    }

    /**
     * Uses viewLifecycleOwner, so updates stop when the dialog's view is destroyed, and a new view
     * subscribes again.
     */
    fun observables() {
        typeVehicleViewModel?.showDataTypeVehicle?.observe(
                viewLifecycleOwner,
                Observer { vehicleTypeList ->
                    itemTypeVehicle.clear()
                    // Clearing first makes each emission replace the list rather than append to
                    // it, e.g. two emissions of 3 items leave 3 rows, not 6.
                    itemTypeVehicle.addAll(vehicleTypeList)
                    mTypeVehicleAdapter.notifyDataSetChanged()
                })
    }

    /**
     * Callback invoked when an item of the list is selected.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: TypeVehicle)
    }

    /**
     * Call before the user can tap a row; a later call only affects later taps.
     */
    fun setListener(listener: OnListFragmentInteractionListener) {
        mListener = listener
    }

    companion object {
        const val TAG = "FullScreenDialogEntity"
    }
}
