/*
 * Builds the tint and text colors for the user's points in the end-game view. Both fields switch
 * on the same test, the user's points compared with the rival's.
 */
package com.briletec.artquiz.battles.domain.usecases.format.endgame

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.format.endgame.EndGameUserPointsColors
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneUserState
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository

import javax.inject.Inject

class GetEndGameUserPointsColorsUseCase @Inject constructor(private val resourcesRepository: ResourcesRepository) {
    operator fun invoke(
        user: OneVsOneUserState,
        rival: OneVsOneUserState
    ): EndGameUserPointsColors = EndGameUserPointsColors(
        backgroundTint = when {
            // The tint is 0 instead of a color resource only when the user has strictly fewer
            // points. A tie, such as 5 versus 5, counts as not behind and gets the blue tint.
            user.points < rival.points -> 0
            else -> resourcesRepository.color(R.color.picton_blue)
        },
        textColor = when {
            // A trailing user gets dark text to pair with the zero tint; a user who is level or
            // ahead gets white text.
            user.points < rival.points -> resourcesRepository.color(R.color.dark_text)
            else -> resourcesRepository.color(R.color.white)
        }
    )
}
