package com.briletec.artquiz.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Collects the latest billing products for the presenter, if billing is available.
internal class FabergesPresenterOnFirstViewAttachClosure1x4(
    private val presenter: FabergesPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no billing, nothing is collected and the coroutine finishes at once.
        val productsState = presenter.billing?.products ?: return
        // collectLatest cancels the previous handler when a newer product list arrives, so only
        // the latest one is fully processed.
        productsState.collectLatest(FabergesPresenterOnFirstViewAttachClosure1x4x1(presenter))
    }
}
