/*
 * Produces a one-shot timeout signal for rival searching. Random-rival and training modes finish
 * at once without emitting. Other modes wait a fixed delay and then emit one reason, chosen by
 * whether the player joined as an invited friend.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.RivalSearchingTimeOut
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AwaitRivalSearchingTimeOutUseCase @Inject constructor() {

    operator fun invoke(battleMode: BattleMode): Flow<RivalSearchingTimeOut> {
        return flow {
            when (battleMode) {
                is BattleMode.RandomRival, is BattleMode.Training -> {
                    return@flow
                }
                else -> {
                    // An invited friend waits 10 000 ms and then gets FriendIsGone. Every other
                    // mode waits 10 × 60 000 = 600 000 ms, which is ten minutes, and then gets
                    // TooLongWaiting.
                    val delay = if (battleMode is BattleMode.AsInvitedFriend) 10_000L else 10 * 60_000L

                    delay(delay)

                    if (battleMode is BattleMode.AsInvitedFriend) {
                        emit(RivalSearchingTimeOut.FriendIsGone)
                    } else {
                        emit(RivalSearchingTimeOut.TooLongWaiting)
                    }
                }
            }
        }
    }
}
