/*
 * Request pairing an assistance id with a permission string.
 */
package com.android.americanassist.afiliado.videocall.model.endpoints

class UpdateRecordingStatusRequest(assistanceId: String, var permission: String) {
    /**
     * The assistance id is stored as quote, while toString labels it assistanceId.
     */
    var quote: String = assistanceId

    override fun toString(): String {
        return "UpdateRecordingStatusRequest(assistanceId=$quote, permission=$permission)"
    }
}
