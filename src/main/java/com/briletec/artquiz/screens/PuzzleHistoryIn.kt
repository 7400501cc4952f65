/*
 * Carries a PuzzleStoryModel to PuzzleHistoryActivity. toIntent stores it under "model", and
 * fromIntent reads it back on the receiving side.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build
import com.briletec.artquiz.model.puzzle.PuzzleStoryModel
import com.briletec.artquiz.utils.plusAssign
import com.briletec.utils.Utils

data class PuzzleHistoryIn(val model: PuzzleStoryModel) {

    companion object {

        fun fromIntent(intent: Intent?): PuzzleHistoryIn {
            val historyModel = if (intent != null) {
                // Typed lookup on API 33 and later, untyped lookup with a safe cast below that. A
                // null intent, a missing extra or a wrong type all end as null.
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("model", PuzzleStoryModel::class.java)
                } else {
                    intent.getSerializableExtra("model") as? PuzzleStoryModel
                }
            } else {
                null
            }
            // A null model throws NullPointerException here.
            return PuzzleHistoryIn(historyModel!!)
        }
    }

    fun toIntent(): Intent {
        val intent = Intent(Utils.context, PuzzleHistoryActivity::class.java)
        intent += ("model" to model)
        return intent
    }
}
