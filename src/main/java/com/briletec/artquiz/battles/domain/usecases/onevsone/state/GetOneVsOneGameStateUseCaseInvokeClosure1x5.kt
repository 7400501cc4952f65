/*
 * Suspending function object that collects the end-game update flow for the captured state and
 * forwards the captured state, not each emitted value, to the producer scope's channel once per
 * emission.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal class GetOneVsOneGameStateUseCaseInvokeClosure1x5(
    private val useCase: GetOneVsOneGameStateUseCase,
    private val state: OneVsOneGameState,
    private val scope: ProducerScope<OneVsOneGameState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // invoke suspends until this flow completes or the collecting coroutine is cancelled.
        useCase.updateOneVsOneStateFromEndGameUseCase.invoke(state).collectLatest {
            scope.send(state)
        }
    }
}
