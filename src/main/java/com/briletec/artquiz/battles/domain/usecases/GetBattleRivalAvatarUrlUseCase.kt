/*
 * Reads the current one-vs-one game info once and returns the rival's avatar image, or null when
 * any link is missing.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.usecases.onevsone.GetOneVsOneGameInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetBattleRivalAvatarUrlUseCase @Inject constructor(
    private val getOneVsOneGameInfoUseCase: GetOneVsOneGameInfoUseCase
) {
    suspend operator fun invoke() = getOneVsOneGameInfoUseCase()
        .first()?.rival?.avatarModel?.image
}
