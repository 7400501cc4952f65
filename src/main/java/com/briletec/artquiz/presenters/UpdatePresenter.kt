/*
 * A presenter for UpdateView that adds nothing beyond what AppPresenter provides.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.UpdateView
import moxy.InjectViewState

@InjectViewState
class UpdatePresenter : AppPresenter<UpdateView>()
