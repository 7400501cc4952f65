/*
 * Groups a list of hints with a points total, empty and zero by default.
 */
package com.briletec.artquiz.model.battles

data class HintsModel(var hints: List<HintModel> = emptyList(), var points: Int = 0) {
}
