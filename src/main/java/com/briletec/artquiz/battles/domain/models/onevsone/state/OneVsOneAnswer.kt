/*
 * Mutable record of one answer option, with nullable correctness, hint and removal flags.
 */
package com.briletec.artquiz.battles.domain.models.onevsone.state

data class OneVsOneAnswer(
    val id: Int = 0,
    var answer: String? = null,
    var isCorrect: Boolean? = null,
    var isHint: Boolean = false,
    var isGone: Boolean = false
)
