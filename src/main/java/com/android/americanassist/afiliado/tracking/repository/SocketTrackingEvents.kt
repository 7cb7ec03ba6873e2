/*
 * Receives socket events and passes each one to a TrackingEvents listener on the given activity's
 * UI thread. The first event argument is parsed as JSON, and its "Type" field decides which single
 * listener callback gets the message and ids. The type strings are interface properties with
 * default getters, so the listener supplies them and could replace them.
 */
package com.android.americanassist.afiliado.tracking.repository

import android.app.Activity
import android.util.Log

import io.socket.emitter.Emitter

import org.json.JSONException
import org.json.JSONObject

class SocketTrackingEvents(
    var notificationsListener: TrackingEvents,
    var ativityBase: Activity
) : Emitter.Listener {


    /**
     * Expects at least one argument whose text is a JSON object.
     */
    override fun call(vararg args: Any?) {
        // Parsing and every callback run on the activity's main thread, so listener code may
        // update views directly.
        ativityBase.runOnUiThread {
            try {
                val json = JSONObject(args[0].toString())
                Log.d("Response socket", json.toString())

                val message = json.getString("message")
                val type = json.getString("Type")

                // All five ids are read before dispatch with getString, which throws on a missing
                // key. A payload that lacks any of them, even spId on a cancel, therefore reaches
                // no callback.
                val affkey = json.getString("affkey")
                val clientId = json.getString("client_id")
                val assistanceId = json.getString("assistance_id")
                val ssId = json.getString("ssId")
                val spId = json.getString("spId")


                if (type == notificationsListener.CANCEL_REQUEST) {
                    notificationsListener.onCancelAssistance(
                        assistanceId!!,
                        message
                    )
                } else if (type == notificationsListener.UPDATE_REQUEST) {
                    notificationsListener.onUpdateStage(message)
                } else if (type == notificationsListener.ARRIVAL_REQUEST) {
                    notificationsListener.onConfirmArrival(affkey!!, clientId!!, message, ssId!!, assistanceId!!)
                } else if (type == notificationsListener.FINAL_ARRIVAL) {
                    notificationsListener.onConfirmTerm(
                        affkey!!,
                        clientId!!,
                        message,ssId!!,assistanceId!!
                    )
                } else if (type == notificationsListener.PROVIDER_ASSIGNED_SKT) {
                    // The type matched here is "monitoring", not a name resembling the constant,
                    // and it opens the map flow.
                    notificationsListener.onGoMap(assistanceId!!,message,ssId!!)
                }
                else if(type == notificationsListener.POLL_REQUEST){
                    notificationsListener.onPollRequest(assistanceId!!,message,spId!!)
                }
                else{
                    // Any unrecognised type, for example "foo", falls back to a plain stage update
                    // with the message.
                    notificationsListener.onUpdateStage(message)
                }


            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Interfaz para ejecutar acciones que seran suscritas desde afuera de socket
     */
    public interface TrackingEvents {

        public fun onUpdateStage(message: String)

        public fun onConfirmArrival(affkey: String, ctlId: String, message: String, ssId:String, idAssistance:String)

        public fun onConfirmTerm(affkey: String, ctlId: String, message: String, ssId:String, idAssistance:String)

        public fun onCancelAssistance(idAssistance:String, message: String)

        public fun onGoMap(idAssistance:String, message: String, ssId:String)

        public fun onPollRequest(idAssistance: String, message:String, spId:String)

        public val UPDATE_REQUEST: String
            get() = "update_request"

        public val ARRIVAL_REQUEST: String
            get() = "arrival_request"

        /**
         * The value "monitoring" differs from the constant's name, so senders must use this exact
         * string.
         */
        public val PROVIDER_ASSIGNED_SKT: String
            get() = "monitoring"

        public val CANCEL_REQUEST: String
            get() = "cancel_request"

        public val FINAL_ARRIVAL: String
            get() = "final_arrival"

        public val POLL_REQUEST: String
            get() = "poll_request"
    }
}
