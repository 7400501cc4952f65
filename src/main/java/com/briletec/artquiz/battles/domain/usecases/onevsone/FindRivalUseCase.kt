/*
 * Starts one-vs-one matchmaking and reports the outcome as a flow. It clears local battle state,
 * opens a connection, then waits for the first game info. A OneVsOneBattleModel is emitted on
 * success. Null is emitted when the connection reports failure, or when the first game info is
 * null, in which case the battle is stopped first.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone

import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.onevsone.OneVsOneBattleModel
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.battles.domain.usecases.ConnectToBattleUseCase
import com.briletec.artquiz.battles.domain.usecases.StopBattleUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class FindRivalUseCase @Inject constructor(
    private val battleRepository: BattleRepository,
    private val getOneVsOneGameInfoUseCase: GetOneVsOneGameInfoUseCase,
    private val stopBattleUseCase: StopBattleUseCase,
    private val connectToBattleUseCase: ConnectToBattleUseCase,
) {
    operator fun invoke(mode: BattleMode): Flow<OneVsOneBattleModel?> = channelFlow {
        // clear previously battle state, which was saved
        battleRepository.clearLocalBattleStates()

        // connect to the battle, report a failed connection
        connectToBattleUseCase(gameId = null, mode = mode)
            .collectLatest { isConnected ->
                if (!isConnected)
                    // channelFlow lets send run inside collectLatest's block. A false value does
                    // not end this flow, so the game-info wait still runs once the connection flow
                    // completes.
                    send(null)
            }

        // wait for initial game info
        val oneVsOneInfo = getOneVsOneGameInfoUseCase().first()

        if (oneVsOneInfo != null) {
            send(
                OneVsOneBattleModel(
                    gameId = oneVsOneInfo.gameId,
                    user = oneVsOneInfo.user,
                    rival = oneVsOneInfo.rival,
                )
            )
        } else {
            // The stop is awaited before null is sent, so the battle is already shut down when the
            // collector sees the failure.
            stopBattleUseCase().first()
            send(null)
        }
    }
}
