/*
 * Runs the drawer logout. It shows loading and asks UserRepository to log out. When the repository
 * answers, it hides loading and then either logs the user out in the view or shows the error
 * message.
 */
package com.android.americanassist.afiliado.general.navigation

import android.content.Context

import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.user.repository.UserRepository

class DrawerPresenter(mContext: Context, view: DrawerContract.View) : DrawerContract.Presenter {

    val mUserRepository: UserRepository = UserRepository(mContext)
    val mView: DrawerContract.View = view

    override fun logout() {
        mView.isLoading(true)
        // Two empty strings are passed as the first two arguments. Both callback branches clear
        // loading before they report the outcome.
        mUserRepository.logout("", "", object : ApiRestHelper.GeneralCallback {
            override fun onSuccess(message: String) {
                mView.isLoading(false)
                mView.logoutUser()
            }

            override fun onFailure(message: String) {
                mView.isLoading(false)
                mView.displayError(message)
            }
        })
    }

    /**
     * Left empty, so no setup is needed before calling logout.
     */
    override fun start() {

    }

}
