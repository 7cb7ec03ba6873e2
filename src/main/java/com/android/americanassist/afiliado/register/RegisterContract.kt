/*
 * Pairs the registration view with its presenter. The presenter takes a document number, or a full
 * registration with policy, credentials, coordinates and account. It answers through the view's
 * loading, error, dialog, policy-list and register-response methods.
 */
package com.android.americanassist.afiliado.register

import com.android.americanassist.afiliado.general.BasePresenter
import com.android.americanassist.afiliado.general.BaseView
import com.android.americanassist.afiliado.register.model.RegisterResponse
import com.android.americanassist.afiliado.register.model.ValidateDocumentResponse

class RegisterContract {
    /**
     * Implemented by the screen; the presenter calls isLoading around every request.
     */
    interface View : BaseView<Presenter?> {
        fun displayError(message: String?)
        fun displayDialog(message: String?, typeDialog: String?)
        fun getResponseRegister(registerResponse: RegisterResponse?)
        fun isLoading(isLoading: Boolean)
        fun displayPolicies(validateDocumentResponse: ValidateDocumentResponse?)
    }

    interface Presenter : BasePresenter {
        fun sendRegister(document : String, policy: String, username: String, password: String, latitude: String, longitude: String, account: String)
        /**
         * Looks up the policies for a document, and the result comes back through displayPolicies.
         */
        fun getPolicies(document: String)
    }
}
