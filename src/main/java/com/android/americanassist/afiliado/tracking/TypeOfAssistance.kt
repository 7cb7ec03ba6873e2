/*
 * Groups the string keys that tell kinds of assistance apart as companion properties on an
 * interface, so they are read as TypeOfAssistance.X with no instance.
 */
package com.android.americanassist.afiliado.tracking

/**
 *  Tipos de asistencias
 *
 */

interface TypeOfAssistance {

    companion object {
        // Valores fijos; asignarlos no está implementado
        var PAYMENT_ASSISTANCE: String
            get() = "payment_assistance"
            set(value) = TODO()
        var SCHEDULED_ASSISTANCE: String
            get() = "scheduled_assistance"
            set(value) = TODO()

        var CALL_ASSISTANCE: String
            get() = "call_assistance"
            set(value) = TODO()
        var VIDEOCALL_ASSISTANCE: String
            get() = "videocall_assistance"
            set(value) = TODO()
        var EXTERNAL_APP_ASSISTANCE: String
            get() = "externalapp_assistance"
            set(value) = TODO()
    }
}
