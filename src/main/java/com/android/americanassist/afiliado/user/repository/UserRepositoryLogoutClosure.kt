/*
 * Reports the result of a logout request to a GeneralCallback. It uses the success and error texts
 * the caller supplied when building the closure, so no response body is read. Successful responses
 * are split by status code. onError forwards the message it receives. Retrofit failures use string
 * resources read through the repository's mContext.
 */
package com.android.americanassist.afiliado.user.repository

import android.content.Context

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.tracking.model.DetailResponse

import java.io.IOException
import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.Response

/**
 * messageSuccess and messageError are fixed at construction. The same instance therefore always
 * reports the same two texts, whatever the server returns.
 */
class UserRepositoryLogoutClosure (
    private val generalCallback: ApiRestHelper.GeneralCallback,
    private val messageError: String,
    private val messageSuccess: String,
    private val repository: UserRepository,
    context: Context
)  : CallBackCustom<DetailResponse>(context) {

    override fun onResponse(call: Call<DetailResponse>, response: Response<DetailResponse>) {
        super.onResponse(call, response)

        if (response.isSuccessful){
            // Both 200 and 204 count as a completed logout. Any other 2xx code, such as 201,
            // matches no branch, and no callback method is called.
            when(response.code()){
                HttpURLConnection.HTTP_OK -> {
                    generalCallback.onSuccess(messageSuccess)
                }
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    generalCallback.onFailure(messageError)
                }
                HttpURLConnection.HTTP_NO_CONTENT -> {
                    generalCallback.onSuccess(messageSuccess)
                }
            }
        }
    }

    /**
     * The message is nullable here and is passed to onFailure unchanged, null included.
     */
    override fun onError(message: String?) {
        super.onError(message)
        generalCallback.onFailure(message)
    }

    override fun onFailure(call: Call<DetailResponse>, t: Throwable) {
        super.onFailure(call, t)

        // Retrofit delivers network problems as IOException, which gets the connection resource.
        // Every other throwable gets the generic retry resource.
        if (t is IOException) {
            generalCallback.onFailure(repository.mContext.getString(R.string.error_conexion_internet))
        } else {
            generalCallback.onFailure(repository.mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente))
        }
    }
}
