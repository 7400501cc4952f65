/*
 * Pairs a question id with an answer id, both defaulting to zero.
 */
package com.briletec.artquiz.model.battles

data class QuestionAnswerModel(
        val questionId: Int = 0,
        val answerId: Int = 0)
