/*
 * Gson model for a recording permission check, mapping "client" to emailAffiliate and
 * "permission_recording" to permissionRecording.
 */
package com.android.americanassist.afiliado.videocall.model.endpoints

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecordingPermissionVerificationResponse {

    @SerializedName("client")
    @Expose
    var emailAffiliate: String? = null

    @SerializedName("permission_recording")
    @Expose
    var permissionRecording: Int? = null

}
