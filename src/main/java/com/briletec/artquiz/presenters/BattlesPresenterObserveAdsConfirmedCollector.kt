/*
 * Reacts to the ads-confirmed signal by rerunning the presenter's last action and then resetting
 * the shared flag to false. False values are ignored.
 */
package com.briletec.artquiz.presenters

import kotlinx.coroutines.flow.FlowCollector

internal class BattlesPresenterObserveAdsConfirmedClosure1x1(private val presenter: BattlesPresenter) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            return
        }
        presenter.startLastAction()
        MainPresenter.adsConfirmed.value = false
    }
}
