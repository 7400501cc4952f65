/*
 * Describes a quiz question with its answers and records which answers the player and the rival
 * picked. It then turns those answers into shuffled display models for a result preview. The
 * mutable fields are set after construction and read by getPreviewAnswers, so set them before
 * calling it.
 */
package com.briletec.artquiz.model.battles

import com.briletec.artquiz.model.Answer
import com.briletec.artquiz.model.PaintingModel
import java.io.Serializable

data class QuestionModel(
        val id: Int = 0,
        val categoryId: Int = 0,
        val title: String? = null,
        val level: Int = 0,
        val answerDescription: String? = null,
        val difficulty: Int = 0,
        val painting: PaintingModel? = null,
        val answers: List<Answer>? = null
) : Serializable {
    /**
     * While true, the preview only marks correct answers and ignores both players' picks.
     */
    var previewIsCorrectOnly = true
    var playerAnswer:Int? = null
    var rivalAnswer:Int? = null
    var rivalAvatarUrl:String? = null

    /**
     * Null when answers is null or none is marked correct; if several are correct, the first one
     * is returned.
     */
    val correctAnswer: Answer? get() {
        answers?.let { answers->
            return answers.find { it.isCorrect }
        } ?:return null
    }

    fun getPreviewAnswers(): List<BattleAnswerModel>? {
        // The index is taken before shuffling, so each model keeps its original position. When
        // rivalAnswer is null, no answer is flagged as the rival's and none gets an avatar.
        return answers?.mapIndexed { index, answer ->
            BattleAnswerModel(
                    index,
                    answer.title,
                    rivalAnswer == answer.id,
                    // a correct answer nobody picked is only outlined; picked answers show whether they were right
                    if (previewIsCorrectOnly) {
                        if (answer.isCorrect) AnswerState.CORRECT else AnswerState.NORMAL
                    } else if (answer.isCorrect && answer.id != playerAnswer && answer.id != rivalAnswer)AnswerState.CORRECT_STROKE
                    else if (playerAnswer == answer.id || rivalAnswer == answer.id) {
                        if (answer.isCorrect) AnswerState.CORRECT else AnswerState.INCORRECT
                    } else AnswerState.NORMAL,
                    rivalAvatarUrl = if (rivalAnswer == answer.id) rivalAvatarUrl else null)
        }?.shuffled()
    }


}
