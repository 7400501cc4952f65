/*
 * Turns the repository's pause and resume signals into a flow of one-vs-one game states: a pause
 * sets a rival-leave pause deadline on the given state, a resume clears it, and each change emits
 * that state.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.PauseCause
import com.briletec.artquiz.battles.domain.models.PauseModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.utils.launchHere
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class UpdateOneVsOneStateFromPauseOrResumeUseCase @Inject constructor(
    private val battleRepository: BattleRepository
) {
    /**
     * The caller's state is changed in place and re-sent, so collectors get the same instance each
     * time.
     */
    operator fun invoke(state: OneVsOneGameState): Flow<OneVsOneGameState> = channelFlow {
        launchHere {
            // If a newer pause arrives while a send is suspended, collectLatest cancels that older
            // send.
            battleRepository.pause.collectLatest {
                // The pause ends pauseDuration seconds from now
                state.pause = PauseModel(
                    System.currentTimeMillis() + (state.pauseDuration * 1000L),
                    PauseCause.RivalLeave
                )
                send(state)
            }
        }
        launchHere {
            battleRepository.resume.collectLatest {
                state.pause = null
                send(state)
            }
        }
    }
}
