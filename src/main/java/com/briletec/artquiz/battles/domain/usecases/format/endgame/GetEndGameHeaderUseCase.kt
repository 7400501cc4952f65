/*
 * Returns the header drawable for the end-of-battle dialog. The drawable is chosen from the game's
 * final result and loaded through ResourcesRepository.
 */
package com.briletec.artquiz.battles.domain.usecases.format.endgame

import android.graphics.drawable.Drawable

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameResult
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository

import javax.inject.Inject

class GetEndGameHeaderUseCase @Inject constructor(private val resourcesRepository: ResourcesRepository) {
    operator fun invoke(state: OneVsOneGameState): Drawable = resourcesRepository.drawable(
        when (state.endGame?.result) {
            OneVsOneGameResult.VICTORY -> R.drawable.ic_heder_dialog_battle_win
            OneVsOneGameResult.DEFEAT -> R.drawable.ic_heder_dialog_battle_fail
            else -> R.drawable.ic_header_dialog_battle_draw
        }
    )
}
