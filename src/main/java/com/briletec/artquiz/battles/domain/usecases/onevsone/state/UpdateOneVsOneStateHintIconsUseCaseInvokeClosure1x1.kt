/*
 * Loads the image at one URL, turns each response into a drawable or null, writes it into both
 * players' first hint, and sends the changed state to the producer channel.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.ui.utils.asDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/**
 * Loads the left hint icon and applies it to both players' first hint.
 */
internal class UpdateOneVsOneStateHintIconsUseCaseInvokeClosure1x1(
    private val useCase: UpdateOneVsOneStateHintIconsUseCase,
    private val leftHintIconUrl: String,
    private val state: OneVsOneGameState,
    private val scope: ProducerScope<OneVsOneGameState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Because of collectLatest, a newer image response cancels the handling of an older one,
        // including a send that is still suspended.
        useCase.getImageUseCase.invoke(leftHintIconUrl)
            .map { info -> info?.data?.asDrawable() }
            .collectLatest { drawable ->
                state.user.hintOne.icon = drawable
                state.rival.hintOne.icon = drawable
                // The same state instance is sent every time, so receivers see changes made in
                // place.
                scope.send(state)
            }
    }
}
