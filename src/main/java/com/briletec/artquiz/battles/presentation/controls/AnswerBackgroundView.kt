package com.briletec.artquiz.battles.presentation.controls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter
import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.AnswerState
import androidx.core.content.ContextCompat

/**
 * The strip above a battle answer (item_battle_answer) whose color tells the answer's state:
 * green for a correct answer, red for a wrong one, blue for the user's pending choice.
 */
class AnswerBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var state: AnswerState? = null
        set(value) {
            field = value
            setBackgroundColor(
                when (value) {
                    AnswerState.CORRECT, AnswerState.CORRECT_STROKE -> ContextCompat.getColor(context, R.color.correct_green)
                    AnswerState.INCORRECT -> ContextCompat.getColor(context, R.color.wrong_red)
                    AnswerState.SELECTED, AnswerState.HINT -> ContextCompat.getColor(context, R.color.picton_blue)
                    else -> Color.TRANSPARENT
                }
            )
        }
}

@BindingAdapter("answerBackgroundViewState")
fun setAnswerBackgroundViewState(view: AnswerBackgroundView, state: AnswerState?) {
    view.state = state
}
