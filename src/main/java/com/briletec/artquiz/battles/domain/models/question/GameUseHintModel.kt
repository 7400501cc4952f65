/*
 * Immutable request to use a hint on a question; the type defaults to BOT_HELP.
 */
package com.briletec.artquiz.battles.domain.models.question

import com.briletec.artquiz.core.domain.models.HintType

data class GameUseHintModel(
    val type: HintType? = HintType.BOT_HELP,
    val questionId: Int = 0,
)
