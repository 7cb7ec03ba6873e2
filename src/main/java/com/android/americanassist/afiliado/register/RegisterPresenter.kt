/*
 * Drives the registration screen by passing each request to a RegisterRepository and relaying the
 * result to the view. Each request first switches loading on. The repository callback then hands
 * the response or the error message to the view and switches loading off.
 */
package com.android.americanassist.afiliado.register

import android.content.Context

import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.register.model.RegisterResponse
import com.android.americanassist.afiliado.register.model.ValidateDocumentResponse

class RegisterPresenter(
        private val mContext: Context,
        private val mView: RegisterContract.View) : RegisterContract.Presenter {
    /**
     * Built once per presenter from the same context, and shared by both requests.
     */
    private val mRegisterRepository: RegisterRepository = RegisterRepository(mContext)

    override fun start() {}

    override fun getPolicies(document: String){
        mView.isLoading(true)
        mRegisterRepository.validateDocumentRepository(document, object : ApiRestHelper.ValidateDocumentCallback {
            override fun onSuccess(validateDocumentResponse: ValidateDocumentResponse?) {
                // Only a non-null response reaches displayPolicies, and the view shows the
                // policies before loading is turned off.
                validateDocumentResponse?.let {
                    mView.displayPolicies(it)
                    mView.isLoading(false)
                }
            }

            override fun onFailure(message: String?) {
                // The failure message must be non-null, because !! throws on null before
                // isLoading(false) can run.
                mView.displayError(message!!)
                mView.isLoading(false)
            }
        })
    }

    override fun sendRegister(document : String, policy: String, username: String, password: String, latitude: String, longitude: String, account: String){
        mView.isLoading(true)
        // The arguments are forwarded in the same order as received, with the callback added last.
        mRegisterRepository.registerWithDocument(document, policy,  username, password, latitude, longitude, account, object : ApiRestHelper.RegisterWithDocumentCallback {
            override fun onSuccess(registerResponse: RegisterResponse?) {
                // The response must be non-null; it goes to the view before loading ends.
                mView.getResponseRegister(registerResponse!!)
                mView.isLoading(false)
            }

            override fun onFailure(message: String?) {
                mView.displayError(message!!)
                mView.isLoading(false)
            }
        })
    }
}
