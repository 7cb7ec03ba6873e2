/*
 * Shows a two-column grid of the services available to one plan and family member, and drives what
 * happens after the user taps one. A tap stores the chosen service, shows the progress dialog and
 * picks either the assistance-type dialog or the cost dialog from the event count. As
 * ServiceGridContract.View, the fragment hands each step to mPresenter and gets results back
 * through its override methods. Those results open the vehicle picker (ItemCarFragment), the map
 * picker (SelectLocationDialog) or QuestionActivity, or send a multipart createAssistance request.
 * State is shared through fields such as idCar, idEmergency, idProgrammed, mConditionService and
 * mLatLng, the static Question.date, Question.mLatLng and Question.mLatLngDestination, and the
 * "PamData" preferences. onAttach must run before onCreateView, and initializeComponents must
 * create the presenter before any other presenter call.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.account.model.AccountContent
import com.android.americanassist.afiliado.assistance.family.FamilyContent
import com.android.americanassist.afiliado.assistance.plansgrid.PlanContent
import com.android.americanassist.afiliado.assistance.servicesgrid.model.Assistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.AssistanceContent
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataServicesResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataTypeAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.presenter.ServiceGridContract
import com.android.americanassist.afiliado.assistance.servicesgrid.presenter.ServiceGridPresenter
import com.android.americanassist.afiliado.dialogs.DateHourCustom
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.questions.QuestionActivity
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse
import com.android.americanassist.afiliado.questions.model.Question
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.android.americanassist.afiliado.tracking.list.TrackingFragment
import com.android.americanassist.afiliado.tracking.model.PaymentTypes
import com.android.americanassist.afiliado.vehicle.ItemCarFragment
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse
import com.android.americanassist.afiliado.vehicle.model.VehicleModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

class ItemServiceFragment : Fragment(), ServiceGridContract.View {

    private var listener: OnListFragmentInteractionListener? = null
    private var planId: Int = 0
    private var accountId = ""
    private var nameFamily = ""
    private var familyId: Int = 0
    private var urlIcon = ""
    /**
     * When true, the plan-wide event count plNumEventsShared replaces each service's own
     * spNumberOfEvents in the tap handler and is also shown in the action bar.
     */
    private var plEventsShared = false
    private var plNumEventsShared = 0

    /**
     * Set from the tapped service's spVehicle. displayTypeOfAssistance writes whatever value it
     * holds at that moment to the "validateVehicle" preference.
     */
    var validateVehicle = false

    private var mInformationAssistance: InformationAssistance? = null

    /**
     * Assigned in onAttach by casting the host activity to DrawerActivity, so this fragment can
     * only be hosted by a DrawerActivity; onCreateView casts it back to reach the action bar.
     */
    private lateinit var mDrawerCallback: ApiRestHelper.DrawerCallback
    private lateinit var mMyItemServiceRecyclerViewAdapter: MyItemServiceRecyclerViewAdapter
    lateinit var mAssistance: Assistance

    /**
     * Condition code sent with every createAssistance request: validateEvents sets it to 1 when
     * events remain and to 2 when none do; it stays 0 until the first tap.
     */
    private var mConditionService: Int = 0
    lateinit var mPresenter: ServiceGridContract.Presenter
    /**
     * Starting point for every map picker. checkTracker fills it in onCreate, and in its
     * no-location branch it is only filled the first time, so it is always initialized before any
     * dialog reads it.
     */
    lateinit var mLatLng: LatLng
    /**
     * The service last tapped in the grid; lateinit, so it may only be read after the first tap.
     */
    lateinit var getDataServicesResponse: GetDataServicesResponse
    private var mInformationVehicle: List<GetVehiclesDataResponse> = ArrayList()
    private var mMaterialProgressBar: MaterialDialog? = null
    var serviceId: Int = 0
    var pref: SharedPreferences? = null
    /**
     * Hold the poId values from displayTypeOfAssistance (22 and 23) and stay 0 until that response
     * arrives; whichever one applies is sent as the assistance-type part of createAssistance.
     */
    var idEmergency: Int = 0
    var idProgrammed: Int = 0
    /**
     * Map picker that dismissDialogs, goMapValidateDestination and showDateHour can close or
     * replace; goMap builds its own local picker instead, so that one is not tracked here.
     */
    var selectLocationDialog: SelectLocationDialog? = null
    var itemsCarFragment: ItemCarFragment? = null
    /**
     * Vehicle id sent with createAssistance; "0" until a vehicle is picked in displayCarNew.
     */
    private var idCar = "0"
    private var valueEmergency = ""
    private var valueProgrammed = ""

    /**
     * Default fallback address for convertLatLngToAddress when geocoding gives no result; the
     * shown code never reassigns it.
     */
    var mDirection = ""
    var affkey = ""
    var userName = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the device location before anything else, so mLatLng is already set when later
        // dialogs open a map.
        checkTracker()
        val args = arguments

        if (args != null) {

            // Only ACCOUNT_ID has a default. For the two strings read with toString(), a missing
            // key gives the literal text "null", and the missing int and boolean keys give 0 and
            // false.
            accountId = args.getString(ACCOUNT_ID, "")
            planId = args.getInt(PLAN_ID)
            nameFamily = args.getString(NAME_FAMILY).toString()
            familyId = args.getInt(FAMILY_ID)
            urlIcon = args.getString(URL_ICON).toString()
            plEventsShared = args.getBoolean("plEventsShared")
            plNumEventsShared = args.getInt("plNumEventsShared")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_itemservice_list, container, false)
        // The "PamData" preferences are loaded once and reused. displayCar and the map pickers
        // read them through this field, so they need onCreateView to have run first.
        if (pref == null) {
            pref = activity?.getSharedPreferences(
                "PamData", Context.MODE_PRIVATE
            )
        }
        affkey = ConfigUtils.getDataLogin(requireContext()).user.affKey
        userName = ConfigUtils.getDataLogin(requireContext()).user.userName
        initializeComponents(view)
        // Shows the shared event count joined to its label, e.g. plNumEventsShared 3 gives "3"
        // followed by the label text.
        if(plEventsShared){
            (mDrawerCallback as DrawerActivity).setEventAvailableActionBar(plNumEventsShared.toString()+getString(R.string.label_title_num_events))
        }

        // These static lists are shared between screens and cleared here so leftover items from an
        // earlier screen do not show. The adapter is already bound to AssistanceContent.ITEMS, so
        // the grid stays empty until displayAffiliateServices fills that same list again.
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

    override fun onResume() {
        super.onResume()
        PlanContent.ITEMS.clear()
        FamilyContent.ITEMS.clear()
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Presenter Response ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    override fun setPresenter(presenter: ServiceGridContract.Presenter?) {

        // The non-null assertion makes a null presenter throw at once instead of failing later at
        // the first mPresenter call.
        mPresenter = presenter!!
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mDrawerCallback = activity as DrawerActivity
    }

    override fun isLoading(isLoading: Boolean) {
        // Skips showing or dismissing when the fragment is detached. The safe calls also let this
        // run before initializeComponents has created the progress dialog.
        if (isAdded && activity != null) {
            if (isLoading) {
                mMaterialProgressBar?.show()
            } else {
                mMaterialProgressBar?.dismiss()
            }
        }
    }

    override fun displayError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun displayServices(listAssistances: List<Assistance>) {
        // Do nothing no behavior execute in this screen
    }

    /**
     * Shown when no events remain (mConditionService 2). Posting through runOnUiThread lets this
     * be called from callbacks that are not on the main thread.
     */
    fun displayDialogCost() {
        activity?.runOnUiThread {
            GeneralDialog(activity!!).dialogType("excedente").tittle(activity?.getString(R.string.title_service_alert).toString())
                .message(getString(R.string.label_events_not_available)).onDialogThreeOption(ItemServiceFragmentDisplayDialogCostClosure(this)).show()
        }
    }

    fun displayDialogTwoOpcions() {
        // Refreshes mLatLng first, because the map pickers opened after this choice start from
        // that position.
        checkTracker()
        activity?.runOnUiThread {
            GeneralDialog(activity!!).dialogType("tipo_dos_opciones").tittle(activity!!.getString(R.string.type_assistance))
                .message(getString(R.string.label_type_assistance)).onDialogEmergencyOrProgrammed(ItemServiceFragmentDisplayDialogTwoOpcionsClosure(this)).show()
        }
    }

    override fun displayDialog(
        message: String,
        typeDialog: String,
        createAssistanceResponse: CreateAssistanceResponse,
        nameFamily: String
    ) {
        // Nothing is shown while the fragment is detached or when typeDialog matches none of the
        // three cases. Only "exito_una_opcion" acts on its button, by switching the drawer to
        // TrackingFragment; the other two callbacks do nothing.
        if (isAdded && activity != null) {
            when (typeDialog) {
                "excedente" -> {
                    activity?.runOnUiThread {
                        GeneralDialog(activity!!).dialogType("excedente")
                            .tittle(activity?.getString(R.string.title_service_alert).toString()).message(message).onDialogThreeOption(object : ApiRestHelper.GeneralDialogThreeOptionCallback {
                                override fun onPossitive() {}

                                override fun onNegative() {}

                                override fun onCancel() {}
                            }).show()
                    }
                }
                "urgente_dos_opciones" -> {
                    activity?.runOnUiThread {
                        GeneralDialog(activity!!).dialogType("urgente_dos_opciones")
                            .tittle(activity?.getString(R.string.es_una_emergencia).toString()).message(message).onDialogTwoOption(object : ApiRestHelper.GeneralDialogTwoOptionCallback {
                                override fun onAccept() {
                                }

                                override fun onCancel() {
                                }
                            }).show()
                    }
                }
                "exito_una_opcion" -> {
                    activity?.runOnUiThread {
                        GeneralDialog(activity!!).dialogType("exito_una_opcion")
                            .tittle(activity?.getString(R.string.muy_bien).toString()).message(message).onDialogOneOption {
                                (activity!! as DrawerActivity).putFragment(TrackingFragment(), DrawerActivity.VIEW_TRACKING, getString(R.string.servicios_activos), R.id.tracing)
                            }.show()
                    }
                }
            }
        }
    }

    override fun displayCar(
        carInformationResponse: CarInformationResponse,
        informationAssistance: InformationAssistance
    ) {
        mAssistance = informationAssistance.geAssistance()
        // For country "CR", an empty or missing model list becomes an empty ArrayList so the later
        // size checks and non-null assertions hold. Every other country shows a toast and returns,
        // so past this point the list is only empty for "CR".
        if ("CR".equals(pref!!.getString("country", ""), ignoreCase = false)) {
            if (carInformationResponse.models == null || carInformationResponse.models!!.size == 0) {
                carInformationResponse.models = ArrayList()
            }
        } else {
            if (carInformationResponse.models == null || carInformationResponse.models!!.size == 0) {
                Toast.makeText(activity, getString(R.string.vehiculos_no_existentes), Toast.LENGTH_SHORT).show()
                return
            }
        }

        // The non-null assertion needs pref to be loaded, which onCreateView does.
        var createVehicleSpecial: Boolean = pref?.getBoolean("create_vehicle", false)!!
        val vehicleList = ArrayList<VehicleModel>()
        val size = carInformationResponse.models!!.size
        var i = 0
        // The do-while copies index 0 up to size - 1; the size > 0 guard stops it from reading
        // index 0 of an empty list. For example, size 3 copies models 0, 1 and 2.
        if (size > 0) {
            do {
                vehicleList.add(carInformationResponse.models!![i++])
            } while (i < size)
        }


        val fragment = ItemCarFragment()
        fragment.fillData(ItemCarFragment.vehiclesOf(vehicleList), ItemCarFragment.VIEW_SERVICES)
        fragment.setCreateVehicle(createVehicleSpecial)

        if (carInformationResponse.message != null) {
            fragment.setMessageVehicle(carInformationResponse.message!!)
        }

        fragment.fillHeader(
            ConfigUtils.putCapitalInitial(mAssistance.label),
            informationAssistance.iconUrl
        )
        fragment.setSelectVehicleListener(ItemServiceFragmentDisplayCarClosure(informationAssistance, this))
        fragment.setInformationAssistance(informationAssistance)

        // Because of the country check above, this registration-alert branch can only run for "CR"
        // with no models and create_vehicle true. In every other case the vehicle list opens full
        // screen.
        if (createVehicleSpecial && carInformationResponse.models!!.size == 0) {
            fragment.showAlertRegisterVehicle(
                "show_dialog_register",
                "",
                requireActivity()
            )
        } else {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            if (transaction != null) {
                fragment.show(transaction, "FullScreenDialog")
            }
        }

    }

    fun dismissDialogMap() {
        selectLocationDialog?.dismiss()
    }

    override fun displayCarNew(
        getDataServicesResponse: GetDataServicesResponse,
        getVehiclesDataResponse: List<GetVehiclesDataResponse>
    ) {
        // Kept in the field so that dismissDialogs and the QuestionActivity hook can close this
        // picker later.
        itemsCarFragment = ItemCarFragment()
        val mutableData = ArrayList<GetVehiclesDataResponse>()
        mutableData.addAll(getVehiclesDataResponse)
        itemsCarFragment?.fillData(mutableData, "view_services")
        itemsCarFragment?.fillHeader(
            ConfigUtils.putCapitalInitial(nameFamily),
            urlIcon
        )
        itemsCarFragment?.setSelectVehicleListener(object :
            ItemCarFragment.OnListCarsFragmentInteractionListener {
            // On a vehicle pick: closes the map, stores the vehicle list and the picked avId,
            // writes "idCar" to PamData, then asks the presenter for questions for serviceId and
            // the service given to displayCarNew.
            override fun onListFragmentInteraction(item: GetVehiclesDataResponse) {

                dismissDialogMap()

                this@ItemServiceFragment.mInformationVehicle = getVehiclesDataResponse
                this@ItemServiceFragment.idCar = item?.avId.toString()

                val pref =
                    requireActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE)
                val prefsEditor: SharedPreferences.Editor = pref.edit()
                prefsEditor.putString("idCar", this@ItemServiceFragment.idCar)
                prefsEditor.apply()

                mPresenter.getQuestions(serviceId, getDataServicesResponse)
            }
        })

        val transaction = activity?.supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            itemsCarFragment?.show(
                transaction,
                "FullScreenDialog"
            )
        }

    }

    override fun displayCreateNewCar() {
        // A throwaway ItemCarFragment used only to show the registration alert; it is not stored
        // in itemsCarFragment, so dismissDialogs does not reach it.
        val itemsCarFragment = ItemCarFragment()
        itemsCarFragment.showAlertRegisterVehicle(
            "show_dialog_register",
            "",
            requireActivity(),
        )
    }

    override fun displayAffiliateServices(listServices: List<GetDataServicesResponse>) {
        // Refills the same list instance the adapter holds, then notifies it. An empty result only
        // shows the empty-state layout.
        AssistanceContent.ITEMS.clear()
        if (listServices.isNotEmpty()) {
            AssistanceContent.loadAssistance(listServices)
            mMyItemServiceRecyclerViewAdapter.notifyDataSetChanged()
        } else {
            requireView().findViewById<LinearLayout>(R.id.list_services_empty).visibility =
                View.VISIBLE
        }
        // The non-null assertion relies on initializeComponents having created the progress
        // dialog.
        if (mMaterialProgressBar!!.isShowing) {
            mMaterialProgressBar!!.dismiss()
        }
    }

    override fun displayTypeOfAssistance(typeOfAssistance: GetDataTypeAssistance) {
        // poId 22 sets the emergency value and id, and 23 sets the programmed ones; any other poId
        // changes neither. Each call still writes both values, so a 23 response keeps the
        // emergency value stored by an earlier 22 response.
        when (typeOfAssistance.poId) {
            22 -> valueEmergency = typeOfAssistance.value
            23 -> valueProgrammed = typeOfAssistance.value
        }
        if (typeOfAssistance.poId == 22) {
            idEmergency = typeOfAssistance.poId
        } else if (typeOfAssistance.poId == 23) {
            idProgrammed = typeOfAssistance.poId
        }

        val pref = requireActivity().getSharedPreferences("PamData", Context.MODE_PRIVATE)
        val prefsEditor: SharedPreferences.Editor = pref.edit()
        prefsEditor.putString("valueEmergency", valueEmergency)
        prefsEditor.putString("valueProgrammed", valueProgrammed)
        prefsEditor.putBoolean("validateVehicle", validateVehicle)
        prefsEditor.apply()
    }

    override fun displayQuestion(
        list: List<Question>,
        informationAssistance: InformationAssistance
    ) {

        val intent = Intent(activity, QuestionActivity::class.java)
        intent.putExtra("InformationAssistance", informationAssistance)
        intent.putExtra("identificaci\u00f3n_de_la_asistencia", informationAssistance.idService)
        intent.putExtra(TYPE_SERVICES_GRID, true)

        // programedOld is only read for "PRO" services. "PRO" with programedOld 1 adds the
        // programmed flag; a non-"PRO" service gets the question list attached; "PRO" with any
        // other programedOld gets neither.
        var programedOld: Int? = null
        if (informationAssistance.isEmergency == "PRO") {
            programedOld = informationAssistance.geAssistance().programedOld
        }
        if (informationAssistance.isEmergency == "PRO" && programedOld != null && programedOld == 1) {
            intent.putExtra("la_asistencia_es_programada", true)
        } else if (informationAssistance.isEmergency != "PRO") {
            informationAssistance.questions = list
        }
        startActivity(intent)
    }

    override fun displayQuestionFlow(
        list: List<QuestionsAssistance>,
        getDataServicesResponse: GetDataServicesResponse
    ) {
        // Copied into an ArrayList because putParcelableArrayListExtra takes an ArrayList. The
        // pickers are closed before QuestionActivity starts so they are not left open underneath
        // it.
        val dataList = ArrayList<QuestionsAssistance>()
        dataList.addAll(list)
        val intent = Intent(activity, QuestionActivity::class.java)
        intent.putExtra("InformationAssistance", getDataServicesResponse)
        intent.putParcelableArrayListExtra("listQuestions", dataList)
        intent.putExtra("spThreePoints", getDataServicesResponse.spThreePoints)
        intent.putExtra("spId", getDataServicesResponse.spId)
        intent.putExtra("identificaci\u00f3n_de_la_asistencia", getDataServicesResponse.servId)
        intent.putExtra(TYPE_SERVICES_GRID, true)
        dismissDialogs()
        startActivity(intent)
    }

    /**
     * Closes the tracked map picker and vehicle list; either may be null, and then it is skipped.
     */
    fun dismissDialogs() {
        selectLocationDialog?.dismiss()
        itemsCarFragment?.dismissDialog()
    }


    private fun createPartFromString(data: String?): RequestBody {
        // A null value becomes an empty form part, so every field of createAssistance is always
        // present.
        return if (data == null) {
            RequestBody.create(MultipartBody.FORM, "")
        } else {
            RequestBody.create(MultipartBody.FORM, data)
        }
    }

    /**
     * Asks Geocoder for at most one address and returns its first address line. An empty result or
     * an IOException leaves the fallback, which is mDirection unless the caller passes another
     * value.
     */
    fun convertLatLngToAddress(latLng: LatLng, fallback: String = mDirection): String {

        var direction = fallback
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses: List<Address> =
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (!addresses.isEmpty()) {
                direction = addresses[0].getAddressLine(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return direction
    }

    private fun generateJsonForAddress(): String {

        // The origin comes from the static Question.mLatLng. If it is null, or if either
        // coordinate is exactly 0.0, no keys are added and the result is "{}". Address and
        // reference are both filled from the same geocoder lookup, run twice.
        val jsonArray = JSONObject()

        try {
            val latlng = Question.mLatLng

            if (latlng != null) {
                if (latlng.longitude != 0.0 && latlng.latitude != 0.0) {
                    jsonArray.put("asslAddress", convertLatLngToAddress(latlng))
                    jsonArray.put("asslReference", convertLatLngToAddress(latlng))

                    jsonArray.put("asslLongitude", latlng.longitude)
                    jsonArray.put("asslLatitude", latlng.latitude)
                    jsonArray.put("asslIsDestinationAdress", "0")
                    jsonArray.put("asslIsOriginAdress", "1")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonArray.toString()
    }

    private fun generateJsonForAddressDestination(): String {

        val jsonArray = JSONObject()

        try {
            // Unlike the origin, a destination with a 0.0 coordinate still gives an object: "NO
            // APLICA" with empty strings for the other values. Only a null destination gives "{}".
            // Geocoding here falls back to "" instead of mDirection.
            val latlng = Question.mLatLngDestination
            if (latlng != null) {
                if (latlng.longitude != 0.0 && latlng.latitude != 0.0) {
                    jsonArray.put("asslAddress", convertLatLngToAddress(latlng, ""))
                    jsonArray.put("asslReference", convertLatLngToAddress(latlng, ""))
                    jsonArray.put("asslLongitude", latlng.longitude)
                    jsonArray.put("asslLatitude", latlng.latitude)
                    jsonArray.put("asslIsDestinationAdress", "1")
                    jsonArray.put("asslIsOriginAdress", "0")
                } else {
                    jsonArray.put("asslAddress", "NO APLICA")
                    jsonArray.put("asslReference", "")
                    jsonArray.put("asslLongitude", "")
                    jsonArray.put("asslLatitude", "")
                    jsonArray.put("asslIsDestinationAdress", "1")
                    jsonArray.put("asslIsOriginAdress", "0")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonArray.toString()
    }

    private fun generateJsonForValues(): RequestBody {
        // The values part is always the fixed text "[]", sent as text/plain.
        return RequestBody.create(
            MediaType.parse("text/plain"),
            "[]"
        )
    }

    private fun generateFilesMultipart(): MultipartBody.Part {
        // A single "files" form part with an empty filename and the text "[]" as its body.
        return MultipartBody.Part.createFormData(
            "files",
            "",
            RequestBody.create(MediaType.parse("text/plain"), "[]")
        )
    }

    override fun displayFlowEmergencyWithoutQuestions(getDataServicesResponse: GetDataServicesResponse) {
        val files: MutableList<MultipartBody.Part> = ArrayList()
        files.add(generateFilesMultipart())
        // Dates are sent as "yyyy-MM-dd HH:mm:ss", with a literal space between date and time.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss")

        val date = Date()

        // Closes both pickers before sending, because after this the request replaces them.
        itemsCarFragment?.dismissDialog()
        selectLocationDialog?.dismiss()

        // A date in Question.date marks a scheduled request: idProgrammed and that date are sent.
        // Without a date, idEmergency and the current time are sent. The other arguments are the
        // same in both branches and go in this order: affkey, spId, values, user name, type id,
        // condition, date, idCar, files, origin JSON, destination JSON.
        if (Question.date != null) {
            val newDate = dateFormat.format(Question.date)
            mPresenter.createAssistance(
                createPartFromString(affkey),
                createPartFromString(getDataServicesResponse.spId.toString()),
                generateJsonForValues(), createPartFromString(userName),
                createPartFromString(idProgrammed.toString()),
                createPartFromString(mConditionService.toString()),
                createPartFromString(newDate),
                createPartFromString(idCar),
                files,
                createPartFromString(generateJsonForAddress()),
                createPartFromString(generateJsonForAddressDestination()),
            )
        } else {
            val newDate = dateFormat.format(date)
            mPresenter.createAssistance(
                createPartFromString(affkey),
                createPartFromString(getDataServicesResponse.spId.toString()),
                generateJsonForValues(), createPartFromString(userName),
                createPartFromString(idEmergency.toString()),
                createPartFromString(mConditionService.toString()),
                createPartFromString(newDate),
                createPartFromString(idCar),
                files,
                createPartFromString(generateJsonForAddress()),
                createPartFromString(generateJsonForAddressDestination()),
            )
        }

    }

    override fun displayFlowEmergencyThreePoint(getDataServicesResponse: GetDataServicesResponse) {

        val files: MutableList<MultipartBody.Part> = ArrayList()
        files.add(generateFilesMultipart())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss")
        val date = Date()
        // Same request as displayFlowEmergencyWithoutQuestions, with the branch folded into two
        // values and no pickers closed here. For example, with Question.date null and idEmergency
        // 22, the type part is "22" and the date is now.
        val newDate = if (Question.date != null) {
            dateFormat.format(Question.date)!!
        } else {
            dateFormat.format(date)
        }

        val typeEmergency = if (Question.date != null) idProgrammed.toString() else idEmergency.toString()

        mPresenter.createAssistance(
            createPartFromString(affkey),
            createPartFromString(getDataServicesResponse.spId.toString()),
            generateJsonForValues(), createPartFromString(userName),
            createPartFromString(typeEmergency),
            createPartFromString(mConditionService.toString()),
            createPartFromString(newDate),
            createPartFromString(idCar),
            files,
            createPartFromString(generateJsonForAddress()),
            createPartFromString(generateJsonForAddressDestination()),
        )

    }

    /**
     * Shows the success dialog with the fixed message "Success" and closes the given map dialog at
     * once, without waiting for the button; the button then moves to the tracking list.
     */
    fun confirmService(selectLocationDialog: SelectLocationDialog) {
        activity?.runOnUiThread {
            GeneralDialog(activity!!).dialogType("exito_una_opcion")
                .tittle(activity?.getString(R.string.muy_bien).toString())
                .message("Success").onDialogOneOption {
                    (activity!! as DrawerActivity).putFragment(
                        TrackingFragment(),
                        DrawerActivity.VIEW_TRACKING,
                        getString(R.string.servicios_activos),
                        R.id.tracing
                    )
                }.show()
        }
        selectLocationDialog.dismiss()
    }

    override fun goMapValidateDestination(
        getDataServicesResponse: GetDataServicesResponse
    ) {
        // Any earlier tracked picker is closed and the loading dialog hidden before a new
        // destination picker replaces the field.
        selectLocationDialog?.dismiss()
        isLoading(false)
        selectLocationDialog = SelectLocationDialog()
        selectLocationDialog?.initialLatLng(mLatLng, true)
        selectLocationDialog?.setCustomTittle(getString(R.string.ubicacion_asistencia))
        selectLocationDialog?.setPrefs(pref)
        selectLocationDialog?.setMFragment(this)
        selectLocationDialog?.setSelectLatLngListener(object :
            SelectLocationDialog.SelectLatLngListener {
            override fun selected(
                location: LatLng?,
                directionStr: String?,
                reference: String?,
                entity1: String,
                entity2: String
            ) {

                if (itemsCarFragment != null) {
                    itemsCarFragment?.dismissDialog()
                }
                // The destination must be stored before submitting, because
                // generateJsonForAddressDestination reads Question.mLatLngDestination while it
                // builds the request.
                Question.mLatLngDestination = location

                displayFlowEmergencyThreePoint(getDataServicesResponse)
                if (selectLocationDialog != null) {
                    selectLocationDialog?.dismiss()
                }


            }
        })
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            selectLocationDialog?.show(
                transaction,
                "FullScreenDialog"
            )
        }
    }

    override fun goMap(informationAssistance: InformationAssistance) {
        // Refreshes mLatLng first, then opens a picker held only in a local variable, which is
        // passed to the closure so it can act on that same dialog.
        checkTracker()
        val selectLocationDialog = SelectLocationDialog()
        selectLocationDialog.initialLatLng(mLatLng, true)
        selectLocationDialog.setCustomTittle(getString(R.string.ubicacion_asistencia))
        selectLocationDialog.setInformationAssistance(informationAssistance)
        selectLocationDialog.setPrefs(pref)
        selectLocationDialog.setMFragment(this)
        selectLocationDialog.setSelectLatLngListener(ItemServiceFragmentGoMapClosure(informationAssistance, this, selectLocationDialog))
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            selectLocationDialog.show(transaction, "FullScreenDialog")
        }
    }

    internal fun dialogSelectPaymentMethod(informationAssistance: InformationAssistance, selectLocationDialog: SelectLocationDialog) {

        // Does nothing when detached. Cash sets the effective payment type and goes on to
        // validationAssistanceEmergency; the gateway button sets the gateway type and hands
        // validation to the presenter. Both buttons then close the dialog.
        if (activity != null && isAdded) {
            val dialogBuilder = MaterialDialog.Builder(activity!!).customView(R.layout.custom_dialog_three_buttons, true).build()

            val vista = dialogBuilder.customView
            val buttonEffective = vista!!.findViewById<View>(R.id.button_effective)
            buttonEffective.setOnClickListener {
                informationAssistance.paymentType = PaymentTypes.PAYMENT_TYPE_EFFECTIVE
                validationAssistanceEmergency(informationAssistance, selectLocationDialog)
                dialogBuilder.dismiss()
            }
            val buttonPayemntGateway = vista.findViewById<View>(R.id.button_electronic)
            buttonPayemntGateway.setOnClickListener {
                informationAssistance.paymentType = PaymentTypes.TYPE_OF_PAYMENT_GATEWAY
                mPresenter.validateInformationPayment(informationAssistance, selectLocationDialog)
                dialogBuilder.dismiss()
            }
            dialogBuilder.show()
        }
    }

    override fun validationAssistanceEmergency(informationAssistance: InformationAssistance, selectLocationDialog: SelectLocationDialog) {
        // "PRO" services go to the scheduled-service validation, and all others to
        // executeValidateService; in both cases the map dialog is closed afterwards.
        if (informationAssistance.isEmergency == "PRO") {
            mPresenter.sendValidationOfAScheduledService(informationAssistance)
            selectLocationDialog.dismiss()
        } else {
            mPresenter.executeValidateService(informationAssistance)
            selectLocationDialog.dismiss()
        }
    }

    override fun showDateHour() {
        // After a date is picked, any tracked picker is closed and replaced by a new one whose
        // closure receives the picked date. A failure only shows its message as a toast.
        val callback = object : ApiRestHelper.DateHourCallback {
            override fun onParameters(dateSelect: Date) {
                if (selectLocationDialog != null) {
                    selectLocationDialog?.dismiss()
                }

                selectLocationDialog = SelectLocationDialog()
                selectLocationDialog?.initialLatLng(mLatLng, true)
                selectLocationDialog?.setCustomTittle(getString(R.string.ubicacion_asistencia))
                selectLocationDialog?.setPrefs(pref)
                selectLocationDialog?.setSelectLatLngListener(ItemServiceFragmentShowDateHourOnParametersClosure(this@ItemServiceFragment, dateSelect)
                )
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                if (transaction != null) {
                    selectLocationDialog?.show(transaction, "FullScreenDialog")
                }
            }

            override fun onFailure(message: String) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
        // context!! throws if the fragment is no longer attached when this runs.
        DateHourCustom(context!!, callback).show()
    }

    override fun showDialogInputIdNumber(informationAssistance: InformationAssistance, selectLocationDialog: SelectLocationDialog) {
        // Does nothing when detached. Confirm sends the number only if ConfigUtils.validateString
        // accepts it and then closes the dialog; otherwise it marks the field as required and
        // leaves the dialog open.
        if (activity != null && isAdded) {
            val dialogBuilder = MaterialDialog.Builder(activity!!).customView(R.layout.custom_dialog_one_input, true).build()

            val vista = dialogBuilder.customView
            val textInputEditTextIdentificationNumber =
                vista!!.findViewById<TextInputEditText>(R.id.textInputEditTextIdentificationNumber)
            val input =
                vista.findViewById<TextInputLayout>(R.id.input_identificationnumber)

            val buttonConfirm = vista.findViewById<Button>(R.id.button_confirmar)
            textInputEditTextIdentificationNumber.addTextChangedListener(ItemServiceFragmentShowDialogInputIdNumberClosure(buttonConfirm, input, this))
            buttonConfirm.setOnClickListener {
                val idNumber = textInputEditTextIdentificationNumber.text.toString()
                if (ConfigUtils.validateString(idNumber)) {
                    mPresenter.sendIdentificationNumber(informationAssistance, idNumber, selectLocationDialog)
                    dialogBuilder.dismiss()
                } else {
                    input.error = getString(R.string.campo_obligatorio)
                }
            }
            dialogBuilder.show()
        }
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Presenter Response ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    private fun initializeComponents(view: View) {

        val list = view.findViewById<RecyclerView>(R.id.list)
        AssistanceContent.ITEMS.clear()
        // The adapter holds AssistanceContent.ITEMS itself, so later clear and load calls on that
        // list, followed by notifyDataSetChanged, are what refresh the grid.
        mMyItemServiceRecyclerViewAdapter = MyItemServiceRecyclerViewAdapter(
            plEventsShared,
            plNumEventsShared,
            mContext = activity!!,
            AssistanceContent.ITEMS,
            mListener = object : OnListFragmentInteractionListener {
            // Records the tapped service, shows loading, then picks the event count. For example,
            // with plEventsShared false and spNumberOfEvents 0, validateEvents sets condition 2
            // and shows the cost dialog.
            override fun onListFragmentInteraction(item: GetDataServicesResponse) {
                getDataServicesResponse = item
                serviceId = item.ssId
                validateVehicle = item.spVehicle
                isLoading(true)
                if(plEventsShared){
                    validateEvents(plNumEventsShared)
                } else {
                    validateEvents(item.spNumberOfEvents)
                }
            }
        })
        mMaterialProgressBar = DialogUtils.getProgressBar(requireContext(), getString(R.string.cargando))
        val maskTextView = mMaterialProgressBar?.view
        maskTextView?.setForegroundGravity(4)
        // Not cancelable, so the user cannot close the loading dialog while a request is running.
        mMaterialProgressBar!!.setCancelable(false)

        if (list is RecyclerView) {
            with(list) {
                layoutManager = GridLayoutManager(list.context, 2)
                adapter = mMyItemServiceRecyclerViewAdapter
            }
        }

        // The presenter is created here, so any mPresenter use before onCreateView would hit an
        // uninitialized lateinit. Loading the services and the assistance types both start as soon
        // as the view is built.
        setPresenter(ServiceGridPresenter(requireContext(), this, requireActivity()))
        mPresenter.getAffiliateServices(
            ConfigUtils.getDataLogin(requireContext()).user.affKey,
            planId,
            familyId
        )

        mPresenter.getTypeOfAssistance()

        // Closes the vehicle list when the question screen asks for it
        QuestionActivity.dismissDialogCarAndMap {
            if (itemsCarFragment != null) {
                itemsCarFragment!!.dismissDialog()
            }
        }
    }

    fun validateEvents(numEvents: Int) {
        // Any count of 1 or more gives condition 1 and the emergency-or-programmed choice; 0 or a
        // negative count gives condition 2 and the cost dialog.
        if (numEvents > 0) {
            mConditionService = 1
            displayDialogTwoOpcions()
        } else {
            mConditionService = 2
            displayDialogCost()
        }
    }

    fun checkTracker() {
        val gpsTracker = GPSTracker(activity)
        // With a location available, mLatLng is always updated. Without one, it is only filled the
        // first time so the lateinit is never read unset, and the GPS settings prompt is shown.
        if (gpsTracker.canGetLocation()) {
            mLatLng = LatLng(gpsTracker.latitude, gpsTracker.longitude)
        } else {
            if (!::mLatLng.isInitialized) mLatLng = LatLng(gpsTracker.latitude, gpsTracker.longitude)
            gpsTracker.showSettingsAlert()
        }
    }

    /**
     * Receives the service selected in the grid.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: GetDataServicesResponse)
    }

    companion object {
        /**
         * Argument keys read in onCreate; the two shared-event keys are read there as plain string
         * literals instead. TYPE_SERVICES_GRID is set to true on both intents that open
         * QuestionActivity.
         */
        const val ACCOUNT_ID = "account-id"
        const val PLAN_ID = "planId"
        const val FAMILY_ID = "family_id"
        const val NAME_FAMILY = "name_family"
        const val URL_ICON = "url_icon"
        const val TYPE_SERVICES_GRID = "tipo_flujo_servicios_grid"
    }

    fun onConnection(isConnected: Boolean) {
    }
}
