/*
 * Runs as a suspending lambda over a CoroutineScope, subscribing to the reconnect flow for the
 * stored state and mode and passing each value to a nested closure built from the producer scope
 * and starting state.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

// Keeps collecting the auto-reconnect flow and hands each latest value to the channel flow.
internal class GetOneVsOneGameStateUseCaseInvokeClosure1x7(
    private val useCase: GetOneVsOneGameStateUseCase,
    private val state: OneVsOneGameState,
    private val mode: BattleMode,
    private val channelFlow: ProducerScope<OneVsOneGameState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels unfinished handling of an older value when a newer one arrives.
        useCase.autoReconnectUseCase(state, mode).collectLatest(
            GetOneVsOneGameStateUseCaseInvokeClosure1x7x1(channelFlow, state)
        )
    }
}
