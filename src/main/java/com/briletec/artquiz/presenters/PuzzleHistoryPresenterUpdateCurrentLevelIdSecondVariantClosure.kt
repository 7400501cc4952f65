/*
 * Returns the id of the level just after the last completed index, or null when that index is past
 * the end.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel

internal class PuzzleHistoryPresenterUpdateCurrentLevelIdSecondVariantClosure(
    private val dataModel: PuzzleStoryDetailsModel,
    private val lastCompletedIndex: Lazy<Int>
) : () -> Int? {

    /**
     * An index of -1 maps to element 0.
     */
    override fun invoke(): Int? = dataModel.puzzleLevels.getOrNull(lastCompletedIndex.value + 1)?.id

}
