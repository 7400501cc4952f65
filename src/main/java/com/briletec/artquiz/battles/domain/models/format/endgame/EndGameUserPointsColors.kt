/*
 * Holds a background tint and a text color, both as Int values.
 */
package com.briletec.artquiz.battles.domain.models.format.endgame

data class EndGameUserPointsColors(val backgroundTint: Int, val textColor: Int)
