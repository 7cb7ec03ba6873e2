package com.android.americanassist.afiliado.user.model

/**
 * Clase para consumir el servicio que valida la respuesta del servicio que valida la existencia de un email.
 *
 * @property status es la identificación de respuesta.
 * @property message mensaje de respuesta.
 * @constructor Instancia un objeto tipo modelo.
 */
class RecoveryPassResponse(private var mStatus: Boolean, private var mMessage: String) {

    var status: Boolean
        get() = mStatus
        set(mStatus) { this.mStatus = mStatus }

    var message: String
        get() = mMessage
        set(mMessage) { this.mMessage = mMessage }

    override fun toString(): String {
        return "RecoveryPassResponse(mStatus=$mStatus, mMessage=$mMessage)"
    }
}
