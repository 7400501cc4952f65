/*
 * Suspend block that finishes a successful gold status purchase: it logs the event, marks user
 * data for reload on resume, plays the write-off animation, and then updates and closes the view.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class EnergyPresenterBuyGoldStatusClosure1x2(private val presenter: EnergyPresenter) :
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppUtils.logEvent("moreEnergyItemSuccess", bundle("moreEnergyItem" to "gold"))
        AppUtils.reloadUsersDataWhenResume()
        // If no config is loaded, the animation shows a price of 0.
        presenter.viewState.showWriteOffAnim(presenter.config?.goldStatusPrice ?: 0)
        // The 1600 ms pause lets the animation play before the update, last action and exit calls.
        delay(1600)

        presenter.viewState.sendUpdate()
        presenter.viewState.sendStartLastAction()
        presenter.viewState.exit()
    }
}
