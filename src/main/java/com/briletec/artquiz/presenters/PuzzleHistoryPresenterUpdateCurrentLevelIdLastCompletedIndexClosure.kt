/*
 * Finds the index of the last puzzle level whose status is COMPLETED, or -1 when no level is
 * completed or the list is empty.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.puzzle.PuzzleLevelModelStatus
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel

internal class PuzzleHistoryPresenterUpdateCurrentLevelIdLastCompletedIndexClosure(
    private val dataModel: PuzzleStoryDetailsModel
) : () -> Int {

    override fun invoke(): Int {
        val listIterator = dataModel.puzzleLevels.listIterator(dataModel.puzzleLevels.size)

        // Walk backwards to find the last completed level
        while (listIterator.hasPrevious()) {
            if (listIterator.previous().status == PuzzleLevelModelStatus.COMPLETED) {
                // After previous(), the cursor sits before the matched element, so nextIndex() is
                // its index; for example, statuses [COMPLETED, COMPLETED, other] give 1.
                return listIterator.nextIndex()
            }
        }

        return -1
    }

}
