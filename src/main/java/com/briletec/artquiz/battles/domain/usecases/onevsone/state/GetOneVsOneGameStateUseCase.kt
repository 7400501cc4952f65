/*
 * Builds one mutable game state, gives both players placeholder avatars, emits it, then starts
 * several coroutines that each take that same object and push states into the channel as their own
 * flows emit. All of them share one instance, so collectors get the same object again and again
 * rather than separate copies.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.usecases.AutoReconnectUseCase
import com.briletec.artquiz.core.domain.usecases.GetAvatarPlaceHolderUseCase
import com.briletec.utils.launchHere
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class GetOneVsOneGameStateUseCase @Inject constructor(
    private val getAvatarPlaceHolderUseCase: GetAvatarPlaceHolderUseCase,
    internal val updateOneVsOneStateFromGameInfoUseCase: UpdateOneVsOneStateFromGameInfoUseCase,
    internal val updateOneVsOneStateFromQuestionUseCase: UpdateOneVsOneStateFromQuestionUseCase,
    internal val updateOneVsOneStateFromGameResultUseCase: UpdateOneVsOneStateFromGameResultUseCase,
    internal val updateOneVsOneStateFromHintResultUseCase: UpdateOneVsOneStateFromHintResultUseCase,
    internal val updateOneVsOneStateFromEndGameUseCase: UpdateOneVsOneStateFromEndGameUseCase,
    internal val updateOneVsOneStateFromPauseOrResumeUseCase: UpdateOneVsOneStateFromPauseOrResumeUseCase,
    internal val autoReconnectUseCase: AutoReconnectUseCase
    ) {

    /**
     * channelFlow lets several coroutines send into one flow; mode is passed only to the 1x7
     * closure.
     */
    operator fun invoke(mode: BattleMode): Flow<OneVsOneGameState> = channelFlow {
        val state = OneVsOneGameState()
        state.user.avatar = getAvatarPlaceHolderUseCase()
        state.rival.avatar = getAvatarPlaceHolderUseCase()
        // Emit the initial placeholder state before the updaters start.
        send(state)
        // collectLatest cancels a send that is still suspended when the updater emits again, so
        // under backpressure only the newest value goes out.
        launchHere { updateOneVsOneStateFromGameInfoUseCase(state).collectLatest { send(it) } }
        // Sends the shared state rather than the emitted value, in the same way as the 1x3x1
        // closure.
        launchHere { updateOneVsOneStateFromQuestionUseCase(state).collectLatest { send(state) } }
        launchHere(GetOneVsOneGameStateUseCaseInvokeClosure1x3(this@GetOneVsOneGameStateUseCase, state, this))
        launchHere(GetOneVsOneGameStateUseCaseInvokeClosure1x4(this@GetOneVsOneGameStateUseCase, state, this))
        launchHere(GetOneVsOneGameStateUseCaseInvokeClosure1x5(this@GetOneVsOneGameStateUseCase, state, this))
        launchHere(GetOneVsOneGameStateUseCaseInvokeClosure1x6(this@GetOneVsOneGameStateUseCase, state, this))
        launchHere(GetOneVsOneGameStateUseCaseInvokeClosure1x7(this@GetOneVsOneGameStateUseCase, state, mode, this))
    }
}
