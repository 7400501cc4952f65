/*
 * Packs a finished puzzle's story and level into a result Intent under the keys "model" and
 * "level", which PuzzleContract.parseResult reads back.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.utils.plusAssign

data class PuzzleCompletedLevelOut(val story : PuzzleStoryDetailsModel, val level : PuzzleLevelDetailsModel, var code : Int = 0) {

    fun toIntent() : Intent
    {
        var intent = Intent()

        intent+=("model" to story)
        intent+=("level" to level)
        return intent
    }
}
