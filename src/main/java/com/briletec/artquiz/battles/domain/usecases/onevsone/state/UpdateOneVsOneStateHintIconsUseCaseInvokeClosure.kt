/*
 * Acts as the producer block for a flow of OneVsOneGameState. For each of the two hints whose icon
 * is present, it starts a coroutine in the producer scope that loads that icon's image and hands
 * the state and scope on. A null info or a missing icon skips that hint, so zero, one or two
 * loaders run.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.OneVsOneGameInfoModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.utils.launchHere

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal class UpdateOneVsOneStateHintIconsUseCaseInvokeClosure(
    private val info: OneVsOneGameInfoModel?,
    private val useCase: UpdateOneVsOneStateHintIconsUseCase,
    private val state: OneVsOneGameState,
) : suspend (ProducerScope<in OneVsOneGameState>) -> Unit {

    // Each available hint icon is loaded in its own coroutine.
    override suspend fun invoke(scope: ProducerScope<in OneVsOneGameState>) {
        val leftIcon = info?.hintOne?.icon
        if (leftIcon != null) {
            scope.launchHere(UpdateOneVsOneStateHintIconsUseCaseInvokeClosure1x1(useCase, leftIcon, state, scope))
        }

        val rightIcon = info?.hintTwo?.icon
        if (rightIcon != null) {
            // collectLatest cancels handling of an older image emission once a newer one arrives.
            scope.launchHere {
                UpdateOneVsOneStateHintIconsUseCaseInvokeInvokeSuspendInlinedMapClosure1x2x1(
                    useCase.getImageUseCase(rightIcon),
                ).collectLatest(UpdateOneVsOneStateHintIconsUseCaseInvokeClosure1x2x2(state, scope))
            }
        }
    }
}
