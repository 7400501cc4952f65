/*
 * Serializable quiz answer whose state drives its appearance: textColor and background map each
 * AnswerState to a color or drawable. lockAnswers and state carry @field:Ignore, unlike the other
 * constructor fields.
 */
package com.briletec.artquiz.model

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.briletec.artquiz.R
import com.briletec.artquiz.model.battles.AnswerState
import com.briletec.requests.serializers.Ignore
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import java.io.Serializable

data class Answer(val id: Int = 0,
                   var title: String? = null,
                   var isCorrect: Boolean = false,
                   @field:Ignore var lockAnswers: Boolean = false,
                   @field:Ignore var state: AnswerState = AnswerState.NORMAL
): Serializable {
    val isNotCorrect: Boolean
        get() = !isCorrect

    val textColor: Int
        get() {
            // NORMAL and CORRECT_STROKE use answer_color, while every other state, such as CORRECT
            // or INCORRECT, uses white.
            val colorRes = when (state) {
                AnswerState.NORMAL, AnswerState.CORRECT_STROKE -> R.color.answer_color
                else -> R.color.white
            }
            return color(colorRes)
        }

    val background: Drawable
        get() {
            // CORRECT_STROKE is the only state drawn with a stroke drawable. The rest get a solid
            // ColorDrawable, with NORMAL and any unlisted state falling back to toolbar_color.
            if (state == AnswerState.CORRECT_STROKE) {
                return drawable(R.drawable.rect_green_stroke)
            } else {
                val colorRes = when (state) {
                    AnswerState.CORRECT -> R.color.correct_green
                    AnswerState.INCORRECT -> R.color.wrong_red
                    else -> R.color.toolbar_color
                }
                return ColorDrawable(color(colorRes))
            }
        }
}
