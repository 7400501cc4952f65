/*
 * Starts the puzzle history screen from a PuzzleHistoryIn and returns only the result code. Any
 * data in the returned Intent is ignored.
 */
package com.briletec.artquiz.screens

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PuzzleHistoryContract : ActivityResultContract<PuzzleHistoryIn, Int>() {
    override fun createIntent(context: Context, input: PuzzleHistoryIn): Intent {
        return input.toIntent();
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
