/*
 * Produces the end-of-battle dialog title from the final result, read through ResourcesRepository.
 */
package com.briletec.artquiz.battles.domain.usecases.format.endgame

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameResult
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository

import javax.inject.Inject

class GetEndGameTitleUseCase @Inject constructor(private val resourcesRepository: ResourcesRepository) {
    /**
     * Unlike the subtitle, the fallback here is a real resource: both a non-win, non-loss result
     * and a missing endGame show the draw title.
     */
    operator fun invoke(state: OneVsOneGameState): String = when (state.endGame?.result) {
        OneVsOneGameResult.VICTORY -> resourcesRepository.string(R.string.congratulations)
        OneVsOneGameResult.DEFEAT -> resourcesRepository.string(R.string.you_loose)
        else -> resourcesRepository.string(R.string.draw)
    }
}
