/*
 * Presenter for AwardView with no members beyond AppPresenter; Moxy's @InjectViewState gives it a
 * view state.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.AwardView
import moxy.InjectViewState

@InjectViewState
class AwardPresenter() : AppPresenter<AwardView>()
