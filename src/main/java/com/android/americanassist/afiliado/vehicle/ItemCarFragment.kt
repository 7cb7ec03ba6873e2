/*
 * Shows the vehicles of an assistance service as a full-screen dialog list and reports the tapped
 * one to the listener set through setSelectVehicleListener. Callers configure it with fillData,
 * fillHeader, setMessageVehicle, setCreateVehicle and setInformationAssistance before it is shown,
 * since onCreateView reads those fields once. The header takes the service name and icon, and the
 * rows go through DummyContent, whose ITEMS back the adapter. validateCreateVehicle then picks
 * between a register prompt, an info alert and the register button. Taps travel from the adapter's
 * row listener through an anonymous listener to the one held here.
 */
package com.android.americanassist.afiliado.vehicle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.Functions
import com.android.americanassist.afiliado.vehicle.dummy.DummyContent
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse
import com.android.americanassist.afiliado.vehicle.model.VehicleModel
import com.android.americanassist.afiliado.vehicle.registervehicleused.view.RegisterVehicleActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso

/**
 * A fragment representing a list of Items.
 */
class ItemCarFragment : DialogFragment(),
    ApiRestHelper.DismissDialogs {

    /**
     * Rows handed in by fillData, empty until then; its size decides which dialog
     * validateCreateVehicle shows.
     */
    private var mList: ArrayList<GetVehiclesDataResponse> = ArrayList()
    private var listener: OnListCarsFragmentInteractionListener? = null
    private var mDrawerCallback: ApiRestHelper.DrawerCallback? = null
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mShowFormRegister: FloatingActionButton
    private var mCreateVehicle = false
    private var mTypeView: String? = null
    /**
     * Default header icon, replaced by fillHeader; an empty value skips loading any icon, and a
     * failed load falls back to the icon_otros drawable.
     */
    private var mUrlIcon = "https://icons.example/media/icono-servicio/ASESOR_DE_EMERGENCIA.png"
    private var mNameService = ""
    private var mMessageVehicle = ""
    /**
     * Passed as the InformationAssistance extra to both vehicle screens; it is still null if
     * setInformationAssistance was never called.
     */
    internal var mInformationAssistance: InformationAssistance? = null;
    private lateinit var mMyItemCarRecyclerViewAdapter: MyItemCarRecyclerViewAdapter
    var pref: SharedPreferences? = null

    companion object {
        const val DIALOG_REGISTER = "show_dialog_register"
        const val DIALOG_INFO = "show_dialog_info"
        const val VIEW_SERVICES = "view_services"

        /** The vehicles of the car_information answer (description, identifier) as rows of this list. */
        fun vehiclesOf(models: List<VehicleModel>): ArrayList<GetVehiclesDataResponse> {
            val list = ArrayList<GetVehiclesDataResponse>()
            for (model in models) {
                // identificador is parsed as an Int, and a null or non-numeric value becomes 0:
                // "12" gives id 12, "A12" gives 0. Only the description is carried over, as the
                // third argument; every other field is null.
                list.add(GetVehiclesDataResponse(model.identificador?.toIntOrNull() ?: 0, null, model.descripcion,
                    null, null, null, null, null, null))
            }
            return list
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full-screen theme makes the dialog cover the whole window rather than float.
        this.setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreen);
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_itemcar_list, container, false)
        initializeComponents(view)
        return view
    }

    private fun initializeComponents(view: View) {
        setActionBarCustom(view)
        // Set the adapter
        mMyItemCarRecyclerViewAdapter =
            MyItemCarRecyclerViewAdapter(DummyContent.ITEMS, object :
                    OnListCarsFragmentInteractionListener {
                // The adapter gets its own listener object that looks up the current listener on
                // each tap, so a listener set or cleared after the view is built is still
                // honoured.
                override fun onListFragmentInteraction(item: GetVehiclesDataResponse) {
                    listener?.onListFragmentInteraction(item)
                }
            })
        // Null when the fragment has no activity at this point.
        pref = activity?.getSharedPreferences("PamData", Context.MODE_PRIVATE)

        mRecyclerView = view.findViewById(R.id.list)
        mShowFormRegister = view.findViewById(R.id.button_form_register_vehicle)
        with(mRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = mMyItemCarRecyclerViewAdapter
        }
        // The adapter was built on DummyContent.ITEMS, so rows appear only through
        // DummyContent.loadVehicle followed by the notify; an empty mList skips both.
        if(mList.size != 0) {
            DummyContent.loadVehicle(mList)
            mMyItemCarRecyclerViewAdapter.notifyDataSetChanged()
        }
        // Runs after the adapter is attached, so any dialog it opens sits over a built list;
        // requireActivity inside it needs the fragment to be attached.
        validateCreateVehicle(mCreateVehicle)
    }

    fun dismissDialog() {
        dismiss()
    }

    private fun setActionBarCustom(view: View) {
        // FLAG_LAYOUT_NO_LIMITS on the host activity's window lets the layout extend behind the
        // system bars.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        val textViewTitleView = view.findViewById<TextView>(R.id.textViewTitleView)
        val imageViewIcon = view.findViewById<ImageView>(com.addiuva_sin_fronteras.R.id.imageViewIcon)
        val statusBar = view.findViewById<FrameLayout>(R.id.statusBar)
        val imageViewCall = view.findViewById<ImageView>(R.id.imageViewCall)
        val textViewService = view.findViewById<TextView>(R.id.textViewService)
        val imageViewIconConnect = view.findViewById<ImageView>(R.id.imageViewIconVehicle)
        val textViewStateConnectWireless = view.findViewById<TextView>(R.id.textViewStateConnectWireless)
        textViewStateConnectWireless.visibility = View.GONE

        textViewTitleView.text = getString(R.string.seleccionar_vehiculo)

        // The back icon removes this fragment with a new transaction instead of calling dismiss.
        imageViewIcon.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }

        if (mUrlIcon.isNotEmpty()) {
            Picasso.get()
                .load(mUrlIcon)
                .error(R.drawable.icon_otros)
                .into(imageViewIconConnect)
        }
        textViewService.text = Functions.toUpperLower(mNameService)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a DrawerActivity, or this cast throws and the attach fails.
        mDrawerCallback = activity as DrawerActivity
    }

    override fun onDetach() {
        super.onDetach()
        // After this, a tap reaching the adapter is dropped, since the forwarding listener uses a
        // safe call.
        listener = null
    }

    /**
     * Notified when a vehicle of the list is selected.
     */
    interface OnListCarsFragmentInteractionListener {
        fun onListFragmentInteraction(item: GetVehiclesDataResponse)
    }

     /**
      * Stores the reference, not a copy; call before the view is created, because
      * initializeComponents reads mList only once.
      */
     fun fillData(list: ArrayList<GetVehiclesDataResponse>, typeView: String) {
         mList = list
         mTypeView = typeView
    }

    fun setSelectVehicleListener(listener: OnListCarsFragmentInteractionListener) {
        this.listener = listener
    }

    fun fillHeader(nameService: String, iconUrl: String) {
        mUrlIcon = iconUrl
        mNameService = nameService
    }

    fun setMessageVehicle(message: String) {
        mMessageVehicle = message
    }
    fun setCreateVehicle(createVehicle: Boolean) {
        mCreateVehicle = createVehicle
    }
    /**
     * There are four cases. With createVehicle and no vehicles, it offers registering one and
     * returns. Without createVehicle and with no vehicles, it shows mMessageVehicle as an info
     * alert and returns. With createVehicle and some vehicles, it shows the button that opens
     * RegisterVehicleActivity. Without createVehicle and with some vehicles, it changes nothing.
     */
    fun validateCreateVehicle(createVehicle: Boolean) {
        if (createVehicle) {
            if (mList.size == 0) {
                // The message argument is blank because the register dialog takes its text from
                // string resources.
                showAlertRegisterVehicle(
                    DIALOG_REGISTER,
                    "",
                    requireActivity()
                );
                return
            }
        }

        if (!createVehicle) {
            if (mList.size == 0) {
                showAlertRegisterVehicle(
                    DIALOG_INFO,
                    mMessageVehicle,
                    requireActivity()
                )
                return
            }
        }
        if (createVehicle) {
            mShowFormRegister.visibility = View.VISIBLE
            mShowFormRegister.setOnClickListener {
                val intent = Intent(activity, RegisterVehicleActivity::class.java)
                intent.putExtra("InformationAssistance", mInformationAssistance)
                startActivity(intent)
            }
        }
    }

    fun showAlertRegisterVehicle(
        typeDialog: String,
        message: String,
        activity: Activity?
    ) {
        // Both branches post to the activity's UI thread, so this can be called from any thread; a
        // null activity or an unknown typeDialog shows nothing.
        if (typeDialog == DIALOG_REGISTER) {
            if (activity != null) {
                activity.runOnUiThread(Runnable {
                    GeneralDialog(activity).
                    dialogType("urgente_dos_opciones").
                    tittle(activity.getString(R.string.registra_un_vehiculo_titulo)).
                    message(activity.getString(R.string.desea_agregar_vehiculo_asiistencia)).
                    onDialogTwoOption(object : ApiRestHelper.GeneralDialogTwoOptionCallback {
                        override fun onCancel() {
                        }
                        // Accepting opens AddVehicleActivity, a different screen from the one the
                        // register button opens; cancelling does nothing.
                        override fun onAccept() {
                            val intent = Intent(activity, AddVehicleActivity::class.java)
                            intent.putExtra("InformationAssistance", mInformationAssistance)
                            activity.startActivity(intent)
                        }

                    }).show()
                })
            }
        } else if (typeDialog == DIALOG_INFO) {
            if (activity != null) {
                activity.runOnUiThread(Runnable {
                    activity.runOnUiThread(Runnable {
                        GeneralDialog(activity).
                        dialogType("exito_una_opcion").
                        tittle(activity.getString(R.string.atenci_n_signos)).
                        message(message).
                        onDialogOneOption {
                        }.show()
                    })
                })
            }
        }
    }
    /**
     * Both launch paths read the field when the user acts, so it must be set before then.
     */
    fun setInformationAssistance(informationAssistance: InformationAssistance) {
        mInformationAssistance = informationAssistance
    }
}
