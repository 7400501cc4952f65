/*
 * Pairs a map of Int levels with answer counts. The class is marked deprecated.
 */
package com.briletec.artquiz.model

@Deprecated("")
data class PlayerProgress (
    val categoryLvl: HashMap<Int, Int> = HashMap(),
    val answers: UserAnswers = UserAnswers(0, 0)
)
