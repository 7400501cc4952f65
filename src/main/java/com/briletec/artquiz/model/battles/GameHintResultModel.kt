/*
 * Pairs a list of answers with a user id and a type code.
 */
package com.briletec.artquiz.model.battles

import com.briletec.artquiz.model.Answer

data class GameHintResultModel(
    var answers: List<Answer> = emptyList(),
    var userId: Int = 0,
    var type: Int = 0
) {

}
