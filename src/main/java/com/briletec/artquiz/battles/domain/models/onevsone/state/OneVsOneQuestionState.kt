/*
 * Mutable state of one one-vs-one battle question: its text, painting, answer options, step and
 * start/end times.
 */
package com.briletec.artquiz.battles.domain.models.onevsone.state

data class OneVsOneQuestionState(
    var id: Int = 0,
    var question: String? = null,
    var painting: OneVsOnePainting = OneVsOnePainting(),
    var answers: List<OneVsOneAnswer> = listOf(),
    var step: Int = 0,
    var start: Long = 0L,
    var end: Long = 0L,
)
