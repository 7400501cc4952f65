/*
 * A presenter for ArHelpView that adds nothing to AppPresenter, with @InjectViewState letting Moxy
 * supply its view state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.ArHelpView

import moxy.InjectViewState

@InjectViewState
class ArHelpPresenter : AppPresenter<ArHelpView>()
{
}
