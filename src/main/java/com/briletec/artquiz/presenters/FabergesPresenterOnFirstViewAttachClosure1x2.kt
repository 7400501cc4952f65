/*
 * Forwards each confirmed new purchase from billing to the presenter's onPurchaseConfirmSuccess.
 */
package com.briletec.artquiz.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FabergesPresenterOnFirstViewAttachClosure1x2(
    private val presenter: FabergesPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-running handler when a newer value arrives. This returns
        // at once if billing or the flow is null.
        presenter.billing?.onConfirmNewPurchases?.collectLatest {
            presenter.onPurchaseConfirmSuccess(it)
        }
    }
}
