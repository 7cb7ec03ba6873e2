/*
 * Parses each socket payload as JSON and forwards it to the listener. Messages with a "tipo" field
 * are state changes and are passed on with their "idbeneficiario". Any other message is mapped by
 * Gson into a BeneficiaryCoordinate and reported as a location update.
 */
package com.android.americanassist.afiliado.beneficiary.coordinates;

import com.android.americanassist.afiliado.beneficiary.model.BeneficiaryCoordinate;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketEvents extends Throwable implements Emitter.Listener {

    private NotificationsListener notificationsListener;

    private Gson mGson = new Gson();

    public SocketEvents(NotificationsListener notificationsListener) {
        this.notificationsListener = notificationsListener;
    }

    @Override
    public void call(Object... args) {
        // Only the first argument is read, and its toString must be JSON object text.
        String data = args[0].toString();
        try {
            JSONObject jso = new JSONObject(data);
            if (jso.has("tipo")) {
                notificationsListener.onUpdateState(jso.getString("tipo"), jso.getString("idbeneficiario"));
            } else {
                BeneficiaryCoordinate beneficiaryCoordinate = mGson.fromJson(jso.toString(), BeneficiaryCoordinate.class);
                notificationsListener.onLocationBeneficiariesUpdate(beneficiaryCoordinate);
            }
        } catch (JSONException e) {
            // Malformed JSON, or a "tipo" message without "idbeneficiario", is logged here and
            // dropped without reaching the listener.
            e.printStackTrace();
        }
    }


    public interface NotificationsListener {

        /**
         * Listeners compare the incoming type with this value case-insensitively.
         */
        String STATE_DISCONNECTED = "usuario_beneficiado_deslogueado";

        void onLocationBeneficiariesUpdate(BeneficiaryCoordinate beneficiaryCoordinate);

        void onUpdateState(String type, String idBeneficiary);

    }
}
