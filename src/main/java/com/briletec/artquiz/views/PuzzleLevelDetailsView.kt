/*
 * Extends AppView with init, whose command strategy comes from the interface-level AddToEndSingle
 * annotation.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.PuzzleLevelDetailsViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface PuzzleLevelDetailsView : AppView {
    fun init(model: PuzzleLevelDetailsViewModel)
}
