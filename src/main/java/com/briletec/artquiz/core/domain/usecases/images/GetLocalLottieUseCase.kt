/*
 * Builds a Lottie drawable from the lottie's locally stored text and its images, emitting one
 * value per collection. It emits null when the lottie has no file, when the text cannot be read
 * locally, or when any image has no name or no bitmap. Otherwise it emits what LottieUtils.from
 * returns. Each image is looked up one at a time through GetMemoryOrLocalImageUseCase, which
 * checks memory before disk, and the results are gathered into a map keyed by file name.
 */
package com.briletec.artquiz.core.domain.usecases.images

import android.graphics.Bitmap
import com.briletec.artquiz.core.domain.models.Lottie
import com.briletec.artquiz.core.domain.repositories.FilesRepository
import com.briletec.artquiz.core.domain.utils.LottieUtils
import com.briletec.artquiz.core.domain.utils.fileName
import com.briletec.artquiz.drawables.LottieDrawable2
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetLocalLottieUseCase @Inject constructor(private val filesRepository: FilesRepository,
                                                private val getMemoryOrLocalImageUseCase: GetMemoryOrLocalImageUseCase) {

    operator fun invoke(lottie: Lottie): Flow<LottieDrawable2?> = flow {
        val file = lottie.file
        if (file == null) {
            emit(null)
            return@flow
        }
        val content = filesRepository.getLocalText(file)
        if (content == null) {
            emit(null)
            return@flow
        }
        // Keyed by file name, so two images with the same name keep only the later bitmap. The
        // nullable types let a failed lookup be stored here and rejected in the check below.
        val imagesMap = mutableMapOf<String?, Bitmap?>()
        for (image in lottie.images) {
            val fileName = image.fileName()
            // first() waits for the single value that flow emits, so the lookup finishes before
            // the next image starts.
            val bitmap = getMemoryOrLocalImageUseCase.invoke(image).first()
            imagesMap[fileName] = bitmap
        }
        // Any image that could not be resolved makes the whole animation unavailable
        if (imagesMap.isNotEmpty()) {
            for ((key, value) in imagesMap) {
                if (key == null || value == null) {
                    emit(null)
                    return@flow
                }
            }
        }
        // A lottie with no images reaches this line with an empty map.
        val lottieDrawable = LottieUtils.from(content, imagesMap)
        emit(lottieDrawable)
    }
}
