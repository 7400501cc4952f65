/*
 * Polls the battle repository until a battle can be joined, choosing which start call to make from
 * the battle mode. Each failed attempt is reported to the collector before the next try.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConnectToBattleUseCase @Inject constructor(
    private val battleRepository: BattleRepository
) {
    // Emits false and retries every second until the battle has started, then emits true.
    operator fun invoke(gameId: Int?, mode: BattleMode): Flow<Boolean> = flow {
        var result = start(gameId, mode)
        // There is no attempt limit, so the loop ends only when start succeeds or the collector
        // cancels the flow during the delay.
        while (result.not()) {
            emit(false)
            delay(1000)
            result = start(gameId, mode)
        }
        emit(true)
    }

    /**
     * RandomRival sends only the game id, both friend modes add the lobby id, and Training sets
     * isTraining.
     */
    private suspend fun start(gameId: Int?, mode: BattleMode) = when (mode) {
        is BattleMode.RandomRival -> battleRepository.start(gameId)
        is BattleMode.WithInvitedFriend -> battleRepository.start(gameId, mode.lobbyId)
        is BattleMode.AsInvitedFriend -> battleRepository.start(gameId, mode.lobbyId)
        is BattleMode.Training -> battleRepository.start(gameId, isTraining = true)
    }
}
