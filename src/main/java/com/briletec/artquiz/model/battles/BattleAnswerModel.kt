/*
 * Holds one answer option in a battle and derives its look from its AnswerState: background, text
 * colour, rival marker visibility and clickability. Only id and title are plain data; the fields
 * tagged with the serializer's Ignore annotation hold view state set on the client.
 */
package com.briletec.artquiz.model.battles

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.briletec.artquiz.R
import com.briletec.requests.serializers.Ignore
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import java.io.Serializable

data class BattleAnswerModel(
    val id: Int = 0,
    var title: String? = null,
    @Ignore
    var isRivalAnswer: Boolean = false,
    @Ignore
    var state: AnswerState = AnswerState.NORMAL,
    @Ignore
    var lockAnswers: Boolean = false,
    @Ignore
    var rivalAvatarUrl: String? = null
) : Serializable {

    /**
     * GONE rather than INVISIBLE, so the hidden rival circle also frees its layout space.
     */
    val circleVisibility: Int
        get() = if (isRivalAnswer) View.VISIBLE else View.GONE

    /**
     * CORRECT_STROKE is the only state drawn with an outlined drawable; every other state gets a
     * solid ColorDrawable, and NORMAL falls through else to the toolbar colour.
     */
    val background: Drawable
        get() = if (state === AnswerState.CORRECT_STROKE) {
            drawable(R.drawable.rect_green_stroke)
        } else ColorDrawable(
            color(
                when (state) {
                    AnswerState.SELECTED -> R.color.selected_color
                    AnswerState.CORRECT -> R.color.correct_green
                    AnswerState.INCORRECT -> R.color.wrong_red
                    AnswerState.GONE -> R.color.cadet_blue
                    AnswerState.HINT -> R.color.picton_blue_42
                    else -> R.color.toolbar_color
                }
            )
        )

    /**
     * This when has no else and lists every AnswerState, so adding a state stops compilation until
     * it is mapped here.
     */
    val textColor: Int
        get() = color(
            when (state) {
                AnswerState.NORMAL, AnswerState.SELECTED, AnswerState.HINT -> R.color.answer_color
                AnswerState.INCORRECT, AnswerState.CORRECT -> R.color.white
                AnswerState.GONE -> R.color.white_transparent
                AnswerState.CORRECT_STROKE -> R.color.answer_color
            }
        )

    /**
     * A lock blocks every answer, and a GONE answer stays unclickable even when unlocked.
     */
    val isClickable: Boolean
        get() = !lockAnswers && state !== AnswerState.GONE
}
