/*
 * Immutable value holding answer correctness, applied-hint count and question id.
 */
package com.briletec.artquiz.battles.domain.models.sounds

data class SoundsState(
    val isCorrectAnswer: Boolean? = null,
    val hintAppliedCount: Int = 0,
    val questionId: Int = -1
)
