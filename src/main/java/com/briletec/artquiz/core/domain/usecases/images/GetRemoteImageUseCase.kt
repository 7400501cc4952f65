/*
 * Downloads an image for a URL through the repository, retrying on failure, and emits only the
 * final response. When that response succeeds and carries a bitmap, the bitmap is stored under the
 * URL in the local store and then the memory cache before the response is emitted.
 */
package com.briletec.artquiz.core.domain.usecases.images

import android.graphics.Bitmap
import com.briletec.artquiz.core.domain.repositories.ImagesRepository
import com.briletec.requests.ResponseInfo
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRemoteImageUseCase @Inject constructor(private val imagesRepository: ImagesRepository) {

    operator fun invoke(url: String): Flow<ResponseInfo<Bitmap>> = flow {
        var tries = 1
        var resultResponse: ResponseInfo<Bitmap>
        // Up to four requests, one second apart, until one succeeds
        do {
            resultResponse = imagesRepository.getRemote(url)
            // Counted after each request, so the fourth request lifts tries to 5 and ends the loop
            // even when it failed.
            tries++
            if (resultResponse.isSuccess || tries >= 5) {
                break
            } else {
                if (tries > 1) delay(1000)
            }
        } while (true)
        // Earlier failed responses are dropped, and only the last one is emitted.
        if (!resultResponse.isSuccess) {
            emit(resultResponse)
        } else {
            val data = resultResponse.data
            // A success with no data is still emitted, but nothing is cached.
            if (data != null) {
                imagesRepository.putLocal(url, data)
                imagesRepository.putMemory(url, data)
            }
            emit(resultResponse)
        }
    }
}
