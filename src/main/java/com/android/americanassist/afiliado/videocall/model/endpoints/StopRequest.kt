/*
 * Request holding a single sid string, which toString prints.
 */
package com.android.americanassist.afiliado.videocall.model.endpoints

class StopRequest(mSid: String) {
    var sid: String = mSid

    override fun toString(): String {
        return "StopRequest(sid=$sid)"
    }
}
