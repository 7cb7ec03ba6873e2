/*
 * Turns an OkHttp error body into one message string: getMessage returns the first entry of the
 * first JSON array field, and forbidden returns the "detail" field or a fixed Spanish fallback.
 */
package com.android.americanassist.afiliado.vehicle.connection;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseError {
    public static String getMessage(ResponseBody responseError) {
        try {
            JSONObject mJsonObjError = new JSONObject(responseError.string());
            Iterator<String> it = mJsonObjError.keys();
            if (it.hasNext()) {
                // For example, {"plate":["required"]} yields "required"; a non-array value makes
                // optJSONArray return null, which is caught as a NullPointerException and gives
                // null.
                return mJsonObjError.optJSONArray(it.next()).getString(0);
            }
        } catch (JSONException | NullPointerException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    static String forbidden(ResponseBody responseError){
        try{
            JSONObject jsonObject = new JSONObject(responseError.string());
            return jsonObject.getString("detail");
        } catch (JSONException | NullPointerException | IOException e) {
            e.printStackTrace();
        }
        return "Permisos denegados";
    }
}
