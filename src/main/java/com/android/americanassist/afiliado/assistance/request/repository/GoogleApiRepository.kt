/*
 * Wraps a Retrofit Webservice pointed at the Google Maps host to fetch walking or driving
 * durations, driving routes and reverse-geocoded addresses, handing each result to a
 * caller-supplied listener. The client is built once in init and shared by every request, and
 * every method reaches it through a safe call, so a null client means no request is sent and no
 * listener fires. Distance-matrix requests go through CallBackCustom, whose base methods run
 * before the caller is told anything, and their replies are reduced to one summed duration.
 * Geocode and directions requests use plain Retrofit callbacks and turn a non-OK status into a
 * localized message.
 */
package com.android.americanassist.afiliado.assistance.request.repository

import android.content.Context

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.model.directions.ResultDirections
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.connection.RetrofitManager
import com.android.americanassist.afiliado.general.connection.Webservice
import com.android.americanassist.afiliado.general.distancematrix.DistanceMatrixResponse
import com.android.americanassist.afiliado.general.distancematrix.Element
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoogleApiRepository(val context: Context) {

    /**
     * Shared by all request methods; while it is null every method returns without calling its
     * listener.
     */
    private var mWebservice: Webservice? = null

    init {
        mWebservice = RetrofitManager().create("https://maps.googleapis.com/")
    }

    /**
     * Each point is sent as "lat,lng"; a null point is written by the string template as
     * "null,null".
     */
    fun getWalkingTimeFromLocations(start: LatLng?, end: LatLng?, callback: ApiRestHelper.DistanceMatrixCallback?) {
        mWebservice?.getDistanceMatrix(
            ConfigUtils.getLanguage(context),
            "${start?.latitude},${start?.longitude}",
            "${end?.latitude},${end?.longitude}",
            "walking",
            context.getString(R.string.api_key_map))
            ?.enqueue(object : CallBackCustom<DistanceMatrixResponse>(context) {
                override fun onResponse(call: Call<DistanceMatrixResponse>, response: Response<DistanceMatrixResponse>) {
                    super.onResponse(call, response)
                    // An unsuccessful response makes this override call neither onSuccess nor
                    // failure.
                    if (response.isSuccessful && callback != null) {
                        // Only the first row is read; a missing body, rows list or row gives null,
                        // which getTimeFromDMatrix turns into 0.
                        val elements = response.body()?.rows?.firstOrNull()?.elements
                        callback.onSuccess(getTimeFromDMatrix(elements))
                    }
                }

                override fun onError(message: String?) {
                    super.onError(message)
                    if (callback != null)
                        callback.failure()
                }

                override fun onFailure(call: Call<DistanceMatrixResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    if (callback != null)
                        callback.failure()
                }
            })
    }

    /**
     * Adds the duration value of each element and skips elements with no duration; a null or empty
     * list gives 0. Example: elements with 300 and 120 give 420. With one origin and one
     * destination the row holds a single element, so the sum is that element's value, which the
     * Distance Matrix API reports in seconds.
     */
    private fun getTimeFromDMatrix(element: List<Element>?): Int {
        var time = 0
        element?.forEach { it ->
            if (it.duration == null)
                return@forEach
            time += it.duration!!.value
        }

        return time
    }

    /**
     * Same request and reply handling as getWalkingTimeFromLocations, with the travel mode set to
     * "driving".
     */
    fun getDriveTimeFromLocation(start: LatLng?, end: LatLng?, callback: ApiRestHelper.DistanceMatrixCallback?){
        mWebservice?.getDistanceMatrix(
            ConfigUtils.getLanguage(context),
            "${start?.latitude},${start?.longitude}",
            "${end?.latitude},${end?.longitude}",
            "driving",
            context.getString(R.string.api_key_map))
            ?.enqueue(object: CallBackCustom<DistanceMatrixResponse>(context){
                override fun onResponse(call: Call<DistanceMatrixResponse>, response: Response<DistanceMatrixResponse>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful && callback != null) {
                        val elements = response.body()?.rows?.firstOrNull()?.elements
                        callback.onSuccess(getTimeFromDMatrix(elements))
                    }
                }

                override fun onError(message: String?) {
                    super.onError(message)
                    if (callback != null)
                        callback.failure()
                }

                override fun onFailure(call: Call<DistanceMatrixResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    if (callback != null)
                        callback.failure()
                }
            })
    }

    /**
     * Gson model of a geocode reply; callers treat status "ok", in any letter case, as success and
     * otherwise read errorMessage.
     */
    class ResultGeoCode {

        @Expose
        @SerializedName("results")
        var results: List<Result>? = null

        @Expose
        @SerializedName("status")
        var status: String? = null

        @Expose
        @SerializedName("error_message")
        var errorMessage: String? = null

    }

    class Result {

        @Expose
        @SerializedName("address_components")
        val addressComponents: List<AddressComponent>? = null

        @Expose
        @SerializedName("formatted_address")
        var formattedAddress: String? = null

    }

    class AddressComponent {

        @Expose
        @SerializedName("long_name")
         val longName: String? = null

        @Expose
        @SerializedName("short_name")
         val shortName: String? = null

        @Expose
        @SerializedName("types")
         val types: List<String>? = null

    }

    /**
     * Listener for getDirectionWithResponseComplete; onSuccess receives the whole parsed reply,
     * results included.
     */
    interface GeocodingResultGeoCodeListener {
        fun onFailure(msg: String)
        fun onSuccess(resultGeoco: ResultGeoCode)
    }

    /**
     * Uses the caller's key argument instead of the key string resource used by the other
     * requests.
     */
    fun getDirectionWithResponseComplete(
        latLng: LatLng, key: String,
        geocodingListener: GeocodingResultGeoCodeListener
    ) {
        mWebservice?.getDirectionGeocode(ConfigUtils.getLanguage(context), latLng.latitude.toString() + "," + latLng.longitude, key)?.enqueue(
            object : Callback<ResultGeoCode> {
                override fun onResponse(call: Call<ResultGeoCode>, response: Response<ResultGeoCode>) {
                    if (response.isSuccessful) {
                        val resultGeoco = response.body()!!
                        // A null status compares as not equal, so it takes the failure branch.
                        if (resultGeoco.status.equals("ok", ignoreCase = true)) {
                            geocodingListener.onSuccess(resultGeoco)
                        } else {
                            // Prefers the server's error_message and falls back to a generic
                            // lookup error text.
                            geocodingListener.onFailure(response.body()!!.errorMessage ?: context.getString(R.string.error_consulta_referencia))
                        }
                    } else {
                        // For a non-2xx reply the HTTP status message is tried first, then the
                        // error body text, then a connection error string.
                        geocodingListener.onFailure(response.message() ?: response.errorBody()!!.string() ?: context.getString(R.string.error_conexion_traer_getinfouser))
                    }
                }

                // Transport failures print the stack trace and report one fixed connection error,
                // whatever the cause.
                override fun onFailure(call: Call<ResultGeoCode>, t: Throwable) {
                    t.printStackTrace()
                    geocodingListener.onFailure(context.getString(R.string.error_conexion_traer_getinfouser))
                }
            })
    }

    interface DirectionsListener {
        fun onSuccess(routes: ArrayList<ResultDirections.Routes>?)
        fun failure(msg: String)
    }

    /**
     * Requests a driving route with region and language from ConfigUtils and the key from string
     * resources.
     */
    fun getDirections(origin: LatLng, destination: LatLng, directionsListener: DirectionsListener) {
        mWebservice?.getDirection(
            "${origin.latitude},${origin.longitude}",
            "${destination.latitude},${destination.longitude}",
            ConfigUtils.getLocalRegion(context),
            ConfigUtils.getLanguage(context),
            false,
            "driving",
            context.getString(R.string.api_key_map))
            ?.enqueue(object: Callback<ResultDirections> {
                override fun onResponse(call: Call<ResultDirections>, response: Response<ResultDirections>) {
                    val directions = response.body()
                    // Routes are kept only when the HTTP call succeeded and the status is "OK" in
                    // any letter case. Example: a successful reply with status "ZERO_RESULTS"
                    // yields null and goes to failure.
                    val routes = if (response.isSuccessful && directions?.status.equals("OK", true)) directions?.routes else null
                    if (routes != null) {
                        directionsListener.onSuccess(routes)
                    } else {
                        // Every failed reply gets the same retry message, so the listener cannot
                        // tell an empty result from a bad HTTP status.
                        directionsListener.failure(context.getString(R.string.intentalo_de_nuevo))
                    }
                }

                // Network failures also map to the retry message.
                override fun onFailure(call: Call<ResultDirections>, t: Throwable) {
                    directionsListener.failure(context.getString(R.string.intentalo_de_nuevo))
                }
            })
    }

    /**
     * Listener for getDirectionGeocode; onSuccess receives only a formatted address string and is
     * declared to throw JSONException.
     */
    interface GeocodingListener {
        fun failure(msg: String)

        @Throws(JSONException::class)
        fun onSuccess(directionStr: String)
    }

    fun getDirectionGeocode(
        latLng: LatLng, key: String,
        geocodingListener: GeocodingListener
    ) {
        mWebservice?.getDirectionGeocode(ConfigUtils.getLanguage(context), latLng.latitude.toString() + "," + latLng.longitude, key)?.enqueue(
            object : Callback<ResultGeoCode> {
                override fun onResponse(call: Call<ResultGeoCode>, response: Response<ResultGeoCode>) {
                    if (response.isSuccessful) {
                        if (response.body()!!.status.equals("ok", ignoreCase = true)) {
                            // Only the first result's formatted address is used.
                            val address = response.body()?.results?.get(0)?.formattedAddress
                            // If that address is null, neither onSuccess nor failure is called.
                            address?.let {
                                geocodingListener.onSuccess(it)
                            }
                        } else {
                            // Same fallback order as getDirectionWithResponseComplete: the server
                            // error message first, then the generic lookup error text.
                            geocodingListener.failure(response.body()!!.errorMessage ?: context.getString(R.string.error_consulta_referencia))
                        }
                    } else {
                        geocodingListener.failure(response.message() ?: response.errorBody()!!.string() ?: context.getString(R.string.error_conexion_traer_getinfouser))
                    }
                }

                // A transport failure prints the stack trace and reports the fixed connection
                // error string.
                override fun onFailure(call: Call<ResultGeoCode>, t: Throwable) {
                    t.printStackTrace()
                    geocodingListener.failure(context.getString(R.string.error_conexion_traer_getinfouser))
                }
            })
    }
}
