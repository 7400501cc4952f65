/*
 * Seven states an answer can show, from CORRECT through NORMAL.
 */
package com.briletec.artquiz.battles.domain.models

enum class AnswerState {
    CORRECT, INCORRECT, CORRECT_STROKE, SELECTED, HINT, GONE, NORMAL
}
