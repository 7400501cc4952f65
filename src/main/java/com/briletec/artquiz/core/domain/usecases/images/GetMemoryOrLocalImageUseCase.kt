/*
 * Resolves a URL to a bitmap by checking the repository's memory cache first and calling
 * GetLocalImageUseCase only on a miss, emitting exactly one value per collection.
 */
package com.briletec.artquiz.core.domain.usecases.images

import android.graphics.Bitmap
import com.briletec.artquiz.core.domain.repositories.ImagesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetMemoryOrLocalImageUseCase @Inject constructor(private val imagesRepository: ImagesRepository,
                                                       private val getLocalImageUseCase: GetLocalImageUseCase) {
    operator fun invoke(url: String): Flow<Bitmap?> = flow {
        val image = imagesRepository.getMemory(url)
        if (image != null) {
            emit(image)
            return@flow
        }
        // Whatever the local lookup emits first, null included, is passed on unchanged and is not
        // put into memory here.
        val resultImage = getLocalImageUseCase.invoke(url).first()
        emit(resultImage)
    }
}
