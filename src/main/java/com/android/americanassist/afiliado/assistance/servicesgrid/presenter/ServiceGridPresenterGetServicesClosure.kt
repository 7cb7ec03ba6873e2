/*
 * Callback for the services request: it flattens the assistances of every service whose familyId
 * matches the one given at construction into one list. It hands that list to the presenter's view
 * and clears the loading state; on failure it shows the message instead.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.presenter

import com.android.americanassist.afiliado.assistance.servicesgrid.model.Assistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ServicesResponse
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class ServiceGridPresenterGetServicesClosure(private val familyId:String,
                          private val presenter: ServiceGridPresenter)
    :ApiRestHelper.ServicesUserCallback{

    override fun onSuccess(servicesResponse: ServicesResponse?) {
        // Collects the assistances of every service belonging to the requested family
        var listAssistances:MutableList<Assistance> = ArrayList()
        if (servicesResponse!!.service.size > 0) {
            for (service in servicesResponse.service) {
                if (service.familyId == familyId)
                    if (service.assistances.size > 0)
                        for (assistance in service.assistances)
                            listAssistances.add(assistance)
            }
        }
        // An empty list is still shown when no service matches or the response has none.
        presenter.mView!!.displayServices(listAssistances)
        presenter.mView!!.isLoading(isLoading = false)
    }
    override fun onFailure(message: String?) {
        presenter.mView!!.displayError(message!!)
        presenter.mView!!.isLoading(isLoading = false)

    }
}
