package com.android.americanassist.afiliado.general.utils

import android.content.Context

import com.android.americanassist.afiliado.R

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

object ErrorUtils {
    /** The error an answer other than 2xx carries: its message and the HTTP code. */
    class ApiError(val message: String, val errorCode: Int)

    /**
     * The message of the error body ("mensaje", "detail" or "error"), read without using the body up; an unknown
     * error when there is none.
     */
    @JvmStatic
    fun parseError(context: Context, response: Response<*>): ApiError {
        var message = context.getString(R.string.error_desconocido)
        try {
            val body = response.errorBody()?.source()?.peek()?.readUtf8()
            if (!body.isNullOrEmpty()) {
                val json = JSONObject(body)
                for (key in arrayOf("mensaje", "detail", "error")) {
                    if (json.has(key)) {
                        message = json.getString(key)
                        break
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ApiError(message, response.code())
    }
}
