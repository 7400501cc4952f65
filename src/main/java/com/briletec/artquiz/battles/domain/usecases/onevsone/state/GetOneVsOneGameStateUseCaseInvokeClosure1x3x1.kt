package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Collector that forwards updates into the producer scope of the game state flow.
 */
internal class GetOneVsOneGameStateUseCaseInvokeClosure1x3x1(
    private val scope: ProducerScope<in OneVsOneGameState>,
    private val state: OneVsOneGameState
    ) : suspend (OneVsOneGameState) -> Unit {

    // Re-sends the shared state on every emission; the emitted value itself is ignored.
    override suspend fun invoke(value: OneVsOneGameState) {
        // Sending state rather than value keeps collectors on the one shared object.
        scope.send(state)
    }
}
