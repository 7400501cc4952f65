/*
 * Holds one battle round's question, with its round number, start and end times, painting and
 * answer options, and is Serializable so it can be passed whole.
 */
package com.briletec.artquiz.model.battles

import com.briletec.artquiz.R
import com.briletec.artquiz.model.PaintingModel
import com.briletec.ui.utils.string
import java.io.Serializable

data class QuestionGameModel(
        var round: Int = 0,
        var start: Long = 0,
        var end: Long = 0,
        var id: Int = 0,
        var categoryId: Int = 0,
        var title: String? = null,
        var level: Int = 0,
        var painting: PaintingModel? = null,
        var answers: List<BattleAnswerModel> = emptyList()) : Serializable {

    /**
     * Formats the round number through the round_template string resource.
     */
    val roundFormatted: String get() = string(R.string.round_template, round)
}
