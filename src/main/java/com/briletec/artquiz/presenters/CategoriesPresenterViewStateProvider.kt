/*
 * Moxy view-state provider for CategoriesPresenter that creates a new CategoriesView$$State each
 * time getViewState is called.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`CategoriesView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CategoriesView$$State`()
}
