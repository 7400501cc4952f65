/*
 * Activity-result contract for the completed-level screen. Its input becomes the launch intent
 * through its own toIntent, and the returned intent is read back into the story, the level and the
 * result code.
 */
package com.briletec.artquiz.screens

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel

class PuzzleCompletedLevelContract : ActivityResultContract<PuzzleCompletedLevelIn, PuzzleCompletedLevelOut>() {

    override fun createIntent(context: Context, input: PuzzleCompletedLevelIn): Intent =
        input.toIntent()

    /**
     * If the intent is null or either extra is absent, the !! calls throw. Before API 33 the
     * untyped getter with a safe cast is used.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PuzzleCompletedLevelOut {
        val story = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("model", PuzzleStoryDetailsModel::class.java)
        } else {
            intent?.getSerializableExtra("model") as? PuzzleStoryDetailsModel
        }
        val level = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("level", PuzzleLevelDetailsModel::class.java)
        } else {
            intent?.getSerializableExtra("level") as? PuzzleLevelDetailsModel
        }
        return PuzzleCompletedLevelOut(
            story!!,
            level!!,
            resultCode
        )
    }
}
