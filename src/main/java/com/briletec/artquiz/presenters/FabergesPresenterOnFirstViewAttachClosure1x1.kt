/*
 * Asks billing to query the presenter's app products by id, then queries purchases if billing also
 * provides them.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.billing.BillingPurchasesProvider
import kotlinx.coroutines.CoroutineScope

internal class FabergesPresenterOnFirstViewAttachClosure1x1(
    private val presenter: FabergesPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Products without an id are skipped, and nothing runs when billing is null.
        presenter.billing?.queryProducts(presenter.appProducts.mapNotNull { it.productId })
        (presenter.billing as? BillingPurchasesProvider)?.queryPurchases()
    }
}
