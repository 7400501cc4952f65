/*
 * Holds the level details screen's result. toIntent writes only story and level, while code
 * travels as the activity result code and PuzzleLevelDetailsContract sets it again.
 */
package com.briletec.artquiz.screens

import android.app.Activity.RESULT_CANCELED
import android.content.Intent

import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.utils.plusAssign

data class PuzzleLevelDetailsOut(val story: PuzzleStoryDetailsModel, val level: PuzzleLevelDetailsModel?, var code: Int = RESULT_CANCELED) {
    fun toIntent() = Intent().apply {
        this += "model" to story
        this += "level" to level
    }
}
