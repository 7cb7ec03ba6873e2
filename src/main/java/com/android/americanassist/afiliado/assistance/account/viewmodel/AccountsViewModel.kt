/*
 * Fetches an affiliate's family accounts through an AssistanceRepository and publishes the outcome
 * on three LiveData fields for observers. setConnectionRepository must run before
 * consultFamilyAccounts, because the query is only sent once a repository is set. Each query posts
 * true to load, and the repository callback then posts false along with either the account list or
 * the failure message.
 */
package com.android.americanassist.afiliado.assistance.account.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.americanassist.afiliado.assistance.account.model.GetAffiliateAccounts
import com.android.americanassist.afiliado.assistance.account.model.GetDataAccounts
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class AccountsViewModel : ViewModel() {

    /**
     * Written with postValue, which any thread may call, so the repository callbacks can update it
     * directly.
     */
    val load = MutableLiveData<Boolean>()
    val showAccounts = MutableLiveData<List<GetDataAccounts>>()
    val mMessage = MutableLiveData<String>()
    private var mAssistanceRepository: AssistanceRepository? = null

    fun setConnectionRepository(assistanceRepository: AssistanceRepository, context: Context) {
        this.mAssistanceRepository = assistanceRepository
    }

    fun consultFamilyAccounts(affkey: String) {
        load.postValue(true)
        if (mAssistanceRepository != null) {
            mAssistanceRepository!!.getAffiliateAccounts(affkey, object : ApiRestHelper.FamilyAccountsCallback {
                override fun onSuccess(getAffiliateAccounts: GetAffiliateAccounts?) {
                    load.postValue(false)
                    // Posts null when the result or its response is null, so observers of
                    // showAccounts must handle a null list.
                    showAccounts.postValue(getAffiliateAccounts?.response)
                }

                override fun onFailure(message: String?) {
                    load.postValue(false)
                    mMessage.postValue(message)
                }
            })
        }
    }
}
