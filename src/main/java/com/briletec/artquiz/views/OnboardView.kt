/*
 * Onboarding view commands, each delivered once by default, while init keeps its latest model for
 * later views.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.OnboardViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface OnboardView : AppView {
    fun exit()

    @AddToEndSingle
    fun init(model: OnboardViewModel)

    fun scrollPage(forward: Boolean)
}
