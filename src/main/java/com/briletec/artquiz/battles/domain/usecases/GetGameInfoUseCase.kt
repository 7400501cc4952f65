/*
 * Passes on the battle repository's game info flow unchanged, so collectors see whatever updates
 * the repository emits.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.models.info.GameInfoModel
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetGameInfoUseCase @Inject constructor(
    private val battleRepository: BattleRepository
) {
    operator fun invoke(): Flow<GameInfoModel> =
        battleRepository.gameInfo
}
