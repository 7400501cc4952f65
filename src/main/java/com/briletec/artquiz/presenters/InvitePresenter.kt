/*
 * Presenter for InviteView with no behaviour beyond AppPresenter; its view state is injected by
 * Moxy.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.InviteView

import moxy.InjectViewState

@InjectViewState
class InvitePresenter : AppPresenter<InviteView>()
