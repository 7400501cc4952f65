/*
 * Flow collector that stores each non-null category list as the presenter's data and then redraws
 * all views; a null emission leaves both untouched.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.Category

import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesPresenterStartCollectCategoriesClosure1x1(private val presenter: CategoriesPresenter) : FlowCollector<List<Category>?> {
    override suspend fun emit(value: List<Category>?) {
        if (value == null) return
        presenter.data = value
        presenter.updateAllViews()
    }
}
