/*
 * Loads an account's plans through AssistanceRepository and exposes the plan list, a busy flag and
 * error text as LiveData for the fragment. setConnections must run first. It stores the
 * repository, reads the country, client and account strings from "PamData" and keeps an editor for
 * savePlanId. consultPlans sets load to true, then the callback either posts the list or posts the
 * message, and load becomes false in both cases.
 */
package com.android.americanassist.afiliado.assistance.plansgrid

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.assistance.plansgrid.model.GetListPlansResponse
import com.android.americanassist.afiliado.assistance.plansgrid.model.GetPlansResponse
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class PlanGridViewModel : ViewModel() {

    /**
     * These are assigned only in setConnections; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCountry: String
    lateinit var mCve: String
    lateinit var mAccountId: String
    private var mAssistanceRepository: AssistanceRepository? = null
    private var editor: SharedPreferences.Editor? = null

    val showPlans = MutableLiveData<List<GetListPlansResponse>>()
    val mMessage = MutableLiveData<String>()
    val load = MutableLiveData<Boolean>()

    fun setConnections(assistanceRepository: AssistanceRepository, context: Context) {
        mAssistanceRepository = assistanceRepository
        val prefs = context.getSharedPreferences("PamData", Context.MODE_PRIVATE)
        // Keys that are missing come back as empty strings.
        mCountry = prefs.getString("country", "")!!
        mCve = prefs.getString("cliente", "")!!
        mAccountId = prefs.getString("idcuenta", "")!!
        editor = prefs.edit()
    }

    fun consultPlans(affKey: String, idAccount: Int) {
        // postValue is used throughout so the repository callback may run on any thread.
        load.postValue(true)
        mAssistanceRepository?.getAffiliatePlansByAccount(affKey, idAccount, object : ApiRestHelper.FamilyPlansCallback {
            override fun success(getPlansResponse: GetPlansResponse) {
                showPlans.postValue(getPlansResponse.response)
                load.postValue(false)
            }

            override fun onFailure(message: String?) {
                load.postValue(false)
                mMessage.postValue(message)
            }
        })

    }

    fun consultFamilyPlans() {

    }

    fun savePlanId(planId: Int) {
        // Nothing is written unless setConnections has created the editor; apply saves the value
        // asynchronously.
        editor?.putInt("idPlan", planId)
        editor?.apply()
    }
}
