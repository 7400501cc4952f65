/*
 * Lists the states BattleAnswerModel maps to answer colours and clickability.
 */
package com.briletec.artquiz.model.battles

import java.io.Serializable

enum class AnswerState : Serializable {
    NORMAL,
    SELECTED,
    CORRECT,
    INCORRECT,
    CORRECT_STROKE,
    GONE, HINT
}
