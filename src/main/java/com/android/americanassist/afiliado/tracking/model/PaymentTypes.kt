/*
 * Exposes two payment type codes as companion properties readable without an instance; their
 * getters return the fixed codes "CH" and "EF".
 */
package com.android.americanassist.afiliado.tracking.model

open class PaymentTypes {
    companion object {

        /**
         * The payment type gateway.
         */
        var TYPE_OF_PAYMENT_GATEWAY: String
            get() = "CH"
            set(value) {
                TODO()
            }

        /**
         * The payment type effective
         */
        var PAYMENT_TYPE_EFFECTIVE: String
            get() = "EF"
            set(value) {
                TODO()
            }
    }

}
