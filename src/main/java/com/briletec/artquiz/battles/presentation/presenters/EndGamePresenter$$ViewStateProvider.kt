/*
 * Supplies Moxy with a new EndGameView$$State whenever getViewState is called, giving
 * EndGamePresenter the view state it drives.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.presentation.views.`EndGameView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `EndGamePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `EndGameView$$State`()
    }

}
