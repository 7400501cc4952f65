/*
 * Suspending function object that collects the pause-or-resume update flow for the captured state
 * and sends the captured state into the producer scope's channel on every emission.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal class GetOneVsOneGameStateUseCaseInvokeClosure1x6(
    private val useCase: GetOneVsOneGameStateUseCase,
    private val state: OneVsOneGameState,
    private val scope: ProducerScope<OneVsOneGameState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        useCase.updateOneVsOneStateFromPauseOrResumeUseCase.invoke(state).collectLatest {
            // If the channel has been closed, send throws and ends this collection.
            scope.send(state)
        }
    }
}
