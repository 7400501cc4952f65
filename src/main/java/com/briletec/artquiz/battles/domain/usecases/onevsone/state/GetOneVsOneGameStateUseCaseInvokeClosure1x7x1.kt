/*
 * Suspending function object, called with one OneVsOneGameState, that pushes the state it was
 * constructed with into the producer scope's channel on each call.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.channels.ProducerScope

internal class GetOneVsOneGameStateUseCaseInvokeClosure1x7x1(
    private val scope: ProducerScope<OneVsOneGameState>,
    private val state: OneVsOneGameState,
) : suspend (OneVsOneGameState) -> Unit {

    // Sends the captured state; the collected value is ignored.
    override suspend fun invoke(update: OneVsOneGameState) = scope.send(state)
}
