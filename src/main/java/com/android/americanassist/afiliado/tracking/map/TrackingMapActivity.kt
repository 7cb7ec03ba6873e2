/*
 * Draws an assistance's points on a Google map and keeps the provider's position current. onCreate
 * asks the presenter for the assistance detail. getInformationAssistants stores the provider and
 * contact ids, draws the assistance point and, when there is one, the destination, then starts the
 * provider location requests. displayInformationAssistance handles each location and schedules the
 * next request through a single Handler runnable, which onPause and onDestroy drop. Every point
 * passes through drawMarker into mPoints, so points that arrive before the map is ready are drawn
 * later in onMapReady.
 */
package com.android.americanassist.afiliado.tracking.map

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.repository.CancelAssistanceRepository
import com.android.americanassist.afiliado.databinding.ContentSeguimientoMapBinding
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.AssistanceManager
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.tracking.model.DetailAssitance
import com.android.americanassist.afiliado.tracking.model.TrackingMapResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.json.JSONArray
import org.json.JSONException

/**
 * Follows an assistance on the map: the assistance point (and destination), and the provider,
 * whose location is asked again every few seconds. From here the assistance can be cancelled, and
 * the provider's arrival and the end of the service are confirmed when the notification comes in.
 * Started by TrackingFragment with the extras idseguimiento, state, serviceStageIdCode and foto.
 */
class TrackingMapActivity : BaseActivity(), TrackingMapContract.View, OnMapReadyCallback {

    /**
     * These are the keys of mPoints and mMarkers, so each kind has at most one marker and a new
     * point replaces the old one. POINT_PROVIDER is public because
     * TrackingMapActivityOnNewMessageCoorClosure passes it to drawMarker.
     */
    val POINT_PROVIDER = 1
    private val POINT_ASSISTANCE = 2
    private val POINT_DESTINATION = 3

    /**
     * Read by the dialog and cancel closures: the two-option closure compares a notification's
     * assistance id with it before finishing this screen.
     */
    var idAssistance: String? = null
    var pref: SharedPreferences? = null
    /**
     * Provider coordinates kept as text. getInformationAssistants and displayInformationAssistance
     * write them, and TrackingMapActivityOnNewMessageCoorClosure parses them when it draws the
     * provider marker.
     */
    var latitudeProvider: String? = null
    var longitudeProvider: String? = null

    private var mServiceStageIdCode: String? = null
    /**
     * Stays empty until the assistance detail arrives, so onResume uses it to tell whether polling
     * can start.
     */
    private var mIdProvider = ""
    private var mIdContact = ""
    private var mPresenter: TrackingMapContract.Presenter? = null
    private lateinit var mBinding: ContentSeguimientoMapBinding
    private var mProgressDialog: MaterialDialog? = null
    private var mGoogleMap: GoogleMap? = null
    /**
     * Keeps every point, even those that came in while mGoogleMap was still null, so onMapReady
     * can replay them.
     */
    private val mPoints = HashMap<Int, Pair<LatLng, String>>()
    private val mMarkers = HashMap<Int, Marker>()
    /**
     * Becomes true once the provider marker has been drawn. From then on, loading shows no
     * progress dialog and errors do not bring up the not-found panel, so the periodic refreshes
     * stay quiet.
     */
    private var mProviderShown = false
    /**
     * mRefreshProvider is the only runnable posted here, so a single removeCallbacks call drops
     * any pending refresh.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mRefreshProvider = Runnable { requestProviderLocation() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ContentSeguimientoMapBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        title = getString(R.string.seguimiento)

        pref = getSharedPreferences("PamData", Context.MODE_PRIVATE)
        idAssistance = intent.getStringExtra("idseguimiento")
        mServiceStageIdCode = intent.getStringExtra("serviceStageIdCode")
        mProgressDialog = DialogUtils.getProgressBar(this, getString(R.string.cargando))

        mBinding.constraintInformationNotFound.visibility = View.GONE
        // A MapView needs the activity's lifecycle forwarded to it: onCreate here, then onResume,
        // onPause and onDestroy below.
        mBinding.miMapa.onCreate(savedInstanceState)
        mBinding.miMapa.getMapAsync(this)
        mBinding.cardViewDelete.setOnClickListener { viewButtonCancelInsideMap() }
        mBinding.cardViewMyLocation.setOnClickListener { showMyLocation() }
        setOnClickRefresh { requestProviderLocation() }

        setPresenter(TrackingMapPresenter(this, this))
        mPresenter?.getAssistantDetail(getString(R.string.error_conexion_traer_coordenadas_de_usuarios), idAssistance)
    }

    override fun onResume() {
        super.onResume()
        mBinding.miMapa.onResume()
        // On the first resume right after onCreate the provider id is still empty, so the first
        // request comes from getInformationAssistants instead.
        if (mIdProvider.isNotEmpty()) requestProviderLocation()
    }

    override fun onPause() {
        // Drops the pending refresh so no request is sent while the screen is paused; onResume
        // starts the requests again.
        mHandler.removeCallbacks(mRefreshProvider)
        mBinding.miMapa.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(mRefreshProvider)
        mBinding.miMapa.onDestroy()
        mProgressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // Points stored before the map was ready had no marker yet, so they are drawn now.
        for ((type, point) in mPoints) {
            drawMarker(point.first, point.second, type)
        }
    }

    override fun setPresenter(presenter: TrackingMapContract.Presenter) {
        mPresenter = presenter
    }

    override fun isLoading(loadindState: Boolean) {
        // The progress dialog appears only while the provider has not been shown yet; any other
        // call dismisses it.
        if (loadindState && !mProviderShown) {
            mProgressDialog?.show()
        } else {
            mProgressDialog?.dismiss()
        }
    }

    override fun displayError(errorMessage: String) {
        if (!mProviderShown) {
            mBinding.constraintInformationNotFound.visibility = View.VISIBLE
        }
        Toast.makeText(baseContext, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * The assistance's provider, contact and addresses: the points are drawn and the provider's
     * location is asked.
     */
    override fun getInformationAssistants(detailAssistance: DetailAssitance) {
        // Only the first result is used. A null or empty result list shows the not-found panel and
        // draws nothing.
        val data = detailAssistance.results?.firstOrNull()
        if (data == null) {
            mBinding.constraintInformationNotFound.visibility = View.VISIBLE
            return
        }
        mBinding.constraintInformationNotFound.visibility = View.GONE
        // Both ids are sent with every later provider location request.
        mIdProvider = data.provider_data.idProvider.toString()
        mIdContact = data.contact_data.idContact.toString()
        mBinding.textViewTechnicianName.text = data.provider_data.providerName
        drawAddress(data.data_address.origin.latitude, data.data_address.origin.longitude,
            getString(R.string.ubicacion_asistencia), POINT_ASSISTANCE)
        // A destination marker is drawn only for three-point assistances.
        if (data.is_threepoints) {
            drawAddress(data.data_address.destiny.latitude, data.data_address.destiny.longitude,
                getString(R.string.ubicacion_destino), POINT_DESTINATION)
        }
        latitudeProvider = data.contact_data.coordinateData.latitude
        longitudeProvider = data.contact_data.coordinateData.longitude
        // Null coordinates are sent as empty strings. On success, the closure draws the provider
        // marker from latitudeProvider and longitudeProvider as they are at that moment.
        mPresenter?.updateCoordinates(latitudeProvider ?: "", longitudeProvider ?: "",
            TrackingMapActivityOnNewMessageCoorClosure(this))
        requestProviderLocation()
    }

    /**
     * The provider's last location: its marker moves there, the technician, time and distance are
     * shown, and the next request is planned.
     */
    override fun displayInformationAssistance(trackingMapResponse: TrackingMapResponse) {
        // When the answer lacks either coordinate, the previous provider position is kept, so the
        // marker does not jump.
        if (!trackingMapResponse.latitude.isNullOrEmpty() && !trackingMapResponse.longitude.isNullOrEmpty()) {
            latitudeProvider = trackingMapResponse.latitude
            longitudeProvider = trackingMapResponse.longitude
        }
        if (!trackingMapResponse.nameProvider.isNullOrEmpty()) {
            mBinding.textViewTechnicianName.text = trackingMapResponse.nameProvider
        }
        if (!trackingMapResponse.nameContact.isNullOrEmpty()) {
            mBinding.textView12.text = trackingMapResponse.nameContact
        }
        val time = trackingMapResponse.time ?: ""
        val distance = trackingMapResponse.distance ?: ""
        // The time and distance labels change only when the presenter reports success; on failure
        // they keep their earlier text.
        mPresenter?.updateDistanceAndTime(distance, time, object : ApiRestHelper.GeneralCallback {
            override fun onSuccess(response: String) {
                mBinding.textView14.text = time
                mBinding.textView21.text = distance
            }

            override fun onFailure(errorMessage: String) {}
        })
        mPresenter?.updateCoordinates(latitudeProvider ?: "", longitudeProvider ?: "",
            TrackingMapActivityOnNewMessageCoorClosure(this))
        // Removing before posting leaves at most one refresh pending. For example, an answer
        // handled at time t brings the next request at t plus 10 s.
        mHandler.removeCallbacks(mRefreshProvider)
        mHandler.postDelayed(mRefreshProvider, REFRESH_PROVIDER_MILLIS)
    }

    private fun requestProviderLocation() {
        // A manual refresh or a resume cancels the scheduled request, so two requests never stay
        // queued. The next one is scheduled only when displayInformationAssistance handles an
        // answer.
        mHandler.removeCallbacks(mRefreshProvider)
        // The country comes from the "PamData" preferences and is empty when it was never stored.
        mPresenter?.getAssistanceDataForTheMap(pref?.getString("country", "") ?: "", idAssistance, mIdProvider, mIdContact)
    }

    private fun drawAddress(latitudeText: String?, longitudeText: String?, name: String, type: Int) {
        // A missing coordinate, or one that is not a number (for example "abc"), means no marker
        // is drawn for that point.
        val latitude = latitudeText?.toDoubleOrNull() ?: return
        val longitude = longitudeText?.toDoubleOrNull() ?: return
        drawMarker(LatLng(latitude, longitude), name, type)
    }

    fun drawMarker(latLng: LatLng, name: String, type: Int) {
        // The point is stored before the map is checked, so onMapReady can draw it if the map is
        // not ready yet.
        mPoints[type] = Pair(latLng, name)
        if (type == POINT_PROVIDER) mProviderShown = true
        val googleMap = mGoogleMap ?: return
        // Removes the previous marker of the same kind, so repeated provider updates move a single
        // marker.
        mMarkers.remove(type)?.remove()
        googleMap.addMarker(MarkerOptions().position(latLng).title(name))?.let { mMarkers[type] = it }
        // The camera follows every provider update. Other points move it only when they are the
        // first marker on the map: if the assistance point comes first it is centred, and the
        // destination, as the second marker, leaves the camera where it is.
        if (type == POINT_PROVIDER || mMarkers.size == 1) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    private fun showMyLocation() {
        // Centres the map on the device at zoom 15 when a location can be had; otherwise it calls
        // showSettingsAlert.
        val tracker = GPSTracker(this)
        if (tracker.canGetLocation()) {
            mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(tracker.latitude, tracker.longitude), 15f))
        } else {
            tracker.showSettingsAlert()
        }
    }

    private fun viewButtonCancelInsideMap() {
        // The reason text box does not accept empty input, so the positive action sends a
        // non-empty reason. A null idAssistance is sent as "0".
        MaterialDialog.Builder(this)
            .content(R.string.cancelar_asistencia)
            .inputType(InputType.TYPE_CLASS_TEXT)
            .negativeText(getString(R.string.cancelar))
            .input(getString(R.string.motivo_cancelacion_asistencia), null, false) { _, _ -> }
            .onPositive { dialog, _ ->
                CancelAssistanceRepository(this).sendResponseCancelAssistance(
                    idAssistance ?: "0",
                    this,
                    dialog.inputEditText?.text?.toString() ?: "",
                    TrackingMapActivityViewButtonCancelInsideMapClosure(this)
                )
            }
            .show()
    }

    /**
     * The provider's arrival or the end of the service, notified while the map is shown.
     */
    override fun onChangesActivities(dataSendMapTracking: String) {
        try {
            // Only the first object of the JSON array is read. Unknown notification types are
            // ignored, and JSON that cannot be parsed is only printed.
            val notification = JSONArray(dataSendMapTracking).getJSONObject(0)
            val message = notification.optString("message")
            val assistanceId = notification.optString("assistance_id")
            // Each notification type picks a three-option dialog style and the notification type
            // that is later sent with the confirmation.
            when (notification.optString("type_notification")) {
                "arrival_assistance" -> displayDialogLocal(getString(R.string.confirmar_arribo), message, assistanceId,
                    "informativa_tres_opciones", "conf_llegada_proveedor")
                "finish_assistance" -> displayDialogLocal(getString(R.string.confirmar_termino), message, assistanceId,
                    "exito_tres_opciones", "conf_termino_proveedor")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun displayDialogLocal(title: String, message: String, assistanceId: String?, dialogType: String,
                                   typeNotification: String) {
        // runOnUiThread lets this be called from any thread. A screen that is finishing gets no
        // dialog.
        runOnUiThread {
            if (!isFinishing) {
                GeneralDialog(this).dialogType(dialogType).tittle(title).message(message)
                    .onDialogThreeOption(TrackingMapActivityDisplayDialogLocalClosure(this, assistanceId, typeNotification))
                    .show()
            }
        }
    }

    /**
     * Shows a two-option dialog. On accept, the "exito_dos_opciones" type opens the survey, and
     * either choice finishes this screen when assistanceId matches idAssistance.
     */
    fun displayDialogTwoOptionsLocal(title: String, message: String, assistanceId: String?, typeDialog: String) {
        runOnUiThread {
            if (!isFinishing) {
                GeneralDialog(this).dialogType(typeDialog).tittle(title).message(message)
                    .onDialogTwoOption(TrackingMapActivityDisplayDialogTwoOptionsLocalClosure(typeDialog, this, assistanceId))
                    .show()
            }
        }
    }

    /**
     * Sends the confirmation ("1" or "0") together with the stage code from the intent and the
     * stored country; nulls become empty strings.
     */
    fun checkTheConfirmationWebserviceLocal(assistanceId: String?, confirmation: String, typeNotification: String?) {
        AssistanceManager(baseContext, typeNotification ?: "").getWebserviceOfAssistanceInProcess(
            mServiceStageIdCode ?: "",
            assistanceId,
            pref?.getString("country", "") ?: "",
            confirmation,
            TrackingMapActivityCheckTheConfirmationWebserviceLocalClosure(typeNotification, this, assistanceId)
        )
    }

    companion object {
        /**
         * 10 000 ms, that is 10 s between handling one provider location and the next request.
         */
        private const val REFRESH_PROVIDER_MILLIS = 10000L
    }
}
