/*
 * Packs the story, the level and the level image ratio into an intent for
 * PuzzleLevelDetailsActivity under the keys model, level and ratio, and fromIntent reads them
 * back.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build

import com.briletec.artquiz.model.puzzle.PuzzleLevelModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.utils.plusAssign
import com.briletec.utils.Utils

data class PuzzleLevelDetailsIn(
    val model: PuzzleStoryDetailsModel,
    val level: PuzzleLevelModel,
    val levelImageRatio: Float
) {
    fun toIntent() = Intent(Utils.context, PuzzleLevelDetailsActivity::class.java).apply {
        this += "model" to model
        this += "level" to level
        this += "ratio" to levelImageRatio
    }

    companion object {
        /**
         * Story and level are required, so a null intent or a missing or wrong-typed extra throws
         * on the first !! it reaches. Only the ratio has a default, 1f, and it is read last
         * through intent!!.
         */
        fun fromIntent(intent: Intent?): PuzzleLevelDetailsIn = PuzzleLevelDetailsIn(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("model", PuzzleStoryDetailsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra("model") as? PuzzleStoryDetailsModel
            }!!,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("level", PuzzleLevelModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra("level") as? PuzzleLevelModel
            }!!,
            intent!!.getFloatExtra("ratio", 1f)
        )
    }
}
