/*
 * Copies a game info snapshot into the mutable game state in place, overwriting game id, player
 * ids and names, hint slots and pause duration.
 */
package com.briletec.artquiz.battles.domain.mappers

import com.briletec.artquiz.battles.domain.models.onevsone.OneVsOneGameInfoModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState

fun OneVsOneGameState.updateFrom(info: OneVsOneGameInfoModel?) {
    // A null snapshot leaves every field of the state untouched.
    if (info == null) return

    gameId = info.gameId
    user.id = info.user.id
    user.name = info.user.name
    rival.id = info.rival.id
    rival.name = info.rival.name

    user.hintOne.name = info.hintOne?.name
    user.hintOne.type = info.hintOne?.type
    // Comparing with true turns a missing hint or a null flag into false.
    user.hintOne.applied = info.hintOne?.applied == true
    user.hintTwo.name = info.hintTwo?.name
    user.hintTwo.type = info.hintTwo?.type
    user.hintTwo.applied = info.hintTwo?.applied == true
    rival.hintOne.name = info.hintOne?.name
    rival.hintOne.type = info.hintOne?.type
    rival.hintTwo.name = info.hintTwo?.name
    rival.hintTwo.type = info.hintTwo?.type

    pauseDuration = info.pauseDuration
}
