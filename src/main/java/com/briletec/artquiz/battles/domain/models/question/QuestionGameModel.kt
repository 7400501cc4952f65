/*
 * Immutable game question: category, level, optional painting, answer options, round and start/end
 * times; answers default to an empty list.
 */
package com.briletec.artquiz.battles.domain.models.question

data class QuestionGameModel(
    val id: Int = 0,
    val categoryId: Int = 0,
    val title: String? = null,
    val level: Int = 0,
    val answerDescription: String? = null,
    val painting: PaintingGameModel? = null,
    val answers: List<AnswerGameModel> = listOf(),
    val round: Int = 0,
    val start: Long = 0L,
    val end: Long = 0L
)
