/*
 * Callback that decides the next step once the server says whether the service has questions,
 * reading isEmergency and the assistance fields of the shared InformationAssistance.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.presenter

import com.android.americanassist.afiliado.assistance.servicesgrid.model.ExistingQuestionsResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.general.server.ApiRestHelper

class ServiceGridPresenterGetValidateQuestionClosure (private val informationAssistance: InformationAssistance,
                                   private val presenter: ServiceGridPresenter): ApiRestHelper.ValidateQuestionsToServiceCallback{

    override fun onSuccess(existingQuestionsResponse: ExistingQuestionsResponse?) {
        // Programmed services that have questions go straight to the question flow
        if (informationAssistance.isEmergency == "PRO" && existingQuestionsResponse!!.questions!!) {
            presenter.mView!!.displayQuestion(ArrayList(), informationAssistance)
            presenter.mView!!.isLoading(isLoading = false)
            return
        }
        // Only non-PRO services with questions get here; they continue to the presenter's
        // executeValidateService.
        if (existingQuestionsResponse!!.questions!!){
            presenter.executeValidateService(informationAssistance)
        }else{
            // A PRO service without questions still opens the question screen when programedOld is
            // 1; every other case without questions goes to the map, e.g. PRO with programedOld 0
            // goes to goMap.
            if (informationAssistance.isEmergency == "PRO" && informationAssistance.geAssistance().programedOld== 1) {
                presenter.mView!!.displayQuestion(ArrayList(), informationAssistance)
            } else
                presenter.mView!!.goMap(informationAssistance)
        }
        presenter.mView!!.isLoading(isLoading = false)
    }
    override fun onFailure(message: String?) {
        presenter.mView!!.displayError(message!!)
        presenter.mView!!.isLoading(isLoading = false)
    }
}
