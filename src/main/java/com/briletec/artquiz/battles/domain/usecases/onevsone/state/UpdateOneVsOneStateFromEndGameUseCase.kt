/*
 * Turns the repository's end-game results into updates of one given game state. For each result
 * list it finds the current user's entry and logs an analytics event for a won, lost or draw
 * outcome. It then stores an OneVsOneEndGame on the state and sends that same state object
 * downstream.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneEndGame
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameResult
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.models.result.UserGameState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class UpdateOneVsOneStateFromEndGameUseCase @Inject constructor(
    private val battleRepository: BattleRepository,
    private val settings: Settings,
) {

    operator fun invoke(state: OneVsOneGameState): Flow<OneVsOneGameState> =
        channelFlow {
            // collectLatest drops the work for an older result list once a newer list is emitted.
            battleRepository.endGame.collectLatest { result ->
                val userResult = result.find {
                    // The user is read again for every list. With no user set, nothing matches and
                    // the list is skipped.
                    val user = settings.user
                    user != null && it.userId == user.id
                }

                if (userResult == null) {
                    return@collectLatest
                }

                // States other than WON, LOST and DRAW give null, so no event is logged for them.
                when (userResult.state) {
                    UserGameState.WON -> "won"
                    UserGameState.LOST -> "lost"
                    UserGameState.DRAW -> "draw"
                    else -> null
                }?.let { winState ->
                    AppUtils.logEvent("battleResultsEnter", bundle("winState" to winState))
                }

                // Every state other than WON or LOST becomes DRAW here. The state is changed in
                // place, so each send passes the same instance.
                state.endGame = OneVsOneEndGame(
                    when (userResult.state) {
                        UserGameState.WON -> OneVsOneGameResult.VICTORY
                        UserGameState.LOST -> OneVsOneGameResult.DEFEAT
                        else -> OneVsOneGameResult.DRAW
                    },
                    userResult.hintPoints,
                    userResult.trainingProgress,
                )
                send(state)
            }
        }
}
