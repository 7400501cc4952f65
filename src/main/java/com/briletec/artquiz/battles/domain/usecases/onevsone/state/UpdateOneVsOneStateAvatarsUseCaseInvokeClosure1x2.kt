/*
 * Works as a suspending block over a CoroutineScope: it hands the rival's avatar model from the
 * game info to getAvatarUseCase, wraps the resulting flow and collects it. Each value goes, with
 * the state and the producer channel, to the collector object.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.OneVsOneGameInfoModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal class UpdateOneVsOneStateAvatarsUseCaseInvokeClosure1x2(
    private val useCase: UpdateOneVsOneStateAvatarsUseCase,
    private val info: OneVsOneGameInfoModel?,
    private val state: OneVsOneGameState,
    private val channelFlow: ProducerScope<OneVsOneGameState>,
) : suspend (CoroutineScope) -> Unit {

    // Loads the rival's avatar and pushes every update into the state flow
    override suspend fun invoke(scope: CoroutineScope) {
        // A null info or rival passes null to getAvatarUseCase. collectLatest cancels a running
        // handler when a newer value arrives, so only the latest one is handled to the end.
        UpdateOneVsOneStateAvatarsUseCaseInvokeInvokeSuspendInlinedMapClosure1x2x1(
            useCase.getAvatarUseCase
                .invoke(info?.rival?.avatarModel)
        )
            .collectLatest(UpdateOneVsOneStateAvatarsUseCaseInvokeClosure1x2x2(state, channelFlow))
    }
}
