/*
 * Carries a story and level into PuzzleActivity. toIntent stores them under "model" and "level",
 * and fromIntent reads both back. These are the same keys that PuzzleContract.parseResult reads
 * from the result.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build
import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.utils.plusAssign
import com.briletec.utils.Utils

data class PuzzleIn(val story: PuzzleStoryDetailsModel, val level: PuzzleLevelDetailsModel) {
    companion object {

        fun fromIntent(intent: Intent): PuzzleIn {
            // Unlike PuzzleContract.parseResult, this method needs both extras. If one is missing
            // or of the wrong type, the !! throws NullPointerException instead of falling back to
            // a default.
            val model = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("model", PuzzleStoryDetailsModel::class.java)!!
            } else {
                (intent.getSerializableExtra("model") as? PuzzleStoryDetailsModel)!!
            }

            val level = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("level", PuzzleLevelDetailsModel::class.java)!!
            } else {
                (intent.getSerializableExtra("level") as? PuzzleLevelDetailsModel)!!
            }
            return PuzzleIn(model, level)
        }
    }

    /**
     * Both models go into the Intent that PuzzleContract.createIntent returns to launch the puzzle
     * screen.
     */
    fun toIntent(): Intent {
        val intent = Intent(Utils.context, PuzzleActivity::class.java)

        intent += ("model" to story)
        intent += ("level" to level)
        return intent
    }
}
