/*
 * Launches the level details screen from a PuzzleLevelDetailsIn and turns its result intent and
 * code back into a PuzzleLevelDetailsOut.
 */
package com.briletec.artquiz.screens

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel

class PuzzleLevelDetailsContract : ActivityResultContract<PuzzleLevelDetailsIn, PuzzleLevelDetailsOut>() {
    override fun createIntent(context: Context, input: PuzzleLevelDetailsIn): Intent =
        input.toIntent()

    /**
     * Extras are read with the typed getSerializableExtra on API 33 and later, and with the
     * deprecated untyped call and a safe cast before that. The keys must match
     * PuzzleLevelDetailsOut.toIntent. A null intent or missing story throws on the !!, whatever
     * the result code, while a missing level just gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PuzzleLevelDetailsOut = PuzzleLevelDetailsOut(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("model", PuzzleStoryDetailsModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("model") as? PuzzleStoryDetailsModel
        }!!,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("level", PuzzleLevelDetailsModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("level") as? PuzzleLevelDetailsModel
        },
        resultCode
    )
}
