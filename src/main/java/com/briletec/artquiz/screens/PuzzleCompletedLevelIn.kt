/*
 * Carries the story and level that open the completed-level screen and converts them to and from
 * the launching intent.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build
import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.utils.plusAssign
import com.briletec.utils.Utils

data class PuzzleCompletedLevelIn(
    val story: PuzzleStoryDetailsModel,
    val level: PuzzleLevelDetailsModel
) {

    /**
     * The keys model and level must match those read by fromIntent and by the contract's
     * parseResult.
     */
    fun toIntent() = Intent(Utils.context, PuzzleCompletedLevelActivity::class.java).apply {
        this += "model" to story
        this += "level" to level
    }

    companion object {
        /**
         * The typed getSerializableExtra exists only from API 33. On older versions the untyped
         * call is used, where a wrong type becomes null through as?. A missing extra makes !!
         * throw.
         */
        fun fromIntent(intent: Intent): PuzzleCompletedLevelIn {
            val story = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("model", PuzzleStoryDetailsModel::class.java)
            } else {
                intent.getSerializableExtra("model") as? PuzzleStoryDetailsModel
            }
            val level = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("level", PuzzleLevelDetailsModel::class.java)
            } else {
                intent.getSerializableExtra("level") as? PuzzleLevelDetailsModel
            }
            return PuzzleCompletedLevelIn(
                story = story!!,
                level = level!!
            )
        }
    }
}
