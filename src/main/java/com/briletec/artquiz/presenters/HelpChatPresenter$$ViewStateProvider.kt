/*
 * Supplies Moxy with a new HelpChatView$$State each time HelpChatPresenter's view state is
 * requested.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.`HelpChatView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HelpChatPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = `HelpChatView$$State`()
}
