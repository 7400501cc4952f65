/*
 * Pairs a game id with a user and a rival; no field has a default.
 */
package com.briletec.artquiz.battles.domain.models.onevsone

import com.briletec.artquiz.battles.domain.models.info.GameUserModel

data class OneVsOneBattleModel(
    val gameId: Int,
    val user: GameUserModel,
    val rival: GameUserModel
)
