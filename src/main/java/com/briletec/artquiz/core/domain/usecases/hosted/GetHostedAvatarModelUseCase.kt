/*
 * Rewrites an avatar's image path and optional Lottie animation into hosted URLs and keeps its id.
 * A null avatar gives null, and a null lottie stays null.
 */
package com.briletec.artquiz.core.domain.usecases.hosted

import com.briletec.artquiz.core.domain.models.AvatarModel
import javax.inject.Inject

class GetHostedAvatarModelUseCase @Inject constructor(
    private val getImageUrlUseCase: GetImageUrlUseCase,
    private val getHostedLottieUseCase: GetHostedLottieUseCase,
) {
    operator fun invoke(avatarModel: AvatarModel?): AvatarModel? =
        avatarModel?.let {
            AvatarModel(
                id = it.id,
                image = getImageUrlUseCase(it.image),
                lottie = it.lottie?.let { getHostedLottieUseCase(it) }
            )
        }
}
