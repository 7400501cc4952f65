/*
 * An answer's id paired with whether that answer was correct.
 */
package com.briletec.artquiz.battles.domain.models

data class AnswerModel(
        val id: Int,
        val isCorrect: Boolean)
