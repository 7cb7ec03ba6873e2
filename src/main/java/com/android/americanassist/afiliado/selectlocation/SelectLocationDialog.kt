/*
 * Lets the user pick a point on a MapView and hands it to a caller-supplied listener. Setters fill
 * the options before show. onCreateView builds the map, the search box and the select button,
 * which starts a reverse geocoding handled by SelectLocationDialogOnCreateViewClosure. Map taps
 * and search results both go through drawMarker, which keeps mSelectedLatLng current. With
 * reference, consultEntitiesReference and ReferenceDialog complete the address, and
 * selectedWithReference notifies the listener, then either dismisses or starts the service
 * validation. displayQuestion and executeValidateService copy the point into the
 * InformationAssistance for the services fragment.
 */
package com.android.americanassist.afiliado.selectlocation

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.PlaceAutoCompleteWebservice
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.assistance.request.repository.GoogleApiRepository
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.view.ItemServiceFragment
import com.android.americanassist.afiliado.databinding.LayoutSelectLocationDialogBinding
import com.android.americanassist.afiliado.dialogs.ReferenceDialog
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.questions.model.Question
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Full screen dialog to pick a point: by an address search (PlaceAutoCompleteWebservice) or by a
 * tap on the map. "select" geocodes the point (SelectLocationDialogOnCreateViewClosure); with
 * reference the address, a reference and the entities are asked next (ReferenceDialog). The point
 * goes to the SelectLatLngListener; when an assistance and its services grid are given, the
 * service is then validated (SelectLocationDialogGetValidateQuestionClosure).
 */
class SelectLocationDialog : DialogFragment(), PlaceAutoCompleteWebservice.PlaceWebserviceListener {

    /**
     * Receives the point and its address; reference and both entities are "" when no reference is
     * asked.
     */
    interface SelectLatLngListener {
        fun selected(location: LatLng?, directionStr: String?, reference: String?, entity1: String, entity2: String)
    }

    /**
     * Public so SelectLocationDialogOnCreateViewClosure can notify it directly.
     */
    var listener: SelectLatLngListener? = null
    /**
     * Nullable, but SelectLocationDialogOnCreateViewClosure reads it with !!, so it must never be
     * set to null.
     */
    var mWithReference: Boolean? = false

    private var mInitialLatLng: LatLng? = null
    /**
     * The point the select button sends; null until initialLatLng, a search result or a map tap
     * sets it.
     */
    private var mSelectedLatLng: LatLng? = null
    private var mCustomTittle: String? = null
    private var mTextButton: String? = null
    private var mPrefs: SharedPreferences? = null
    private var mItemServiceFragment: ItemServiceFragment? = null
    private var mInformationAssistance: InformationAssistance? = null
    /**
     * True by default; selectedWithReference validates the service only while this is true and
     * both the assistance and the services fragment are set.
     */
    private var mValidateQuestion = true

    private var mBinding: LayoutSelectLocationDialogBinding? = null
    private var mMapView: MapView? = null
    private var mGoogleMap: GoogleMap? = null
    private var mMarker: Marker? = null
    private var mProgressDialog: MaterialDialog? = null

    /**
     * Call before show: the point becomes both the camera start and the current selection, so
     * select works without a tap.
     */
    fun initialLatLng(latLng: LatLng, withReference: Boolean) {
        mInitialLatLng = latLng
        mSelectedLatLng = latLng
        mWithReference = withReference
    }

    fun setCustomTittle(tittle: String) {
        mCustomTittle = tittle
    }

    fun setTextButton(text: String) {
        mTextButton = text
    }

    fun setPrefs(prefs: SharedPreferences?) {
        mPrefs = prefs
    }

    fun setMFragment(fragment: ItemServiceFragment) {
        mItemServiceFragment = fragment
    }

    fun setInformationAssistance(informationAssistance: InformationAssistance) {
        mInformationAssistance = informationAssistance
    }

    fun setSelectLatLngListener(selectLatLngListener: SelectLatLngListener) {
        listener = selectLatLngListener
    }

    fun setValidateQuestion(validateQuestion: Boolean) {
        mValidateQuestion = validateQuestion
    }

    fun setIsValidateQuestion(validateQuestion: Boolean) {
        setValidateQuestion(validateQuestion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutSelectLocationDialogBinding.inflate(inflater, container, false)
        mBinding = binding

        // The MapView is created in code, so the fragment forwards its lifecycle by hand: onCreate
        // here, and onResume, onPause and onDestroy in the matching callbacks.
        val mapView = MapView(requireContext())
        binding.map.addView(mapView, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        mapView.onCreate(savedInstanceState)
        // The map arrives later. A point chosen before then was only stored by drawMarker; it is
        // drawn here once the map exists.
        mapView.getMapAsync { googleMap ->
            mGoogleMap = googleMap
            mSelectedLatLng?.let {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
                drawMarker(it)
            }
            // Every tap replaces the selection through drawMarker.
            googleMap.setOnMapClickListener { drawMarker(it) }
        }
        mMapView = mapView

        mCustomTittle?.let { binding.autocomplete.hint = it }
        mTextButton?.let { binding.select.text = it }
        binding.autocomplete.setPlaceWebserviceListener(this)
        // Clears only the search text; the selected point stays.
        binding.imageViewDelete.setOnClickListener { binding.autocomplete.setText("") }
        binding.select.setOnClickListener {
            val latLng = mSelectedLatLng
            // Without a point the dialog stays open and shows the no-GPS message.
            if (latLng == null) {
                displayError(getString(R.string.gps_no_disponible))
            } else {
                // The progress stays up until the geocoding closure hides it, or, with reference,
                // until consultEntitiesReference gets its answer.
                displayProgress(true)
                GoogleApiRepository(requireContext()).getDirectionGeocode(latLng, getString(R.string.api_key_map),
                    SelectLocationDialogOnCreateViewClosure(this, latLng))
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        // The map pauses before the fragment's own onPause, mirroring onResume, where it resumes
        // after.
        mMapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the map, marker and binding so late callbacks find nulls instead of a destroyed
        // view, and hides any progress still shown.
        mMapView?.onDestroy()
        mMapView = null
        mGoogleMap = null
        mMarker = null
        mBinding = null
        displayProgress(false)
        super.onDestroyView()
    }

    override fun onPlaceSelected(latLng: LatLng) {
        drawMarker(latLng)
    }

    private fun drawMarker(latLng: LatLng) {
        // Stored before the map check, so a point picked while the map is loading still counts.
        mSelectedLatLng = latLng
        val googleMap = mGoogleMap ?: return
        // Only one marker is kept: the previous one is removed before the new one is added.
        mMarker?.remove()
        mMarker = googleMap.addMarker(MarkerOptions().position(latLng).title(mCustomTittle))
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    /**
     * Asks the address of the point, then its reference and entities (ReferenceDialog).
     */
    fun consultEntitiesReference(latLng: LatLng) {
        // Async answers can come after the dialog was removed, and requireContext would throw
        // then, so both ends check isAdded.
        if (!isAdded) return
        GoogleApiRepository(requireContext()).getDirectionWithResponseComplete(latLng, getString(R.string.api_key_map),
            object : GoogleApiRepository.GeocodingResultGeoCodeListener {
                override fun onFailure(msg: String) {
                    displayProgress(false)
                    displayError(msg)
                }

                override fun onSuccess(resultGeoco: GoogleApiRepository.ResultGeoCode) {
                    displayProgress(false)
                    if (!isAdded) return
                    // Uses the address of the first geocoding result, or "" when there is none.
                    val direction = resultGeoco.results?.firstOrNull()?.formattedAddress ?: ""
                    val referenceDialog = ReferenceDialog()
                    referenceDialog.initializeDirection(direction)
                    referenceDialog.initializeDialogFragment(requireContext(), object : ApiRestHelper.EntitiesCallback {
                        override fun onSuccess(entity1: String?, entity2: String?, reference: String?) {
                            // Null values from ReferenceDialog become "" before they reach the
                            // listener.
                            selectedWithReference(latLng, direction, reference ?: "", entity1 ?: "", entity2 ?: "")
                        }

                        override fun onFailure(errorMessage: String?) {
                            displayError(errorMessage ?: getString(R.string.error_consulta_referencia))
                        }
                    })
                    referenceDialog.show(parentFragmentManager.beginTransaction(), ReferenceDialog.TAG)
                }
            })
    }

    private fun selectedWithReference(latLng: LatLng, direction: String, reference: String, entity1: String, entity2: String) {
        // The listener is told before any validation, so the caller gets the point even if the
        // validation later fails.
        listener?.selected(latLng, direction, reference, entity1, entity2)
        val informationAssistance = mInformationAssistance
        // Validation needs all four: the flag, an assistance, the services fragment and an
        // attached dialog. Otherwise the dialog just closes. While validation runs, the dialog
        // stays open under the progress.
        if (mValidateQuestion && informationAssistance != null && mItemServiceFragment != null && isAdded) {
            displayProgress(true)
            AssistanceRepository(requireContext()).validateQuestionToServiceRepository(
                informationAssistance.idService,
                informationAssistance.idAccount,
                SelectLocationDialogGetValidateQuestionClosure(informationAssistance, this, latLng, direction,
                    reference, entity1, entity2)
            )
        } else if (isAdded) {
            dismiss()
        }
    }

    fun displayProgress(show: Boolean) {
        if (show) {
            // Created lazily, once, and only while attached; hiding when none exists does nothing.
            if (mProgressDialog == null && context != null) {
                mProgressDialog = DialogUtils.getProgressBar(requireContext(), getString(R.string.cargando))
            }
            mProgressDialog?.show()
        } else {
            mProgressDialog?.dismiss()
        }
    }

    fun displayError(message: String) {
        // Messages are dropped when the dialog is detached.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The service has questions: the point is kept in the assistance and the questions are shown.
     */
    fun displayQuestion(list: List<Question>, informationAssistance: InformationAssistance?, location: LatLng,
                        directionStr: String, reference: String, entity1: String, entity2: String) {
        // A null assistance ignores the call: nothing is stored and the dialog stays open.
        if (informationAssistance == null) return
        fillLocation(informationAssistance, location, directionStr, reference, entity1, entity2)
        mItemServiceFragment?.displayQuestion(list, informationAssistance)
        // Dismissed only after the questions were handed to the fragment.
        if (isAdded) dismiss()
    }

    /**
     * The service goes on without questions: the point is kept in the assistance and the payment
     * method is asked before the service is validated.
     */
    fun executeValidateService(informationAssistance: InformationAssistance?, location: LatLng,
                               directionStr: String, reference: String, entity1: String, entity2: String) {
        if (informationAssistance == null) return
        fillLocation(informationAssistance, location, directionStr, reference, entity1, entity2)
        // The dialog is not dismissed here; it is passed itself to the payment step.
        mItemServiceFragment?.dialogSelectPaymentMethod(informationAssistance, this)
    }

    private fun fillLocation(informationAssistance: InformationAssistance, location: LatLng,
                             directionStr: String, reference: String, entity1: String, entity2: String) {
        // Coordinates are stored as decimal text, for example 4.6097 becomes "4.6097".
        informationAssistance.latitude = location.latitude.toString()
        informationAssistance.longitude = location.longitude.toString()
        informationAssistance.address = directionStr
        informationAssistance.reference = reference
        informationAssistance.entity1 = entity1
        informationAssistance.entity2 = entity2
    }
}
