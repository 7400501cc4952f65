/*
 * Builds a shareable invite message for a battle lobby. The lobby id, user name and avatar URL go
 * into an InviteModel, InviteScanner turns that into a URL, and the user name and URL are
 * formatted into the invite_template string resource.
 */
package com.briletec.artquiz.battles.domain.usecases.format.invite

import com.briletec.artquiz.R
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository
import com.briletec.artquiz.managers.InviteScanner
import com.briletec.artquiz.model.battles.InviteModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetInviteUrlUseCase @Inject constructor(private val resourcesRepository: ResourcesRepository) {
    /**
     * The flow is cold, so each collection builds the URL again and emits exactly one message.
     */
    operator fun invoke(lobbyId: String, userName: String, userAvatarUrl: String): Flow<String> =
        flow {
            val url = InviteScanner.buildInviteUrl(
                InviteModel(
                    lobbyId = lobbyId,
                    name = userName,
                    avatar = userAvatarUrl,
                )
            )
            emit(
                resourcesRepository.string(
                    R.string.invite_template,
                    userName,
                    url ?: ""
                )
            )
        }
}
