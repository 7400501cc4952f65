/*
 * Screen contract a Moxy presenter drives for the puzzle history path: the interface-level
 * @OneExecution makes each command reach an attached view once, while @AddToEndSingle keeps only
 * the latest init for replay.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.viewmodels.PuzzleHistoryPathViewModel
import java.io.File
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PuzzleHistoryView : AppView {

    @AddToEndSingle
    fun init(model: PuzzleHistoryPathViewModel)

    fun updateSelection(model: PuzzleHistoryPathViewModel)

    fun scrollTo(level: Int)

    fun showWriteOffAnim(count: Int)

    fun showBuyFaberge()

    fun showEvent(event: NotificationModel)

    fun playMusic(music: File)
}
