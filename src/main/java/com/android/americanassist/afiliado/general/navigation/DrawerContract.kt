/*
 * Links the navigation drawer presenter, whose only action is logout, to the view callbacks it
 * drives: a loading toggle, an error message, and logoutUser after a successful logout.
 */
package com.android.americanassist.afiliado.general.navigation

import com.android.americanassist.afiliado.general.BasePresenter
import com.android.americanassist.afiliado.general.BaseView

interface DrawerContract {
    interface Presenter : BasePresenter {

        fun logout()

    }

    interface View : BaseView<Presenter> {

        fun isLoading(isLoading: Boolean)

        fun displayError(message: String)

        fun logoutUser()

    }
}
