/*
 * Holds the user's and rival's answers keyed by Int, both empty by default.
 */
package com.briletec.artquiz.battles.domain.models

data class AllAnswers(
        val user: Map<Int, AnswerModel> = emptyMap(),
        val rival: Map<Int, AnswerModel> = emptyMap()
)
