/*
 * Request holding an app id, channel and numeric uid, copied from constructor arguments into
 * mutable properties.
 */
package com.android.americanassist.afiliado.videocall.model.endpoints

class StartRequest(mAppid: String, mChannel: String, mUid: Int) {
    var appid: String = mAppid
    var channel: String = mChannel
    var uid: Int = mUid

    override fun toString(): String {
        return "StartRequest(appid=$appid, channel=$channel, uid=$uid)"
    }
}
