/*
 * Describes one hint in a game; every field has a default, and applied starts false.
 */
package com.briletec.artquiz.battles.domain.models.info

import com.briletec.artquiz.core.domain.models.HintType

data class GameHintModel(
    val type: HintType? = null,
    val name: String? = null,
    val icon: String? = null,
    val applied: Boolean = false
)
