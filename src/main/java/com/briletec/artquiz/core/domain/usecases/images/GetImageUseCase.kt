/*
 * Emits an image in up to three steps, run one after another: a memory-cache hit, then a
 * local-storage hit, each tagged with the cache code, then the remote result.
 */
package com.briletec.artquiz.core.domain.usecases.images

import android.graphics.Bitmap
import com.briletec.requests.Response
import com.briletec.requests.ResponseInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull

class GetImageUseCase @Inject constructor(
    private val getMemoryImageUseCase: GetMemoryImageUseCase,
    private val getLocalImageUseCase: GetLocalImageUseCase,
    private val getRemoteImageUseCase: GetRemoteImageUseCase
) {
    operator fun invoke(url: String): Flow<ResponseInfo<Bitmap>?> =
        channelFlow {
            // A cache hit does not end the flow, so collectors may get a cached bitmap followed by
            // the remote result.
            getMemoryImageUseCase(url).firstOrNull()?.let {
                send(ResponseInfo(Response.CODE_CACHE, it))
            }
            getLocalImageUseCase(url).firstOrNull()?.let {
                send(ResponseInfo(Response.CODE_CACHE, it))
            }
            // If the remote flow emits nothing, null is sent.
            send(getRemoteImageUseCase(url).firstOrNull())
        }
}
