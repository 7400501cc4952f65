/*
 * Produces the end-of-battle dialog subtitle from the final result, looked up as a string
 * resource.
 */
package com.briletec.artquiz.battles.domain.usecases.format.endgame

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameResult
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository

import javax.inject.Inject

class GetEndGameSubtitleUseCase @Inject constructor(private val resourcesRepository: ResourcesRepository) {
    /**
     * Any other result, including an endGame that is still null, skips the resource lookup and
     * yields an empty string.
     */
    operator fun invoke(state: OneVsOneGameState): String = when (state.endGame?.result) {
        OneVsOneGameResult.VICTORY -> resourcesRepository.string(R.string.you_won)
        OneVsOneGameResult.DEFEAT -> resourcesRepository.string(R.string.try_again)
        else -> ""
    }
}
