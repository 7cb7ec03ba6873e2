package com.android.americanassist.afiliado.trackingdetail

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.utils.DateFormat
import com.android.americanassist.afiliado.general.utils.Functions
import com.android.americanassist.afiliado.general.utils.PermissionUtils
import com.android.americanassist.afiliado.models.AssistanceDetailTracking
import com.android.americanassist.afiliado.schedules.services.CoordinatesScheduleAssistance
import com.android.americanassist.afiliado.videocall.model.ConstantApp
import com.android.americanassist.afiliado.videocall.view.CallActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Tracking Assistance's Fragment.
 */
class TrackingFragment(): Fragment(), TrackingContract.View {

    /**
     * Presenter that drives this view.
     */
    internal var presenter: TrackingContract.Presenter? = null

    private var chronometerView: View? = null

    /**
     * Progress dialog for providing feedback to the user.
     */
    private var mProgress: ProgressDialog? = null

    private lateinit var locationCallback: LocationCallback

    private var viewMain: View? = null

    private var mVideoCall: Boolean = false

    private var mScheduleGlued: Boolean = false

    private var locationPermissionRequested: Boolean = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_tracking_detail, container, false)

        viewMain = root
        chronometerView = viewMain?.findViewById(R.id.chronometer)

        context?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }

        mProgress = ProgressDialog(context).also {
            it.setTitle(getString(R.string.espera_mensaje))
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult ?: return
                for (location in locationResult.locations) {
                    location?.let {
                        presenter?.apply {
                            setLastLocation(LatLng(it.latitude, it.longitude))
                        }
                    }
                }
            }
        }

        setUpBottomDrawer(root)
        initializeView(root)

        return root
    }

    override fun onResume() {
        super.onResume()

        startLocationUpdates()
        activity?.apply {
            startService(Intent(this, CoordinatesScheduleAssistance::class.java))
        }
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.stopChronometer()
    }
    /**
     * Initialize view with functionality.
     */
    fun initializeView(view: View) {
        //Initialize object view
        val stateInfo = view.findViewById<TextView>(R.id.stateInfo)
        val bar = view.findViewById<BottomAppBar>(R.id.bar)
    }
    /**
     * Display a Dialog in order to allow user introduce the reason of
     * assistance's cancellation.
     */
    private fun displayDeleteDialog() {
        val activity = activity

        val settings = activity?.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        val primaryColor = settings?.getString("primary_color", "")

        if (activity != null) {
            MaterialDialog.Builder(activity)
                    .content(R.string.cancelar_asistencia)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .negativeText(getString(R.string.cancelar))
                    .negativeColor(resources.getColor(R.color.colorAccent))
                    .positiveColor(resources.getColor(R.color.colorAccent))
                    .input(getString(R.string.motivo_cancelacion_asistencia), null, false) { _, _ -> }
                    .onPositive { dialog, _ ->
                        presenter?.apply {
                            val text: String = if (dialog.getInputEditText() != null) {
                                dialog.getInputEditText()?.text.toString()
                            } else {
                                ""
                            }
                            cancelAssistance(text)
                        }
                    }
                    .show()
        }
    }
    /**
     * Ask the presenter to display the location on Google Maps.
     */
    private fun showMap() {
        if (presenter == null || !isAdded) {
            return
        }
        presenter?.attemptDisplayGoogleMapLocation()
    }
    /**
     * `TrackingFragment` (view part), change the state of the view.
     *
     * @param status if it is `true`, progress loader is displayed,
     * if it is `false`, progress loader is hidden.
     */
    override fun isLoading(status: Boolean) {
        if (status) {
            mProgress?.show()
        } else {
            mProgress?.dismiss()
        }
    }
    /**
     * Set up the `presenter` variable.
     * If it is not null call start() method.
     *
     * @param presenter the `TrackingContract.Presenter` variable.
     */
    override fun setPresenter(presenter: TrackingContract.Presenter?) {
        this.presenter = presenter
        this.presenter?.start()
    }
    /**
     * Update the chronometer and display the time elapsed.
     *
     * @param day days elapsed
     * @param hour hours elapsed
     * @param minute minutes elapsed
     * @param second seconds elapsed
     */
    override fun updateChronometer(day: String, hour: String, minute: String, second: String) {
        if (!isAdded) {
            return
        }
        view!!.findViewById<TextView>(R.id.days).setText(day)
        view!!.findViewById<TextView>(R.id.hours).setText(hour)
        view!!.findViewById<TextView>(R.id.minutes).setText(minute)
        view!!.findViewById<TextView>(R.id.seconds).setText(second)
    }
    /**
     * Call the given phone number.
     *
     * @param phone to call.
     */
    override fun call(phone: String?) {
        if (!isAdded) {
            return
        }
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        context?.let {
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(it, R.string.no_se_puede_ejecutar_la_accion, Toast.LENGTH_SHORT).show()
                return
            }
            startActivity(intent)
        }
    }
    /**
     * Handles the result of the location permission request;
     * when every permission is granted, location updates are started.
     *
     * @param requestCode id for the request.
     * @param permissions all permissions requested.
     * @param grantResults array of elements containing values granted or denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_LOCATION -> {
                var permissionGranted = grantResults.isNotEmpty()
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false
                    }
                }
                if (permissionGranted) {
                    startLocationUpdates()
                }
            }
        }
    }
    /**
     * Checks whether the GPS provider is on; otherwise asks the user to switch it on.
     *
     * @return validate if the GPS is on or off.
     */
    override fun validateGps(): Boolean {
        if (!isAdded || context == null) {
            return false
        }
        val manager: LocationManager? = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (manager != null) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                displaySwitchOnGps()
            } else {
                return true
            }
        }
        return false
    }
    /**
     * Start the coordinates service.
     */
    override fun startCoordinateService() {
        activity?.startService(Intent(activity, CoordinatesScheduleAssistance::class.java))
    }

    /**
     * Reset the chronometer view.
     */
    override fun clearChronometerView() {
        if (!isAdded) {
            return
        }
        view!!.findViewById<TextView>(R.id.days).timeReset()
        view!!.findViewById<TextView>(R.id.hours).timeReset()
        view!!.findViewById<TextView>(R.id.minutes).timeReset()
        view!!.findViewById<TextView>(R.id.seconds).timeReset()
    }
    /**
     * Close the host activity.
     */
    override fun close() {
        activity?.finish()
    }
    /**
     * Activate or deactivate the chronometer view.
     *
     * @param active boolean value.
     */
    override fun activateChronometer(active: Boolean) {
        chronometerView?.alpha = if (active) 1.0f else 0.5f
    }
    /**
     * Show some message in the view.
     *
     * @param message to display.
     */
    override fun displayMessage(message: String?) {
        if (isAdded && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Ask the user to confirm the end of the assistance.
     */
    override fun displayFinalConfirmation() {
        val context = context
        if (!isAdded || context == null) {
            return
        }
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.confirmar_arribo))
                .setMessage(getString(R.string.confirmacion_termino_mensaje))
                .setCancelable(true)
                .setNegativeButton(R.string.cancelar) { _, _ -> }
                .setPositiveButton(R.string.aceptar) { _, _ ->
                    presenter?.apply {
                        finalConfirmation("","1")
                    }
                }
                .show()
    }
    /**
     * Show the Google map location for an assistance.
     */
    override fun displayMap(url: String?) {
        val gmmIntentUri = Uri.parse(url)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }
    /**
     * Show the assistance state on the fab and on the state label,
     * or hide both for a glued schedule that is not a video call.
     */
    override fun displayAssistanceState(state: StateView) {
        if (!isAdded) {
            return
        }
        if (mScheduleGlued && !mVideoCall) {
            view!!.let {
                it.findViewById<FloatingActionButton>(R.id.fab).visibility = View.GONE
                it.findViewById<TextView>(R.id.stateInfo).visibility = View.GONE
            }
        } else {
            view!!.let {
                it.findViewById<FloatingActionButton>(R.id.fab).backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(state.stateColor))
                it.findViewById<FloatingActionButton>(R.id.fab).setImageResource(state.iconFab)
                it.findViewById<FloatingActionButton>(R.id.fab)
                        .setColorFilter(resources.getColor(state.iconColor))
                it.findViewById<TextView>(R.id.stateInfo).text = state.stringState
                it.findViewById<TextView>(R.id.stateInfo).setTextColor(resources.getColor(state.stateTextColor))

                if(state.stringState == getString(R.string.dirigirte_video_llamada)){
                    it.findViewById<TextView>(R.id.stateInfo).textSize = 30F
                }else{
                    it.findViewById<TextView>(R.id.stateInfo).textSize = 16F
                }

            }
        }
    }
    /**
     * Display the assistance information.
     *
     * @param assistance - assistance giving details
     */
    override fun displayInformation(assistance: AssistanceDetailTracking?) {
        if (!isAdded) {
            return
        }
        if (assistance != null) {
            viewMain?.findViewById<TextView>(R.id.assistanceId)?.text = Functions.toUpperLower(assistance.assistanceId)
            viewMain?.findViewById<TextView>(R.id.name)?.text = Functions.toUpperLower(assistance.providerName)
            viewMain?.findViewById<TextView>(R.id.service)?.text = Functions.toUpperLower(assistance.serviceName)
            viewMain?.findViewById<TextView>(R.id.address)?.text = Functions.toUpperLower(assistance.providerAddress)
            viewMain?.findViewById<TextView>(R.id.date)?.text =  Functions.toUpperLower(DateFormat.convertTo12Hours(assistance.requestDate))
        }
    }
    /**
     * Display a alert dialog in order to start sending
     * provider's position.
     */
    override fun displayConfirmTracking() {
        val context = context

        if (!isAdded || context == null) {
            return
        }

        AlertDialog.Builder(context)
                .setTitle(getString(R.string.titulo_inicio_recorrido))
                .setMessage(getString(R.string.mensaje_inicio_recorrido))
                .setCancelable(true)
                .setNegativeButton(R.string.cancelar, null)
                .setPositiveButton(R.string.aceptar) { _, _ ->
                    presenter?.apply {
                        startTracking()
                    }
                }
                .show()
    }
    /**
     * Start the video call for the given assistance.
     */
    override fun displayVideoCall(mAssistanceId: String) {
        val context = context
        if (!isAdded || context == null) {
            return
        }
        val settings = context.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        val name = String.format("%s%s%s", settings.getString("country", ""), "-", mAssistanceId)
        val intent  = Intent(activity, CallActivity::class.java)

        intent.putExtra("key_name_channel", name)
        intent.putExtra("key_assistance_id", mAssistanceId)
        intent.putExtra("key_country", settings.getString("country", ""))
        intent.putExtra(CallActivity.AGORA_APP_ID, settings.getString(CallActivity.AGORA_APP_ID, ""))
        intent.putExtra("permission_camera",presenter!!.permissionForCamera())
        intent.putExtra("permission_microphone",presenter!!.permissionForMicrophone())
        startActivityForResult(intent, ConstantApp.VIDEO_CALL)
    }
    /**
     * Saves the microphone and camera permissions already granted
     * and requests the missing ones.
     */
    override fun displayPermissionGranted() {
        val bothPermission =
            PermissionUtils.checkExitenceOfAPermission(
                activity!!,
                Manifest.permission.RECORD_AUDIO
            )
                    && PermissionUtils.checkExitenceOfAPermission(
                activity!!,
                Manifest.permission.CAMERA
            )
        if (bothPermission) {
            presenter!!.savedPermissionForMicrophone(true)
            presenter!!.savedPermissionForCamera(true)
            presenter!!.recordAuthorizationGeneric()
            return
        }
        val permissionCamera =
            PermissionUtils.checkExitenceOfAPermission(
                activity!!,
                Manifest.permission.RECORD_AUDIO
            )
                    && !PermissionUtils.checkExitenceOfAPermission(
                activity!!,
                Manifest.permission.CAMERA
            )
        if (permissionCamera) {
            presenter!!.savedPermissionForMicrophone(true)
            PermissionUtils.checkSelfPermission(
                activity!!,
                Manifest.permission.CAMERA,
                2
            )
            return
        }
        val permissionMicrophone =
            !PermissionUtils.checkExitenceOfAPermission(
                activity!!,
                Manifest.permission.RECORD_AUDIO
            )
                    && PermissionUtils.checkExitenceOfAPermission(
                activity!!,
                Manifest.permission.CAMERA
            )
        if (permissionMicrophone) {
            presenter!!.savedPermissionForCamera(true)
            PermissionUtils.checkSelfPermission(
                activity!!,
                Manifest.permission.RECORD_AUDIO,
                3
            )
            return
        }else {
            val bothPermissionNotAlreadyGive = !PermissionUtils.checkExitenceOfAPermission(
                activity!!,
                Manifest.permission.RECORD_AUDIO
            ) && !PermissionUtils.checkExitenceOfAPermission(
                activity!!,
                Manifest.permission.CAMERA
            )

            if (bothPermissionNotAlreadyGive) {
                PermissionUtils.checkSelfPermission(
                    activity!!,
                    Manifest.permission.RECORD_AUDIO,
                    3
                )
            }
        }
    }
    /**
     * Asks the user whether the video call may be recorded.
     *
     * @param mAssistanceId - id information
     */
    override fun showQuestionRecordVideoCall(mAssistanceId: String?) {
        val context = context
        val settings = context?.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        val name = String.format("%s%s%s", settings?.getString("country", ""), "-", mAssistanceId)
        val text = String.format(getString(R.string.te_damos_la_bienvenida_al_servicio_por_video_llamada), name)

        GeneralDialog(activity!!)
                .dialogType("urgente_dos_opciones")
                .tittle(getString(R.string.hola))
                .message(text)
                .onDialogTwoOption(TrackingFragmentShowQuestionRecordVideoCallClosure(settings, this))
                .show()
    }
    /**
     * Start the process to display the provider's location on a GoogleMaps's activity.
     */
    override fun displayLocationOnGmap() {
        val context = context
        if (!isAdded || context == null) {
            return
        }
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.titulo_recorrido_iniciado))
                .setMessage(getString(R.string.mensaje_recorrido_iniciado))
                .setCancelable(true)
                .setNegativeButton(R.string.cancelar, null)
                .setPositiveButton(R.string.ver_mapa) { _, _ ->
                    presenter?.apply {
                        attemptDisplayGoogleMapLocation()
                    }
                }
                .show()
    }
    /**
     * Sets the drive's time of the provider.
     *
     * @param driveText of distance.
     */
    override fun displayDriveTimeToAssistance(driveText: String?) {
        if (isAdded && context != null) {
            viewMain?.findViewById<TextView>(R.id.drive)?.text = driveText
        }
    }
    /**
     * Sets the walking's time of the provider.
     *
     * @param walkingText of distance.
     */
    override fun displayWalkingTimeToAssistance(walkingText: String?) {
        if (isAdded && context != null) {
            viewMain?.findViewById<TextView>(R.id.walking)?.text = walkingText
        }
    }
    /**
     * Indicates type of schedule assistance, online or glued.
     *
     * @param glued hide components.
     */
    fun setIsSchedule(glued: Boolean) {
        mScheduleGlued = glued
        if (mScheduleGlued) {
            hiddenComponents()
        }
    }
    /**
     * Indicate if the type of schedule assistance is video call.
     *
     * @param videoCall getting type of schedule assistance.
     */
    fun setIfIsVideoCall(videoCall: Boolean) {
        mVideoCall = videoCall
    }
    /**
     * In case if the assistance is glued, hide the first menu item,
     * driving and walking time.
     */
    private fun hiddenComponents() {
        val bar = view!!.findViewById<BottomAppBar>(R.id.bar)
        val menu = bar.menu
        val menuItem = menu.getItem(0)
        menuItem.isVisible = false
        view!!.findViewById<TextView>(R.id.drive).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.walking).visibility = View.GONE
    }
    /**
     * Display switch on dialog.
     */
    private fun displaySwitchOnGps() {
        val context = context
        if (!isAdded || context == null) {
            return
        }
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.gps_titulo))
                .setMessage(getString(R.string.mensaje_ajustes))
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .show()
    }
    /**
     * Stop services to obtain location.
     */
    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
    /**
     * Set up menu bottom bar.
     */
    private fun setUpBottomDrawer(view: View) {
        view.apply {
            val bar = findViewById<BottomAppBar>(R.id.bar)
            bar.replaceMenu(R.menu.menu_detail_tracking)
            bar.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.call -> presenter?.attemptCall()
                    R.id.delete -> displayDeleteDialog()
                    R.id.map -> showMap()
                }
                true
            }

            val menu = bar.menu
            menu.findItem(R.id.map)

            val fab = viewMain?.findViewById<FloatingActionButton>(R.id.fab)
            fab?.setOnClickListener {
                presenter?.fabClicked()
            }
        }
    }
    /**
     * Starts receiving or request for updates from the device's location.
     */
    private fun startLocationUpdates() {
        context?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && (ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                if (!locationPermissionRequested) {
                    locationPermissionRequested = true
                    requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION),
                            PERMISSION_LOCATION
                    )
                }
            } else {
                val locationRequest = LocationRequest()
                locationRequest.interval = 10000
                locationRequest.fastestInterval = 5000
                locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
            }
        }
    }
    /**
     * Set time to zero.
     */
    private fun TextView.timeReset() {
        text = context.getString(R.string.default_time)
    }
    /**
     * Request for the missing permission.
     * Case 1: If the permission has not been granted previously, a dialog requesting permission
     * will be presented to the user.
     * if user denies, app cannot then use the functionality that depends on that permission.
     * case2: If it has the permission; we can straight away use the functionality that depends
     * on the permission.
     *
     * @param permission permission to check.
     * @param requestCode code used when the permission is requested.
     */
    fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        val context = activity!!
        val permissionCheck: Int = ContextCompat.checkSelfPermission(context, permission)

        return if (permissionCheck == PackageManager.PERMISSION_GRANTED)
            true
        else {
            ActivityCompat.requestPermissions(activity!!, arrayOf(permission), requestCode)
            false
        }
    }

    protected fun permissionGranted() {

    }

    companion object {
        /**
         * Identifier to the assistance object.
         */
        const val ASSISTANCE_ID = "assistanceId"

        /**
         * Scheduled assistance.
         */
        const val SCHEDULED_GLUED = "tipo_asistencia_programada"

        /**
         * Flag to show the video call.
         */
        const val SHOW_VIDEO_CALL = "show_video_call"
        /**
         * Permission to use location.
         */
        private const val PERMISSION_LOCATION = 12
    }
}
