/*
 * Builds a new Lottie in which the file path and every image path are resolved to hosted URLs,
 * keeping the order of the images.
 */
package com.briletec.artquiz.core.domain.usecases.hosted

import com.briletec.artquiz.core.domain.models.Lottie
import javax.inject.Inject

class GetHostedLottieUseCase @Inject constructor(
    private val getImageUrlUseCase: GetImageUrlUseCase,
) {
    operator fun invoke(lottie: Lottie): Lottie =
        Lottie(
            file = getImageUrlUseCase(lottie.file),
            images = lottie.images.map { getImageUrlUseCase(it) }
        )
}
