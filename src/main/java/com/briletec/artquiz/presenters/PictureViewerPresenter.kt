/*
 * Picture viewer presenter whose behaviour all comes from AppPresenter, with Moxy-injected view
 * state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.PictureViewerView

import moxy.InjectViewState

@InjectViewState
class PictureViewerPresenter: AppPresenter<PictureViewerView>()
