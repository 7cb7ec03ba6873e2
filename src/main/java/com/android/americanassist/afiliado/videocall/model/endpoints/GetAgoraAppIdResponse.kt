/*
 * Gson model for a reply carrying detail, pk and appid, each kept null when its key is absent.
 */
package com.android.americanassist.afiliado.videocall.model.endpoints

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAgoraAppIdResponse {

    @SerializedName("detail")
    @Expose
    val detail: String? = null

    @SerializedName("pk")
    @Expose
    val pk: Int? = null

    @SerializedName("appid")
    @Expose
    val appid: String? = null

}
