/*
 * Reads a game's locally stored answers once from the repository and emits them as a single-value
 * flow that completes, so collectors always receive exactly one AllAnswers.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.AllAnswers
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class GetAccumulatedAnswersUseCase @Inject constructor(
    private val battleRepository: BattleRepository
) {
    operator fun invoke(gameId: Int): Flow<AllAnswers> = channelFlow {
        // When nothing is stored locally for this gameId, an empty AllAnswers() is sent in place
        // of null.
        send(battleRepository.getLocalAnswers(gameId) ?: AllAnswers())
    }
}
