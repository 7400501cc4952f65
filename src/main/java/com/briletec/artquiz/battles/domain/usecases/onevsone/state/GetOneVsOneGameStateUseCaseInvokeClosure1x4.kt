/*
 * Suspending function object that collects the hint-result update flow for the captured state and,
 * on every emission, sends that same captured state object into the producer scope's channel
 * rather than the emitted value.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal class GetOneVsOneGameStateUseCaseInvokeClosure1x4(
    private val useCase: GetOneVsOneGameStateUseCase,
    private val state: OneVsOneGameState,
    private val scope: ProducerScope<OneVsOneGameState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        useCase.updateOneVsOneStateFromHintResultUseCase.invoke(state).collectLatest {
            // send suspends while the channel buffer is full, and collectLatest cancels that
            // pending send if the flow emits again.
            scope.send(state)
        }
    }
}
