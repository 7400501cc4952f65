/*
 * Links launching the puzzle screen to reading its result. createIntent hands the work to
 * PuzzleIn.toIntent. parseResult rebuilds the story and level from the returned Intent and falls
 * back to empty models when either one is absent.
 */
package com.briletec.artquiz.screens

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel

class PuzzleContract : ActivityResultContract<PuzzleIn, PuzzleOut>() {
    override fun createIntent(context: Context, input: PuzzleIn): Intent {
        return input.toIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PuzzleOut {
        // From API 33 the typed getSerializableExtra overload is used. Older releases use the
        // untyped call with a safe cast, so an extra of the wrong type becomes null.
        val story = if (Build.VERSION.SDK_INT >= 33)
            intent?.getSerializableExtra("model", PuzzleStoryDetailsModel::class.java)
        else
            intent?.getSerializableExtra("model") as? PuzzleStoryDetailsModel

        val level = if (Build.VERSION.SDK_INT >= 33)
            intent?.getSerializableExtra("level", PuzzleLevelDetailsModel::class.java)
        else
            intent?.getSerializableExtra("level") as? PuzzleLevelDetailsModel

        // A null intent or a missing extra still gives a PuzzleOut, with default models and the
        // unchanged result code.
        if (story == null || level == null)
        {
            return PuzzleOut(PuzzleStoryDetailsModel(), PuzzleLevelDetailsModel(), resultCode)
        }

        return PuzzleOut(story, level, resultCode)
    }
}
