/*
 * Stores the products reported by the billing system on the presenter, then refreshes all views.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.billing.BaseProduct

internal class FabergesPresenterOnFirstViewAttachClosure1x4x1(
    private val presenter: FabergesPresenter
) : suspend (List<BaseProduct>?) -> Unit {

    override suspend fun invoke(p: List<BaseProduct>?) {
        // A null list leaves the stored products unchanged, while an empty list replaces them.
        presenter.billingSystemProducts = p ?: presenter.billingSystemProducts
        presenter.updateAllViews()
    }
}
