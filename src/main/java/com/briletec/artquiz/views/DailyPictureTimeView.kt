/*
 * Declares the daily picture time screen contract: AppView plus init and exit.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.DailyPictureTimeViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface DailyPictureTimeView : AppView {

    fun init(model: DailyPictureTimeViewModel)

    /**
     * Overrides the interface-wide default, so exit is removed from the queue once a view has run
     * it.
     */
    @OneExecution
    fun exit()
}
