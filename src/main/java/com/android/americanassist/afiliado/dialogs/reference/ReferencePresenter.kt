/*
 * Fetches entities from ReferenceRepository and drives the view through the request.
 * getListEntities shows the progress indicator first. The callback then hides it and either
 * displays a non-null list or shows the failure message.
 */
package com.android.americanassist.afiliado.dialogs.reference

import android.content.Context

import com.android.americanassist.afiliado.dialogs.model.Entity
import com.android.americanassist.afiliado.general.server.ApiRestHelper

/**
 * This is the presenter class that loads the reference entities list
 */
class ReferencePresenter(val context: Context, val view: ReferenceContract.View) : ReferenceContract.Presenter {

    private val mRepository: ReferenceRepository
    private val mView: ReferenceContract.View

    init {
        this.mRepository = ReferenceRepository(context)
        this.mView = checkNotNull(view)
    }

    override fun start() {
    }

    override fun getListEntities(entityType: Int, isEntity: Int) {
        mView.isLoading(true)
        mRepository.getEntitiesRepository(entityType, isEntity, object : ApiRestHelper.ListEntitiesCallback {
            override fun onSuccess(listEntities: List<Entity>?) {
                mView.isLoading(false)
                // A null list hides the progress but leaves the displayed entities unchanged.
                if (listEntities != null)
                    mView.displayListEntities(listEntities)
            }

            override fun onFailure(message: String?) {
                // The error is shown before the progress is hidden.
                mView.displayError(message!!)
                mView.isLoading(false)
            }
        })
    }
}
