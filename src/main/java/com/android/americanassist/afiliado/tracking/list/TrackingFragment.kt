/*
 * Shows the signed-in affiliate's assistance requests in a list and keeps it current. A
 * TrackingContract presenter loads the data, and a Socket.IO connection delivers live events.
 * initializeWidget creates the presenter and adapter, reads the "PamData" preferences and requests
 * the first load. The presenter answers through displayAssistants, which fills mAssistants, the
 * list the adapter also renders. onStart builds a per-affiliate event name and opens the socket,
 * whose SocketTrackingEvents listener calls the on* methods here; those and row taps route by
 * status to the map screen, confirmation dialogs or detail screens. The companion's TOCKENACCES
 * and mActivity must be assigned before onStart and goMap read them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.android.americanassist.afiliado.tracking.list

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.account.model.AccountContent
import com.android.americanassist.afiliado.assistance.family.FamilyContent
import com.android.americanassist.afiliado.assistance.plansgrid.PlanContent
import com.android.americanassist.afiliado.assistance.request.repository.CancelAssistanceRepository
import com.android.americanassist.afiliado.assistance.servicesgrid.model.AssistanceContent
import com.android.americanassist.afiliado.chat.view.ChatActivity
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.AssistanceManager
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.tracking.adapter.TrackingAdapter
import com.android.americanassist.afiliado.tracking.map.TrackingMapActivity
import com.android.americanassist.afiliado.tracking.model.AssistanceDataResponse
import com.android.americanassist.afiliado.tracking.model.AssistanceResponse
import com.android.americanassist.afiliado.tracking.model.PaymentTypes
import com.android.americanassist.afiliado.tracking.model.ResultAssistance
import com.android.americanassist.afiliado.tracking.model.ResultAssistance.AssistanceStatus.ARRIVAL
import com.android.americanassist.afiliado.tracking.model.ResultAssistance.AssistanceStatus.ASSIGNMENT
import com.android.americanassist.afiliado.tracking.model.ResultAssistance.AssistanceStatus.CONFIRMATION_ARRIVAL
import com.android.americanassist.afiliado.tracking.model.ResultAssistance.AssistanceStatus.CONFIRMATION_TERM
import com.android.americanassist.afiliado.tracking.model.ResultAssistance.AssistanceStatus.MONITORING
import com.android.americanassist.afiliado.tracking.model.ResultAssistance.AssistanceStatus.TERM
import com.android.americanassist.afiliado.tracking.repository.SocketTrackingEvents
import com.android.americanassist.afiliado.trackingdetail.TrackingDetailActivity
import com.android.americanassist.afiliado.webview.WebViewActivity
import com.google.android.material.snackbar.Snackbar
import com.draviren.bwigomdlib.StartCls

import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket

import java.net.URI
import java.net.URISyntaxException
import java.util.HashMap
import java.util.Locale

class TrackingFragment : Fragment(), TrackingContract.View, SocketTrackingEvents.TrackingEvents {

    /**
     * The same list instance is handed to TrackingAdapter, so clearing or refilling it and then
     * calling notifyDataSetChanged updates the rows; positions from getChildAdapterPosition index
     * directly into it.
     */
    private val mAssistants = ArrayList<ResultAssistance>()
    private var mListAssistancesRecyclerView: RecyclerView? = null
    private var mPresenter: TrackingContract.Presenter? = null
    /**
     * Child 0 is the list state and child 1 the empty state, as set by validationListEmpty.
     */
    private var mEmptyViewSwitcher: ViewSwitcher? = null
    private var mIdAfiliado: String? = null
    private var mCveAffiliate: String? = null
    private var mAccountId: String? = null
    private var mAdapter: TrackingAdapter? = null
    private var mCountry: String? = null
    private var mIdBeneficiary: String? = null
    /**
     * Loaded in initializeWidget; talk and the dialog handlers dereference it with !!, so they
     * depend on initializeWidget having run.
     */
    var pref: SharedPreferences? = null
    private var mMaterialProgressBar: MaterialDialog? = null
    private var mSocket: Socket? = null
    /**
     * Id of the row last tapped or long-pressed, stored as text so the long-press dialog's
     * positive button can read it after the dialog closes.
     */
    private var idAssistance: String? = null
    /**
     * Trimmed provider name of the row last tapped; goMap only opens the map when it is non-empty,
     * including for socket events, which reuse this value.
     */
    private var providerAsigned: String? = null
    /**
     * Presenter's answer to the poll check; null until the first answer, and only true leads to
     * the survey dialog.
     */
    private var pollRequestIsNoEmpty: Boolean? = null
    private var photo: String? = null

    /**
     * Socket event name this fragment listens on, rebuilt in each onStart from the login data and
     * replaceable through conectedSocketForDrawer.
     */
    private var event: String? = null
    /**
     * Survey action waiting for the presenter's poll check; assitanceIsPollRequest runs it once
     * and clears it.
     */
    private var pendingPoll: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.lay_geguimiento, container, false)
        ConfigUtils.forceLayoutDirection(context, view)
        initializeWidget(view)
        // Shared item lists from the assistance screens are emptied every time this view is
        // created.
        AccountContent.ITEMS.clear()
        PlanContent.ITEMS.clear()
        FamilyContent.ITEMS.clear()
        AssistanceContent.ITEMS.clear()
        return view
    }

    private fun initializeWidget(view: View) {

        mListAssistancesRecyclerView = view.findViewById(R.id.recyclerViewLisAssistances)
        mEmptyViewSwitcher = view.findViewById(R.id.views)

        activity?.title = getString(R.string.seguimiento)
        // Must come before any mPresenter call below; setPresenter only stores the instance.
        setPresenter(TrackingPresenter(context, this))

        (activity as DrawerActivity?)?.displayNotifications = true
        (activity as BaseActivity?)?.statusBellIcon()
        mMaterialProgressBar = DialogUtils.getProgressBar(
            requireActivity(),
            getString(R.string.cargando)
        )
        // Not cancelable, so only isLoading(false) or refreshTrackingFragment can dismiss it.
        mMaterialProgressBar?.setCancelable(false)
        mAdapter = TrackingAdapter(activity, mAssistants)
        mListAssistancesRecyclerView?.adapter = mAdapter
        mListAssistancesRecyclerView?.isLongClickable
        pref = activity?.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // Missing keys fall back to "0" for ids, "CO" for country and null for client and account.
        mIdAfiliado = pref?.getString("idafiliado", "0")
        mCveAffiliate = pref?.getString("cliente", null)
        mCountry = pref?.getString("country", "CO")
        mIdBeneficiary = pref?.getString("idBeneficiary", "0")
        mAccountId = pref?.getString("idcuenta", null)
        // First load; the presenter reports back through displayAssistants or displayError.
        mPresenter?.getAssistantsProcess(
            ConfigUtils.getDataLogin(requireContext()).user.affKey
        )
        // The press* helpers dereference mAdapter with !!, so they must run after the adapter is
        // assigned above.
        pressItemList()
        pressCancelItem()
        pressItemListLong()
        pressClickItemChangePaymentMethod()
        pressItemChat()
        mAdapter!!.setOnClickSupport { (activity as BaseActivity?)?.call() }
        // Detaching and reattaching the current fragment reloads its content
        (getActivity() as BaseActivity).setOnClickRefresh {
            val currentFragment = activity?.supportFragmentManager?.findFragmentById(
                R.id.container
            )
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            // currentFragment!! throws if nothing sits in R.id.container.
            fragmentTransaction?.detach(currentFragment!!)
            fragmentTransaction?.attach(currentFragment!!)
            fragmentTransaction?.commit()

        }
    }

    /**
     * Offers two payment labels; the choice is compared with the electronic label ignoring case,
     * so any other choice maps to the cash type.
     */
    private fun pressClickItemChangePaymentMethod() {
        mAdapter!!.setOnClickItem{ idAssistance->
            if (activity != null && isAdded) {
                val charSequence = arrayOf(
                    activity?.getString(R.string.electr_nico),
                    activity?.getString(R.string.efectivo)
                )
                GeneralDialog(requireActivity(), "list_string_picker")
                    .dialogType("list_string_picker")
                    .tittle(getString(R.string.m_todo_de_pago_sin_puntos))
                    .message("")
                    .setList(charSequence)
                    .cancelable(true)
                    .onDialogOneOptionStringPicker { option ->
                        if (option.equals(
                                getString(R.string.electr_nico),
                                ignoreCase = true
                            )
                        ) {
                            mPresenter!!.changePaymentType(
                                idAssistance,
                                PaymentTypes.TYPE_OF_PAYMENT_GATEWAY
                            )
                        } else {
                            mPresenter!!.changePaymentType(
                                idAssistance,
                                PaymentTypes.PAYMENT_TYPE_EFFECTIVE
                            )
                        }
                        // Reloads the screen right after sending the change, without waiting for
                        // the presenter's result.
                        refreshTrackingFragment()
                    }.show()
            }
        }
    }

    private fun pressItemListLong() {
        // Resolves the pressed view to its adapter position and stores that row's id before
        // showing a dialog that asks for a cancellation reason.
        mAdapter!!.setOnLongClickListener { view ->
            idAssistance = mAssistants[mListAssistancesRecyclerView!!.getChildAdapterPosition(view)]
                .idAssistance.toString()
            if (activity != null) {
                val colorPrimary = pref!!.getString("primary_color", "")
                // With allowEmptyInput false, MaterialDialogs disables the positive button until a
                // reason is typed.
                MaterialDialog.Builder(requireActivity())
                    .content(R.string.cancelar_asistencia).inputType(InputType.TYPE_CLASS_TEXT)
                    .negativeText(getString(R.string.cancelar))
                    .negativeColor(resources.getColor(R.color.colorAccent))
                    .positiveColor(resources.getColor(R.color.colorAccent)).input(
                        getString(R.string.motivo_cancelacion_asistencia),
                        null,
                        false
                    ) { _, _ -> }
                    .onPositive { dialog, _ ->
                        CancelAssistanceRepository(activity).sendResponseCancelAssistance(
                            idAssistance!!,
                            getContext(),
                            if (dialog.inputEditText != null) dialog.inputEditText!!.text.toString() else ""
                            , TrackingFragmentPressItemListLongClosure(this)
                        )
                    }.show()
            }
            // Returning true consumes the long press so the normal click listener does not also
            // fire.
            true
        }
    }

    private fun pressCancelItem() {
        // Same cancellation dialog as the long press, but the id comes from the adapter callback,
        // and a null id is sent as "0".
        mAdapter!!.setOnClickCancel { idAssistance ->
            if(activity != null) {
                val colorPrimary = pref!!.getString("primary_color", "")
                // Builds the dialog on the UI thread, whatever thread the adapter callback runs
                // on.
                requireActivity().runOnUiThread {
                    MaterialDialog.Builder(requireActivity())
                        .content(R.string.cancelar_asistencia)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .negativeText(getString(R.string.cancelar))
                        .negativeColor(resources.getColor(R.color.colorAccent))
                        .positiveColor(
                            resources.getColor(R.color.colorAccent)
                        ).input(
                            getString(R.string.motivo_cancelacion_asistencia), null, false
                        ) { _, _ -> }
                        .onPositive { dialog, _ ->
                            CancelAssistanceRepository(activity).sendResponseCancelAssistance(
                                idAssistance ?: "0",
                                getContext(),
                                if (dialog.inputEditText != null) dialog.inputEditText!!.text.toString() else ""
                                , TrackingFragmentPressCancelItemClosure(this)
                            )
                        }
                        .show()
                }
            }
        }
    }

    private fun pressPhoneItem() {
        // Routes the adapter's call button to validateTypeAssistance.
        mAdapter!!.setOnClickCall { assistanceResponse ->
            validateTypeAssistance(assistanceResponse)
        }
    }

    /**
     * Chooses the action by assistanceType: "call_type" needs both a phone and an id before
     * registerCall, "web_type" opens the phone field as a URL, and "app_type" starts StartCls with
     * the stored client and account; a null or other type does nothing.
     */
    private fun validateTypeAssistance(assistanceResponse: AssistanceResponse) {
        assistanceResponse.assistanceType?.let {
            when (it) {
                "call_type" -> {
                    if (ConfigUtils.validateString(assistanceResponse.phone)) {
                        if (ConfigUtils.validateString(assistanceResponse.idAssistance)) {
                            mPresenter!!.registerCall(assistanceResponse)
                        } else {
                            val message =
                                getString(R.string.ha_ocurrido_un_error_por_favor_vuelve_a_intentar)
                            displayMessage(message)
                        }
                    } else {
                        // The message ends with the account id so the user can quote it.
                        displayMessage(getString(R.string.no_se_configura_telefono) + getString(R.string.cuenta_puntos) + mAccountId)
                    }
                }
                "web_type" -> {
                    if (ConfigUtils.validateString(assistanceResponse.phone)) {
                        startActivity(
                            Intent(activity, WebViewActivity::class.java)
                                .putExtra(WebViewActivity.URL_WEB, assistanceResponse.phone)
                        )
                    } else {
                        val message = getString(R.string.no_se_configura_url)
                        displayMessage(message)
                    }
                }
                "app_type" -> {
                    val cls = StartCls(activity?.applicationContext)
                    cls.startevent(
                        pref!!.getString("cliente", null),
                        pref!!.getString("idcuenta", null)
                    )
                }
            }
        }
    }

    /**
     * Only checks the CALL_PHONE permission and never requests it; if it is missing, a toast is
     * shown and no call is made.
     */
    override fun requestCallPermissions(phone: String) {
        val currentContext = requireNotNull(context) { "Value can't be null!" }
        if (ActivityCompat.checkSelfPermission(
                currentContext, Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(
                context, R.string.no_se_puede_ejecutar_la_accion,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (!ConfigUtils.validateString(phone)) {
            Toast.makeText(
                getContext(), getContext()?.getString(R.string.no_se_configura_telefono),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // ACTION_CALL dials at once; a phone of "123" becomes the URI "tel:123".
        val intentPhone = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        activity?.startActivity(intentPhone)

    }

    /**
     * Stores the answer first so the pending survey closure reads it, then runs that closure once
     * and drops it.
     */
    override fun assitanceIsPollRequest(isPoll: Boolean?) {
        this.pollRequestIsNoEmpty = isPoll
        pendingPoll?.invoke()
        pendingPoll = null
    }

    /**
     * A scheduled assistance ("PROGRAMADA" or "SCHEDULED", any case) always opens the detail
     * screen; otherwise the row's status chooses the action.
     */
    private fun pressItemList() {
        mAdapter!!.setOnClickListener { view ->
            val assistance =
                mAssistants[mListAssistancesRecyclerView!!.getChildAdapterPosition(view)]
            idAssistance = assistance.idAssistance.toString()
            val providerName = assistance.providerName
            providerAsigned = (providerName as CharSequence).trim().toString()
            val showMap = assistance.showMap
            val serviceStageIdCode = assistance.serviceStageIdCode
            val spId = assistance.spId
            val status = assistance.getStatus()
            if (assistance.priorityOfAttention.equals("PROGRAMADA", true) || assistance.priorityOfAttention.equals("SCHEDULED", true)) {
                goDetailProgrammed(false, idAssistance!!)
                return@setOnClickListener
            }
            when (status) {
                // Assigned rows only show a snackbar, which says whether a provider has been named
                // yet.
                ASSIGNMENT -> if ((providerAsigned ?: "").isEmpty()) showText(getString(R.string.aun_no_asignada)) else showText(
                    getString(
                        R.string.proveedor_pendiente_por_iniciar
                    )
                )
                // Monitoring, arrival and term rows open the map only while the fragment is added,
                // the row allows the map and a provider is named; otherwise the tap does nothing.
                MONITORING -> if (isAdded && showMap) {
                    if ((providerAsigned ?: "").isNotEmpty())
                        goMap(idAssistance, photo, serviceStageIdCode, spId, "monitoreo")
                }
                ARRIVAL -> if (isAdded && showMap) {
                    if ((providerAsigned ?: "").isNotEmpty())
                        goMap(idAssistance, photo, serviceStageIdCode, spId, "arribo")
                }
                TERM -> if (isAdded && showMap) {
                    if ((providerAsigned ?: "").isNotEmpty())
                        goMap(
                            idAssistance, photo, serviceStageIdCode, spId,
                            TERM.toString()
                        )
                }
                // Arrival confirmation needs showMap but no provider; goMap sends it to
                // confirmedArribal.
                CONFIRMATION_ARRIVAL -> if (isAdded) {
                    if (showMap)
                        goMap(idAssistance, photo, serviceStageIdCode, spId, "confirmacion")
                }
                // Term confirmation ignores showMap and the provider, and always reaches
                // confirmedTermin through goMap.
                CONFIRMATION_TERM -> if (isAdded) {
                    goMap(
                        idAssistance,
                        photo,
                        serviceStageIdCode,
                        spId,
                        "confirmacion_termino"
                    )
                }
                else -> {
                    // Any other status only shows a snackbar.
                    showText(getString(R.string.te_encuentras_con_proveedor))
                }
            }
        }
    }

    private fun goDetailProgrammed(showVideoCall: Boolean, idAssistance: String) {
        // TrackingDetailActivity reads the "assistanceId" and "show_video_call" extras.
        val intent = Intent(context, TrackingDetailActivity::class.java)
        intent.putExtra("assistanceId", idAssistance)
        intent.putExtra("show_video_call", showVideoCall)
        startActivity(intent)
    }

    /**
     * Switches between the list and the empty child, so exactly one of the two is visible.
     */
    private fun validationListEmpty(isEmpty: Boolean) {
        if (!isEmpty) {
            mEmptyViewSwitcher?.displayedChild = 0
            mListAssistancesRecyclerView?.visibility = View.VISIBLE
        } else {
            mListAssistancesRecyclerView?.visibility = View.GONE
            mEmptyViewSwitcher?.displayedChild = 1
        }
    }

    /**
     * Shows the progress dialog and sends the answer for the given stage through
     * AssistanceManager, whose closure handles the result; this method itself never dismisses the
     * dialog.
     */
    private fun checkTheConfirmationWebservice(
        serviceStageIdCode: String,
        idAssistance: String,
        response: String,
        spid: String,
        type: String
    ) {

        isLoading(true)
        AssistanceManager(context, type)
            .getWebserviceOfAssistanceInProcess(
                serviceStageIdCode,
                idAssistance,
                mCountry,
                response,
                TrackingFragmentCheckTheConfirmationWebserviceClosure(type, this)
            )
    }

    /**
     * Runs on the UI thread because it is reached from socket and presenter callbacks, and
     * Socket.IO delivers events off the main thread.
     */
    private fun displayDialogTwoOptions(
        tittle: String,
        message: String,
        idAssistance: String,
        spid: String,
        typeDialog: String
    ) {

        requireActivity().runOnUiThread {

            GeneralDialog(requireContext())
                .dialogType(typeDialog)
                .tittle(tittle)
                .message(message)
                .onDialogTwoOption(
                    TrackingFragmentDisplayDialogTwoOptionsClosure(
                        typeDialog, this,
                        idAssistance, spid
                    )
                )
                .show()
        }
    }

    /**
     * Skips the message when detached; the snackbar is anchored to the activity's content root.
     */
    private fun showText(message: String) {
        if (activity == null) return
        Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * stateCar picks the path: "confirmacion" opens the arrival dialog, "confirmacion_termino" the
     * term dialog, and any other value the map screen. A null stage code becomes "0".
     */
    private fun goMap(
        idAssistance: String?,
        photo: String?,
        serviceStageIdCode: String?,
        spid: String,
        stateCar: String?
    ) {
        if (stateCar == "confirmacion") {
            // The arrival branch reads the companion mActivity, so it must already be assigned.
            if (mActivity != null) {
                confirmedArribal(serviceStageIdCode ?: "0", idAssistance)
            }
        } else if (stateCar == "confirmacion_termino") {
            confirmedTermin(serviceStageIdCode ?: "0", spid, idAssistance)
        } else {
            if (isAdded && (providerAsigned ?: "").isNotEmpty()) {
                val intent = Intent(activity, TrackingMapActivity::class.java)
                intent.putExtra("idseguimiento", idAssistance)
                intent.putExtra("state", stateCar)
                intent.putExtra("serviceStageIdCode", serviceStageIdCode)
                intent.putExtra("foto", photo)
                // Stops socket events while the map screen is open; onResume reconnects when the
                // user returns.
                disconnectSocket()
                startActivity(intent)
            } else {
                // Shown when detached or when no provider name was recorded from a row tap.
                Toast.makeText(
                    context,
                    getString(R.string.error_conexion_traer_coordenadas_de_usuarios),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Three-option dialog. Positive records "show_map_tracking" plus the id on the activity (id 42
     * gives "show_map_tracking42"), sends answer "1" and reloads; negative only reloads; cancel
     * does nothing.
     */
    fun confirmedTermin(serviceStageIdCode: String, spid: String, idAssistance: String?) {
        GeneralDialog(requireContext())
            .dialogType("exito_tres_opciones")
            .tittle(resources.getString(R.string.confirmar_termino))
            .message(getString(R.string.confirmacion_termino_proveedor))
            .onDialogThreeOption(object : ApiRestHelper.GeneralDialogThreeOptionCallback {
                override fun onPossitive() {
                    if (mActivity != null) {
                        (mActivity as BaseActivity?)?.show_map_tracking = "show_map_tracking$idAssistance"
                    }
                    checkTheConfirmationWebservice(
                        serviceStageIdCode, idAssistance.toString(),
                        "1", spid, "conf_termino_proveedor"
                    )
                    refreshList()
                }

                override fun onNegative() {
                    refreshList()
                }

                override fun onCancel() {

                }
            })
            .show()
    }

    /**
     * Delegates to the host BaseActivity, passing both the dialog type and the webservice type for
     * the arrival answer.
     */
    fun confirmedArribal(serviceStageIdCode: String, idAssistance: String?) {
        (activity as BaseActivity?)!!.displayDialogThreeOptions(
            serviceStageIdCode,
            resources.getString(R.string.confirmar_arribo),
            getString(R.string.por_favor_confirme_llegada_proveedor),
            idAssistance,
            "informativa_tres_opciones",
            "conf_llegada_proveedor"
        )
    }

    override fun setPresenter(presenter: TrackingContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Shows only while attached; every other combination dismisses, so a late true after detaching
     * also closes the dialog.
     */
    override fun isLoading(isLoading: Boolean) {
        if (isLoading && isAdded && activity != null) {
            mMaterialProgressBar?.show()
        } else {
            mMaterialProgressBar?.dismiss()
        }
    }

    /**
     * The error dialog's single button opens DrawerActivity.
     */
    override fun displayError(message: String) {
        showDialogCustomError(message)
    }

    override fun displayMessage(message: String) {
        if (activity != null && isAdded) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Null results clear the list and show the empty view. Otherwise the list is shown first and
     * then filtered, and validateListAssistances switches back to empty if nothing remains.
     */
    override fun displayAssistants(assistanceDataResponse: AssistanceDataResponse) {
        if (!isAdded) return
        if (assistanceDataResponse.results != null) {
            validationListEmpty(false)
            assistanceDataResponse.results.let {
                validateListAssistances(it)
            }
            mAdapter?.notifyDataSetChanged()
        } else {
            validationListEmpty(true)
            mAssistants.clear()
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Keeps every result except ENDING ones, so three results with one ENDING give two rows, and
     * all ENDING gives the empty view.
     */
    fun validateListAssistances(results: ArrayList<ResultAssistance>) {
        mAssistants.clear()
        for (resultAssistancia in results) {
             if (resultAssistancia.getStatus() != ResultAssistance.AssistanceStatus.ENDING)
                 mAssistants.add(resultAssistancia)
        }
        if (mAssistants.isEmpty()) {
            validationListEmpty(true)
            mAssistants.clear()
        }
    }

    /**
     * Reconnects the socket created in onStart, reloads the list and asks the host to check the
     * affiliate's state; onStart always runs before this.
     */
    override fun onResume() {
        super.onResume()
        if (mSocket?.connected() == false) mSocket?.connect()
        refreshList()
        searchStateAffiliate()
    }

    override fun onStart() {
        super.onStart()
        // Fills "CLIENT-%s-AFFILIATE-%s" with cltId[0] converted by toInt and the affiliate key.
        event = String.format(
            "CLIENT-%s-AFFILIATE-%s", ConfigUtils.getDataLogin(requireContext()).user
                .cltId[0]
                .toInt().toString(), ConfigUtils.getDataLogin(requireContext()).user.affKey
        )
        // Drops any disconnected socket left from an earlier start, then opens a new one.
        ValidateConnectSocket()
        coonectSocketRealTime()
    }

    fun conectedSocketForDrawer(url: String) {
        this.event = url
    }

    override fun onPause() {
        super.onPause()
        // onPause only disconnects; the next onStart finds that socket disconnected, closes it and
        // builds a replacement.
        mSocket!!.disconnect()
    }

    /**
     * Keeps a socket that is still connected and closes and forgets one that is not.
     */
    private fun ValidateConnectSocket() {
        if (mSocket != null) {
            if (mSocket!!.connected()) {
                Log.e("ws already connected", "*")
            } else {
                Log.e("ws not connected", "*")
                mSocket!!.close()
                mSocket = null
            }
        }
    }

    fun coonectSocketRealTime() {
        // Sends TOCKENACCES as the Authorization header, with websocket as the only transport,
        // PATH_REAL_TIME as the path and secure set to false, against the server URL from the
        // "type_url_server" setting.
        val extraHeaders = HashMap<String, List<String>>()
        extraHeaders["Authorization"] = listOf(TOCKENACCES)
        val options = IO.Options.builder().setTransports(arrayOf("websocket")).setPath(PATH_REAL_TIME)
            .setSecure(false).setExtraHeaders(extraHeaders).build()
        mSocket = IO.socket(
            URI.create(
                ConfigUtils.getTypeConfigurationsEnvironment(
                    requireContext(),
                    "type_url_server"
                )
            ), options
        )
        // The listener is registered and the socket connected only while attached; otherwise the
        // socket exists but stays idle.
        if (activity != null) {
            mSocket!!.on(event, SocketTrackingEvents(this, mActivity))
            mSocket!!.connect()
        }
    }


    fun disconnectSocket() {
        // Does nothing unless a socket exists and is connected.
        if (mSocket != null) {
            if (mSocket!!.connected()) {
                mSocket!!.disconnect()
                mSocket!!.off(event, SocketTrackingEvents(this, mActivity))
            }
        }
    }

    /**
     * Skipped while detached; the cast requires a BaseActivity host.
     */
    private fun searchStateAffiliate() {
        if(activity == null) return
        (activity as BaseActivity).validateStateAffiliate()
    }

    init {
        try {
            Manager(URI("https://app.socket-server.example/"))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * Same load as in initializeWidget, using the current login's affiliate key.
     */
    fun refreshList() {
        mPresenter?.getAssistantsProcess(
            ConfigUtils.getDataLogin(requireContext()).user.affKey
        )
    }

    private fun showDialogCustomError(message: String) {
        if (isAdded && activity != null) {
            // Shows the urgent dialog on the UI thread, and only while attached.
            requireActivity().runOnUiThread {
                GeneralDialog(requireActivity())
                    .dialogType("urgente")
                    .tittle(getString(R.string.datos_no_encontrados))
                    .message(message)
                    .onDialogOneOption {
                        startActivity(
                            Intent(
                                activity,
                                DrawerActivity::class.java
                            )
                        )
                    }
                    .show()
            }
        }
    }

    fun onConnection(isConnected: Boolean) {
        // A lost connection does nothing; a regained one reloads the list.
        if (isConnected) {
            mPresenter?.getAssistantsProcess(
                ConfigUtils.getDataLogin(requireContext()).user.affKey
            )
        }
    }

    /**
     * Detaching and reattaching recreates the view, so onCreateView and initializeWidget run again
     * and request a fresh load; the progress dialog is then dismissed.
     */
    private fun refreshTrackingFragment() {
        val currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.container)
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.detach(currentFragment!!)
        fragmentTransaction?.attach(currentFragment!!)
        fragmentTransaction?.commit()
        isLoading(false)
    }

    fun talk(message: String) {

        // pref must be loaded, since the !! throws on null; speech needs the audio setting enabled
        // and the shared engine to exist.
        val audio = pref?.getBoolean(BaseActivity.NOTIFICATIONS_AUDIO, false)!!
        if (audio) {
            if (BaseActivity.mTextToSpeech != null) {
                // Sets the language from the configured language and region on every call;
                // QUEUE_FLUSH cuts off anything still being spoken.
                BaseActivity.mTextToSpeech?.language =
                    Locale(ConfigUtils.getLanguage(context), ConfigUtils.getLocalRegion(context))
                BaseActivity.mTextToSpeech?.speak(message, TextToSpeech.QUEUE_FLUSH, null)
            }
        }
    }

    /**
     * Shared by every instance; both lateinit values are assigned outside this class.
     */
    companion object {
        lateinit var TOCKENACCES: String
        lateinit var mActivity: Activity
        private const val PATH_REAL_TIME = "/soaang-notifier/wss/"
    }

    /**
     * Speaks the message and reloads, then, if still attached, opens the arrival confirmation with
     * an empty spid.
     */
    override fun onConfirmArrival(affkey: String, ctlId: String, message: String, ssId: String, idAssistance: String) {
        talk(message ?: "")
        refreshList()
        if(isAdded)
            goMap(idAssistance, photo, ssId,"", "confirmacion")
    }

    /**
     * Speaks the message, then opens the term confirmation with an empty spid.
     */
    override fun onConfirmTerm(affkey: String, ctlId: String, message: String, ssId: String, idAssistance: String) {
        talk(message ?: "")
        goMap(idAssistance, photo, ssId,"", "confirmacion_termino")
    }

    /**
     * Shows the toast in either case, but reloads the list only while the fragment is visible.
     */
    override fun onUpdateStage(message: String) {
        talk(message ?: "")
        if (!isVisible) {
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
            refreshList()
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same handling as onUpdateStage: a toast always, and a reload only while visible.
     */
    override fun onCancelAssistance(idAssistance: String, message: String) {
        talk(message ?: "")
        if (!isVisible) {
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
            refreshList()
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onGoMap(idAssistance: String, message: String, ssId: String) {
        if (activity != null ) {
            // Opens the map on the UI thread in "monitoreo" state; goMap still requires a provider
            // name from an earlier row tap.
            activity?.runOnUiThread {
                if(isAdded)
                    goMap(idAssistance, photo, ssId, "","monitoreo")
            }
        }
    }

    override fun onPollRequest(idAssistance: String, message: String, spId: String) {
        // The closure is stored before the presenter is asked, so its answer in
        // assitanceIsPollRequest can run it; a second poll before that answer replaces the first.
        pendingPoll = { showPollRequest(idAssistance, message, spId) }
        mPresenter?.asistanIsPollRequest(spId, getString(R.string.intentalo_de_nuevo))
    }

    private fun showPollRequest(idAssistance: String, message: String, spId: String) {
        // Only a true answer speaks the message and offers the survey dialog; false or null falls
        // back to a stage update.
        if (pollRequestIsNoEmpty == true) {
            if (idAssistance != null && spId != null) {
                talk(message ?: "")
                val title = resources.getString(R.string.encuesta)
                // This local shadows the parameter, so the dialog shows the fixed survey question
                // rather than the socket message.
                val message = getString(R.string.desea_realizar_encuesta)
                displayDialogTwoOptions(
                    title, message,
                    idAssistance, spId, "exito_dos_opciones"
                )
            }
        } else {
            onUpdateStage(message)
        }
    }

    fun pressItemChat(){
        // Opens ChatActivity with the tapped assistance's id as "assistanceId".
        mAdapter?.setOnClickChatItem { assistanceResponse ->
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("assistanceId", assistanceResponse.idAssistance)
            startActivity(intent)
        }
    }
}
