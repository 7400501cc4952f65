/*
 * Carries a puzzle story and level back to a caller, packed into a result Intent under fixed keys
 * through the plusAssign helper; code defaults to a cancelled result and can be reassigned.
 */
package com.briletec.artquiz.screens

import android.app.Activity
import android.content.Intent
import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.utils.plusAssign

data class PuzzleOut(
    val story: PuzzleStoryDetailsModel,
    val level: PuzzleLevelDetailsModel,
    var code: Int = Activity.RESULT_CANCELED
) {
    fun toIntent() = Intent().apply {
        this += MODEL to story
        this += LEVEL to level
    }

    companion object {
        private const val MODEL = "model"
        private const val LEVEL = "level"
    }
}
