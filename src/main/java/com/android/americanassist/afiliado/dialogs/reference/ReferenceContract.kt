/*
 * Pairs the view and presenter interfaces for loading the entity list: the presenter takes the
 * request, and the view shows loading, errors and results.
 */
package com.android.americanassist.afiliado.dialogs.reference

import com.android.americanassist.afiliado.dialogs.model.Entity
import com.android.americanassist.afiliado.general.BasePresenter
import com.android.americanassist.afiliado.general.BaseView

/**
 * This specifies the presenter and views
 */
class ReferenceContract {

    interface View : BaseView<Presenter> {
        fun isLoading(isLoading: Boolean)
        fun displayError(message: String)
        fun displayListEntities(entitiesList: List<Entity>)
    }

    interface Presenter : BasePresenter {
        /**
         * isEntity receives EntitiesFragment's mEntityOne value.
         */
        fun getListEntities(entityType: Int, isEntity: Int)
    }
}
