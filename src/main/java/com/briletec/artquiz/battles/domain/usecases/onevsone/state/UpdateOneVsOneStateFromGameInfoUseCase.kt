/*
 * Turns a stream of one-vs-one game info into a stream of game states. For each info model,
 * updateFrom is applied to the given state, that same instance is sent, and then its avatar and
 * hint-icon updates are forwarded.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.mappers.updateFrom
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.usecases.onevsone.GetOneVsOneGameInfoUseCase
import com.briletec.utils.launchHere
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class UpdateOneVsOneStateFromGameInfoUseCase @Inject constructor(
    private val getOneVsOneGameInfoUseCase: GetOneVsOneGameInfoUseCase,
    private val updateOneVsOneStateAvatarsUseCase: UpdateOneVsOneStateAvatarsUseCase,
    private val updateOneVsOneStateHintIconsUseCase: UpdateOneVsOneStateHintIconsUseCase
) {

    operator fun invoke(state: OneVsOneGameState): Flow<OneVsOneGameState> =
        channelFlow {
            // collectLatest cancels this block for an older model, including both forwarding
            // collections, once a newer model arrives.
            getOneVsOneGameInfoUseCase.invoke().collectLatest { model ->
                state.updateFrom(model)
                send(state)

                // coroutineScope holds the block open until both nested collections finish.
                coroutineScope {
                    launchHere {
                        updateOneVsOneStateAvatarsUseCase.invoke(state, model).collectLatest { send(it) }
                    }

                    launchHere {
                        updateOneVsOneStateHintIconsUseCase.invoke(state, model).collectLatest { send(it) }
                    }
                }
            }
        }
}
