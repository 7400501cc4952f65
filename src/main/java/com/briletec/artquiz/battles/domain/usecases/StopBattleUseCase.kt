/*
 * Stops the battle through the repository, clears locally stored battle states whatever the
 * result, then emits the stop call's success flag once.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StopBattleUseCase @Inject constructor(
    private val battleRepository: BattleRepository
) {

    operator fun invoke(): Flow<Boolean> {
        return flow {
            val success = battleRepository.stop()
            battleRepository.clearLocalBattleStates()
            emit(success)
        }
    }
}
