/*
 * Loads the locally stored profile once and emits it as a game user inside a ResponseInfo, with
 * the avatar converted to its hosted form.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.battles.domain.models.info.GameUserModel
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedAvatarModelUseCase
import com.briletec.artquiz.core.domain.utils.map
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.profile.domain.models.UserModel
import com.briletec.artquiz.profile.domain.repositories.ProfileRepository
import com.briletec.requests.ResponseInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLocalGameUserUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val getHostedAvatarModelUseCase: GetHostedAvatarModelUseCase
) {
    operator fun invoke(): Flow<ResponseInfo<ApiResult<GameUserModel>>> = flow {
        // The first ResponseInfo argument is always 0, and a null result from getLocal leaves the
        // payload null.
        val info = ResponseInfo<ApiResult<GameUserModel>>(0, profileRepository.getLocal()
            ?.hosted())
        emit(info)
    }

    /**
     * The user inside the result becomes a GameUserModel: id and name copy across, and a null
     * avatar stays null without calling the hosted avatar use case.
     */
    private fun ApiResult<UserModel>.hosted(): ApiResult<GameUserModel> =
        map { model ->
            model.let {
                GameUserModel(
                    id = it.id,
                    name = it.name,
                    avatarModel = it.avatarModel?.let(getHostedAvatarModelUseCase::invoke)
                )
            }
        }
}
