/*
 * Pairs a View and a Presenter for the Roble login screen. The Presenter takes a Context, the raw
 * inputs (nit, plate, dpi, phone) and a LoginOtherAppResponse. The View takes results back, as
 * loading state, messages, a vehicle list or phone and call prompts.
 */
package com.android.americanassist.afiliado.login.roblelogin

import android.content.Context
import com.android.americanassist.afiliado.general.BasePresenter
import com.android.americanassist.afiliado.general.BaseView
import com.android.americanassist.afiliado.login.model.LoginOtherAppResponse
import com.android.americanassist.afiliado.register.model.Detail

/**
 * This specifies the contract between the view and the presenter.
 */
interface LoginRobleContract {

    /**
     * View is typed as BaseView<Presenter>, which ties it to this contract's Presenter.
     */
    interface View : BaseView<Presenter> {

        fun setLoading(active: Boolean)

        fun displayMessage(msg: String)

        fun displayChangeEnvironment()

        fun startTheSession()

        fun putEnvironmentText()

        fun displayVehicles(nit: String, plate: String, dpi: String, listVehicles: List<Detail>, phone: String)

        fun displayAlertPhone(nit: String, plate: String, dpi: String)

        fun displayAlertCall(phone: String)

    }

    interface Presenter : BasePresenter {

        fun saveDataSession(context: Context, loginOtherApp: LoginOtherAppResponse)

        /**
         * Takes the typed user and password and returns a Boolean that a caller can use to decide
         * whether to offer the environment switch.
         */
        fun changeEnvironment(user: String, pass: String): Boolean

        fun changeEnvironmentAction(context: Context, environment: String)

        /**
         * Carries every register-and-login input in one call, along with the validated and
         * fromReceptor flags and the otherVehicles text.
         */
        fun registerAndLogin(context: Context, nit: String, plate: String, dpi: String, validated: Boolean, fromReceptor: Boolean, otherVehicles: String, phone: String)

        /**
         * Reduces a list of certified policy strings to a single String result.
         */
        fun validateListCertifiedPolices(listCertifiedPolices: List<String>): String

        /**
         * Returns whether nit, plate and dpi are enough to proceed, checked before
         * registerAndLogin.
         */
        fun validateMinimunFields(nitP: String, plateP: String, dpiP: String): Boolean

        fun configurationApp(loginOtherApp: LoginOtherAppResponse)
    }
}
