/*
 * Immutable answer option of a game question: an id and an optional title.
 */
package com.briletec.artquiz.battles.domain.models.question

data class AnswerGameModel(
    val id: Int = 0,
    val title: String? = null
)
