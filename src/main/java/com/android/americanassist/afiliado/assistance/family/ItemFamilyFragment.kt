/*
 * Shows a two-column grid of assistance families for the plan saved in the "PamData" preferences,
 * and takes the user from a chosen family to the services screen. onCreate reads the plan id and
 * the shared-event flags and takes a GPS position. onCreateView builds the adapter, creates the
 * FamilyPresenter and asks it for the families. The presenter answers through the
 * FamilyContract.View methods, which fill the grid, open dialogs, start QuestionActivity or show
 * the vehicle picker. A panic button, when enabled in config, sends a fresh GPS reading through
 * the presenter.
 */
package com.android.americanassist.afiliado.assistance.family

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.account.model.AccountContent
import com.android.americanassist.afiliado.assistance.plansgrid.PlanContent
import com.android.americanassist.afiliado.assistance.request.model.place.GetAffiliateFamilyListDataResponse
import com.android.americanassist.afiliado.assistance.request.model.place.GetAffiliateFamilyPlansDataResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.AssistanceContent
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.view.ItemServiceFragment
import com.android.americanassist.afiliado.call.GetPhonesAndAccountsResponse
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.questions.QuestionActivity
import com.android.americanassist.afiliado.questions.model.Question
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.android.americanassist.afiliado.tracking.list.TrackingFragment
import com.android.americanassist.afiliado.vehicle.ItemCarFragment
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse
import com.android.americanassist.afiliado.vehicle.model.VehicleModel
import com.google.android.gms.maps.model.LatLng

class ItemFamilyFragment : Fragment(), FamilyContract.View {

    /**
     * Created in initializeComponents, so isLoading does nothing before the view exists, while
     * displayFamilies dereferences it with !! and needs the view to have been built first.
     */
    private var mMaterialProgressBar: MaterialDialog? = null
    /**
     * Read from the "idPlan" preference, default 0, then passed to the presenter, to the services
     * fragment bundle and to the panic request.
     */
    private var planId = 0
    private var listener: OnListFragmentInteractionListener? = null
    private lateinit var mMyItemFamilyRecyclerViewAdapter: MyItemFamilyRecyclerViewAdapter
    var position: Int = 0
    lateinit var mPresenter: FamilyContract.Presenter
    private var mInformationAssistance: InformationAssistance? = null
    /**
     * Set by checkTracker during onCreate; goMap reads it, so the map can only open after onCreate
     * has run.
     */
    private lateinit var mLatLng: LatLng
    var mPanicButton: ImageView? = null

    /**
     * Both values come from the fragment arguments and are forwarded unchanged to
     * ItemServiceFragment in goServices.
     */
    private var plEventsShared = false
    private var plNumEventsShared = 0

    var pref: SharedPreferences? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkTracker()
        pref = requireActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE)
        planId = pref?.getInt("idPlan",0)?:0
        val bundle = arguments
        if (bundle != null) {
            // getBoolean and getInt give false and 0 when the caller did not supply these keys.
            plEventsShared = bundle.getBoolean("plEventsShared")
            plNumEventsShared = bundle.getInt("plNumEventsShared")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_itemservice_list, container, false)
        // onCreate normally sets pref already; this covers a view created while pref is still
        // null.
        if (pref == null) {
            pref = requireActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE)
        }
        initializeComponents(view)
        // Clears the shared singleton lists so no items from an earlier screen remain; the family
        // grid is filled again only by displayFamilies.
        AccountContent.ITEMS.clear()
        PlanContent.ITEMS.clear()
        FamilyContent.ITEMS.clear()
        AssistanceContent.ITEMS.clear()
        return view
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun setPresenter(presenter: FamilyContract.Presenter) {
        mPresenter = presenter
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the host activity is not a DrawerActivity;
        // goServices relies on this callback being set.
        mDrawerCallback = activity as DrawerActivity
    }

    override fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            mMaterialProgressBar?.show()
        } else {
            mMaterialProgressBar?.dismiss()
        }
    }

    override fun displayError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun displayDialog(
        message: String,
        typeDialog: String,
        informationAssistance: InformationAssistance
    ) {
        // The dialog needs an attached activity, so a callback that arrives after the fragment is
        // detached is dropped.
        if (isAdded && activity != null) {
            // Only the "exito_una_opcion" type shows anything; any other typeDialog is ignored.
            if (typeDialog == "exito_una_opcion") {

                // Runs on the UI thread, so the presenter may call this from a background thread.
                requireActivity().runOnUiThread {
                    GeneralDialog(activity!!)
                            .dialogType("exito_una_opcion")
                            .tittle(requireActivity().getString(R.string.muy_bien))
                            .message(message)
                            .onDialogOneOption {

                                // Its one button opens the tracking list in the drawer, with the
                                // active-services title and the tracing menu id.
                                val activity: DrawerActivity = activity as DrawerActivity
                                activity.putFragment(
                                    TrackingFragment(),
                                    DrawerActivity.VIEW_TRACKING,
                                    this@ItemFamilyFragment.getString(R.string.servicios_activos),
                                    R.id.tracing
                                )
                            }.show()
                }
            }
        }
    }


    /**
     * Replaces the grid contents, refreshes the adapter and hides the progress dialog. When
     * exactly one family arrives, the grid is skipped and its services open at once: a list of
     * size 1 calls goServices(list[0]), while 0 or 2 or more families stay on the grid.
     */
    override fun displayFamilies(listFamilies: List<GetAffiliateFamilyListDataResponse>) {

        FamilyContent.ITEMS.clear()
        FamilyContent.loadAssistance(listFamilies)
        mMyItemFamilyRecyclerViewAdapter.notifyDataSetChanged()
        if (mMaterialProgressBar!!.isShowing) {
            mMaterialProgressBar!!.dismiss()
        }

        if (listFamilies.size == 1) {
            goServices(listFamilies[0])
        }
    }

    /**
     * Packs the account, plan id, family id, name, icon URL and the shared-event flags into a
     * bundle for ItemServiceFragment, then swaps it in through the drawer callback with the family
     * description as title. The progress dialog is shown and dismissed within this same call.
     */
    private fun goServices(item: GetAffiliateFamilyListDataResponse) {
        isLoading(true)
        val fragment = ItemServiceFragment()
        val bnd = Bundle()
        bnd.putString(
            ACCOUNT_ID,
            ConfigUtils.displayAssociateAccount(activity)
        )
        bnd.putInt("planId", planId)
        bnd.putInt(
            "family_id",
            item.fmId
        )
        bnd.putString(
            "name_family",
            item.fmDescription
        )
        bnd.putString("url_icon", item.fpLogo)
        bnd.putBoolean("plEventsShared", plEventsShared)
        bnd.putInt("plNumEventsShared", plNumEventsShared)
        fragment.arguments = bnd
        mDrawerCallback.changeFragment(fragment, "", "",
            item.fmDescription, 0
        )

        isLoading(false)
    }


    override fun displayQuestion(
        list: List<Question>,
        informationAssistance: InformationAssistance
    ) {
        // A "PRO" assistance is sent with its service id and the scheduled flag, and the fetched
        // question list is not attached. In any other case the questions are set on the assistance
        // object before it is put into the intent.
        if (informationAssistance.isEmergency == "PRO") {
            val intent = Intent(activity, QuestionActivity::class.java)
            intent.putExtra("InformationAssistance", informationAssistance)
            intent.putExtra("identificación_de_la_asistencia", informationAssistance.idService)
            intent.putExtra("la_asistencia_es_programada", true)
            intent.putExtra("tipo_flujo_servicios_grid", true)
            startActivity(intent)
        } else {
            val intent = Intent(activity, QuestionActivity::class.java)
            informationAssistance.setQuestions(list)
            intent.putExtra("InformationAssistance", informationAssistance)
            intent.putExtra("tipo_flujo_servicios_grid", true)
            startActivity(intent)
        }
    }

    /**
     * Opens the full-screen location picker centred on the position from checkTracker; the chosen
     * point goes to ItemFamilyMapListener along with this assistance and this fragment.
     */
    override fun goMap(informationAssistance: InformationAssistance) {
        val dialog = SelectLocationDialog()
        dialog.initialLatLng(mLatLng, true)
        dialog.setCustomTittle(getString(R.string.ubicacion_asistencia))
        dialog.setSelectLatLngListener(ItemFamilyMapListener(informationAssistance, this))
        dialog.show(requireActivity().supportFragmentManager.beginTransaction(), "FullScreenDialog")
    }

    /**
     * Shows the account phone numbers as a list; choosing an entry goes to ItemFamilyCallListener,
     * and the single-option button dials the emergency number.
     */
    override fun displayCall(getPhonesAndAccountsResponse: GetPhonesAndAccountsResponse) {
        requireActivity().runOnUiThread {
            if (isAdded && activity != null) {
                GeneralDialog(activity!!)
                    .dialogType("list")
                    .list(getPhonesAndAccountsResponse.numbersAccountsResponses)
                    .tittle(getString(R.string.contacto_telefonico))
                    .message("")
                    .cancelable(true)
                    .onDialogOneOption {
                        // A null or empty emergency number gives a toast instead of a call.
                        if (getPhonesAndAccountsResponse.numberEmergency != null && getPhonesAndAccountsResponse.numberEmergency.isNotEmpty()) {
                            requestCallPermissions(getPhonesAndAccountsResponse.numberEmergency)
                        } else Toast.makeText(
                                activity,
                                getString(R.string.numero_emergencia_configuration),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                    .onDialogList(ItemFamilyCallListener(this))
                    .show()
            }
        }
    }

    private fun initializeComponents(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        mPanicButton = view.findViewById(R.id.imageViewPanic)
        // Runs before the displayButtonPanic check below, which decides whether the panic button
        // is wired.
        ConfigUtils.setDisplayButtonPanic(requireContext(), 1)
        // Set the adapter
        mMyItemFamilyRecyclerViewAdapter =
            MyItemFamilyRecyclerViewAdapter(requireContext(), FamilyContent.ITEMS, mListener =
            object : OnListFragmentInteractionListener {
                override fun onListFragmentInteraction(item: GetAffiliateFamilyListDataResponse) {
                    goServices(item)

                }
            })
        // The progress dialog cannot be dismissed by the user; only isLoading(false) or
        // displayFamilies closes it.
        mMaterialProgressBar = DialogUtils.getProgressBar(requireContext(), getString(R.string.cargando))
        mMaterialProgressBar!!.setCancelable(false)
        if (recyclerView is RecyclerView) {
            with(recyclerView) {
                // Two columns per row.
                layoutManager = GridLayoutManager(context, 2)
                adapter = mMyItemFamilyRecyclerViewAdapter
            }
        }

        // A new presenter is made each time the view is created, and it asks at once for the
        // families of the logged-in affiliate key and this plan.
        setPresenter(FamilyPresenter(requireContext(), this,  requireActivity()))
        mPresenter.getFamily(ConfigUtils.getDataLogin(requireContext()).user.affKey, planId)
        // If config says no, the panic button keeps its layout visibility and gets no click
        // listener.
        if(ConfigUtils.displayButtonPanic(context))
        {
            mPanicButton?.visibility = View.VISIBLE
            mPanicButton?.setOnClickListener{
                displayDialogButtonPanic()
            }
        }
    }

    override fun displayPlansItem(itemPlans: ArrayList<GetAffiliateFamilyPlansDataResponse>) {}

    /**
     * With GPS available it stores the current coordinates. Without GPS it still stores a reading,
     * but only if no position was saved before, and then shows the settings alert.
     */
    fun checkTracker() {

        // Creando instancia de GPSTracker
        val gpsTracker = GPSTracker(activity)

        // Verificar si GPS esta activo
        if (gpsTracker.canGetLocation()) {
            mLatLng = LatLng(gpsTracker.latitude, gpsTracker.longitude)
        } else {
            // Si GPS no esta activo, mostrar dialogo.
            if (!::mLatLng.isInitialized) mLatLng = LatLng(gpsTracker.latitude, gpsTracker.longitude)
            gpsTracker.showSettingsAlert()
        }
    }

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: GetAffiliateFamilyListDataResponse)
    }

    fun onConnection(isConnected: Boolean) {
    }

    /**
     * Checks the CALL_PHONE permission but does not prompt for it: if it is denied, a toast is
     * shown and nothing is dialled. If it is granted, ACTION_CALL starts at once with a "tel:"
     * URI, which is why the lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    internal fun requestCallPermissions(phone: String) {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(context, R.string.no_se_puede_ejecutar_la_accion, Toast.LENGTH_SHORT)
                .show()

            return
        }
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$phone")
            startActivity(callIntent)
    }

    /**
     * Asks for confirmation before the panic request. On accept it takes a new GPS reading rather
     * than using mLatLng, and sends the affiliate key, latitude, longitude and plan id as strings.
     * A reading with latitude or longitude exactly 0.0, for example (0.0, -74.1), counts as no fix
     * and only shows a toast.
     */
    private fun displayDialogButtonPanic() {
        val dialog = GeneralDialog(requireContext())
        dialog.dialogType("exito_dos_opciones")
        dialog.tittle(getString(R.string.en_riesgo_tu_vida))
        dialog.message(getString(R.string.mala_utilizacion_de_servicio))
        dialog.onDialogTwoOption(object : ApiRestHelper.GeneralDialogTwoOptionCallback {
            override fun onAccept() {
                // Creando instancia de GPSTracker
                val gpsTracker = GPSTracker(activity)
                // Verificar si GPS esta activo
                if (gpsTracker.canGetLocation() &&gpsTracker.latitude != 0.0 &&  gpsTracker.longitude != 0.0) {
                    mPresenter.ServicePanic(
                            ConfigUtils.getDataLogin(requireContext()).user.affKey,
                            gpsTracker.latitude.toString(),
                            gpsTracker.longitude.toString(),
                        planId.toString()
                    )
                } else {
                    Toast.makeText(context, R.string.gps_no_disponible, Toast.LENGTH_SHORT)
                            .show()
                }
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    /**
     * Confirming starts a fresh DrawerActivity with "abrir" set to "seguimiento", rather than
     * swapping fragments as displayDialog does.
     */
    override fun displayDialogServiceRegistred(message: String) {
        val dialog = GeneralDialog(requireContext()).dialogType("exito_una_opcion").tittle(getString(R.string.muy_bien))
        dialog
                .message(message!!)
                .onDialogOneOption {
                    val intent = Intent(requireContext(), DrawerActivity::class.java)
                    intent.putExtra("abrir", "seguimiento")
                    startActivity(intent)
                }
                .show()
    }

    companion object {
        /**
         * ACCOUNT_ID is the bundle key goServices uses for the associated account.
         */
        const val ACCOUNT_ID = "account-id"
        const val PLAN_ID = "plan-id"
        const val ACCIDENT_ITEM = "accident_id"
        const val EMERGENCY_ITEM = "emergency_id"
         const val TITLE_FAMILIES = "title_families"
        const val ACCOUNT_VIAL = "RAV"
        const val TYPE_SERVICES_GRID = "tipo_flujo_servicios_grid"
    }

    /**
     * Set in onAttach and used by goServices to change fragments.
     */
    private lateinit var mDrawerCallback: ApiRestHelper.DrawerCallback

    /**
     * Copies the returned vehicle models into a list and shows ItemCarFragment in services mode.
     * Picking a vehicle stores its avId as a string in idCar and asks the presenter to validate
     * the questions. A null or empty model list gives a toast, and in that case the progress
     * dialog is not dismissed here.
     */
    override fun displayCar(
        carInformationResponse: CarInformationResponse,
        informationAssistance: InformationAssistance
    ) {
        if (carInformationResponse.models != null && carInformationResponse.models!!.isNotEmpty()) {
            val itemList: MutableList<VehicleModel> = ArrayList()
            for (i in 0 until carInformationResponse.models!!.size) {
                itemList.add(carInformationResponse.models!![i])
            }
            val inDialogFragment = ItemCarFragment()
            inDialogFragment.fillData(ItemCarFragment.vehiclesOf(itemList), ItemCarFragment.VIEW_SERVICES)
            inDialogFragment.setSelectVehicleListener(object : ItemCarFragment.OnListCarsFragmentInteractionListener {
                override fun onListFragmentInteraction(item: GetVehiclesDataResponse) {
                    informationAssistance.idCar = item.avId.toString()
                    mPresenter.getValidateQuestion(informationAssistance)
                }
            })
            inDialogFragment.setInformationAssistance(informationAssistance)
            inDialogFragment.show(requireActivity().supportFragmentManager.beginTransaction(), "")
            isLoading(false)

        } else
            Toast.makeText(activity, getString(R.string.sin_vehiculos_configurados), Toast.LENGTH_SHORT).show()

    }
}
