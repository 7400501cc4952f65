/*
 * Mutable pair of a hint type code and the question id it targets.
 */
package com.briletec.artquiz.model.battles

data class GameUseHintModel(var type: Int = 0, var questionId: Int = 0)
