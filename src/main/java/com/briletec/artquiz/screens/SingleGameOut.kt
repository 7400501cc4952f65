/*
 * Carries a single game's outcome back to the caller as one serializable object under the Intent
 * key "model". It holds a code, an optional level, the right-answer and question counts, and a
 * per-question answer map.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build

import com.briletec.artquiz.utils.emptyIntent
import com.briletec.artquiz.utils.plusAssign

import java.io.Serializable
import java.util.HashMap

class SingleGameOut(
    val code: Int,

    val lvl: Int?,

    //Сколько было правильных ответов
    val rightAnswers: Int,

    //Сколько было вопросов
    val questionCount: Int,

    //Был ли правым конкретный вопрос
    val answers: Map<Int, Int>
) : Serializable {

    fun toIntent(): Intent {
        val intent = emptyIntent()
        intent += "model" to this
        return intent
    }

    companion object {

        /**
         * If the intent is null or holds no SingleGameOut, this returns a zero result with a null
         * level and an empty map, so callers never get null.
         */
        fun fromIntent(intent: Intent?) =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getSerializableExtra("model", SingleGameOut::class.java)
            else intent?.getSerializableExtra("model") as? SingleGameOut)
                ?: SingleGameOut(0, null, 0, 0, HashMap())
    }
}
