package com.android.americanassist.afiliado.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MySMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        // No hace nada con el mensaje recibido
    }

    companion object {
        const val SMS_CONSENT_REQUEST = 2 // Establecer en una constante de entero positivo única
    }
}
