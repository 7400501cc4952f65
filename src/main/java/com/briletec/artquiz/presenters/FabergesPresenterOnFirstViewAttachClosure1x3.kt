/*
 * Keeps presenter.purchases in step with the billing purchases flow and refreshes all views after
 * each emission.
 */
package com.briletec.artquiz.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FabergesPresenterOnFirstViewAttachClosure1x3(
    private val presenter: FabergesPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.billing?.purchases?.collectLatest { p ->
            presenter.purchases = p ?: presenter.purchases
            presenter.updateAllViews()
        }
    }
}
