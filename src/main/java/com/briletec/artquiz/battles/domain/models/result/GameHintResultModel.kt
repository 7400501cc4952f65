/*
 * The result of a hint used on a question for a user; answers defaults to null and type defaults
 * to BOT_HELP.
 */
package com.briletec.artquiz.battles.domain.models.result

import com.briletec.artquiz.battles.domain.models.question.AnswerGameModel
import com.briletec.artquiz.core.domain.models.HintType

data class GameHintResultModel(
    val answers: List<AnswerGameModel>? = null,
    val questionId: Int = 0,
    val userId: Int = 0,
    val type: HintType? = HintType.BOT_HELP,
)
