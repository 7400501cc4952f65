/*
 * Extends AppView with one init call that takes a HintsInfoViewModel and is delivered once.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.HintsInfoViewModel
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface HintsInfoView : AppView {
    fun init(model: HintsInfoViewModel)
}
