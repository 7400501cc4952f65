/*
 * Immutable painting reference for a question: an id and an optional image string.
 */
package com.briletec.artquiz.battles.domain.models.question

data class PaintingGameModel(
    val id: Int = 0,
    val image: String? = null
)
