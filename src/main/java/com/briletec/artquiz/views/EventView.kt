/*
 * Declares the screen commands a presenter can send; each runs once by default, while init keeps
 * its latest call for replay.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.EventViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface EventView : AppView {

    @AddToEndSingle
    fun init(model: EventViewModel)

    fun showRatings()

    fun showRewards()

    fun showHintsInfo()

    fun exit()

    fun increaseFaberge()

}
