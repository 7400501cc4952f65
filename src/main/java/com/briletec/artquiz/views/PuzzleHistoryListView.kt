/*
 * Screen contract adding init to AppView, with Moxy replaying commands as AddToEndSingle by
 * default.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.PuzzleHistoryListViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface PuzzleHistoryListView : AppView {
    fun init(model: PuzzleHistoryListViewModel?)
}
