/*
 * Reads a bitmap from local storage. If one is found, it is also put into the memory cache so
 * later memory lookups hit, then it is emitted, or null if nothing was found.
 */
package com.briletec.artquiz.core.domain.usecases.images

import android.graphics.Bitmap
import com.briletec.artquiz.core.domain.repositories.ImagesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLocalImageUseCase @Inject constructor(
    private val imagesRepository: ImagesRepository
) {
    operator fun invoke(url: String): Flow<Bitmap?> =
        flow {
            val bitmap = imagesRepository.getLocal(url)
            bitmap?.let { imagesRepository.putMemory(url, it) }
            emit(bitmap)
        }
}
