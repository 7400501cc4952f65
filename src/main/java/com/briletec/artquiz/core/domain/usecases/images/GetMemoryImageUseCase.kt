/*
 * Emits, as a single value per collection, the repository's in-memory bitmap for a URL, which may
 * be null, with no fallback to disk or network.
 */
package com.briletec.artquiz.core.domain.usecases.images

import android.graphics.Bitmap
import com.briletec.artquiz.core.domain.repositories.ImagesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMemoryImageUseCase @Inject constructor(private val imagesRepository: ImagesRepository) {
    operator fun invoke(url: String): Flow<Bitmap?> = flow {
        val image = imagesRepository.getMemory(url)
        emit(image)
    }
}
