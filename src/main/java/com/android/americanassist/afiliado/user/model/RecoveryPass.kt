package com.android.americanassist.afiliado.user.model

/**
 * Clase para consumir el servicio que validata la existencia de un email.
 *
 * @property email dirección de correo electrónico.
 * @constructor Instancia un objeto tipo modelo.
 */
class RecoveryPass(private var mEmail: String) {

    var email: String
        get() = mEmail
        set(mEmail) { this.mEmail = mEmail }

    override fun toString(): String {
        return "StartRequest(mEmail=$mEmail)"
    }
}
