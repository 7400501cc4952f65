/*
 * Loads a remote Lottie animation by fetching its JSON text, then each listed image in turn, and
 * builds a drawable from them with LottieUtils. Each fetch uses only the first value of its flow,
 * and the first failure is emitted with null data and ends the flow, so every path emits exactly
 * one ResponseInfo.
 */
package com.briletec.artquiz.core.domain.usecases.images

import android.graphics.Bitmap
import com.briletec.artquiz.core.domain.models.Lottie
import com.briletec.artquiz.core.domain.usecases.GetRemoteTextUseCase
import com.briletec.artquiz.core.domain.utils.LottieUtils
import com.briletec.artquiz.core.domain.utils.fileName
import com.briletec.artquiz.core.domain.utils.map
import com.briletec.artquiz.drawables.LottieDrawable2
import com.briletec.requests.Response
import com.briletec.requests.ResponseInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetRemoteLottieUseCase @Inject constructor(
    private val getRemoteTextUseCase: GetRemoteTextUseCase,
    private val getRemoteImageUseCase: GetRemoteImageUseCase
) {
    operator fun invoke(lottie: Lottie): Flow<ResponseInfo<LottieDrawable2>> = flow {
        val file = lottie.file
        if (file == null) {
            emit(ResponseInfo(Response.ERROR, null))
            return@flow
        }

        val json = getRemoteTextUseCase(file).first()
        if (!json.isSuccess) {
            emit(json.map { null })
            return@flow
        }

        // Keys are file names, so two URLs with the same file name keep only the later bitmap.
        val images = LinkedHashMap<String?, Bitmap?>()
        for (url in lottie.images) {
            val image = getRemoteImageUseCase(url).first()
            if (!image.isSuccess) {
                emit(image.map { null })
                return@flow
            }

            images[url.fileName()] = image.data
        }

        // A successful fetch can still give a null file name or bitmap, which counts as an error.
        if (images.any { it.key == null || it.value == null }) {
            emit(ResponseInfo(Response.ERROR, null))
            return@flow
        }

        // Success does not guarantee text data, so null falls back to an error.
        val data = json.data
        if (data != null) {
            emit(ResponseInfo(Response.SUCCESS, LottieUtils.from(data, images)))
        } else {
            emit(ResponseInfo(Response.ERROR, null))
        }
    }
}
