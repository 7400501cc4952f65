/*
 * Holds a game id, the user and the rival, and up to two hints.
 */
package com.briletec.artquiz.battles.domain.models.onevsone

import com.briletec.artquiz.battles.domain.models.info.GameHintModel
import com.briletec.artquiz.battles.domain.models.info.GameUserModel

data class OneVsOneGameInfoModel(
    val gameId: Int,
    val user: GameUserModel,
    val rival: GameUserModel,
    val hintOne: GameHintModel?,
    val hintTwo: GameHintModel?,
    val pauseDuration: Int = 0
)
