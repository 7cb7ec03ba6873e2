/*
 * Gson model adding the recording_videocall, video_call, fecha_programada and duracion_servicio
 * values to ApiRestResponse, with @SerializedName binding each JSON key to a differently named
 * property.
 */
package com.android.americanassist.afiliado.videocall.model.endpoints

import com.android.americanassist.afiliado.general.model.ApiRestResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecordAuthorizationResponse : ApiRestResponse() {

    /**
     * Typed as Int rather than Boolean, so callers compare a number; null if the key is missing.
     */
    @SerializedName("recording_videocall")
    @Expose
    var haveRecordingPermission: Int? = null

    @SerializedName("video_call")
    @Expose
    var videoCall: Int? = null

    @SerializedName("fecha_programada")
    @Expose
    var scheduleDate: String? = null

    @SerializedName("duracion_servicio")
    @Expose
    var serviceDuration: Int? = null
}
