/*
 * Returns the id of the story's last puzzle level, or null when there are no levels.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel

internal class PuzzleHistoryPresenterUpdateCurrentLevelIdThirdVariantClosure(
    private val dataModel: PuzzleStoryDetailsModel
) : () -> Int? {

    override fun invoke(): Int? = dataModel.puzzleLevels.lastOrNull()?.id

}
