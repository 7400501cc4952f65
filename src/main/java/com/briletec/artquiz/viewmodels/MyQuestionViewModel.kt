/*
 * Wraps a Question for display, derives its status label, status background and difficulty text
 * through resource helpers, and converts it into a QuestionModel.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import com.briletec.artquiz.R
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.model.battles.QuestionStatus
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.string
import com.briletec.ui.utils.stringOrNull

data class MyQuestionViewModel(val question: Question) {
    val id get() = question.id
    val imageUrl get() = question.painting?.imageUrl
    val title get() = question.title
    /**
     * A null status passes resource id 0 to stringOrNull.
     */
    val statusTitle get() = stringOrNull(question.status?.titleId ?: 0)
    /**
     * MODERATED and ALREADY_EXISTS share the gray shape, while a null status or any other value
     * passes 0 to drawableOrNull.
     */
    val statusBackground: Drawable?
        get() = drawableOrNull(
                when (question.status) {
                    QuestionStatus.CONFIRMED -> R.drawable.rect_correct_green_21_round_12
                    QuestionStatus.MODERATED -> R.drawable.rect_gray1_21_round_12
                    QuestionStatus.REJECTED -> R.drawable.rect_wrong_red_21_round_12
                    QuestionStatus.ALREADY_EXISTS -> R.drawable.rect_gray1_21_round_12
                    else -> 0
                }
        )

    /**
     * Only a CONFIRMED question keeps its id and every other status sends -1, while a null
     * difficulty becomes 0.
     */
    fun toQuestionModel() = QuestionModel(
            if (question.status == QuestionStatus.CONFIRMED) question.id else -1,
            question.categoryId,
            question.title,
            question.level,
            question.answerDescription,
            question.difficulty ?: 0,
            question.painting?.apply {
                // apply changes the painting object the question itself holds and returns it, so
                // each call runs its image through addHost again.
                image = AppUtils.addHost(image)
            },
            question.answers
    )

    val difficulty
        get() = question.difficulty?.let { string(R.string.right_answers_template, it) }
    val hasDifficulty get() = !difficulty.isNullOrEmpty()
}
