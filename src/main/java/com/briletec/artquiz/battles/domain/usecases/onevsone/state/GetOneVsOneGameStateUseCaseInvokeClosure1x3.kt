/*
 * Suspending function object that collects the flow returned by the game-result update use case
 * for the captured state and hands each emission to a
 * GetOneVsOneGameStateUseCaseInvokeClosure1x3x1 built from the same producer scope and state.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal class GetOneVsOneGameStateUseCaseInvokeClosure1x3(
    private val useCase: GetOneVsOneGameStateUseCase,
    private val state: OneVsOneGameState,
    private val scope: ProducerScope<OneVsOneGameState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // collectLatest cancels a handler that is still running when a newer value arrives, so
        // only the latest emission's handling runs to completion.
        useCase.updateOneVsOneStateFromGameResultUseCase.invoke(state).collectLatest(
            GetOneVsOneGameStateUseCaseInvokeClosure1x3x1(scope, state)
        )
    }
}
