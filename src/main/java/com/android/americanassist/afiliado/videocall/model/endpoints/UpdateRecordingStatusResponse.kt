/*
 * Gson fills isSuccess from "success". When the field is missing it stays null, and
 * VideoCallRepository treats anything but true as failure.
 */
package com.android.americanassist.afiliado.videocall.model.endpoints

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
 * Answer of Webservice.updateRecordingStatus, shaped like FinishVideoCallRecordingResponse.
 */
class UpdateRecordingStatusResponse {

    @SerializedName("success")
    @Expose
    var isSuccess: Boolean? = null
}
