/*
 * Fetches a list of entities from the web service for a given entity type and flag, and hands the
 * list to a callback. The constructor builds a Webservice from a server type chosen by
 * configuration and reads the saved country once. getEntitiesRepository then queues an
 * asynchronous call. Success and error results go to the ListEntitiesCallback, while transport
 * failures are shown as toasts.
 */
package com.android.americanassist.afiliado.dialogs.reference

import android.content.Context
import android.widget.Toast
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.model.EntityResponse
import com.android.americanassist.afiliado.general.connection.CallBackCustom
import com.android.americanassist.afiliado.general.connection.RetrofitManager
import com.android.americanassist.afiliado.general.connection.Webservice
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

class ReferenceRepository(context: Context) {
    var mContext: Context = context
    /**
     * The server is chosen by the "type_url_server" configuration value, and it is resolved once
     * for each repository instance.
     */
    private var mWebservice: Webservice = RetrofitManager().create(
        ConfigUtils.getTypeConfigurationsEnvironment(
            mContext,
            "type_url_server"
        )
    )
    /**
     * Read once at construction, so a country saved later is not seen by this instance; null when
     * no country was stored.
     */
    var country = context.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        .getString("country", null)

    fun getEntitiesRepository(entityType: Int,  isEntity : Int, entityListener: ApiRestHelper.ListEntitiesCallback) {
        // Language, type, country and flag travel as request parameters; nothing is sent until the
        // call is enqueued below.
        val entities: Call<EntityResponse> =
            mWebservice.getEntities(ConfigUtils.getLanguage(mContext), entityType, country, isEntity)

        entities.enqueue(object : CallBackCustom<EntityResponse>(mContext) {
            override fun onResponse(
                call: Call<EntityResponse>,
                response: Response<EntityResponse>
            ) {
                super.onResponse(call, response)
                // Non-2xx responses report the HTTP message to the listener; the !! means a
                // successful response must carry a body.
                if (response.isSuccessful) {
                    entityListener.onSuccess(response.body()!!.entities)
                } else {
                    entityListener.onFailure(response.message())
                }
            }

            override fun onError(message: String) {
                super.onError(message)
                entityListener.onFailure(message)
            }

            override fun onError(message: String, codeStatus: Int) {
                super.onError(message, codeStatus)
            }

            override fun onFailure(call: Call<EntityResponse>, t: Throwable) {
                super.onFailure(call, t)
                // An IOException means no response arrived, so a fixed connectivity message
                // replaces the exception text.
                if (t is IOException) {
                    Toast.makeText(
                        mContext,
                        R.string.verifique_la_conexion_a_internet,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(mContext, t.message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
