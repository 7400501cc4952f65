/*
 * Turns the repository's connection-state stream into a stream of one-vs-one game states for a
 * battle that is in progress. Each new state except CONNECTING cancels any reconnect attempt that
 * is still running. A lost connection before the game has ended pauses the game with a deadline
 * and emits it, then launches a reconnect bounded by the same pause window. A successful reconnect
 * clears the pause, and running out of time records a defeat. The caller's state object is changed
 * in place and sent again each time, so collectors receive the same instance.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.BattleState
import com.briletec.artquiz.battles.domain.models.PauseCause
import com.briletec.artquiz.battles.domain.models.PauseModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneEndGame
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameResult
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.utils.launchHere
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withTimeoutOrNull

class AutoReconnectUseCase @Inject constructor(
    private val battleRepository: BattleRepository,
    internal val connectToBattleUseCase: ConnectToBattleUseCase
) {

    /**
     * This job is stored on the instance, so it outlives a single collection of the flow, and it
     * is cancelled by the next state that is not CONNECTING.
     */
    private var reconnectJob: Job? = null

    operator fun invoke(state: OneVsOneGameState, mode: BattleMode): Flow<OneVsOneGameState> =
        channelFlow {
            battleRepository.state().collectLatest {
                // CONNECTING is skipped completely, so it leaves a running reconnect attempt alive
                // and emits nothing.
                if (it == BattleState.CONNECTING) return@collectLatest

                reconnectJob?.cancel()

                if (it == BattleState.LOST_CONNECTION && state.endGame == null) {
                    // The deadline is in epoch milliseconds: with pauseDuration 30 it is now +
                    // 30000 ms, which matches the timeout below.
                    state.pause = PauseModel(
                        System.currentTimeMillis() + state.pauseDuration * 1000L,
                        PauseCause.ConnectionLost
                    )
                    send(state)

                    reconnectJob = launchHere {
                        val result = withTimeoutOrNull(state.pauseDuration * 1000L) {
                            connectToBattleUseCase(state.gameId, mode).collectLatest {
                                // Only a true result clears the pause, but every result, true or
                                // false, sends the state again.
                                if (it) {
                                    state.pause = null
                                }
                                send(state)
                            }
                        }

                        // No reconnection within the pause window counts as a defeat
                        if (result == null) {
                            state.pause = null
                            state.endGame =
                                OneVsOneEndGame(result = OneVsOneGameResult.DEFEAT)
                            send(state)
                        }
                    }
                }
            }
        }
}
