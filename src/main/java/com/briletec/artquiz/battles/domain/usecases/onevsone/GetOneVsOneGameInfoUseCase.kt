/*
 * Turns each game-info emission into a one-versus-one view model, or null when the signed-in
 * player or an opponent cannot be found among the participants. The current player is matched by
 * id against the user held in settings, and the rival is the first other participant. Avatars and
 * hint icons go through the hosted-resource use cases before everything is packed into
 * OneVsOneGameInfoModel.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone

import com.briletec.artquiz.battles.domain.models.info.GameHintModel
import com.briletec.artquiz.battles.domain.models.info.GameUserModel
import com.briletec.artquiz.battles.domain.models.onevsone.OneVsOneGameInfoModel
import com.briletec.artquiz.battles.domain.usecases.GetGameInfoUseCase
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedAvatarModelUseCase
import com.briletec.artquiz.core.domain.usecases.hosted.GetImageUrlUseCase
import com.briletec.artquiz.model.Settings

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetOneVsOneGameInfoUseCase @Inject constructor(
        private val settings: Settings,
        private val getGameInfoUseCase: GetGameInfoUseCase,
        private val getHostedAvatarModelUseCase: GetHostedAvatarModelUseCase,
        private val getImageUrlUseCase: GetImageUrlUseCase,
) {
    /**
     * Settings are read inside the map, so each emission uses whatever user is stored at that
     * moment. Example: participants with ids 5 and 9 and a stored user id of 9 give user 9 and
     * rival 5.
     */
    operator fun invoke(): Flow<OneVsOneGameInfoModel?> {
        return getGameInfoUseCase()
                .map { model ->
                    val user = model
                            .users
                            ?.firstOrNull {
                                // A missing stored user or a missing participant list leaves user
                                // null, which later makes the whole emission null.
                                val user = settings.user
                                user != null && it.id == user.id
                            }
                    // The rival is the first participant who is not the current user
                    val rival = model
                            .users
                            ?.firstOrNull { user == null || it.id != user.id }

                    // A game with only one participant has no rival, so it emits null just as an
                    // unmatched player does.
                    return@map if (user != null && rival != null) {
                        val gameId = model.id
                        val userModel = GameUserModel(
                                id = user.id,
                                name = user.name,
                                avatarModel = getHostedAvatarModelUseCase(user.avatarModel)
                        )
                        val rivalModel = GameUserModel(
                                id = rival.id,
                                name = rival.name,
                                avatarModel = getHostedAvatarModelUseCase(rival.avatarModel)
                        )
                        // Only the first two hints are used; further entries are ignored, and a
                        // missing slot stays null instead of failing.
                        val firstHint = model
                                .hints
                                ?.getOrNull(0)
                                ?.let {
                                    GameHintModel(
                                            type = it.type,
                                            name = it.name,
                                            icon = getImageUrlUseCase(it.icon),
                                            applied = it.applied
                                    )
                                }
                        val lastHint = model
                                .hints
                                ?.getOrNull(1)
                                ?.let {
                                    GameHintModel(
                                            type = it.type,
                                            name = it.name,
                                            icon = getImageUrlUseCase(it.icon),
                                            applied = it.applied
                                    )
                                }

                        // The game id and pauseDuration are copied unchanged from the source
                        // model.
                        OneVsOneGameInfoModel(
                                gameId = gameId,
                                user = userModel,
                                rival = rivalModel,
                                hintOne = firstHint,
                                hintTwo = lastHint,
                                pauseDuration = model.pauseDuration
                        )
                    } else {
                        null
                    }
                }
    }
}
