/*
 * Declares the puzzle screen's contract for Moxy; the calls declared here run once on attached
 * views, except init, which is replayed.
 */
package com.briletec.artquiz.views

import android.graphics.drawable.Drawable
import com.briletec.artquiz.model.puzzle.PuzzleOnTableSaveData
import com.briletec.artquiz.puzzle.SrcItem
import com.briletec.artquiz.viewmodels.PuzzleViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import java.io.File

@OneExecution
interface PuzzleView: AppView {
    /**
     * Keeps only the latest model in the view state, so a recreated view is initialised again.
     */
    @AddToEndSingle
    fun init(model: PuzzleViewModel)

    fun restoreSaved(items: List<PuzzleOnTableSaveData>, srcItems: MutableList<SrcItem>)

    fun removePlaced()

    fun tableToBackground()

    fun updateAll()

    fun toVictoryState(resultImage: Drawable)

    fun exitWithVictory()

    fun highlightWrong()

    fun playMusic(music: File)
}
