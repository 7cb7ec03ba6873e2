/*
 * Gson model for a reply whose "success" key maps onto isSuccess.
 */
package com.android.americanassist.afiliado.videocall.model.endpoints

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FinishVideoCallRecordingResponse {

    /**
     * Stays null when the reply omits this key.
     */
    @SerializedName("success")
    @Expose
    var isSuccess: Boolean? = null
}
