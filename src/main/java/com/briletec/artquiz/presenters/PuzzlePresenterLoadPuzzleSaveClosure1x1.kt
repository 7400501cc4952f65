/*
 * Reads the puzzle save data from the presenter's saveFile; the coroutine scope is ignored and
 * whatever PuzzleSaveUtils.read returns, null included, is passed through.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.puzzle.PuzzleSaveData
import com.briletec.artquiz.model.puzzle.PuzzleSaveUtils
import kotlinx.coroutines.CoroutineScope

internal class PuzzlePresenterLoadPuzzleSaveClosure1x1(
    private val presenter: PuzzlePresenter
) : suspend (CoroutineScope) -> PuzzleSaveData? {

    override suspend fun invoke(scope: CoroutineScope): PuzzleSaveData? {
        return PuzzleSaveUtils.read(presenter.saveFile)
    }
}
