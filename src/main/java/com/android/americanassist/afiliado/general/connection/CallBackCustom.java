/*
 * Turns failed Retrofit HTTP responses into a toast and an error hook, and leaves successful
 * responses to subclasses that override onResponse. On a non-2xx response it reads the error body
 * as JSON and takes the first key present among mensaje, success, detail and error. It shows that
 * text, then calls onError(message) and onError(reason phrase, code). Transport failures only show
 * a toast. The two empty onError methods are the points subclasses override.
 */
package com.android.americanassist.afiliado.general.connection;

import android.content.Context;
import android.widget.Toast;

import com.android.americanassist.afiliado.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallBackCustom<T> implements Callback<T> {

    private Context mContext;

    public CallBackCustom(final Context context) {
        this.mContext = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Nothing is done for 2xx responses, so subclasses call super first and then read the body
        // themselves.
        if (!response.isSuccessful()) {
            try {
                // A missing error body becomes "", which JSONObject rejects with JSONException, so
                // that case ends in the generic unknown-error toast.
                String errorMessage = response.errorBody() != null ? response.errorBody().string() : "";
                JSONObject jsonObject = new JSONObject(errorMessage);
                String message;
                // The keys are checked in a fixed order, so a body holding both "mensaje" and
                // "error" shows the "mensaje" value.
                if (jsonObject.has("mensaje")) {
                    message = jsonObject.getString("mensaje");
                } else if (jsonObject.has("success")) {
                    message = jsonObject.getString("success");
                } else if (jsonObject.has("detail")) {
                    message = jsonObject.getString("detail");
                } else if (jsonObject.has("error")) {
                    message = jsonObject.getString("error");
                } else {
                    message = mContext.getString(R.string.error_desconocido);
                }
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                onError(message);
                // This runs after the one-argument hook and gets the HTTP reason phrase, not the
                // parsed JSON message.
                onError(response.message(), response.code());
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(mContext, mContext.getString(R.string.error_desconocido), Toast.LENGTH_SHORT).show();
                onError(mContext.getString(R.string.error_desconocido));
            } catch (IOException e) {
                e.printStackTrace();
                onError(mContext.getString(R.string.error_desconocido));
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        // An IOException shows a connectivity message instead of the exception text.
        if (t instanceof IOException) {
            Toast.makeText(mContext, R.string.verifique_la_conexion_a_internet, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This is empty by default; subclasses override it to pass the already-toasted message on to
     * their own caller.
     */
    public void onError(String message) {

    }

    public void onError(String message, int code) {

    }
}
